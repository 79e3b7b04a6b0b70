/*
 * Returns the one layout given at construction, whatever the model or position.
 */
package com.app.informationdelivery.ui.home.adpter

class ConstantLayoutFirst(private val layout:Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}

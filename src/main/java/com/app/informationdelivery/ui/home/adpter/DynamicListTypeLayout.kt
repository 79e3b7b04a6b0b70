/*
 * Returns one fixed layout id for every model and position.
 */
package com.app.informationdelivery.ui.home.adpter

class DynamicListTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}

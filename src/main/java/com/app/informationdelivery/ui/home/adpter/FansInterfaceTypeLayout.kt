/*
 * Maps every model and position to the one layout given at construction.
 */
package com.app.informationdelivery.ui.home.adpter

class FansInterfaceTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}

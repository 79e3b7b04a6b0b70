/*
 * Item-type callback that returns the fixed layout for every model and position.
 */
package com.app.informationdelivery.ui.home.adpter

class LayoutTypeSecond(private val layout:Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }

}

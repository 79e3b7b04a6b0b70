/*
 * Layout resolver returning the same layout for any model and position.
 */
package com.app.informationdelivery.ui.home.adpter

class PayListType1(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}

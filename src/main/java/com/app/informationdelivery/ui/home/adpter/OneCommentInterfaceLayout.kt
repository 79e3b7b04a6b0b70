/*
 * Type resolver that returns one fixed layout for every model and position.
 */
package com.app.informationdelivery.ui.home.adpter

class OneCommentInterfaceLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}

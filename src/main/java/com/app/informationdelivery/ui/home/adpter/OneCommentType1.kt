package com.app.informationdelivery.ui.home.adpter

class OneCommentType1(private val layout: Int) : (Any, Int) -> Int {
    /**
     * Returns the same layout for every item, ignoring model and position.
     */
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}

/*
 * Type resolver that ignores the model and position and always yields its layout.
 */
package com.app.informationdelivery.ui.home.adpter

class OneCommentTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(receiver: Any, position: Int): Int {
        return layout
    }
}

package com.app.informationdelivery.ui.home.adpter

/**
 * Ignores both arguments, so every item gets this one layout and view type.
 */
class ConstantLayoutSecond(private val layout:Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}

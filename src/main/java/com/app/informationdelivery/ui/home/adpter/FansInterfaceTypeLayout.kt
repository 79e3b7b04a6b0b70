package com.app.informationdelivery.ui.home.adpter

/**
 * Both arguments are ignored, so every item gets the same layout.
 */
class FansInterfaceTypeLayout(private val layout: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}

/*
 * Layout chooser that returns its one layout id for any model.
 */
package com.app.informationdelivery.ui.home.adpter

/**
 * 加载图片
 */
class ImgLayoutType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}

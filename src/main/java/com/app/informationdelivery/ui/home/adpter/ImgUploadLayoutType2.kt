/*
 * Returns the layout value it was built with for every model and position.
 */
package com.app.informationdelivery.ui.home.adpter

import kotlin.jvm.functions.Function2

class ImgUploadLayoutType2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}

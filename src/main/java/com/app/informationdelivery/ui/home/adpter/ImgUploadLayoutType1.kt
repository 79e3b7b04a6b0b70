/*
 * Ignores the model and position and returns the same layout value it was built with.
 */
package com.app.informationdelivery.ui.home.adpter

import kotlin.jvm.functions.Function2

class ImgUploadLayoutType1(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(model: Any, position: Int): Int {
        return layout
    }
}

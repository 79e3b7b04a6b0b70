/*
 * Returns the constructor's layout id for any model and position.
 */
package com.app.informationdelivery.ui.home.adpter

class ImgUploadAddType6(
    private val layout: Int
) : Function2<Any, Int, Int> {

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }

}

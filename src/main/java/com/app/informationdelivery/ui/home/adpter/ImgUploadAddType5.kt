/*
 * Item-layout chooser giving every item and position one layout.
 */
package com.app.informationdelivery.ui.home.adpter

class ImgUploadAddType5(
    private val layout: Int
) : Function2<Any, Int, Int> {

    override fun invoke(model: Any, position: Int): Int {
        return layout
    }

}

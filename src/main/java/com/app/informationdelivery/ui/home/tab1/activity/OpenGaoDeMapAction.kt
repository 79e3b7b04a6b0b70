/*
 * Opens the Gaode map at the loaded post's slash-free address and coordinates.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.app.informationdelivery.common.openGaoDeMap

/**
 * 打开高德地图
 */
internal class OpenGaoDeMapAction(private val act: DynamicDetailAct) : () -> Unit {
    override fun invoke() {
        // Throws if no post has loaded or its address is null.
        openGaoDeMap(act,
            act.dynamicBean?.address!!.replace("/", ""), act.dynamicBean!!.latitude,
            act.dynamicBean!!.longitude
        )
    }
}

/*
 * Opens Baidu Maps at the loaded post's location. It passes the address with every slash removed
 * as both labels, plus its coordinates.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.app.informationdelivery.common.openBaiduMap

/**
 * 打开百度地图
 */
internal class OpenBaiduMapAction(private val act: DynamicDetailAct) : () -> Unit {
    override fun invoke() {
        // Throws if no post has loaded or its address is null.
        openBaiduMap(act,
            act.dynamicBean?.address!!.replace("/", ""),
            act.dynamicBean?.address!!.replace("/", ""),
            act.dynamicBean!!.latitude,
            act.dynamicBean!!.longitude
        )
    }
}

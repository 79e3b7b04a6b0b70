/*
 * Callable that opens the map for the loaded item, passing its address with every "/" removed plus
 * its latitude and longitude.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.app.informationdelivery.common.openTencentMap

internal class OpenTencentMapAction(private val act: DynamicDetailAct) : () -> Unit {

    override fun invoke() {
        openMap()
    }

    private fun openMap() {
        openTencentMap(act,
            act.dynamicBean?.address!!.replace("/",""),
            act.dynamicBean!!.latitude,
            act.dynamicBean!!.longitude
        )
    }
}

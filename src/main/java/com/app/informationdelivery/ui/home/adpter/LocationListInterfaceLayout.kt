/*
 * Layout chooser for POI items that returns the fixed constructor layout for any position.
 */
package com.app.informationdelivery.ui.home.adpter

import com.amap.api.services.core.PoiItemV2

class LocationListInterfaceLayout(
    private val layout: Int
) : Function2<PoiItemV2, Int, Int> {

    override fun invoke(model: PoiItemV2, position: Int): Int {

        return layout
    }

}

/*
 * Binds one POI row of a location list. The divider is hidden on model position 0 and shown
 * elsewhere, the title fills the name, and the check mark is visible only when the adapter's
 * checked positions contain this row. The address line combines the straight-line distance from
 * the constructor's LatLng to the POI with the POI snippet.
 */
package com.app.informationdelivery.ui.home.adpter

import android.annotation.SuppressLint
import com.amap.api.maps2d.AMapUtils
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.app.informationdelivery.databinding.ItemLocationBinding
import com.drake.brv.BindingAdapter
import com.elvora.extension.applyVisible
import com.elvora.extension.gone
import com.elvora.extension.visible

internal class LocationOnBind(
    private val adapter: BindingAdapter,
    private val latLng:LatLng
) : Function1<BindingAdapter.BindingViewHolder, Unit> {

    @SuppressLint("SetTextI18n")
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<PoiItemV2>()
        val binding = holder.getBinding<ItemLocationBinding>()

        if (holder.modelPosition == 0){
            binding.divider.gone()
        }else{
            binding.divider.visible()
        }
        binding.tvLocationName.text = model.title

        binding.ivCheck.applyVisible(adapter.checkedPosition.contains(holder.modelPosition))

        // Distance from the given position to the POI
        val distance = AMapUtils.calculateLineDistance(
            latLng,
            LatLng(model.latLonPoint.latitude, model.latLonPoint.longitude))
        // The float distance is truncated, not rounded, before formatDistance; for example 1234.9
        // is passed as 1234.
        binding.tvLocationAddress.text = "${formatDistance(distance.toInt())} | ${model.snippet}"
    }
}

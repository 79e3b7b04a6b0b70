/*
 * Map info-window adapter that inflates one custom_info_window view the first time it is needed
 * and reuses it for every marker. Before the view is returned, its tvTitle is overwritten with the
 * marker's title. getInfoContents returns the same cached view.
 */
package com.app.informationdelivery.ui.home.adpter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.model.Marker
import com.app.informationdelivery.R

class MyInfoWindowAdapter(private val context: Context) : AMap.InfoWindowAdapter {
    var infoWindow: View? = null
    override fun getInfoWindow(marker: Marker?): View {
        // Inflation happens only once, so the title text is replaced on each call rather than
        // rebuilt.
        if (infoWindow == null) {
            infoWindow = LayoutInflater.from(context).inflate(
                R.layout.custom_info_window, null
            )
        }
        render(marker, infoWindow)
        return infoWindow!!
    }

    override fun getInfoContents(marker: Marker?): View {
        // This field is set only by getInfoWindow.
        return infoWindow!!
    }

    fun render(marker: Marker?, view: View?) {
        var title: TextView? = view?.findViewById(R.id.tvTitle)
        title?.text = marker?.title
    }
}

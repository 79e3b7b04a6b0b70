package com.app.informationdelivery.ui.home.tab1

import android.Manifest
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.Marker
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeQuery
import com.amap.api.services.geocoder.GeocodeResult
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.ext.getCur_show_type
import com.app.informationdelivery.ext.user_city
import com.app.informationdelivery.ui.MainActivity
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab1.activity.DynamicDetailAct
import com.app.informationdelivery.ui.home.tab1.activity.UserDetailAct
import com.app.informationdelivery.ui.home.tab1.fragment.Tab1Fragment
import fakeserver.DAY
import fakeserver.Post
import fakeserver.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeListTest : AppTestBase() {

    private fun home(): Pair<MainActivity, Tab1Fragment> {
        signIn("1")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return act to act.supportFragmentManager.fragments[0] as Tab1Fragment
    }

    /** Row [i] as the list binds it. */
    private fun RecyclerView.row(i: Int): View {
        val a = adapter!!
        return a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
    }

    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { row(it).findViewById<android.widget.TextView>(R.id.tvTitle).text.toString() }

    private fun RecyclerView.tap(title: String, id: Int) {
        (0 until adapter!!.itemCount).map { row(it) }.first { it.findViewById<android.widget.TextView>(R.id.tvTitle).text == title }
            .findViewById<View>(id).performClick()
    }

    @Test
    fun locationFixMapModeAndMarkers() {
        val (act, tab) = home()
        val fix = AMapLocation("").apply { province = "北京市"; city = "北京市"; district = "朝阳区"; latitude = 39.92; longitude = 116.48 }
        tab.mLocationListener.onLocationChanged(fix)
        assertEquals("北京市", app.user_city)
        assertEquals("北京市", tab.binding.tvCity.text.toString())

        val markers = Tab1Fragment::class.java.getDeclaredField("markerList").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val list = markers.get(tab) as List<Marker>
        waitUntil { list.isNotEmpty() }
        val before = list.size
        tab.binding.rlExchange.performClick()
        assertEquals("2", getCur_show_type(app))
        assertTrue(tab.binding.map.isShown)
        waitUntil { list.size > before }
        assertEquals(setOf("11"), list.drop(before).map { it.snippet }.toSet() - "15") // my category only
        act.finish()
    }
}

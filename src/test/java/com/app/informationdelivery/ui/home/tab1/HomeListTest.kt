/*
 * Checks the home tab, Tab1Fragment inside MainActivity, against the server's posts. It covers
 * paging, row taps, and filtering by city, date and category, then the location fix and switching
 * between the list and map markers. home signs in user "1" with location permissions granted and
 * returns the activity with its first fragment. Rows are read by creating and binding holders
 * directly, so off-screen rows count too. until advances the looper clock in 100 ms steps because
 * loads run on timed animations. Each test removes the posts it added.
 */
package com.app.informationdelivery.ui.home.tab1

import android.Manifest
import android.os.Looper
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeListTest : AppTestBase() {

    private fun home(): Pair<MainActivity, Tab1Fragment> {
        signIn("1")
        // Location permissions are granted before the activity starts, so its startup finds them
        // in place.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // fragments[0] is taken to be the home tab; the cast throws if it is not.
        return act to act.supportFragmentManager.fragments[0] as Tab1Fragment
    }

    /** Row [i] as the list binds it. */
    private fun RecyclerView.row(i: Int): View {
        val a = adapter!!
        // Each call creates a new holder and binds it to position i outside the layout. Its views
        // are never attached, but performClick on them still runs the listeners set at bind time.
        return a.createViewHolder(this, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView
    }

    private fun RecyclerView.titles() = (0 until adapter!!.itemCount).map { row(it).findViewById<android.widget.TextView>(R.id.tvTitle).text.toString() }

    /**
     * Taps the view id in the first row whose title matches; first throws if no row matches.
     */
    private fun RecyclerView.tap(title: String, id: Int) {
        (0 until adapter!!.itemCount).map { row(it) }.first { it.findViewById<android.widget.TextView>(R.id.tvTitle).text == title }
            .findViewById<View>(id).performClick()
    }

    /** Waits letting the clock run (the refresh layout's loads start and finish on timed animations), then lets it settle. */
    private fun until(what: String, done: () -> Boolean) { waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }; idle(1) }
    /**
     * Counts 0 while no adapter is set yet.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    @Test
    fun listPagesRowsCityDateAndCategory() {
        // Ten posts by user 2 in category 1: even i in Shanghai, odd i in Beijing. Post i was made
        // i and a half days ago, so 帖1 is 1.5 days old and 帖6 6.5 days, and all expire in a day.
        synchronized(server) {
            for (i in 1..10) server.posts += Post("h$i", "2", "帖$i", "", "1", "", "13800000002", "", "",
                if (i % 2 == 0) "上海市/上海市/浦东新区" else "北京市/北京市/海淀区", now() - i * DAY - DAY / 2, now() + DAY)
        }
        val (act, tab) = home()
        val rv = tab.binding.recycler
        // The first page shows ten of the eleven matching posts.
        until("page 1") { rv.count() == 10 }
        // The existing post 11 falls between 帖1 and 帖2 in newest-first order.
        assertEquals(listOf("帖1", "朝阳区两居室出租", "帖2"), rv.titles().take(3)) // my category only, newest first
        tab.binding.refresh.autoLoadMore()
        // Loading more adds the eleventh row, the oldest one, 帖10.
        until("page 2") { rv.count() == 11 }
        assertEquals("帖10", rv.titles().last())
        // The row opens the detail of post 11, and the avatar opens the page of 帖1's author, user
        // 2.
        rv.tap("朝阳区两居室出租", R.id.rl)
        assertEquals("11", expect(DynamicDetailAct::class.java).getStringExtra("id"))
        rv.tap("帖1", R.id.imgHead)
        assertEquals("2", expect(UserDetailAct::class.java).getStringExtra("id"))

        // A fix in Beijing gives the city picker its located city.
        tab.mLocationListener.onLocationChanged(AMapLocation("").apply { city = "北京市"; latitude = 39.92; longitude = 116.48 })
        tab.binding.tvCity.performClick(); idle()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(find(picker, "北京市") != null && find(picker, "成都") != null) // located and hot cities
        // Picking 上海 updates the tab's city label at once, before any list reload.
        find(picker, "上海")!!.performClick()
        assertEquals("上海", tab.binding.tvCity.text.toString())
        // AMap's geocoder answers with the city's position, as the SDK would.
        val place = GeocodeAddress().apply { latLonPoint = LatLonPoint(31.23, 121.47) }
        // The geocoder answer is fed to the fragment's callback, and the list reloads for
        // Shanghai: the five even posts.
        tab.onGeocodeSearched(GeocodeResult(GeocodeQuery("上海", ""), listOf(place)), 1000)
        until("the city's posts") { rv.count() == 5 }

        tab.binding.btnDate.performClick()
        shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recycler).tap("近一周", R.id.tvTitle)
        assertEquals("近一周", tab.binding.btnDate.text.toString())
        // Within a week only 帖2, 帖4 and 帖6 (2.5, 4.5 and 6.5 days old) of the Shanghai posts
        // remain; 帖8 at 8.5 days drops out.
        until("the week's posts") { rv.count() == 3 }
        assertEquals(listOf("帖2", "帖4", "帖6"), rv.titles())

        tab.binding.btnCategory.performClick()
        // The category picker opens with type 9, which this asserts.
        val cats = launch(CustomRecyclerAct::class.java, expect(CustomRecyclerAct::class.java).also { assertEquals(9, it.getIntExtra("type", 0)) })
        until("the categories") { cats.binding.recycler.count() == 6 }
        cats.binding.recycler.tap("求职招聘", R.id.rl)
        // Choosing a category starts MainActivity again with the new choice.
        val home2 = follow(MainActivity::class.java)
        // Sets user 1's category on the server to "1", the value the other tests sign in with.
        server.users["1"]!!.fenleiid = "1"
        val tab2 = home2.supportFragmentManager.fragments[0] as Tab1Fragment
        assertEquals("求职招聘", tab2.binding.btnCategory.text.toString())
        // Only one post, 招聘前台文员, matches the chosen category.
        until("the category's posts") { tab2.binding.recycler.count() == 1 }
        assertEquals(listOf("招聘前台文员"), tab2.binding.recycler.titles())
        // The seeded posts are removed so later tests see the server's own data.
        server.posts.removeAll { it.id.startsWith("h") }
        act.finish(); home2.finish()
    }

    @Test
    fun locationFixMapModeAndMarkers() {
        val (act, tab) = home()
        val fix = AMapLocation("").apply { province = "北京市"; city = "北京市"; district = "朝阳区"; latitude = 39.92; longitude = 116.48 }
        tab.mLocationListener.onLocationChanged(fix)
        // The fix's city is stored for the user and shown on the label.
        assertEquals("北京市", app.user_city)
        assertEquals("北京市", tab.binding.tvCity.text.toString())
        tab.mLocationListener.onLocationChanged(AMapLocation("").apply { errorCode = AMapLocation.ERROR_CODE_FAILURE_CONNECTION })
        assertEquals("北京市", app.user_city) // a failed attempt keeps the last fix

        // markerList is private, so it is read by reflection; the waits below watch the list
        // object read here.
        val markers = Tab1Fragment::class.java.getDeclaredField("markerList").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST") val list = markers.get(tab) as List<Marker>
        waitUntil { list.isNotEmpty() }
        val before = list.size
        // rlExchange switches between list (show type "1") and map (show type "2"), and the choice
        // is stored.
        tab.binding.rlExchange.performClick()
        assertEquals("2", getCur_show_type(app))
        assertTrue(tab.binding.map.isShown)
        waitUntil { list.size > before }
        // Apart from snippet 15, the markers added in map mode are for post 11 alone.
        assertEquals(setOf("11"), list.drop(before).map { it.snippet }.toSet() - "15") // my category only
        // A city picked on the map brings its markers.
        synchronized(server) { server.posts += Post("s1", "2", "沪上新帖", "", "1", "", "", "121.4700", "31.2300", "上海市/上海市/黄浦区", now(), now() + DAY) }
        // Post s1 sits at the point that the geocoder answer below gives for Shanghai, so it
        // should gain a marker once that city is picked.
        tab.binding.tvCity.performClick(); idle()
        find(ShadowDialog.getLatestDialog().window!!.decorView, "上海")!!.performClick()
        tab.onGeocodeSearched(GeocodeResult(GeocodeQuery("上海", ""), listOf(GeocodeAddress().apply { latLonPoint = LatLonPoint(31.23, 121.47) })), 1000)
        // The Shanghai post's marker arrives after the geocoder answer.
        waitUntil { list.any { it.snippet == "s1" } }
        act.finish()

        // The map is kept for the next start and shows the stored city's posts; switching back shows the list, loaded again.
        val (act2, tab2) = home()
        assertTrue(tab2.binding.map.isShown && !tab2.binding.stateLayout.isShown)
        @Suppress("UNCHECKED_CAST") val list2 = markers.get(tab2) as List<Marker>
        waitUntil { list2.isNotEmpty() }
        assertEquals(setOf("11"), list2.map { it.snippet }.toSet() - "15")
        server.posts.removeAll { it.id == "s1" }
        // The list behind the map still loads while the map is shown.
        until("the list behind the map") { tab2.binding.recycler.count() > 0 }
        synchronized(server) { server.posts += Post("m1", "2", "新帖", "", "1", "", "", "", "", "北京市", now(), now() + DAY) }
        // Switching back stores show type "1" and shows the list; its reload must include m1,
        // which was added after the list first loaded.
        tab2.binding.rlExchange.tap()
        assertEquals("1", getCur_show_type(app))
        assertTrue(tab2.binding.stateLayout.isShown && !tab2.binding.map.isShown)
        until("the list again") { tab2.binding.recycler.count() > 0 && "新帖" in tab2.binding.recycler.titles() }
        server.posts.removeAll { it.id == "m1" }
        act2.finish()
    }
}

/*
 * Covers publishing a post with PublishDynamicAct, renewing one from DynamicMineAct, and picking a
 * location with LocationActivity, all against the shared server. Before each test the SDKs are set
 * up and user "1" signs in with a stored Beijing location. The helpers find views in the latest
 * showing dialog and force a RecyclerView to lay out so that a row's child can be tapped. They
 * also answer the media picker by calling its result listener directly with temporary files.
 * Payment is checked twice: first as it fails without Alipay, then by posting a success message
 * straight to the private handler that the screen uses, read by reflection.
 */
package com.app.informationdelivery.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.app.informationdelivery.AppTestBase
import com.app.informationdelivery.R
import com.app.informationdelivery.app.App
import com.app.informationdelivery.ext.setUser_area
import com.app.informationdelivery.ext.setUser_city
import com.app.informationdelivery.ext.setUser_province
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab1.fragment.CustomRecyclerFragment
import com.app.informationdelivery.ui.home.tab2.activity.LocationActivity
import com.app.informationdelivery.ui.home.tab4.activity.DynamicMineAct
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.drake.channel.receiveEventHandler
import com.elvora.activity.WebActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Publishing a post (checks, category, media, days, pay), its location, and editing a post. */
@RunWith(RobolectricTestRunner::class)
class PublishTest : AppTestBase() {
    /**
     * Returns the most recent showing dialog that contains the view id, or null; dialog turns a
     * null into a NullPointerException.
     */
    private fun shown(id: Int) = ShadowDialog.getShownDialogs().lastOrNull { d: Dialog -> d.isShowing && d.findViewById<View>(id) != null }
    private fun dialog(id: Int): View = shown(id)!!.window!!.decorView
    /**
     * Typed lookup that throws when the id is absent, so a missing view fails at the lookup.
     */
    private fun <V : View> View.v(id: Int): V = findViewById<V>(id)!!
    private fun RecyclerView.cell(i: Int, id: Int): View {
        // measure(0, 0) passes UNSPECIFIED specs, and laying out to 1080×4000 px creates holders
        // for every row that fits. A row below that height has no holder, and the !! throws.
        measure(0, 0); layout(0, 0, 1080, 4000); return findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(id)!!
    }
    /** The picker hands back what it was given as chosen, then the new files. */
    private fun pick(vararg ext: String) = SelectorProviders.getInstance().selectorConfig.run { onResultCallListener.onResult(ArrayList(selectedResult +
        ext.map { File.createTempFile("media", it).apply { writeBytes(ByteArray(40)) }.let { f -> LocalMedia().apply { path = f.path; realPath = f.path } } })) }
    /**
     * The default intent carries no id, which opens an empty form for a new post; the edit test
     * passes an id.
     */
    private fun publish(intent: Intent = Intent(app, PublishDynamicAct::class.java)) = launch(PublishDynamicAct::class.java, intent)

    @Before
    fun place() {
        App.init(app); App.initSdk() // the SDKs as they stand once the user has agreed
        // These three values make up the form's location line and the post address 北京市/北京市/朝阳区
        // asserted later.
        signIn("1"); setUser_province(app, "北京市"); setUser_city(app, "北京市"); setUser_area(app, "朝阳区")
    }

    @Test
    fun publishChecksUploadsOrdersThenPays() {
        val act = publish()
        val b = act.binding
        // The disclaimer link opens WebActivity titled 免责声明 on the server's agreement page.
        b.tvMzsm.tap()
        shadowOf(act).nextStartedActivity.run {
            assertEquals(WebActivity::class.java.name, component!!.className); assertEquals("免责声明", getStringExtra("title"))
            val web = launch(WebActivity::class.java, this)
            assertEquals(server.url + "/display/agreement?id=4", shadowOf(web.binding.webView).lastLoadedUrl)
        }
        // The checks run in this order: disclaimer, title, content, category, then phone. After
        // one tap on imgSelect the disclaimer check still fails; after a second tap it passes.
        b.imgSelect.tap(); b.btnConfirm.tap(); assertEquals("请先阅读并同意免责声明", toast())
        b.imgSelect.tap(); b.btnConfirm.tap(); assertEquals("请输入动态标题", toast())
        b.etTitle.setText("出租单间"); b.btnConfirm.tap(); assertEquals("请输入动态内容", toast())
        b.etContent.setText("朝南带阳台"); b.btnConfirm.tap(); assertEquals("请选择分类", toast())
        b.rlCategory.tap()
        // The category list is opened with type 4, which this asserts before building it.
        val cra = Robolectric.buildActivity(CustomRecyclerAct::class.java, shadowOf(act).nextStartedActivity.also {
            assertEquals(4, it.getIntExtra("type", 0)) }).setup().get()
        val list = cra.binding.recycler
        // idle(1) inside each round lets the pull-to-refresh timers run so the six categories can
        // load.
        waitUntil("the categories") { idle(1); list.adapter?.itemCount == 6 } // the pull-to-refresh animation takes its time
        (list.cell(2, R.id.tvTitle) as TextView).run { assertEquals("#  二手闲置", text.toString()); performClick() }
        // Tapping row 2, 二手闲置, sends its name back to the form and finishes the category list.
        waitUntil { b.tvCategory.text.toString() == "二手闲置" }
        assertTrue(cra.isFinishing)
        b.btnConfirm.tap(); assertEquals("请输入联系方式", toast())
        b.etPhone.setText("13900000000")

        // Media: two images from the image tile, then one (a png) removed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val grid = b.recycler
        // The grid starts with two add tiles. Two picked images make four items, and removing the
        // first image leaves three.
        grid.cell(0, R.id.img).tap(); pick(".png", ".jpg")
        assertEquals(4, grid.adapter!!.itemCount)
        grid.cell(0, R.id.remove_image).tap()
        assertEquals(3, grid.adapter!!.itemCount)
        // After the removal, cell 2 is the video tile. The mp4 is placed before the images, as the
        // uploaded string checked below shows.
        forgetPickerOpening(); grid.cell(2, R.id.img).tap(); pick(".mp4") // the video tile: videos go first
        assertEquals(4, grid.adapter!!.itemCount)

        // The wait needs at least one dialog to have been shown and none still showing, so it
        // passes only after the waiting dialog has opened and closed again.
        offline { // the failed upload closes the waiting dialog
            b.btnConfirm.tap()
            waitUntil("the dialogs to close") { ShadowDialog.getShownDialogs().run { isNotEmpty() && none { it.isShowing } } }
        }
        b.btnConfirm.tap()
        // With the network back, a successful upload opens the days dialog.
        waitUntil { shown(R.id.options1) != null }
        val days = dialog(R.id.options1)
        // Index 0 shows ￥2. Index 2 shows ￥6.0 and orders 3 days at 6.00, which fits ￥2 a day for
        // index + 1 days.
        assertEquals("￥2", days.v<TextView>(R.id.tvMoney).text.toString())
        // The picker's listener is called directly, as a scroll from value 0 to 2 would call it.
        shadowOf(days.v<android.widget.NumberPicker>(R.id.options1)).onValueChangeListener.onValueChange(null, 0, 2)
        assertEquals("￥6.0", days.v<TextView>(R.id.tvMoney).text.toString())
        days.v<View>(R.id.btnConfirm).tap(); shadowOf(Looper.getMainLooper()).idle()
        val pay = dialog(R.id.recycler)
        assertEquals("￥6.0", pay.v<TextView>(R.id.tvMoney).text.toString())
        // Confirming before any payment row is chosen only warns and orders nothing.
        pay.v<View>(R.id.btnConfirm).tap(); assertEquals("请选择支付方式", toast())
        pay.v<RecyclerView>(R.id.recycler).cell(0, R.id.rootView).tap()
        pay.v<View>(R.id.btnConfirm).tap()
        // The post counts as sent once the server's list, read under its lock, reaches five
        // entries; the last one is this post.
        waitUntil { synchronized(server) { server.posts.size == 5 } }
        val post = server.posts.last()
        assertEquals(listOf("出租单间", "朝南带阳台", "3", "13900000000", "北京市/北京市/朝阳区"),
            listOf(post.title, post.content, post.fenleiid, post.phone, post.address))
        // Uploaded media come back as server URLs joined by "|", video first: one .mp4, then the
        // one remaining .jpg.
        assertTrue(post.image, Regex("http://127\\.0\\.0\\.1[^|]*\\.mp4\\|http://127\\.0\\.0\\.1[^|]*\\.jpg").matches(post.image))
        // Chosen row 0 gives pay type "2"; the order is for 3 days at 6.00 with kind fabu.
        server.orders.last().run { assertEquals(listOf(3, "6.00", "2", "fabu"), listOf(day, money, payType, kind)) }

        // Alipay is not here: the order stays unpaid and the screen stays open.
        waitToast("支付失败！")
        // A paidUntil of 0 means the server never marked the post as paid, and the form is still
        // open for another try.
        assertEquals(0L, post.paidUntil); assertTrue(!act.isFinishing)

        // A payment made to succeed by the test alone.
        var refreshed = false
        // The receiver flags the reload event; job.cancel below stops it from outliving this test.
        val job = receiveEventHandler<String>("tag_refresh_fragment_list") { refreshed = true }
        // mHandler is private, so it is read by reflection. Message 1 with resultStatus 9000 is
        // the payment result that the test makes succeed.
        val handler = PublishDynamicAct::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(act) as Handler
        handler.sendMessage(Message.obtain(handler, 1, mapOf("resultStatus" to "9000")))
        // Five seconds of looper time run the handler and anything it schedules, such as the
        // screen closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        job.cancel()
        assertTrue(refreshed && act.isFinishing)
    }

    @Test
    fun mediaTileAsksForPermissionThenOpensThePicker() {
        val act = publish()
        // Without granted permissions, tile 1 first shows a prompt; its 去申请 button makes the
        // actual request.
        act.binding.recycler.cell(1, R.id.img).tap(); act.textView("去申请").tap()
        val req = shadowOf(act).lastRequestedPermission
        assertTrue(Manifest.permission.CAMERA in req.requestedPermissions)
        shadowOf(app).grantPermissions(*req.requestedPermissions)
        // An IntArray of zeros reports every permission as granted, since PERMISSION_GRANTED is 0;
        // the activity is then expected to open the picker.
        act.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size)); idle()
        // The picker activity is recognised by its package, luck.picture.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("luck.picture"))
    }

    @Test
    fun renewFromMyPostsOrdersTheDaysAndStaysUnpaid() {
        // The first fragment of DynamicMineAct lists the signed-in user's posts.
        val list = (launch(DynamicMineAct::class.java).fragments[0] as CustomRecyclerFragment).binding.recycler
        waitUntil("my posts") { idle(1); (list.adapter?.itemCount ?: 0) >= 2 }
        // The row is found by post id rather than by position, since the order depends on the
        // server's data.
        val row = (list.adapter as BindingAdapter).models!!.indexOfFirst { (it as DataListBean).id == "14" }
        (list.cell(row, R.id.tvDqsj) as TextView).run { assertEquals("已到期点击续费", text.toString()); tap() }
        // Tapping the expired row's tvDqsj opens the same days dialog that publishing uses.
        waitUntil { shown(R.id.options1) != null }
        val days = dialog(R.id.options1)
        // Index 1 means 2 days, which the pay dialog prices at ￥4.0.
        shadowOf(days.v<android.widget.NumberPicker>(R.id.options1)).onValueChangeListener.onValueChange(null, 0, 1)
        days.v<View>(R.id.btnConfirm).tap()
        val pay = dialog(R.id.recycler)
        assertEquals("￥4.0", pay.v<TextView>(R.id.tvMoney).text.toString())
        pay.v<RecyclerView>(R.id.recycler).cell(0, R.id.rootView).tap(); pay.v<View>(R.id.btnConfirm).tap()
        // The renewal order is told apart from publishing orders by its kind, xufei.
        waitUntil("the renewal order") { synchronized(server) { server.orders.any { it.kind == "xufei" } } }
        server.orders.last().run { assertEquals(listOf("14", 2, "4.00", "2"), listOf(did, day, money, payType)) }
        // paidUntil is recorded before the failed payment so it can be shown to be unchanged
        // afterwards.
        val paidUntil = server.posts.first { it.id == "14" }.paidUntil
        waitToast("支付失败！") // no Alipay here
        assertEquals(paidUntil, server.posts.first { it.id == "14" }.paidUntil)

        // A payment made to succeed by the test alone: the lists are told to reload.
        var refreshed = false
        val job = receiveEventHandler<String>("tag_refresh_fragment_list") { refreshed = true }
        // This handler is a top-level property of AdapterManager.kt, compiled to a static field on
        // AdapterManagerKt, so get(null) reads it without an instance.
        val handler = Class.forName("com.app.informationdelivery.ui.home.adpter.AdapterManagerKt").getDeclaredField("mHandler")
            .apply { isAccessible = true }.get(null) as Handler
        handler.sendMessage(Message.obtain(handler, 1, mapOf("resultStatus" to "9000"))); idle()
        job.cancel()
        // After success the lists are told to reload and the 发布成功 toast shows.
        assertTrue(refreshed); assertEquals("发布成功", toast())
    }

    @Test
    fun locationPickedFromTheSearchResults() {
        val pub = publish()
        // The location line joins the stored province, city and area with no separators.
        assertEquals("位置：北京市北京市朝阳区", pub.binding.tvLocation.text.toString())
        pub.binding.tvLocation.tap()
        val loc = Robolectric.buildActivity(LocationActivity::class.java, shadowOf(pub).nextStartedActivity).setup().get()
        // No location fix, map tiles or POI servers here: the SDK's own fix and the map's camera events
        // (which start a real search) are stopped, and the app is handed what they would deliver.
        loc.mLocationClient.stopLocation(); loc.binding.mMap.map.setOnCameraChangeListener(null)
        // The activity's listener receives a fix at 39.92, 116.48 directly, as the location client
        // would deliver it.
        loc.mLocationListener.onLocationChanged(AMapLocation("").apply { latitude = 39.92; longitude = 116.48 })
        // Both places share the fix's longitude. 燕郊站 lies 0.01° of latitude north, about 1.1 km,
        // which its row shows as 1.1 公里.
        val pois = listOf(Triple("燕郊站", "迎宾路", 39.93), Triple("燕郊公园", "燕灵路", 39.94)).map { (t, s, lat) ->
            PoiItemV2(t, LatLonPoint(lat, 116.48), t, s).apply { provinceName = "河北省"; cityName = "廊坊市"; adName = "三河市" }
        }
        // The results are handed to the search callback as one page, as a real search would
        // deliver them.
        loc.onPoiSearched(PoiResultV2.createPagedResult(null, null, 1, ArrayList(pois)), 1000)
        val list = loc.binding.recycler
        waitUntil { list.adapter?.itemCount == 2 }
        // The second call passes a null result; the first row checked below still comes from the
        // earlier results.
        loc.onPoiSearched(null, 1802) // a failed search (no network) adds nothing
        assertEquals("1.1 公里 | 迎宾路", (list.cell(0, R.id.tvLocationAddress) as TextView).text.toString())
        // The first result is checked without a tap.
        assertEquals(View.VISIBLE, list.cell(0, R.id.ivCheck).visibility)
        list.cell(1, R.id.rl).tap()
        // checkedPosition lists the selected rows; after tapping row 1 it holds only that row, so
        // the choice is single.
        assertEquals(listOf(1), list.adapter.let { (it as com.drake.brv.BindingAdapter).checkedPosition })
        loc.binding.btnConfirm.tap()
        waitUntil { pub.binding.tvLocation.text.toString() == "位置：河北省廊坊市三河市" }
        assertTrue(loc.isFinishing)
        // The chosen place's latitude and longitude reach the form as strings.
        assertEquals("39.94" to "116.48", pub.addressLat to pub.addressLon)
    }

    @Test
    fun editReadsThePostAndSavesIt() {
        // Post 12 is someone else's, so saving it is refused with 只能编辑自己的动态.
        val other = publish(Intent(app, PublishDynamicAct::class.java).putExtra("id", "12"))
        waitUntil { other.binding.etContent.text.isNotEmpty() }
        other.binding.etTitle.setText("招聘"); other.binding.btnConfirm.tap()
        waitUntil { toast() == "只能编辑自己的动态" }

        val act = publish(Intent(app, PublishDynamicAct::class.java).putExtra("id", "11"))
        val b = act.binding
        // The category name appears only once post 11 has loaded, so the form fields are read
        // after this.
        waitUntil { b.tvCategory.text.toString() == "房屋租售" }
        assertEquals("近地铁，精装修，拎包入住，月租4500元。", b.etContent.text.toString())
        assertEquals("13800000001" to "朝阳区两居室出租", b.etPhone.text.toString() to b.etTitle.text.toString())
        val images = server.posts.first { it.id == "11" }.image.split("|")
        val grid = b.recycler
        // The grid holds the post's image URLs followed by two add tiles, whose imgUrl is null.
        assertEquals(images + listOf(null, null), (grid.adapter as BindingAdapter).models!!.map { (it as DataListBean).imgUrl })

        // Seven more images fill the grid: no add tiles, and its last item opens no picker; one removed brings them back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The post has two images; seven more make nine, and the grid then drops both add tiles.
        // Clearing the started activities means the null check below sees only what cell 8's tap
        // starts.
        grid.cell(2, R.id.img).tap(); pick(*Array(7) { ".jpg" }); shadowOf(app).clearNextStartedActivities()
        assertEquals(9, grid.adapter!!.itemCount)
        // With the grid full, cell 8 is the ninth image, so tapping it opens no picker.
        forgetPickerOpening(); grid.cell(8, R.id.img).tap()
        assertEquals(null, shadowOf(app).nextStartedActivity)
        grid.cell(8, R.id.remove_image).tap()
        // Removing one leaves eight images plus the two add tiles, ten items.
        assertEquals(10, grid.adapter!!.itemCount)
        // Cell 9 is the video tile; the picked mp4 is placed first.
        forgetPickerOpening(); grid.cell(9, R.id.img).tap(); pick(".mp4")
        b.etContent.setText("已降价，月租4000元。")
        b.btnConfirm.tap()
        waitUntil { server.posts.first { it.id == "11" }.content == "已降价，月租4000元。" }
        val saved = server.posts.first { it.id == "11" }.image.split("|")
        // Nine media are saved: the video first, then the two original URLs unchanged in positions
        // 1 and 2.
        assertTrue(saved.toString(), saved.size == 9 && saved[0].endsWith(".mp4") && saved.subList(1, 3) == images)
        // A successful save closes the form.
        waitClosed(act)
    }
}

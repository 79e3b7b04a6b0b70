/*
 * Builds the app's bottom sheets and one anchored popup with AnyLayer, and opens outside map apps
 * through intents. Each dialog wires its views inside bindData, so listeners attach once the
 * layer's content exists, and results leave only through callbacks, channel events or WeChat
 * requests. Payment runs in two steps: payDayDialog turns a per-day price into a day count and
 * total, then opens payDialog, which adds a payment type and hands a PayBean to the caller. The
 * font dialog keeps a pending size that an event updates, and writes it back only on confirm. The
 * map helpers catch any launch or parse exception and show a toast instead.
 */
package com.app.informationdelivery.common

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps2d.model.LatLng
import com.app.informationdelivery.R
import com.app.informationdelivery.app.App
import com.app.informationdelivery.ext.dynamic_textsize
import com.app.informationdelivery.ui.home.adpter.FondSizeAdapter
import com.app.informationdelivery.ui.home.adpter.dateTypeList
import com.app.informationdelivery.ui.home.adpter.payList
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView
import com.drake.channel.receiveEventHandler
import com.drake.channel.sendEvent
import com.drake.tooltip.toast
import com.elvora.base.AppConstant
import com.elvora.bean.DataListBean
import com.elvora.bean.PayBean
import com.elvora.extension.onClick
import com.elvora.extension.toast
import com.elvora.utils.MapUtil
import com.elvora.utils.WebViewLoadUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.io.ByteArrayOutputStream
import per.goweii.anylayer.AnyLayer
import per.goweii.anylayer.Layer
import per.goweii.anylayer.ktx.doOnClickToDismiss
import per.goweii.anylayer.ktx.setContentAnimator
import per.goweii.anylayer.ktx.setSwipeDismiss
import per.goweii.anylayer.popup.PopupLayer
import per.goweii.anylayer.utils.AnimatorHelper

/*分享*/
fun Context.shareDialog(title: String, content: String) {
    // Both share buttons build the same web page message and differ only in the WeChat scene. An
    // empty app id skips the request, shows a toast and closes the sheet.
    AnyLayer.dialog(this)
        .contentView(R.layout.dialog_share)
        .gravity(Gravity.BOTTOM)
        //向下滑动关闭
        .setSwipeDismiss(8)
        .setContentAnimator(object : Layer.AnimatorCreator {
            // The in and out animators slide the content from and to the bottom edge, matching the
            // bottom gravity. Each bottom sheet in this file uses the same pair.
            override fun createInAnimator(target: View): Animator {
                return AnimatorHelper.createBottomInAnim(target)
            }

            override fun createOutAnimator(target: View): Animator {
                return AnimatorHelper.createBottomOutAnim(target)
            }
        })
        .backgroundDimAmount(0.5f)
        .bindData { anyLayer ->
            val tvWx = anyLayer.getView<TextView>(R.id.tvWx)

            val tvPyq = anyLayer.getView<TextView>(R.id.tvPyq)
            // getView returns a nullable view, so a layout without this id leaves the button with
            // no handler rather than throwing.
            tvWx?.onClick {
                if (App.WX_APP_ID.isEmpty()) {
                    toast("请先申请并配置微信资料")
                    anyLayer.dismiss()
                } else {
                    //将网页包装成wxmediamessage
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = "http://203.0.113.10/gw/#/"
                    val msg = WXMediaMessage(webpage)

                    msg.title = title
                    msg.description = content
                    //设置缩略图
                    val thumb = BitmapFactory.decodeResource(resources, R.drawable.logo)
                    // The logo is decoded again on each tap and compressed to JPEG at quality 100.
                    // The resulting bytes become the message thumbnail.
                    val output = ByteArrayOutputStream()
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, output)
                    msg.thumbData = output.toByteArray()
                    //构建Request
                    val req = SendMessageToWX.Req()
                    // The transaction string is fixed, so every request from this sheet carries
                    // the same value.
                    req.transaction = "webpage"
                    req.message = msg
                    //发送给微信好友
                    req.scene = SendMessageToWX.Req.WXSceneSession
                    // The request goes through the shared App.wxApi. Its return value is not
                    // checked, and the sheet closes either way.
                    App.wxApi.sendReq(req)
                    anyLayer.dismiss()
                }
            }
            tvPyq?.onClick {
                if (App.WX_APP_ID.isEmpty()) {
                    toast("请先申请并配置微信资料")
                    anyLayer.dismiss()
                } else {
                    //将网页包装成wxmediamessage
                    val webpage = WXWebpageObject()
                    webpage.webpageUrl = "http://203.0.113.10/gw/#/"
                    val msg = WXMediaMessage(webpage)

                    msg.title = title
                    msg.description = content
                    //设置缩略图
                    val thumb = BitmapFactory.decodeResource(resources, R.drawable.logo)
                    val output = ByteArrayOutputStream()
                    thumb.compress(Bitmap.CompressFormat.JPEG, 100, output)
                    msg.thumbData = output.toByteArray()
                    //构建Request
                    val req = SendMessageToWX.Req()
                    req.transaction = "webpage"
                    req.message = msg
                    //分享到朋友圈
                    req.scene = SendMessageToWX.Req.WXSceneTimeline
                    // The steps are the same as the friend share above, and the timeline scene is
                    // the only change.
                    App.wxApi.sendReq(req)
                    anyLayer.dismiss()
                }

            }
        }
        .doOnClickToDismiss(R.id.btnClose)
        .show()
}

/*设置字体*/
fun Context.textSizeDialog() {
    AnyLayer.dialog(this)
        .contentView(R.layout.dialog_textsize_change)
        .gravity(Gravity.BOTTOM)
        //向下滑动关闭
        .setSwipeDismiss(8)
        .setContentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(target: View): Animator {
                return AnimatorHelper.createBottomInAnim(target)
            }

            override fun createOutAnimator(target: View): Animator {
                return AnimatorHelper.createBottomOutAnim(target)
            }
        })
        .backgroundDimAmount(0.5f)
        .bindData { anyLayer ->
            var curTextSize = dynamic_textsize
            // curTextSize starts from the stored dynamic_textsize. After that only the reset event
            // below changes it, since nothing else in this dialog writes it.
            val seekBarNormal = anyLayer.getView<SeekBar>(R.id.seekBarFontSize)
            val tvNormal = anyLayer.getView<TextView>(R.id.tvNormal)
            val tvBig = anyLayer.getView<TextView>(R.id.tvBig)
            val btnConfirm = anyLayer.getView<TextView>(R.id.btnConfirm)
            val tvMostBig = anyLayer.getView<TextView>(R.id.tvBigMost)

            val fondSizeAdapter = FondSizeAdapter()
            seekBarNormal?.setOnSeekBarChangeListener(fondSizeAdapter)
            // The adapter is both the seek bar listener and the holder of the three labels. The !!
            // makes the dialog throw if any label is missing from the layout.
            fondSizeAdapter.setTextView(tvNormal!!, tvBig!!, tvMostBig!!)
            //设置当前的进度条
            when (curTextSize) {
                "17" -> {
                    // Each known size maps to a fixed progress: "17" to 0, "20" to 11, "23" to 21.
                    // Any other stored value leaves the bar at its layout default.
                    seekBarNormal?.progress = 0
                }
                "20" -> {
                    seekBarNormal?.progress = 11
                }
                "23" -> {
                    seekBarNormal?.progress = 21
                }
            }

            // Any String arriving on this tag replaces the pending size. Closing the sheet without
            // confirming leaves dynamic_textsize unchanged.
            receiveEventHandler<String>("tag_reset_dynamic_textsize") {
                curTextSize = it
            }
            btnConfirm?.onClick {
                // The new size is stored first and then broadcast, so receivers of the refresh tag
                // read the updated size. The "cs" payload is a fixed value.
                dynamic_textsize = curTextSize
                sendEvent("cs", "tag_refresh_dynamic_content")
                anyLayer.dismiss()
            }
        }
        .doOnClickToDismiss(R.id.btnClose)
        .show()
}

/*客服系统*/
fun Context.customerDialog() {
    AnyLayer.dialog(this)
        .contentView(R.layout.dialog_customer)
        .gravity(Gravity.BOTTOM)
        //向下滑动关闭
        .setSwipeDismiss(8)
        .setContentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(target: View): Animator {
                return AnimatorHelper.createBottomInAnim(target)
            }

            override fun createOutAnimator(target: View): Animator {
                return AnimatorHelper.createBottomOutAnim(target)
            }
        })
        .backgroundDimAmount(0.5f)
        .bindData {
            val webView = it.getView<WebView>(R.id.web_view)
            // The !! makes the dialog throw if the layout has no web view. The page loaded is
            // AppConstant.LXKF_URL.
            WebViewLoadUtils.webLoad(webView!!, AppConstant.LXKF_URL)
        }
        .doOnClickToDismiss(R.id.btnClose)
        .show()
}

/*全部 0 近一周1  近一个月2*/
fun Context.selectDateType(view: View, callback: (String) -> Unit) {
    // Unlike the sheets, this is a popup anchored to the given view. It is centred horizontally
    // below the view and closes on a touch outside it.
    AnyLayer.popup(view)
        .direction(PopupLayer.Align.Direction.VERTICAL)
        .horizontal(PopupLayer.Align.Horizontal.CENTER)
        .vertical(PopupLayer.Align.Vertical.BELOW)
        .inside(true)
        .outsideTouchedToDismiss(true)
        .contentView(R.layout.dialog_recycler)
        .bindData { anyLayer ->
            val list = mutableListOf<DataListBean>()
            // The list order sets only the display order. The codes sent back come from matching
            // each label's text in the click handler, so relabelling an item without updating the
            // when makes its click close the popup without calling back.
            list.add(
                DataListBean(content = "近一周"))
            list.add(
                DataListBean(content = "近一个月"))
            list.add(
                DataListBean(content = "全部"))
            val recycler = anyLayer.getView<RecyclerView>(R.id.recycler)
            //设置宽度
            recycler?.layoutParams?.width = view.width
            val dateTypeList = recycler?.dateTypeList()
            dateTypeList?.onClick(R.id.tvTitle) {
                val model = model as DataListBean
                when (model.content) {
                    "全部" -> {
                        callback.invoke("0")
                    }
                    "近一周" -> {
                        callback.invoke("1")
                    }
                    "近一个月" -> {
                        callback.invoke("2")
                    }
                }
                anyLayer.dismiss()
            }

            // Models are assigned after the click handler is registered, so items respond from
            // their first display.
            dateTypeList?.models = list
        }
        .show()

}


/*选择天数后进入支付*/
fun Context.payDayDialog(money: String, callback: (PayBean) -> Unit) {
    // Unlike the other sheets here, this one sets no swipe dismiss and no close button id.
    AnyLayer.dialog(this)
        .contentView(R.layout.dialog_pay_day)
        .gravity(Gravity.BOTTOM)
        .setContentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(target: View): Animator {
                return AnimatorHelper.createBottomInAnim(target)
            }

            override fun createOutAnimator(target: View): Animator {
                return AnimatorHelper.createBottomOutAnim(target)
            }
        })
        .backgroundDimAmount(0.5f)
        .bindData { anyLayer ->
            val list = ArrayList<String>()
            //可选1到29天
            for (i in 0..28) {
                // Indexes 0 to 28 give the labels "1" to "29", so wheel index i means i + 1 days.
                list.add((i + 1).toString())
            }
            //标题文本
            val tvTitle = anyLayer.getView<TextView>(R.id.tvTitle)
            //金额文本
            val tvMoney = anyLayer.getView<TextView>(R.id.tvMoney)
            //确认按钮
            val btnConfirm = anyLayer.getView<TextView>(R.id.btnConfirm)
            //选择日期
            val options1 = anyLayer.getView<WheelView>(R.id.options1)
            //适配器
            val wheelAdapter = ArrayWheelAdapter<String>(list)
            //默认选一天钱相同
            var payMoney: String = money
            //默认扣1天钱
            var payDay = "1"
            // Before any scroll, both the shown price and payMoney are the raw money text, e.g.
            // "￥10" for money "10".
            tvMoney?.text = "￥$money"
            options1?.adapter = wheelAdapter
            options1?.currentItem = 0
            // On scroll, the total is money times the day count as a Double string: money "10" at
            // index 2 gives payDay "3" and payMoney "30.0". Scrolling back to index 0 gives
            // "10.0", not the original "10". A money value that is not a number throws here.
            options1?.setOnItemSelectedListener {
                //选择的日期
                payDay = list[it]
                //计算要支付的价格
                payMoney = (money.toDouble() * (it + 1)).toString()
                //显示
                tvMoney?.text = "￥$payMoney"
            }
            //确认支付
            btnConfirm?.onClick {
                // This sheet is dismissed before the payment sheet opens, and the same Context
                // shows the next one. The callback is passed straight through.
                anyLayer.dismiss()
                payDialog(payMoney, payDay) {
                    callback.invoke(it)
                }
            }

        }
        .show()
}

/*支付弹框 费用 支付天数*/
fun Context.payDialog(money: String, day: String, callback: (PayBean) -> Unit) {
    AnyLayer.dialog(this)
        .contentView(R.layout.dialog_pay)
        .gravity(Gravity.BOTTOM)
        //向下滑动关闭
        .setSwipeDismiss(8)
        .setContentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(target: View): Animator {
                return AnimatorHelper.createBottomInAnim(target)
            }

            override fun createOutAnimator(target: View): Animator {
                return AnimatorHelper.createBottomOutAnim(target)
            }
        })
        .backgroundDimAmount(0.5f)
        .bindData { anyLayer ->
            val recycler = anyLayer.getView<RecyclerView>(R.id.recycler)
            val tvTitle = anyLayer.getView<TextView>(R.id.tvTitle)
            val tvMoney = anyLayer.getView<TextView>(R.id.tvMoney)
            val btnConfirm = anyLayer.getView<TextView>(R.id.btnConfirm)
            // An empty payType means no method has been picked yet, and confirm refuses until a
            // row click sets it.
            var payType = ""
            tvMoney?.text = "￥$money"
            val list = mutableListOf<DataListBean>()
            // The list holds a single row, so only the first when branch below can set payType:
            // "2" for that label, "1" for the other.
            list.add(
                DataListBean(titleString = "支付宝支付", imgResource = R.drawable.icon_pay_ali))
            val payListAdapter = recycler?.payList()
            payListAdapter?.onClick(R.id.rootView) {
                // The clicked row is marked checked through the adapter before the type is read
                // from its model.
                payListAdapter.setChecked(modelPosition, true)
                val model = model as DataListBean
                when (model.titleString) {
                    "支付宝支付" -> {
                        payType = "2"
                    }
                    "微信支付" -> {
                        payType = "1"
                    }
                }
            }
            payListAdapter?.models = list
            btnConfirm?.onClick {
                // Returning from the lambda keeps the sheet open so the user can still choose a
                // method.
                if (payType.isEmpty()) {
                    toast("请选择支付方式")
                    return@onClick
                }
                val bean = PayBean()
                bean.payType = payType
                bean.money = money
                bean.day = day
                // The callback runs before dismiss, so an exception thrown inside it leaves the
                // sheet showing.
                callback(bean)
                anyLayer.dismiss()
            }
        }
        .show()
}


fun openGaoDeMap(activity: Activity, name: String, lat: String, lon: String) {

    try {
        val intent =
            Intent.getIntent(
                "androidamap://viewMap?sourceApplication=全民信息" +
                        "&poiname=${Uri.encode(name)}" +
                        "&lat=${lat}" +
                        "&lon=${lon}" +
                        "&dev=0"
            )
        // Without the target map app, startActivity throws and the catch shows a toast instead of
        // crashing. The name is encoded for the URI; lat and lon are put in as given.
        activity.startActivity(intent)
    } catch (e: Exception) {
        // The exception is only printed, and the toast is all the user sees.
        toast("请确认您是否高德地图")
        e.printStackTrace()
    }
}

fun openTencentMap(activity: Activity, name: String, lat: String, lon: String) {
    try {
        val intent = Intent()
        // The intent gets only a data URI and no action. The name is encoded, while lat and lon go
        // into tocoord as given. Any failure to start lands in the catch.
        intent.data =
            Uri.parse(
                "qqmap://map/routeplan?from=我的位置&fromcoord=0,0" +
                        "&to=${Uri.encode(name)}&tocoord=${lat},${lon}" +
                        "&policy=1&referer=myapp"
            )
        activity.startActivity(intent)
    } catch (e: Exception) {
        toast("请确认您是否腾讯地图")
        e.printStackTrace()
    }


}


fun openBaiduMap(activity: Activity, title: String, content: String, lat: String, lon: String) {
    try {
        // Parsing sits inside the try, so a non-numeric lat or lon ends in the same toast as a
        // missing app.
        val latLng = LatLng(lat.toDouble(), lon.toDouble())
        // The coordinates pass through MapUtil.GCJ02ToBD09, and the result is sent with
        // coord_type=bd09ll in the URI.
        val gcj02ToBd09 = MapUtil.GCJ02ToBD09(latLng)
        val intent =
            Intent.getIntent(
                "intent://map/marker?coord_type=bd09ll" +
                        "&location=" + gcj02ToBd09.latitude + "," + gcj02ToBd09.longitude +
                        "&title=${Uri.encode(title)}&content=${Uri.encode(content)}" +
                        "&src=全民信息#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
            )
        // The intent string names the target package, so a device without that app throws on start
        // and the catch shows a toast.
        activity.startActivity(intent)
    } catch (e: Exception) {
        toast("请确认您是否百度地图")
        e.printStackTrace()
    }
}

/*
 * Builds RecyclerView and GridImageView setups for the app's lists with the BRV library, and holds
 * the code that runs an Alipay payment and handles its result. Each list extension picks a layout
 * (linear or grid), a divider and a BindingAdapter setup. Most lists pass binding and click work
 * to separate handler objects, which are given the RecyclerView or adapter when they need it. For
 * payment, toPayZfb runs PayTask on its own thread and posts the result to mHandler, which either
 * sends a refresh event or shows a toast. formatDistance and getBitmapFormUrl are standalone
 * helpers.
 */
package com.app.informationdelivery.ui.home.adpter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.amap.api.maps2d.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.app.informationdelivery.R
import com.drake.brv.BindingAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.bean.Comment
import com.elvora.bean.DataListBean
import com.elvora.bean.PayResult
import com.elvora.bean.Reply
import com.elvora.extension.dp2px
import com.elvora.widget.GridImageView
import com.luck.picture.lib.entity.LocalMedia
import com.ypx.imagepicker.bean.ImageItem
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Ref

/**
 * The `what` code that toPayZfb puts on its messages. mHandler acts only on messages carrying this
 * code and ignores all others.
 */
private const val SDK_PAY_FLAG = 1

/**
 * 动态列表
 */
fun RecyclerView.dynamicList(
    type: Int,
    fragmentActivity: FragmentActivity? = null,
) = linear().divider {
    // The defaults are a white horizontal drawable, vertical orientation and a divider after the
    // last item. The type then overrides them: type 3 swaps the drawable and type 5 also draws a
    // divider before the first item. Any other type keeps the defaults.
    setDrawable(R.drawable.divider_horizontal_white)
    orientation = DividerOrientation.VERTICAL
    when (type) {
        3 -> {
            setDrawable(R.drawable.divider_horizontal)
        }
        5 -> {
            startVisible = true
        }
    }
    endVisible = true
}.setup {
    addType<DataListBean>(R.layout.item_dynamic)
    // In BRV's checked API, singleMode lets only one item be checked at a time.
    singleMode = true
    onBind {
        // The handler is built on every bind with the list type and then called with the current
        // view holder, so binding can differ by type.
        DynamicListOnBind(type)(this)
    }
    R.id.tvDqsj.onClick {
        // The pay click runs in a coroutine scope bound to this RecyclerView, so
        // dynamicListPayClick can suspend on network calls.
        this@dynamicList.scopeNetLife { dynamicListPayClick(this@onClick, this@dynamicList) }
    }
    R.id.tvFollow.onClick {
        ClickFollowAuthor(this@dynamicList)(this, it)
    }
    R.id.btnDeleteRecord.onClick {
        // This handler also gets the adapter, not just the RecyclerView.
        ClickDeleteBrowse(this@dynamicList, adapter)(this, it)
    }
    R.id.imgZan.onClick {
        ClickLike(this@dynamicList)(this, it)
    }
    R.id.imgCollect.onClick {
        ClickCollect(this@dynamicList)(this, it)
    }
    R.id.imgHead.onClick {
        ClickOpenUserDetail(this, it)
    }
    R.id.rl.onClick {
        DynamicListOpenDetailClick(this, it)
    }
    R.id.tvDelete.onClick {
        DynamicListDeleteClick(this@dynamicList)(this, it)
    }
    R.id.imgShare.onClick {
        DynamicListShareClick(this, it)
    }
}

/**
 * 支付宝支付，结果交给 mHandler 处理
 */
internal fun toPayZfb(body: String, context: Context) {
    val payRunnable = Runnable {
        // The context must be an Activity, or this cast throws ClassCastException on the pay
        // thread. payV2 runs on a new thread, and its result map goes back through a Message
        // instead of being returned.
        val result = PayTask(context as Activity).payV2(body, true)
        val msg = Message()
        msg.obj = result
        msg.what = SDK_PAY_FLAG
        // handleMessage then runs on the Looper of the thread that created mHandler, not on this
        // pay thread.
        mHandler.sendMessage(msg)
    }
    Thread(payRunnable).start()
}

/**
 * 动态主页列表
 */
fun RecyclerView.dynamicHomeList(
    type: Int,
) = linear().divider {
    // Type 1 uses the white drawable with no leading divider. Type 2 uses the other drawable and
    // also draws a divider before the first item. Other types set no drawable here.
    when (type) {
        1 -> {
            setDrawable(R.drawable.divider_horizontal_white)
        }
        2 -> {
            setDrawable(R.drawable.divider_horizontal)
            startVisible = true
        }
    }
    orientation = DividerOrientation.VERTICAL
    endVisible = true
}.setup(
    DynamicHomeListSetup
)

/**
 * 图片列表
 */
fun RecyclerView.imgList(
    spanCount: Int,
    width: Int,
    imgListAll: ArrayList<DataListBean>,
) = grid(spanCount).divider(ImgDivider).setup {
    // Both the bind and the click handlers get imgListAll, so each cell can see the whole list
    // next to its own item.
    addType<DataListBean>(R.layout.item_img)
    singleMode = true
    onBind {
        ImgBind(width, imgListAll)(this)
    }
    R.id.rl.onClick {
        ImgOnClick(adapter, imgListAll)(this, it)
    }
}

/**
 * 支付列表
 */
fun RecyclerView.payList() = linear().setup(
    PayListSetup
)

/**
 * 图片列表
 */
fun RecyclerView.imgListString(
    spanCount: Int,
    width: Int,
    imgListAll: ArrayList<String>? = null,
) = grid(spanCount).setup {
    // The items here are plain strings. imgListAll may be null, and it is passed to the handlers
    // unchanged.
    addType<String>(R.layout.item_img)
    singleMode = true
    onBind {
        ImgListOnBind(width, imgListAll)(this)
    }
    R.id.rl.onClick {
        ImgListOnClick(adapter, imgListAll)(this, it)
    }
}

/**
 * 评论列表
 */
fun RecyclerView.commentList() = linear().divider(
    commentListDecoration
).setup(
    commentListSetup
)

/**
 * 附近列表
 */
fun RecyclerView.locationList(
    latLng: LatLng,
) = linear().setup {
    addType<PoiItemV2>(R.layout.item_location)
    singleMode = true
    onBind {
        // LocationOnBind gets the adapter and the reference point latLng for each PoiItemV2 row.
        LocationOnBind(adapter, latLng)(this)
    }
    // Check changes go to LocationCheckChanged along with this BindingAdapter. singleMode means at
    // most one place is checked.
    onChecked { position, checked, allChecked ->
        LocationCheckChanged(this@setup)(position, checked, allChecked)
    }
}

/**
 * The length is treated as metres. Values above 1000 become kilometres with one decimal, rounded
 * HALF_UP. For example, 1250 gives 1.25, which becomes "1.3 公里", and 2000 gives "2.0 公里". Exactly
 * 1000, and any negative value, stay in metres, such as "1000米".
 */
fun formatDistance(length: Int): String {
    if (length > 1000) {
        val kmLength = BigDecimal(length)
            .divide(BigDecimal(1000), 1, RoundingMode.HALF_UP).toDouble()
        return kmLength.toString() + " 公里"
    } else {
        return length.toString() + "米"
    }
}

/**
 * 上传图片
 */
fun RecyclerView.imgUploadList(
    type: Int,
) = grid(3).setup {
    singleMode = true
    // Types 1, 2 and 4 bind DataListBean with 16dp grid spacing. Types 3, 5 and 6 bind String with
    // 5dp spacing. Any other type registers no item type and no spacing.
    when (type) {
        1, 2, 4 -> {
            addType<DataListBean>(R.layout.item_img_list)
            dividerSpace(this@imgUploadList.context.dp2px(16f).toInt(), DividerOrientation.GRID)
        }
        3 -> {
            addType<String>(R.layout.item_img_list)
            dividerSpace(this@imgUploadList.context.dp2px(5f).toInt(), DividerOrientation.GRID)
        }
        5 -> {
            addType<String>(R.layout.item_img_list)
            dividerSpace(this@imgUploadList.context.dp2px(5f).toInt(), DividerOrientation.GRID)
        }
        6 -> {
            addType<String>(R.layout.item_img_list)
            dividerSpace(this@imgUploadList.context.dp2px(5f).toInt(), DividerOrientation.GRID)
        }
    }
    onBind {
        ImgUploadOnBind(type, adapter)(this)
    }
    R.id.rl.onClick {
        ImgUploadOnClick(adapter, type)(this, it)
    }
}

/**
 * 关注列表
 */
fun RecyclerView.followList() = linear().divider(
    FollowListDivider
).setup {
    addType<DataListBean>(R.layout.item_follow)
    singleMode = true
    onBind {
        FollowItemBind()
    }
    R.id.rl.onClick {
        FollowItemClick(it)
    }
    R.id.tvFollow.onClick {
        FollowListClick(this@followList, adapter)(this, it)
    }
}

/**
 * 举报记录列表
 */
fun RecyclerView.reportRecordList() = linear().divider(
    ReportRecordDivider
).setup(
    ReportRecordListSetup
)

/**
 * 收藏列表
 */
fun RecyclerView.collectList() = linear().divider(
    CollectDivider()
).setup {
    addType<DataListBean>(R.layout.item_collect)
    singleMode = true
    onBind {
        CollectBind()(this)
    }
    R.id.rl.onClick {
        CollectClick()(this, it)
    }
    R.id.imgSelect.onClick {
        CollectCancelClick(this@collectList, adapter)(this, it)
    }
}

/**
 * 求助列表
 */
fun RecyclerView.helpList() = linear().divider(
    HelpListDivider
).setup(
    HelpListSetup
)

/**
 * 分类列表
 */
fun RecyclerView.homeCategoryList() = grid(4).divider(
    HomeCategoryDivider
).setup(
    HomeCategorySetup
)

/**
 * 粉丝列表
 */
fun RecyclerView.fansList() = linear().divider(
    FansListDivider
).setup {
    addType<DataListBean>(R.layout.item_follow)
    singleMode = true
    onBind {
        FansItemBind()
    }
    R.id.rl.onClick {
        FansItemClick(it)
    }
    R.id.tvFollow.onClick {
        FansItemFollow(this@fansList)(this, it)
    }
}

/**
 * 专题标题列表
 */
fun RecyclerView.specialTitleList() = linear(0).divider(
    SpecialTitleListDivider
).setup(
    SpecialTitleListSetup
)

/**
 * 专题列表
 */
fun RecyclerView.specialList() = linear(0).divider(
    SpecialListDivider
).setup(
    SpecialListSetup
)

/**
 * 功能列表
 */
fun RecyclerView.functionList() = linear().divider(
    FunctionListDivider
).setup(
    FunctionListSetup
)

/**
 * 系统消息列表
 */
fun RecyclerView.systemMessageList() = linear(1).divider(
    SystemMessageListDivider
).setup(
    SystemMessageListSetup
)

/**
 * 分类列表
 */
fun RecyclerView.categoryList() = linear().divider(
    CategoryDivider()
).setup(
    CategorySetup()
)

/**
 * 审核消息列表
 */
fun RecyclerView.auditMessageList() = linear(1).divider(
    AuditMessageListDivider()
).setup(
    AuditMessageListSetup()
)

/**
 * 动态消息列表
 */
fun RecyclerView.dynamicMessageList() = linear(1).divider(
    DynamicMessageListDivider
).setup(
    DynamicMessageListSetup
)

/**
 * 搜索列表
 */
fun RecyclerView.searchList() = linear().divider(
    SearchListDivider
).setup(
    SearchListSetup
)

/**
 * 动态文本列表
 */
fun RecyclerView.dynamicTextList() = linear().divider(
    DynamicTextListDivider
).setup(
    DynamicTextListSetup
)

/**
 * 日期类型列表
 */
fun RecyclerView.dateTypeList() = linear().divider(
    dateTypeListDecoration
).setup(
    dateTypeListSetup
)

/**
 * 一级评论列表
 */
fun RecyclerView.oneComment() = linear(
    scrollEnabled = false,
).setup {
    // Scrolling is turned off, so the outer container handles scrolling. onCreate runs once for
    // each new view holder, before any onBind, and gets the view type as `it`.
    addType<Comment>(R.layout.comment_item)
    onCreate {
        OneCommentHideReplies(this, it)
    }
    onBind {
        OneCommentBindModel(this)
    }
    R.id.tvMore.onClick {
        OneCommentToggleMore(this, it)
    }
    R.id.oneHead.onClick {
        OneCommentOpenUser(this, it)
    }
    R.id.oneZan.onClick {
        OneCommentLikeClick(this@oneComment)(this, it)
    }
    R.id.oneContent.onClick {
        OneCommentEmptyClick(this, it)
    }
    R.id.btn_reply.onClick {
        OneCommentReplyClick(this, it)
    }
    R.id.btnDelete.onClick {
        OneCommentDeleteClick(this@oneComment)(this, it)
    }
    // Check changes go to OneCommentChecked, which is given this BindingAdapter.
    onChecked { position, checked, allChecked ->
        OneCommentChecked(this@setup)(position, checked, allChecked)
    }
}

/**
 * 二级评论列表
 */
fun RecyclerView.twoComment() = linear(
    scrollEnabled = false,
).setup {
    // Second-level replies reuse the comment_item layout but bind Reply models instead of Comment.
    addType<Reply>(R.layout.comment_item)
    onCreate {
        TwoCommentOnCreate(this, it)
    }
    onBind {
        TwoCommentOnBind(this)
    }
    R.id.oneHead.onClick {
        OpenUserDetailClick(this, it)
    }
    R.id.oneContent.onClick {
        ReplyReplyClick(this, it)
    }
    R.id.btn_reply.onClick {
        ReplyReplyAction(this, it)
    }
    R.id.btnDelete.onClick {
        DeleteReplyClick(this@twoComment)(this, it)
    }
}

/**
 * 选中的图片列表
 */
fun GridImageView.selectImages(
    selectList: ArrayList<LocalMedia>,
    activity: Activity,
    hasSelectType: Int = 0,
    maxSelect: Int,
    type: Int = 0,
    isDialog: Boolean = false,
    onClick: () -> Unit = {},
    callback: ((result: ArrayList<LocalMedia>) -> Unit),
) {
    // resultList starts as a copy of selectList, and images is the list shown in the grid. imgList
    // starts with one blank ImageItem.
    val httpImageList = ArrayList<LocalMedia>()
    val lastImageList = ArrayList<ImageItem>()
    val resultList = ArrayList<LocalMedia>()
    val imgList = ArrayList<ImageItem>()
    val images = ArrayList<LocalMedia>()
    imgList.add(ImageItem())
    images.addAll(selectList)
    resultList.addAll(selectList)
    // 未选满时末尾留一个空位作为添加按钮
    if (images.size < maxSelect) {
        // With maxSelect 9 and 3 selected, the grid shows 4 cells. With 9 selected there is no
        // empty slot.
        images.add(LocalMedia())
    }
    setIsAuto(false)
    // A mutable holder that starts as false. Passing it lets the adapter read and change one
    // shared boolean.
    val canVideo = Ref.BooleanRef()
    // This function returns nothing. All the lists and the callback go to SelectImagesAdapter,
    // which is then in charge of updating them.
    adapter = SelectImagesAdapter(
        images,
        this@selectImages,
        canVideo,
        resultList,
        activity,
        httpImageList,
        selectList,
        maxSelect,
        lastImageList,
        hasSelectType,
        isDialog,
        onClick,
        imgList,
        callback
    )
}

fun getBitmapFormUrl(url: String): Bitmap? {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(url)
        // frameAtTime returns any representative frame and may be null. An exception from
        // setDataSource passes to the caller.
        return retriever.frameAtTime
    } finally {
        // Released also when the source can't be opened.
        retriever.release()
    }
}

@SuppressLint("HandlerLeak")
private val mHandler: Handler = object : Handler() {
    override fun handleMessage(msg: Message) {
        Log.e("handleMessage", "" + msg.what)
        when (msg.what) {
            SDK_PAY_FLAG -> {
                val result = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo: String = result.result
                val resultStatus: String = result.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    sendEvent("cs", "tag_refresh_fragment_list")
                    "发布成功".toast()
                } else {
                    "支付失败！".toast()
                }
            }
        }
    }
}

/*
 * Lets the user write a new post or edit an existing one: title, content, phone, category,
 * location, and up to 9 images and videos in total. iniView fills in the default location and
 * loads the publish fee, and loads the saved post when an "id" extra is passed. The picker result
 * rebuilds the grid from localMediaListImage and localMediaListVideo. Confirm checks the fields,
 * uploads both lists, then commitData joins the returned URLs and either asks for the pay days and
 * publishes, or updates the existing post. A PayTask payment runs on a worker thread, and its
 * result comes back through mHandler on the main thread.
 */
package com.app.informationdelivery.ui.home

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.amap.api.services.core.PoiItemV2
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ActPublishBinding
import com.app.informationdelivery.ext.getUser_area
import com.app.informationdelivery.ext.getUser_city
import com.app.informationdelivery.ext.getUser_province
import com.app.informationdelivery.ui.home.adpter.imgUploadList
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.ui.home.tab2.activity.LocationActivity
import com.app.informationdelivery.utils.UploadUtils
import com.app.informationdelivery.common.payDayDialog
import com.bigkoo.pickerview.view.OptionsPickerView
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.dialog.BubbleDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.elvora.activity.WebActivity
import com.elvora.api.dongtaidetail
import com.elvora.api.fabudongtai
import com.elvora.api.fabumoney
import com.elvora.api.updatedongtai
import com.elvora.base.AppConstant
import com.elvora.base.BaseActivity
import com.elvora.bean.DataListBean
import com.elvora.bean.PayResult
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntentString
import com.elvora.extension.getUser_latitude
import com.elvora.extension.getUser_longitude
import com.elvora.extension.hasExternalPermission
import com.elvora.extension.onClick
import com.elvora.extension.requestPerm
import com.elvora.extension.removeAt
import com.elvora.extension.saveSuccessDialog
import com.elvora.extension.saveSuccessDialogFinish
import com.elvora.extension.start
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.utils.GlideEngine
import com.elvora.utils.ImageSplitUtil
import com.elvora.utils.MyCompressEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PublishDynamicAct : BaseActivity<ActPublishBinding>() {
    override fun getViewBinding(): ActPublishBinding =
        ActPublishBinding.inflate(layoutInflater)

    override fun startPadding(): Boolean {
        return false
    }

    override fun topBarHide(): Boolean {
        return true
    }

    var index = 0
        private set
    private var mSinglePop: OptionsPickerView<String>? = null
    private lateinit var dayList: ArrayList<String>
    private lateinit var imgList: ArrayList<DataListBean>
    private lateinit var bubbleDialog: BubbleDialog


    /**
     * Worked out again on each picker opening as 9 minus the count of the other kind, so the two
     * kinds together stay within 9; for example, with 3 videos held, at most 6 images can be
     * picked.
     */
    private var maxSelectNum = 0
    /**
     * Set by the tapped add tile before the picker opens, and read again in onResult to decide
     * which list the result replaces.
     */
    private var selectType = 0//0图片  1视频
    /**
     * A scratch list passed to the picker as its preselected items; it is cleared and refilled
     * with the current items of the chosen kind each time.
     */
    private var localMediaList = ArrayList<LocalMedia>()

    /**
     * Each of these is filled by its upload callback with the joined URL string, and commitData
     * combines the two.
     */
    private var imageUrl = ""
    private var videoUrl = ""
    /**
     * Stays empty until a category event or the saved post sets it, and an empty value blocks
     * submit.
     */
    var categoryId = ""
    /**
     * Taken from the "id" extra; empty means a new, paid post, anything else means editing that
     * post.
     */
    private var dynamicId = ""
    /**
     * These start from the user's stored location and are replaced by a tag_select_location event;
     * addressDetail keeps the province/city/area parts joined by "/".
     */
    var addressLon = ""
    var addressLat = ""
    var addressDetail = ""
    /**
     * Each is false only while its upload is running.
     */
    private var uploadImgFinishFlag = true
    private var uploadVideoFinishFlag = true


    private var picString: String = ""
    private var videoString: String = ""
    /**
     * These two lists hold the grid's media, and every upload reads from them; a saved post's
     * paths are added to the image list.
     */
    private var localMediaListImage = ArrayList<LocalMedia>()
    private var localMediaListVideo = ArrayList<LocalMedia>()
    /**
     * Stays "0" until fabumoney answers with result "0", and is handed to payDayDialog when a new
     * post is committed.
     */
    private var publishMoney = "0"




    override fun iniView() {
        getPublishMoney()
        // Shown while uploads run and closed by the upload callbacks.
        bubbleDialog = BubbleDialog(this, "上传中")
        dynamicId = getIntentString("id")
        // imgList must exist before initGridImageView seeds it and before getDynamicData's later
        // result inserts into it.
        imgList = ArrayList()
        dayList = ArrayList()
        for (i in 1..29) {
            dayList.add("$i")
        }
        initGridImageView()
        // Only an edit loads the saved post; this load is asynchronous, so the grid first shows
        // just the add tiles.
        if (dynamicId.isNotEmpty()) getDynamicData()
        // The disclaimer agreement starts checked, and confirm refuses to submit while it is
        // unchecked.
        binding.imgSelect.isSelected = true
        addressLat = getUser_latitude()
        addressLon = getUser_longitude()
        // For example, the parts A, B and C give "A/B/C" here.
        addressDetail = getUser_province() + "/" + getUser_city() + "/" + getUser_area()
        // The slashes are removed only for display ("A/B/C" shows as "ABC"); the stored value
        // keeps them for submit.
        binding.tvLocation.text = "位置：" + addressDetail.replace("/", "")

        // A PoiItemV2 sent under this tag replaces both coordinates and the address parts.
        receiveEvent<PoiItemV2>("tag_select_location") {
            addressLat = it.latLonPoint.latitude.toString()
            addressLon = it.latLonPoint.longitude.toString()
            addressDetail = it.provinceName + "/" + it.cityName + "/" + it.adName
            binding.tvLocation.text = "位置：" + addressDetail.replace("/", "")
        }

        // The event's id becomes categoryId and its name the label, which clears the category
        // check on confirm.
        receiveEvent<DataListBean>("tag_set_category") {
            categoryId = it.id.toString()
            binding.tvCategory.text = it.name
        }
    }

    private fun getPublishMoney() {
        scopeNetLife {
            val bean = fabumoney()
            // On any other result, the server's note is shown and the fee stays "0".
            if (bean.result == "0") {
                publishMoney = bean.money
            } else {
                toast(bean.resultNote.toString())
            }
        }
    }

    /** The image and video add tiles, at the end of the grid. */
    private fun addUploadTiles() {
        // The tiles always come in this pair, image tile first; they are the only entries with a
        // non-null imgResource, while media entries carry only imgUrl.
        imgList.add(DataListBean(imgResource = R.drawable.icon_upload_image))
        imgList.add(DataListBean(imgResource = R.drawable.icon_upload_video))
    }

    private fun initGridImageView() {
        // The tiles are seeded only into an empty list, so the second call from getDynamicData
        // does not add them twice.
        if (imgList.size == 0) {
            addUploadTiles()
        }
        binding.recycler.imgUploadList(1).apply {
            onClick(R.id.img) {
                // The add tiles are told by their own resource, so a media item opens nothing.
                when (getModel<DataListBean>().imgResource) {
                    R.drawable.icon_upload_image -> {
                        selectType = 0
                        requestPermission()
                    }

                    R.drawable.icon_upload_video -> {
                        selectType = 1
                        requestPermission()
                    }
                }
            }
            // The list holding the path decides which list the item is removed from: an image's
            // path is in the image list, any other in the video list. Only the first entry with a
            // matching realPath is removed; a grid left under 9 media gets its add tiles back.
            onClick(R.id.remove_image) {
                val url = getModel<DataListBean>().imgUrl
                if (localMediaListImage.any { url == it.realPath }) {
                    for (i in localMediaListImage.indices) {
                        if (url == localMediaListImage[i].realPath) {
                            localMediaListImage.removeAt(i)
                            removeAt(modelPosition)
                            break
                        }
                    }
                } else {
                    for (i in localMediaListVideo.indices) {
                        if (url == localMediaListVideo[i].realPath) {
                            localMediaListVideo.removeAt(i)
                            removeAt(modelPosition)
                            break
                        }
                    }
                }
                // The none-check stops a second pair of tiles; for example, with 9 media and no
                // tiles, removing one leaves 8, and the pair is appended to make 10 entries.
                if (imgList.size < 9 && imgList.none { it.imgResource != null }) {
                    addUploadTiles()
                    notifyDataSetChanged()
                }
            }
            // The handlers are set up first, then the list is bound; selectPicture and
            // getDynamicData change imgList and then refresh this adapter.
            models = imgList
        }
    }

    private fun requestPermission() {
        // When permission is already granted, the picker opens at once; otherwise an explanation
        // dialog comes first, and only its confirm button starts the request.
        if (hasExternalPermission()) {
            selectPicture()
        } else {
            commonDialog(
                "相机、存储权限申请",
                "更改头像需要使用相机或者访问系统相册，需要您先授予相机、存储权限",
                cancel = "取消", confirm = "去申请",
                onConfirm = {
                    requestPerm(
                        this,
                        {
                            add(Permission.READ_MEDIA_IMAGES)
                            add(Permission.CAMERA)
                            add(Permission.WRITE_EXTERNAL_STORAGE)
                        },
                        { _, _ ->
                            selectPicture()
                        },
                        { permissions, doNotAskAgain ->
                            if (doNotAskAgain) {
                                // When the user has chosen not to be asked again, the system
                                // permission screen also opens after the message, since a new
                                // request would not show a prompt.
                                saveSuccessDialog("获取相册权限失败")
                                XXPermissions.startPermissionActivity(this@PublishDynamicAct, permissions)
                            } else {
                                saveSuccessDialog("获取相册权限失败")
                            }
                        })
                }
            )
        }
    }

    private fun selectPicture() {
        var type: Int = 0
        when (selectType) {
            0 -> {
                type = SelectMimeType.ofImage()
                // The current items of this kind are preselected, so whatever the picker returns
                // is the full new list of that kind, not an addition to it.
                localMediaList.clear()
                localMediaList.addAll(localMediaListImage)
                maxSelectNum = 9 - localMediaListVideo.size
            }

            1 -> {
                type = SelectMimeType.ofVideo()
                localMediaList.clear()
                localMediaList.addAll(localMediaListVideo)
                maxSelectNum = 9 - localMediaListImage.size
            }
        }
        PictureSelector.create(this)
            .openGallery(type)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxSelectNum)
            .setCompressEngine(MyCompressEngine())
            .setMinSelectNum(0)
            .setImageSpanCount(4)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isPreviewImage(true)
            .setSelectedData(localMediaList)
            .isCameraAroundState(true)
            .isSelectZoomAnim(true)

            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // A null result changes nothing.
                override fun onResult(result: ArrayList<LocalMedia?>?) {
                    if (result != null) {
                        when (selectType) {
                            0 -> {
                                localMediaListImage.clear()
                                // The returned list replaces this kind completely; items the user
                                // unticked in the picker are dropped.
                                localMediaListImage.addAll(result as ArrayList<LocalMedia>)
                            }

                            1 -> {
                                localMediaListVideo.clear()
                                localMediaListVideo.addAll(result as ArrayList<LocalMedia>)
                            }
                        }
                        // The grid is rebuilt from scratch: videos first, then images, then the
                        // tiles. For example, 2 videos and 3 images give 5 media entries plus 2
                        // tiles, 7 in all.
                        imgList.clear()
                        if (localMediaListVideo.size > 0) {
                            for (i in 0..<localMediaListVideo.size) {
                                imgList.add(DataListBean(imgUrl = localMediaListVideo[i].realPath))
                            }
                        }
                        if (localMediaListImage.size > 0) {
                            for (i in 0..<localMediaListImage.size) {
                                imgList.add(DataListBean(imgUrl = localMediaListImage[i].realPath))
                            }
                        }
                        // With exactly 9 media, no tiles are added, so nothing more can be picked
                        // until an item is removed.
                        if (imgList.size < 9) {
                            addUploadTiles()
                        }
                        binding.recycler.bindingAdapter.notifyDataSetChanged()
                    }
                }

                // Cancelling keeps both lists and the grid as they were.
                override fun onCancel() {
                }
            })
    }

    /**
     * The server string is split into paths for localMediaListImage, which the save sends on again
     * (remote paths are not uploaded again); the grid shows them ahead of its add tiles, which a
     * full grid of 9 does not keep.
     */
    private fun getDynamicData() {
        scopeNetLife {
            val bean = dongtaidetail(dynamicId)
            if (bean.result == "0") {
                binding.etTitle.setText(bean.title)
                binding.etContent.setText(bean.content)
                binding.etPhone.setText(bean.phone)
                binding.tvCategory.text = bean.fenleiname
                categoryId = bean.fenleiid.toString()
                val image = bean.image
                if (!image.isNullOrEmpty()) {
                    // The loop walks the split paths in order, and each path fills both realPath
                    // and path.
                    for (i in 0..<ImageSplitUtil.transImgStringToListByShuGang(image).size) {
                        val localMedia: LocalMedia = LocalMedia()
                        localMedia.realPath = ImageSplitUtil.transImgStringToListByShuGang(image)
                            .get(i)
                        localMedia.path = ImageSplitUtil.transImgStringToListByShuGang(image)
                            .get(i)
                        localMediaListImage.add(localMedia)
                        // Inserting at i keeps the server order and pushes the tiles that iniView
                        // seeded to the end; for example, 2 paths give [p0, p1, imageTile,
                        // videoTile].
                        imgList.add(i, DataListBean(imgUrl = localMedia.realPath))
                    }
                    // For example, 9 paths give 9 media plus 2 tiles, and the tiles are removed,
                    // leaving 9 entries.
                    if (imgList.count { it.imgResource == null } >= 9) imgList.removeAll { it.imgResource != null }
                }
                // This binds the grid again with the updated list; the tiles are already present,
                // so none are seeded.
                initGridImageView()
            }
        }
    }


    override fun onClick() {
        binding.btnBack.onClick {
            finish()
        }
        binding.imgSelect.onClick {
            binding.imgSelect.isSelected = !binding.imgSelect.isSelected
        }
        binding.tvLocation.onClick { start(LocationActivity::class.java) }
        binding.btnConfirm.onClick {
            // The checks run in this order; the first one that fails shows its toast and stops,
            // and only a form that passes every check goes on to upload.
            if (!binding.imgSelect.isSelected) {
                toast("请先阅读并同意免责声明")
                return@onClick
            }
            if (binding.etTitle.text().isEmpty()) {
                toast("请输入动态标题")
                return@onClick
            }
            if (binding.etContent.text().isEmpty()) {
                toast("请输入动态内容")
                return@onClick
            }
            if (categoryId.isEmpty()) {
                toast("请选择分类")
                return@onClick
            }
            if (binding.etPhone.text().isEmpty()) {
                toast("请输入联系方式")
                return@onClick
            }
            if (addressDetail.isEmpty()) {
                toast("请选择发布位置")
                return@onClick
            }

            uploadImageVideo()
        }

        binding.rlCategory.onClick {
            start(CustomRecyclerAct::class.java) { putExtra("type", 4) }
        }
        binding.tvMzsm.onClick {
            start(WebActivity::class.java) {
                putExtra("title", "免责声明")
                putExtra("url", AppConstant.MZSM_URL)

            }
        }
    }

    /**
     * Each flag starts true, so when only one kind of media is present, its callback commits right
     * away. When both are present, whichever upload finishes last commits and closes the dialog; a
     * failed upload closes it.
     */
    internal fun uploadImageVideo() {
        // With no media, the post is committed at once and both URLs stay as they are.
        if (localMediaListImage.isEmpty() && localMediaListVideo.isEmpty()) {
            commitData()
        } else {
            bubbleDialog.show()
            if (localMediaListImage.isNotEmpty()) {
                uploadImgFinishFlag = false
                UploadUtils.uploadImages(this@PublishDynamicAct, localMediaListImage, 0, { bubbleDialog.dismiss() }) {
                    uploadImgFinishFlag = true
                    // The uploaded items' returned list is joined into one string.
                    imageUrl = ImageSplitUtil.transImgListToString(it)
                    if (uploadVideoFinishFlag) {
                        commitData()
                        bubbleDialog.dismiss()
                    }
                }
            }
            if (localMediaListVideo.isNotEmpty()) {
                uploadVideoFinishFlag = false
                UploadUtils.uploadImages(this@PublishDynamicAct, localMediaListVideo, 0, { bubbleDialog.dismiss() }) {
                    uploadVideoFinishFlag = true
                    videoUrl = ImageSplitUtil.transImgListToString(it)
                    if (uploadImgFinishFlag) {
                        commitData()
                        bubbleDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun commitData() {
        val binding = binding
        var allUrl = ""
        // Videos come before images, joined by "|"; for example, "v" and "i" give "v|i", images
        // alone give "i", and no media gives "".
        if (videoUrl.isNotEmpty()) {
            allUrl = videoUrl
            if (imageUrl.isNotEmpty())
                allUrl += "|$imageUrl"
        } else if (imageUrl.isNotEmpty()) {
            allUrl = imageUrl
        }

        scopeDialog {
            // A new post goes through the pay-days dialog with the fetched fee; its day and
            // payType are sent with the post.
            if (dynamicId.isEmpty()) {
                payDayDialog(publishMoney) { payBean ->
                    scopeDialog {
                        val bean = fabudongtai(
                            binding.etTitle.text(),
                            binding.etContent.text(), categoryId, allUrl, binding.etPhone.text(),
                            addressLon, addressLat, addressDetail, payBean.day!!, payBean.payType!!
                        )
                        if (bean.result == "0") {
                            // Pay type "1" finishes right away; pay type "2" starts payment with
                            // the server's orderStr and leaves finishing to mHandler; any other
                            // type does nothing further after success.
                            if (payBean.payType.equals("1")) {
                                sendEvent("cs", "tag_refresh_fragment_list")
                                saveSuccessDialogFinish("发布成功")
                            } else if (payBean.payType.equals("2")) {//支付宝
                                toPayZfb(bean.orderStr!!)
                            }
                        } else {
                            toast(bean.resultNote.toString())
                        }
                    }
                }
            } else {
                // An edit sends no title, location or payment values, and refreshes two lists on
                // success.
                val bean = updatedongtai(
                    dynamicId,
                    binding.etContent.text(), categoryId, binding.etPhone.text(), allUrl
                )
                if (bean.result == "0") {
                    sendEvent("cs", "tag_refresh_fragment_list")
                    sendEvent("cs", "tag_refresh_activity_list")
                    saveSuccessDialogFinish("发布成功")
                } else {
                    toast(bean.resultNote.toString())
                }
            }
        }
    }

    /**
     * Tags the payment result message so handleMessage can tell it apart.
     */
    private val SDK_PAY_FLAG = 1
    internal fun toPayZfb(body: String) {
        val act = this
        // payV2 blocks until the payment flow ends, so it runs on its own thread, and only the
        // result map is passed back through mHandler.
        val payRunnable = Runnable {
            val alipay = PayTask(act)
            val result = alipay.payV2(body, true)
            val msg = Message()
            msg.obj = result
            msg.what = SDK_PAY_FLAG
            mHandler.sendMessage(msg)
        }

        val payThread = Thread(payRunnable)
        payThread.start()
    }

    //handler接收返回来的支付结果
    private val mHandler = object : Handler() {
        // A Handler created with no argument uses the looper of the thread that builds this
        // activity, so the payment result is handled on that thread.
        override fun handleMessage(msg: Message) {
            Log.e("handleMessage", "" + msg.what)
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val payResult: PayResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Only the success status refreshes the list and closes the screen; any
                        // other status keeps the user here with a failure toast.
                        sendEvent("cs", "tag_refresh_fragment_list")
                        saveSuccessDialogFinish("发布成功")
                    } else {
                        toast("支付失败！")
                    }
                }
            }
        }
    }


}

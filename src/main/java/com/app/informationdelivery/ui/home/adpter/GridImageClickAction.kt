/*
 * Handles a tap on one grid cell: it requests camera and storage permissions, then either previews
 * the tapped item or opens the picker in image or video mode. The branch taken depends on whether
 * lastImageList1 holds an earlier selection, whether the tapped entry of imageList1 has a
 * realPath, and hasSelectType. Before most picker calls, selectList entries whose path contains
 * "http" are moved into httpImageList, so the picker sees only local items and its limit shrinks
 * by the number of remote ones. The picked-result callbacks share these lists, canVideo and the
 * adapter, so the mode and contents set here carry over to later taps.
 */
package com.app.informationdelivery.ui.home.adpter

import android.app.Activity
import com.app.informationdelivery.R
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.elvora.activity.MediaPlayActivity
import com.elvora.extension.bottomDialog
import com.elvora.extension.pictureSelect
import com.elvora.extension.preview
import com.elvora.extension.requestPerm
import com.elvora.extension.saveSuccessDialog
import com.elvora.extension.start
import com.elvora.utils.GlideEngine
import com.elvora.widget.GridImageView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.ypx.imagepicker.bean.ImageItem

/** 网格图片点击：申请权限后预览已选内容，或选择图片/视频。 */
internal class GridImageClickAction(
    private val gridImageView: GridImageView,
    private val lastImageList1: ArrayList<LocalMedia>,
    private val imageList1: ArrayList<LocalMedia>,
    private val position: Int,
    private val activity: Activity,
    private val canVideo: kotlin.jvm.internal.Ref.BooleanRef,
    private val httpImageList: ArrayList<LocalMedia>,
    private val selectList: ArrayList<LocalMedia>,
    private val maxSelect: Int,
    private val lastImageList: ArrayList<ImageItem>,
    private val hasSelectType: Int,
    private val isDialog: Boolean,
    private val onClick: () -> Unit,
    private val imageList: ArrayList<ImageItem>,
    private val imageView: android.widget.ImageView?,
    private val callback: (ArrayList<LocalMedia>) -> Unit,
    private val adapter: SelectImagesAdapter
) : () -> Unit {
    /**
     * Implementing () -> Unit lets an instance be passed wherever a no-argument click lambda is
     * expected. The permission check runs on every call, so each tap asks again until access is
     * granted.
     */
    override fun invoke() {
        (gridImageView.context as Activity).requestPerm(
            {
                // The first block fills the permission list through its receiver. All three
                // permissions are requested together, and the failure message below names both
                // camera and storage.
                addAll(listOf(
                    Permission.CAMERA,
                    Permission.READ_EXTERNAL_STORAGE,
                    Permission.WRITE_EXTERNAL_STORAGE
                ))
            },
            { _, _ ->
                if (lastImageList1.size != 0) {
                    // A non-empty lastImageList1 means a selection already exists. A tapped entry
                    // with a null realPath is treated as the add slot and opens the picker to add
                    // more. An entry with a realPath is a real item and is opened for viewing.
                    if (imageList1[position].realPath != null) {
                        // Remote video is detected by substring only: the path must contain both
                        // ".mp4" and "http". A local file ending in ".mp4" without "http" falls
                        // through to the picture preview instead.
                        if (imageList1[position].realPath.contains(".mp4") && imageList1[position].realPath.contains(
                                "http"
                            )
                        ) {
                            // The player receives the whole imageList1 and the tapped position,
                            // not just one path.
                            gridImageView.context.start(
                                MediaPlayActivity::class.java,
                                RemoteVideoExtras(imageList1, position)
                            )
                        } else {
                            // The position from imageList1 is used as an index into
                            // lastImageList1. The two lists must therefore keep real items in the
                            // same order, with any add slot only at the end of imageList1.
                            PictureSelector.create(activity)
                                .openPreview()
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setExternalPreviewEventListener(
                                    IgnoredPreviewEvents()
                                )
                                .startActivityPreview(position, true, lastImageList1)
                        }
                    } else if (imageList1[position].realPath == null) {
                        // When adding more, the mode follows the first existing item. If
                        // lastImageList1[0] ends with ".mp4", the picker reopens for video;
                        // otherwise it reopens for images. This prevents mixing the two types in
                        // one grid.
                        if (lastImageList1[0].realPath.endsWith(".mp4")) {
                            canVideo.element = true
                            // httpImageList is cleared first so that repeated taps do not collect
                            // the same remote items twice.
                            httpImageList.clear()
                            // The loop runs backwards, so removeAt(i) only shifts entries that
                            // have already been visited. For example, with maxSelect 9 and two
                            // remote entries in selectList, both move to httpImageList and the
                            // picker limit becomes 9 - 2 = 7.
                            for (i in selectList.size - 1 downTo 0) {
                                if (selectList[i].path.contains("http")) {
                                    httpImageList.add(selectList[i])
                                    selectList.removeAt(i)
                                }
                            }
                            // The video callback gets httpImageList with the shared lists and
                            // adapter but, unlike the image callback below, not canVideo.
                            gridImageView.context.pictureSelect(
                                selectList,
                                (activity),
                                canVideo.element,
                                (maxSelect - httpImageList.size),
                                lastImageList,
                                callback = MoreVideosPickedCallback(
                                    lastImageList1,
                                    imageList1,
                                    httpImageList,
                                    callback,
                                    maxSelect,
                                    adapter
                                )
                            )
                        } else {
                            // This is the image-mode path for adding more. It strips remote
                            // entries in the same way, and MoreImagesPickedCallback also receives
                            // canVideo.
                            canVideo.element = false
                            httpImageList.clear()
                            for (i in selectList.size - 1 downTo 0) {
                                if (selectList[i].path.contains("http")) {
                                    httpImageList.add(selectList[i])
                                    selectList.removeAt(i)
                                }
                            }
                            gridImageView.context.pictureSelect(
                                selectList,
                                (activity),
                                canVideo.element,
                                (maxSelect - httpImageList.size),
                                lastImageList,
                                callback = MoreImagesPickedCallback(
                                    lastImageList1,
                                    imageList1,
                                    httpImageList,
                                    callback,
                                    canVideo,
                                    maxSelect,
                                    adapter
                                )
                            )
                        }
                    }
                } else {
                    // With no earlier selection, hasSelectType picks the flow. Value 1 opens
                    // images only and 2 opens videos only. Value 0 either previews the tapped cell
                    // or lets the user choose the type.
                    when (hasSelectType) {
                        1 -> {// 添加图片,仅选择图片
                            canVideo.element = false
                            httpImageList.clear()
                            for (i in selectList.size - 1 downTo 0) {
                                if (selectList[i].path.contains("http")) {
                                    httpImageList.add(selectList[i])
                                    selectList.removeAt(i)
                                }
                            }
                            // This is the first pick in image mode. ImagesPickedCallback receives
                            // the same lists as the "add more" callbacks, plus canVideo.
                            gridImageView.context.pictureSelect(
                                selectList,
                                (activity),
                                canVideo.element,
                                (maxSelect - httpImageList.size),
                                lastImageList,
                                callback = ImagesPickedCallback(
                                    lastImageList1,
                                    imageList1,
                                    httpImageList,
                                    callback,
                                    canVideo,
                                    maxSelect,
                                    adapter
                                )
                            )
                        }

                        // The video-only branch clears and refills httpImageList in the same way
                        // before opening the picker with canVideo set to true.
                        2 -> {// 添加视频,仅选择视频
                            canVideo.element = true
                            httpImageList.clear()
                            for (i in selectList.size - 1 downTo 0) {
                                if (selectList[i].path.contains("http")) {
                                    httpImageList.add(selectList[i])
                                    selectList.removeAt(i)
                                }
                            }
                            gridImageView.context.pictureSelect(
                                selectList,
                                (activity),
                                canVideo.element,
                                (maxSelect - httpImageList.size),
                                lastImageList,
                                callback = VideosPickedCallback(
                                    lastImageList1,
                                    imageList1,
                                    httpImageList,
                                    callback,
                                    maxSelect,
                                    adapter
                                )
                            )
                        }

                        0 -> {
                            // A preview happens only when imageList1 is non-empty and the tapped
                            // entry has a non-empty realPath. An empty list, a null path or an
                            // empty path all lead to selection instead.
                            if (imageList1.size != 0 && imageList1[position].realPath != null && imageList1[position].realPath.isNotEmpty()) {
                                val strings = ArrayList<String>()
                                // Null or empty ImageItem paths are dropped. The position passed
                                // to preview then indexes this filtered list rather than
                                // imageList.
                                imageList.forEach {
                                    if (it.path != null && it.path.isNotEmpty()) {
                                        strings.add(it.path)
                                    }
                                }
                                // imageView must be non-null on this branch, because !! throws
                                // otherwise.
                                imageView!!.preview(
                                    (gridImageView.context as Activity),
                                    position,
                                    strings
                                )
                            } else {
                                // In dialog mode, onClick runs before the sheet is shown. The
                                // first option hands image picking to AdapterSelectClickAction,
                                // which receives all the shared state.
                                if (isDialog) {
                                    onClick()
                                    // The second option clears both lists and resets imageView to
                                    // the add icon. It then opens the video picker with
                                    // VideosReplacedCallback, so a new video replaces the whole
                                    // selection. This option does not refresh httpImageList, so
                                    // the limit uses whatever that list still holds from an
                                    // earlier tap.
                                    gridImageView.context.bottomDialog(
                                        first = "图片",
                                        second = "视频",
                                        onFirst = AdapterSelectClickAction(
                                            canVideo,
                                            imageView,
                                            gridImageView,
                                            selectList,
                                            activity,
                                            maxSelect,
                                            httpImageList,
                                            lastImageList,
                                            lastImageList1,
                                            imageList1,
                                            callback,
                                            adapter
                                        ),
                                        onSecond = {
                                            canVideo.element = true
                                            lastImageList1.clear()
                                            imageList1.clear()
                                            imageView?.setImageResource(R.drawable.icon_image_add)
                                            gridImageView.context.pictureSelect(
                                                selectList,
                                                (activity),
                                                canVideo.element,
                                                (maxSelect - httpImageList.size),
                                                lastImageList,
                                                callback = VideosReplacedCallback(
                                                    lastImageList1,
                                                    imageList1,
                                                    callback,
                                                    adapter
                                                )
                                            )
                                        }
                                    )
                                } else {
                                    // Without the dialog, the picker opens in whatever mode
                                    // canVideo already holds. The inline callback replaces both
                                    // lists with the picked items and reports imageList1 before
                                    // the add slot is appended. No remote stripping happens here,
                                    // so selectList is passed as it stands.
                                    gridImageView.context.pictureSelect(
                                        selectList,
                                        (activity),
                                        canVideo.element,
                                        (maxSelect - httpImageList.size),
                                        lastImageList,
                                        callback = {
                                            lastImageList1.clear()
                                            lastImageList1.addAll(it)

                                            imageList1.clear()
                                            imageList1.addAll(it)

                                            callback.invoke(imageList1)

                                            if ((canVideo.element || imageList1.size >= maxSelect) && imageList1.size != 0) {
                                                //可以视频，不能添加
                                            } else {
                                                // An empty LocalMedia acts as the add slot. It is
                                                // left out when video mode is on or imageList1
                                                // already has maxSelect items, but only if imageList1
                                                // is not empty. With maxSelect 9 and 9 items, no
                                                // slot is added. callback receives imageList1
                                                // itself, so this slot also appears in the list it
                                                // was given.
                                                imageList1.add(LocalMedia())
                                            }
                                            adapter.notifyDataSetChanged()
                                        }
                                    )
                                }

                            }
                        }

                        2 -> {// 添加视频,仅选择视频
                            canVideo.element = true
                            lastImageList1.clear()
                            imageList1.clear()
                            imageView?.setImageResource(R.drawable.icon_image_add)
                            gridImageView.context.pictureSelect(
                                selectList,
                                (activity),
                                canVideo.element,
                                (maxSelect - httpImageList.size),
                                lastImageList,
                                callback = VideosReplacedCallback(
                                    lastImageList1,
                                    imageList1,
                                    callback,
                                    adapter
                                )
                            )
                        }

                        1 -> {// 添加图片,仅选择图片
                            canVideo.element = false
                            imageView?.setImageResource(R.drawable.icon_image_add)
                            gridImageView.context.pictureSelect(
                                selectList,
                                (activity),
                                canVideo.element,
                                (maxSelect - httpImageList.size),
                                lastImageList,
                                callback = ImagesReplacedCallback(
                                    lastImageList1,
                                    imageList1,
                                    callback,
                                    canVideo,
                                    maxSelect,
                                    adapter
                                )
                            )
                        }
                    }
                }
            },
            { list, isNever ->
                if (isNever) {
                    // isNever marks a permanent denial. In that case, after the message, the
                    // system permission page is opened for the denied list, since asking again in
                    // the app would not show a prompt.
                    gridImageView.context.saveSuccessDialog("获取相机、存储权限失败")
                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(
                        gridImageView.context,
                        list
                    )
                } else {
                    // On an ordinary denial, only the message is shown. The next tap runs invoke
                    // again and asks for the same three permissions.
                    gridImageView.context.saveSuccessDialog("获取相机、存储权限失败")
                }
            }
        )
    }
}

/*
 * Runs a grid of chosen media thumbnails that ends in an add cell, where a tap plays or previews a
 * chosen item or opens a picker, and a remove button drops an item. All state lives in the objects
 * passed in and is changed in place: imageList1 is what the grid shows, lastImageList1 the same
 * media without the trailing empty LocalMedia used as the add cell, and selectList the selection
 * given to pictureSelect. Picker results and removals refill both lists, report through callback,
 * re-append the add cell below maxSelect and redraw. Taps check camera permission first; local
 * files are turned to their EXIF orientation.
 */
package com.app.informationdelivery.ui.home.adpter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.app.informationdelivery.R
import com.elvora.activity.MediaPlayActivity
import com.elvora.extension.applyVisible
import com.elvora.extension.bottomDialog
import com.elvora.extension.commonDialog
import com.elvora.extension.gone
import com.elvora.extension.hasCamaraPermission
import com.elvora.extension.loadRound
import com.elvora.extension.loadVideoRoundWith
import com.elvora.extension.pictureSelect
import com.elvora.extension.preview
import com.elvora.extension.start
import com.elvora.extension.visible
import com.elvora.utils.GlideEngine
import com.elvora.widget.GridImageView
import com.elvora.widget.XBaseAdapter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.ypx.imagepicker.bean.ImageItem

import kotlin.jvm.internal.Ref

/**
 * canVideo is a shared mutable flag: it is set before or after each pick to mark video or image
 * mode, passed to pictureSelect, and read when thumbnails are drawn. httpImageList receives the
 * entries of selectList whose path contains http, which are kept out of the picker and put back in
 * front of its result. hasSelectType picks the flow when nothing is chosen yet: 1 images, 2
 * videos, 0 a tap-dependent flow. lastImageList and imageList are ImageItem lists; the first is
 * only handed to pictureSelect, the second feeds the large preview.
 */
internal class SelectImagesAdapter(
    private val imageList1: ArrayList<LocalMedia>,
    private val gridImageView: GridImageView,
    private val canVideo: Ref.BooleanRef,
    private val lastImageList1: ArrayList<LocalMedia>,
    private val activity: Activity,
    private val httpImageList: ArrayList<LocalMedia>,
    private val selectList: ArrayList<LocalMedia>,
    private val maxSelect: Int,
    private val lastImageList: ArrayList<ImageItem>,
    private val hasSelectType: Int,
    private val isDialog: Boolean,
    private val onClick: () -> Unit,
    private val imageList: ArrayList<ImageItem>,
    private val callback: (ArrayList<LocalMedia>) -> Unit,
) : XBaseAdapter() {
    /**
     * Includes the add cell, so three chosen media below maxSelect give four cells; with a full
     * selection the count equals the number of media.
     */
    override fun getCount(): Int {
        return imageList1.size
    }

    /**
     * A new view is inflated on every call, and each listener captures this position. Positions
     * index imageList1 and lastImageList1 alike because the add cell is appended after all real
     * media, so each real item sits at the same index in both lists.
     */
    override fun getView(position: Int, parent: ViewGroup?): View {
        val view =
            LayoutInflater.from(gridImageView.context)
                .inflate(R.layout.select_image_item, parent, false)
        // The item layout must provide image, remove_image, time and videoFlag; time is hidden in
        // both branches at the end of this method.
        val imageView = view.findViewById<ImageView>(R.id.image)
        val removeView = view.findViewById<ImageView>(R.id.remove_image)
        val textView = view.findViewById<TextView>(R.id.time)
        val videoFlag = view.findViewById<ImageView>(R.id.videoFlag)
        // The add icon is set as the background, so the add cell, which gets no image in the code
        // below, shows it, while loaded thumbnails cover it.
        imageView.setBackgroundResource(R.drawable.icon_image_add)
        // Every tap first checks hasCamaraPermission. Without it, commonDialog is shown and its
        // last argument, a lambda, makes the PermissionX request; only when all permissions come
        // back granted does it run the tap handling, which repeats the else branch further down.
        imageView.setOnClickListener {
            if (!gridImageView.context.hasCamaraPermission()) {
                gridImageView.context.commonDialog("相机、存储权限申请",
                    "更改头像需要使用相机或者访问系统相册，需要您先授予相机、存储权限",
                    "取消",
                    "去申请",
                    null,
                    {
                        // This cast needs the grid's context to be a FragmentActivity; any other
                        // Context fails here with ClassCastException before anything is requested.
                        // CAMERA and READ_EXTERNAL_STORAGE are asked for together, with
                        // PermissionX's reason and go-to-settings dialogs wired for denied
                        // permissions.
                        com.permissionx.guolindev.PermissionX.init(gridImageView.context as androidx.fragment.app.FragmentActivity)
                            .permissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            .onExplainRequestReason { scope, deniedList ->
                                scope.showRequestReasonDialog(
                                    deniedList,
                                    "即将重新申请的权限是程序必须依赖的权限",
                                    "我已明白"
                                )
                            }
                            .onForwardToSettings { scope, deniedList ->
                                scope.showForwardToSettingsDialog(
                                    deniedList,
                                    "您需要去应用程序设置当中手动开启权限",
                                    "我已明白",
                                    "取消",
                                )
                            }
                            .request { allGranted, grantedList, deniedList ->
                                if (allGranted) {

                                    // From here on the code is the same as the permission-held
                                    // path below, so a change to one needs the same change to the
                                    // other. A non-empty lastImageList1 means media is already
                                    // chosen; then a tap on a real item plays or previews it, and
                                    // a tap on the add cell picks more in the mode of the first
                                    // item.
                                    if (lastImageList1.size != 0) {
                                        // Items with a realPath are opened for viewing; no picker
                                        // runs in this branch and no list changes.
                                        if (imageList1[position].realPath !=null){
                                            // Both checks must hold for the player: a remote .mp4
                                            // plays in MediaPlayActivity, while a local .mp4 or
                                            // any image, remote or local, goes to the
                                            // PictureSelector preview.
                                            if (imageList1[position].realPath.contains(".mp4")&&imageList1[position].realPath.contains("http")){
                                                // medias is imageList1 as displayed, so it may end
                                                // with the add cell; select is the tapped index into
                                                // it.
                                                gridImageView.context.start(MediaPlayActivity::class.java) {
                                                    putParcelableArrayListExtra("medias", imageList1)
                                                    putExtra("select", position)
                                                }
                                            }else{
                                                // The external preview opens at position within
                                                // lastImageList1, which matches the tapped cell
                                                // because only imageList1 carries the add cell, and
                                                // it sits at the end.
                                                PictureSelector.create(activity)
                                                    .openPreview()
                                                    .setImageEngine(GlideEngine.createGlideEngine())
                                                    .setExternalPreviewEventListener(object :
                                                        OnExternalPreviewEventListener {
                                                        // No action is taken on a delete made inside the
                                                        // preview.
                                                        override fun onPreviewDelete(
                                                            position: Int,
                                                        ) {
                                                        }

                                                        override fun onLongPressDownload(
                                                            context: Context?,
                                                            media: LocalMedia?,
                                                        ): Boolean {
                                                            return false
                                                        }
                                                    }).startActivityPreview(
                                                        position,
                                                        true,
                                                        lastImageList1
                                                    )
                                            }

                                        }else{
                                            // The add cell was tapped; the first chosen item fixes
                                            // the mode, so a selection starting with clip.mp4
                                            // picks videos and one starting with a photo picks
                                            // images.
                                            if (imageList1[position].realPath == null) {
                                                if (lastImageList1[0].realPath.endsWith(".mp4")) {
                                                    canVideo.element = true
                                                    // httpImageList is emptied and refilled on each
                                                    // pick, so only the remote entries now in selectList
                                                    // are set aside.
                                                    httpImageList.clear()
                                                    // Iterating from the end lets removeAt(k) run inside
                                                    // the loop without skipping anything; e.g.
                                                    // selectList [h1, a, h2] with h1 and h2 remote
                                                    // leaves selectList [a] and httpImageList [h2, h1].
                                                    for (k in selectList.size - 1 downTo 0) {
                                                        if (selectList[k].path.contains("http")) {
                                                            httpImageList.add(selectList[k])
                                                            selectList.removeAt(k)
                                                        }
                                                    }
                                                    // The picker gets only the local entries and a quota
                                                    // reduced by the remote ones: maxSelect 9 with 2
                                                    // remote entries gives 7. Its callback receives the
                                                    // resulting list.
                                                    gridImageView.context.pictureSelect(
                                                        selectList,
                                                        activity,
                                                        canVideo.element,
                                                        maxSelect - httpImageList.size,
                                                        lastImageList
                                                    ) { list ->
                                                        //视频多选
                                                        for (j in httpImageList.indices) {
                                                            // Prepending at index 0 in index order reverses
                                                            // httpImageList back: [h2, h1] in front of [x] gives
                                                            // [h1, h2, x], remote items first in their earlier
                                                            // order.
                                                            list.add(0, httpImageList[j])
                                                        }
                                                        // Both lists are cleared and refilled from the same
                                                        // result, so lastImageList1 and imageList1 are equal
                                                        // until the add cell goes onto imageList1.
                                                        lastImageList1.clear()
                                                        imageList1.clear()
                                                        lastImageList1.addAll(list)
                                                        imageList1.addAll(list)
                                                        // Runs before the add cell is appended, so at that
                                                        // moment the list holds only real media.
                                                        callback(imageList1)      //回调
                                                        // The add cell returns only while below the limit:
                                                        // with maxSelect 9, eight media give nine cells and
                                                        // nine media give nine cells with no add cell.
                                                        if (imageList1.size < maxSelect) {
                                                            imageList1.add(LocalMedia())
                                                        }
                                                        // The redraw is needed because getView reads paths
                                                        // and positions straight from imageList1 on each
                                                        // call.
                                                        notifyDataSetChanged()

                                                    }
                                                } else {
                                                    // Image mode for the add cell when the first item's
                                                    // realPath does not end with .mp4; otherwise the
                                                    // same steps as the video case.
                                                    canVideo.element = false
                                                    httpImageList.clear()
                                                    for (k in selectList.size - 1 downTo 0) {
                                                        if (selectList[k].path.contains("http")) {
                                                            httpImageList.add(selectList[k])
                                                            selectList.removeAt(k)
                                                        }
                                                    }
                                                    // The quota again leaves room for the remote entries
                                                    // just set aside.
                                                    gridImageView.context.pictureSelect(
                                                        selectList,
                                                        activity,
                                                        canVideo.element,
                                                        maxSelect - httpImageList.size,
                                                        lastImageList
                                                    ) { list ->
                                                        //多选
                                                        for (j in httpImageList.indices) {
                                                            list.add(0, httpImageList[j])
                                                        }
                                                        lastImageList1.clear()
                                                        imageList1.clear()
                                                        lastImageList1.addAll(list)
                                                        imageList1.addAll(list)
                                                        callback(imageList1)      //回调
                                                        if (imageList1.size < maxSelect) {
                                                            imageList1.add(LocalMedia())
                                                        }
                                                        notifyDataSetChanged()

                                                    }
                                                }
                                            }
                                        }

                                    } else {
                                        //相册选择
                                        if (hasSelectType == 1) {
                                            //多选
                                            canVideo.element = false
                                            // Nothing chosen yet and hasSelectType 1: image mode
                                            // with the same set-aside, pick, merge and redraw
                                            // steps as above.
                                            httpImageList.clear()
                                            for (k in selectList.size - 1 downTo 0) {
                                                if (selectList[k].path.contains("http")) {
                                                    httpImageList.add(selectList[k])
                                                    selectList.removeAt(k)
                                                }
                                            }
                                            // The picker sees selectList without its remote
                                            // entries and a quota of maxSelect minus their count.
                                            gridImageView.context.pictureSelect(
                                                selectList,
                                                activity,
                                                canVideo.element,
                                                maxSelect - httpImageList.size,
                                                lastImageList
                                            ) { list ->
                                                //多选
                                                for (j in httpImageList.indices) {
                                                    list.add(0, httpImageList[j])
                                                }
                                                lastImageList1.clear()
                                                imageList1.clear()
                                                lastImageList1.addAll(list)
                                                imageList1.addAll(list)
                                                callback(imageList1)      //回调
                                                if (imageList1.size < maxSelect) {
                                                    imageList1.add(LocalMedia())
                                                }
                                                notifyDataSetChanged()

                                            }
                                        } else if (hasSelectType == 2) {
                                            //视频多选
                                            canVideo.element = true
                                            // hasSelectType 2 does the same in video mode.
                                            httpImageList.clear()
                                            for (k in selectList.size - 1 downTo 0) {
                                                if (selectList[k].path.contains("http")) {
                                                    httpImageList.add(selectList[k])
                                                    selectList.removeAt(k)
                                                }
                                            }
                                            gridImageView.context.pictureSelect(
                                                selectList,
                                                activity,
                                                canVideo.element,
                                                maxSelect - httpImageList.size,
                                                lastImageList
                                            ) { list ->
                                                //视频多选
                                                for (j in httpImageList.indices) {
                                                    // Remote items go back in front of the video picks
                                                    // in their earlier order.
                                                    list.add(0, httpImageList[j])
                                                }
                                                lastImageList1.clear()
                                                imageList1.clear()
                                                lastImageList1.addAll(list)
                                                imageList1.addAll(list)
                                                callback(imageList1)      //回调
                                                if (imageList1.size < maxSelect) {
                                                    imageList1.add(LocalMedia())
                                                }
                                                notifyDataSetChanged()

                                            }
                                        } else if (hasSelectType == 0) {
                                            //单选
                                            if (imageList1.size != 0 && !imageList1[position].realPath.isNullOrEmpty()) {
                                                //查看大图
                                                val image = arrayListOf<String>()
                                                // The large preview is built from imageList, the
                                                // ImageItem list, keeping only non-empty paths, and
                                                // opens at position.
                                                for (g in imageList) {
                                                    if (!g.path.isNullOrEmpty()) {
                                                        image.add(g.path)
                                                    }
                                                }
                                                imageView.preview(
                                                    gridImageView.context as Activity,
                                                    position,
                                                    image
                                                )
                                            } else {
                                                // With isDialog, onClick is invoked, then a bottom
                                                // dialog with two options; the first sets canVideo
                                                // false and the second true before the picker opens,
                                                // and the add icon is put back on the tapped view.
                                                if (isDialog) {
                                                    onClick()
                                                    //底部弹窗
                                                    gridImageView.context.bottomDialog(
                                                        first = "图片",
                                                        second = "视频",
                                                        onFirst = {
                                                            // 选择图片
                                                            canVideo.element = false
                                                            imageView.setImageResource(R.drawable.icon_image_add)
                                                            gridImageView.context.pictureSelect(
                                                                selectList,
                                                                activity,
                                                                canVideo.element,
                                                                maxSelect - httpImageList.size,
                                                                lastImageList
                                                            ) { lastList ->
                                                                if (lastList.size != 0) {
                                                                    //多选
                                                                    for (j in httpImageList.indices) {
                                                                        // This block runs only for a non-empty result, so
                                                                        // cancelling leaves both lists untouched.
                                                                        // httpImageList is neither cleared nor refilled in
                                                                        // this flow, so its quota and the items put in front
                                                                        // come from whatever an earlier pick left in it.
                                                                        lastList.add(
                                                                            0,
                                                                            httpImageList[j]
                                                                        )
                                                                    }
                                                                    lastImageList1.clear()
                                                                    imageList1.clear()
                                                                    lastImageList1.addAll(
                                                                        lastList
                                                                    )
                                                                    // imageList1 copies lastImageList1, which at this
                                                                    // point holds exactly lastList.
                                                                    imageList1.addAll(
                                                                        lastImageList1
                                                                    )
                                                                    callback(imageList1)      //回调
                                                                    if (imageList1.size < maxSelect) {
                                                                        imageList1.add(LocalMedia())
                                                                    }
                                                                    notifyDataSetChanged()
                                                                }
                                                            }

                                                        },
                                                        onSecond = {
                                                            // 选择视频
                                                            canVideo.element = true
                                                            imageView.setImageResource(R.drawable.icon_image_add)
                                                            gridImageView.context.pictureSelect(
                                                                selectList,
                                                                activity,
                                                                canVideo.element,
                                                                maxSelect - httpImageList.size,
                                                                lastImageList
                                                            ) { list ->
                                                                if (list.size != 0) {
                                                                    //多选
                                                                    for (j in httpImageList.indices) {
                                                                        // The video choice merges its result the same way as
                                                                        // the image choice.
                                                                        list.add(
                                                                            0,
                                                                            httpImageList[j]
                                                                        )
                                                                    }
                                                                    lastImageList1.clear()
                                                                    imageList1.clear()
                                                                    lastImageList1.addAll(list)
                                                                    imageList1.addAll(list)
                                                                    callback(imageList1)      //回调
                                                                    if (imageList1.size < maxSelect) {
                                                                        imageList1.add(LocalMedia())
                                                                    }
                                                                    notifyDataSetChanged()
                                                                }
                                                            }


                                                        }
                                                    )
                                                } else {
                                                    // Without the dialog, the picker opens in the
                                                    // current canVideo mode and the mode is then taken
                                                    // from the chooseModel of the first returned item.
                                                    gridImageView.context.pictureSelect(
                                                        selectList,
                                                        activity,
                                                        canVideo.element,
                                                        maxSelect - httpImageList.size,
                                                        lastImageList
                                                    ) { list ->
                                                        when (list[0].chooseModel) {
                                                            // Image results set canVideo false, which the
                                                            // thumbnail code reads when cells are next drawn.
                                                            SelectMimeType.ofImage() -> {
                                                                //图片多选
                                                                canVideo.element = false
                                                                //多选
                                                                for (j in httpImageList.indices) {
                                                                    list.add(0, httpImageList[j])
                                                                }
                                                                lastImageList1.clear()
                                                                imageList1.clear()
                                                                lastImageList1.addAll(list)
                                                                imageList1.addAll(list)
                                                                callback(imageList1)      //回调
                                                                if (imageList1.size < maxSelect) {
                                                                    imageList1.add(LocalMedia())
                                                                }
                                                                notifyDataSetChanged()
                                                            }

                                                            // Video results set canVideo true; a chooseModel
                                                            // matching neither branch changes no list.
                                                            SelectMimeType.ofVideo() -> {
                                                                //视频多选
                                                                canVideo.element = true
                                                                //多选
                                                                for (j in httpImageList.indices) {
                                                                    list.add(0, httpImageList[j])
                                                                }
                                                                lastImageList1.clear()
                                                                imageList1.clear()
                                                                lastImageList1.addAll(list)
                                                                imageList1.addAll(list)
                                                                callback(imageList1)      //回调
                                                                if (imageList1.size < maxSelect) {
                                                                    imageList1.add(LocalMedia())
                                                                }
                                                                notifyDataSetChanged()
                                                            }
                                                        }

                                                    }
                                                }
                                            }
                                        } else if (hasSelectType == 2) {
                                            //清空原数据
                                            canVideo.element = true
                                            lastImageList1.clear()
                                            imageList1.clear()
                                            imageView?.setImageResource(R.drawable.icon_image_add)
                                            gridImageView.context.pictureSelect(
                                                selectList,
                                                activity,
                                                canVideo.element,
                                                maxSelect - httpImageList.size,
                                                lastImageList
                                            ) { list ->
                                                lastImageList1.addAll(list)
                                                imageList1.addAll(lastImageList1)
                                                callback(imageList1)      //回调
                                                if (imageList1.size < maxSelect) {
                                                    imageList1.add(LocalMedia())
                                                }
                                                notifyDataSetChanged()
                                            }
                                        } else if (hasSelectType == 1) {
                                            canVideo.element = false
                                            imageView?.setImageResource(R.drawable.icon_image_add)
                                            gridImageView.context.pictureSelect(
                                                selectList,
                                                activity,
                                                canVideo.element,
                                                maxSelect - httpImageList.size,
                                                lastImageList
                                            ) { list ->
                                                lastImageList1.addAll(list)
                                                imageList1.addAll(lastImageList1)
                                                callback(imageList1)      //回调
                                                if (imageList1.size < maxSelect) {
                                                    imageList1.add(LocalMedia())
                                                }
                                                notifyDataSetChanged()
                                            }
                                        }
                                    }

                                } else {
                                    // Any refused permission ends the tap with a short toast
                                    // listing deniedList; no picker or preview opens.
                                    Toast.makeText(
                                        gridImageView.context,
                                        "您拒绝了如下权限：$deniedList",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                    })
            } else {
                // Permission already held: this branch is the tap handling itself, repeated inside
                // the PermissionX request above. A non-empty lastImageList1 is what separates
                // viewing and adding more from a first pick.
                if (lastImageList1.size != 0) {
                    // A tapped item with a realPath is only viewed; nothing in the lists changes.
                    if (imageList1[position].realPath !=null){
                        // A path must contain both .mp4 and http to reach MediaPlayActivity; e.g.
                        // a local /sdcard/a.mp4 opens in the PictureSelector preview instead.
                        if (imageList1[position].realPath.contains(".mp4")&&imageList1[position].realPath.contains("http")){
                            // The player is started through the start extension with medias set to
                            // imageList1, add cell included when present, and select set to
                            // position.
                            gridImageView.context.start(MediaPlayActivity::class.java) {
                                putParcelableArrayListExtra("medias", imageList1)
                                putExtra("select", position)
                            }
                        }else{
                            // GlideEngine loads the preview images; startActivityPreview is given
                            // position as the start index, true, and lastImageList1, the list
                            // without the add cell.
                            PictureSelector.create(activity)
                                .openPreview()
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setExternalPreviewEventListener(object :
                                    OnExternalPreviewEventListener {
                                    override fun onPreviewDelete(
                                        position: Int,
                                    ) {
                                    }

                                    override fun onLongPressDownload(
                                        context: Context?,
                                        media: LocalMedia?,
                                    ): Boolean {
                                        return false
                                    }
                                }).startActivityPreview(
                                    position,
                                    true,
                                    lastImageList1
                                )
                        }

                    }else{
                        // The add cell was tapped while media is chosen: lastImageList1[0] decides
                        // the mode, so a first item ending in .mp4 keeps the picker on videos and
                        // anything else on images.
                        if (imageList1[position].realPath == null) {
                            if (lastImageList1[0].realPath.endsWith(".mp4")) {
                                canVideo.element = true
                                // Remote entries are collected afresh from selectList for this
                                // pick.
                                httpImageList.clear()
                                // Walking from the last index down means removeAt(k) shifts only
                                // elements already checked.
                                for (k in selectList.size - 1 downTo 0) {
                                    if (selectList[k].path.contains("http")) {
                                        httpImageList.add(selectList[k])
                                        selectList.removeAt(k)
                                    }
                                }
                                // Remote entries count against the limit: maxSelect 6 with 1
                                // remote entry lets the picker take 5.
                                gridImageView.context.pictureSelect(
                                    selectList,
                                    activity,
                                    canVideo.element,
                                    maxSelect - httpImageList.size,
                                    lastImageList
                                ) { list ->
                                    //视频多选
                                    for (j in httpImageList.indices) {
                                        // Each add(0, ...) puts a remote item in front; since
                                        // httpImageList was filled from the end, the result keeps
                                        // their order from selectList.
                                        list.add(0, httpImageList[j])
                                    }
                                    // Both lists are replaced with the merged result; earlier
                                    // local picks remain only if the picker returns them, since it
                                    // was given selectList as the starting selection.
                                    lastImageList1.clear()
                                    imageList1.clear()
                                    lastImageList1.addAll(list)
                                    imageList1.addAll(list)
                                    // The callback sees the merged media without the add cell.
                                    callback(imageList1)      //回调
                                    // Below maxSelect an empty LocalMedia is appended after the
                                    // callback as the add cell, keeping it last.
                                    if (imageList1.size < maxSelect) {
                                        imageList1.add(LocalMedia())
                                    }
                                    // notifyDataSetChanged makes every cell rebind to the new
                                    // positions.
                                    notifyDataSetChanged()

                                }
                            } else {
                                // Image mode when the first chosen item is not an .mp4.
                                canVideo.element = false
                                httpImageList.clear()
                                for (k in selectList.size - 1 downTo 0) {
                                    if (selectList[k].path.contains("http")) {
                                        httpImageList.add(selectList[k])
                                        selectList.removeAt(k)
                                    }
                                }
                                gridImageView.context.pictureSelect(
                                    selectList,
                                    activity,
                                    canVideo.element,
                                    maxSelect - httpImageList.size,
                                    lastImageList
                                ) { list ->
                                    //多选
                                    for (j in httpImageList.indices) {
                                        list.add(0, httpImageList[j])
                                    }
                                    lastImageList1.clear()
                                    imageList1.clear()
                                    lastImageList1.addAll(list)
                                    imageList1.addAll(list)
                                    callback(imageList1)      //回调
                                    if (imageList1.size < maxSelect) {
                                        imageList1.add(LocalMedia())
                                    }
                                    notifyDataSetChanged()

                                }
                            }
                        }
                    }


                } else {
                    //相册选择
                    if (hasSelectType == 1) {
                        //多选
                        canVideo.element = false
                        // First pick with hasSelectType 1: image mode, and remote entries of
                        // selectList are set aside before the picker opens.
                        httpImageList.clear()
                        for (k in selectList.size - 1 downTo 0) {
                            if (selectList[k].path.contains("http")) {
                                httpImageList.add(selectList[k])
                                selectList.removeAt(k)
                            }
                        }
                        gridImageView.context.pictureSelect(
                            selectList,
                            activity,
                            canVideo.element,
                            maxSelect - httpImageList.size,
                            lastImageList
                        ) { list ->
                            //多选
                            for (j in httpImageList.indices) {
                                list.add(0, httpImageList[j])
                            }
                            lastImageList1.clear()
                            imageList1.clear()
                            lastImageList1.addAll(list)
                            imageList1.addAll(list)
                            callback(imageList1)      //回调
                            if (imageList1.size < maxSelect) {
                                imageList1.add(LocalMedia())
                            }
                            notifyDataSetChanged()

                        }
                    } else if (hasSelectType == 2) {
                        //视频多选
                        canVideo.element = true
                        // First pick with hasSelectType 2: video mode, otherwise the same as the
                        // image flow above.
                        httpImageList.clear()
                        for (k in selectList.size - 1 downTo 0) {
                            if (selectList[k].path.contains("http")) {
                                httpImageList.add(selectList[k])
                                selectList.removeAt(k)
                            }
                        }
                        gridImageView.context.pictureSelect(
                            selectList,
                            activity,
                            canVideo.element,
                            maxSelect - httpImageList.size,
                            lastImageList
                        ) { list ->
                            //视频多选
                            for (j in httpImageList.indices) {
                                list.add(0, httpImageList[j])
                            }
                            lastImageList1.clear()
                            imageList1.clear()
                            lastImageList1.addAll(list)
                            imageList1.addAll(list)
                            callback(imageList1)      //回调
                            if (imageList1.size < maxSelect) {
                                imageList1.add(LocalMedia())
                            }
                            notifyDataSetChanged()

                        }
                    } else if (hasSelectType == 0) {
                        //单选
                        if (imageList1.size != 0 && !imageList1[position].realPath.isNullOrEmpty()) {
                            //查看大图
                            val image = arrayListOf<String>()
                            // The preview gets only non-empty ImageItem paths from imageList and
                            // starts at this cell's position.
                            for (g in imageList) {
                                if (!g.path.isNullOrEmpty()) {
                                    image.add(g.path)
                                }
                            }
                            // The context cast needs the grid to live in an Activity.
                            imageView.preview(gridImageView.context as Activity, position, image)
                        } else {
                            if (isDialog) {
                                // onClick runs before the dialog appears, on every tap that
                                // reaches this branch.
                                onClick()
                                //底部弹窗
                                gridImageView.context.bottomDialog(
                                    first = "图片",
                                    second = "视频",
                                    onFirst = {
                                        // 选择图片
                                        canVideo.element = false
                                        imageView.setImageResource(R.drawable.icon_image_add)
                                        gridImageView.context.pictureSelect(
                                            selectList,
                                            activity,
                                            canVideo.element,
                                            maxSelect - httpImageList.size,
                                            lastImageList
                                        ) { lastList ->
                                            if (lastList.size != 0) {
                                                //多选
                                                for (j in httpImageList.indices) {
                                                    // Runs only for a non-empty result; httpImageList is
                                                    // not refreshed in this flow, so the items put in
                                                    // front are the ones left by an earlier pick.
                                                    lastList.add(0, httpImageList[j])
                                                }
                                                lastImageList1.clear()
                                                imageList1.clear()
                                                lastImageList1.addAll(lastList)
                                                imageList1.addAll(lastImageList1)
                                                callback(imageList1)      //回调
                                                if (imageList1.size < maxSelect) {
                                                    imageList1.add(LocalMedia())
                                                }
                                                notifyDataSetChanged()
                                            }
                                        }

                                    },
                                    onSecond = {
                                        // 选择视频
                                        canVideo.element = true
                                        imageView.setImageResource(R.drawable.icon_image_add)
                                        gridImageView.context.pictureSelect(
                                            selectList,
                                            activity,
                                            canVideo.element,
                                            maxSelect - httpImageList.size,
                                            lastImageList
                                        ) { list ->
                                            if (list.size != 0) {
                                                //多选
                                                for (j in httpImageList.indices) {
                                                    // The video choice merges its result in the same way
                                                    // as the image choice.
                                                    list.add(0, httpImageList[j])
                                                }
                                                lastImageList1.clear()
                                                imageList1.clear()
                                                lastImageList1.addAll(list)
                                                imageList1.addAll(list)
                                                callback(imageList1)      //回调
                                                if (imageList1.size < maxSelect) {
                                                    imageList1.add(LocalMedia())
                                                }
                                                notifyDataSetChanged()
                                            }
                                        }


                                    }
                                )
                            } else {
                                // The picker opens in the current canVideo mode; the first
                                // returned item's chooseModel then sets canVideo for later draws.
                                gridImageView.context.pictureSelect(
                                    selectList,
                                    activity,
                                    canVideo.element,
                                    maxSelect - httpImageList.size,
                                    lastImageList
                                ) { list ->
                                    when (list[0].chooseModel) {
                                        // Image results: canVideo false, remote items put in
                                        // front, both lists refilled, add cell restored below
                                        // maxSelect.
                                        SelectMimeType.ofImage() -> {
                                            //图片多选
                                            canVideo.element = false
                                            //多选
                                            for (j in httpImageList.indices) {
                                                list.add(0, httpImageList[j])
                                            }
                                            lastImageList1.clear()
                                            imageList1.clear()
                                            lastImageList1.addAll(list)
                                            imageList1.addAll(list)
                                            callback(imageList1)      //回调
                                            if (imageList1.size < maxSelect) {
                                                imageList1.add(LocalMedia())
                                            }
                                            notifyDataSetChanged()
                                        }

                                        // Video results: the same with canVideo true.
                                        SelectMimeType.ofVideo() -> {
                                            //视频多选
                                            canVideo.element = true
                                            //多选
                                            for (j in httpImageList.indices) {
                                                list.add(0, httpImageList[j])
                                            }
                                            lastImageList1.clear()
                                            imageList1.clear()
                                            lastImageList1.addAll(list)
                                            imageList1.addAll(list)
                                            callback(imageList1)      //回调
                                            if (imageList1.size < maxSelect) {
                                                imageList1.add(LocalMedia())
                                            }
                                            notifyDataSetChanged()
                                        }
                                    }

                                }
                            }
                        }
                    } else if (hasSelectType == 2) {
                        //清空原数据
                        canVideo.element = true
                        lastImageList1.clear()
                        imageList1.clear()
                        imageView?.setImageResource(R.drawable.icon_image_add)
                        gridImageView.context.pictureSelect(
                            selectList,
                            activity,
                            canVideo.element,
                            maxSelect - httpImageList.size,
                            lastImageList
                        ) { list ->
                            lastImageList1.addAll(list)
                            imageList1.addAll(lastImageList1)
                            callback(imageList1)      //回调
                            if (imageList1.size < maxSelect) {
                                imageList1.add(LocalMedia())
                            }
                            notifyDataSetChanged()
                        }
                    } else if (hasSelectType == 1) {
                        canVideo.element = false
                        imageView?.setImageResource(R.drawable.icon_image_add)
                        gridImageView.context.pictureSelect(
                            selectList,
                            activity,
                            canVideo.element,
                            maxSelect - httpImageList.size,
                            lastImageList
                        ) { list ->
                            lastImageList1.addAll(list)
                            imageList1.addAll(lastImageList1)
                            callback(imageList1)      //回调
                            if (imageList1.size < maxSelect) {
                                imageList1.add(LocalMedia())
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
            }

        }
        // Removes the tapped media from lastImageList1 and rebuilds imageList1 from it; the add
        // cell's remove button is hidden, so position here is a real item. E.g. maxSelect 3 with
        // three items and no add cell: removing one leaves two items plus the add cell. selectList
        // and httpImageList are not touched.
        removeView.setOnClickListener {
            lastImageList1.removeAt(position)
            imageList1.clear()
            imageList1.addAll(lastImageList1)
            callback(imageList1)      //回调
            if (imageList1.size < maxSelect) {
                imageList1.add(LocalMedia())
            }
            notifyDataSetChanged()
        }
        // An empty or null realPath marks the add cell: CENTER_CROP for the add icon, no remove
        // button and no time label.
        if (imageList1[position].realPath.isNullOrEmpty()) {
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            removeView.gone()
            textView.gone()
        } else {
            // A real item shows its remove button; the time label stays hidden here too.
            removeView.visible()
            textView.gone()
            // The flag first follows canVideo and is then overridden per item by the .mp4 check
            // below.
            videoFlag.applyVisible(canVideo.element)
            // A path containing .mp4 goes to the video loader with the flag shown; anything else
            // loads as a rounded image with the flag hidden.
            if (imageList1[position].realPath.contains(".mp4")) {
                imageView.loadVideoRoundWith(imageList1[position].realPath, 10, true)
                videoFlag?.visible()
            } else {
                imageView.loadRound(imageList1[position].realPath, 10, true)
                videoFlag?.gone()
            }
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // Paths containing http are left to the loader calls above.
            val path = imageList1[position].realPath
            // 本地文件按 EXIF 方向旋转后显示
            if (!path.contains("http")) {
                var bitmap: Bitmap
                // With canVideo set, the bitmap comes from getBitmapFormUrl; otherwise
                // BitmapFactory decodes the file at path.
                if (canVideo.element) {
                    bitmap = getBitmapFormUrl(path)!!
                } else {
                    bitmap = BitmapFactory.decodeFile(path)
                }
                // Any exception while reading EXIF or building the turned bitmap is caught and
                // ignored, so the unturned bitmap is shown.
                try {
                    //根据路径获取图片信息
                    val mExifInterface = ExifInterface(path)
                    //获取旋转属性
                    val orientation = mExifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL
                    )
                    // Starts as identity; only the three rotation tags below turn it.
                    val matrix = Matrix()
                    // Values other than the three rotation tags, including the ORIENTATION_NORMAL
                    // default, leave the matrix identity and the bitmap as decoded. ROTATE_90 on a
                    // 400x300 bitmap gives a 300x400 result.
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_270 -> {
                            matrix.postRotate(270f)
                        }
                        ExifInterface.ORIENTATION_ROTATE_180 -> {
                            matrix.postRotate(180f)
                        }
                        ExifInterface.ORIENTATION_ROTATE_90 -> {
                            matrix.postRotate(90f)
                        }
                    }
                    //以新的bitmap长宽和bitmap源文件 创建新的bitmap，并按照矩阵旋转
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                } catch (e: Exception) {
                }
                // Local items end with this decoded bitmap set on the view, after the rounded
                // loader call above.
                imageView.setImageBitmap(bitmap)
            }
        }
        return view
    }
}

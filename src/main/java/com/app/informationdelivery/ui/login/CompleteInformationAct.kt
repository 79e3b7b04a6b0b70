/*
 * Lets the user set a nickname and a round avatar, then submits both through updatecustomer.
 * Tapping the avatar opens a bottom sheet with two choices: take a photo with the system camera,
 * or pick one image from the gallery. Either path first checks permissions, then uploads the image
 * and stores the returned URL in headImageUrl. Confirm checks the nickname one character at a
 * time, then sends the name and headImageUrl. headImageUrl stays empty until an upload succeeds,
 * so confirming before that sends an empty string.
 */
package com.app.informationdelivery.ui.login

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import com.app.informationdelivery.databinding.ActCompleteInfomationBinding
import com.app.informationdelivery.ext.getUser_icon
import com.app.informationdelivery.ext.getUser_name
import com.app.informationdelivery.ui.home.tab1.activity.CustomRecyclerAct
import com.app.informationdelivery.utils.UploadUtils
import com.drake.channel.sendEvent
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.permissions.XXPermissions
import com.elvora.api.updatecustomer
import com.elvora.api.uploadFiles
import com.elvora.base.BaseActivity
import com.elvora.extension.bottomDialog
import com.elvora.extension.commonDialog
import com.elvora.extension.getIntentString
import com.elvora.extension.hasExternalPermission
import com.elvora.extension.loadCircle
import com.elvora.extension.loadCircleBitmap
import com.elvora.extension.onClick
import com.elvora.extension.requestPerm
import com.elvora.extension.start
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.regex.Pattern

class CompleteInformationAct : BaseActivity<ActCompleteInfomationBinding>() {

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult to
     * recognise the camera result.
     */
    private val REQUEST_IMAGE_CAPTURE = 1

    /**
     * Written only by the two upload callbacks, with the first returned URL; sent unchanged on
     * confirm.
     */
    var headImageUrl:String = ""

    /**
     * Filled from the "type" intent extra in iniView; "1" switches the title and, after a
     * successful save, fires a refresh event and finishes instead of opening the next screen.
     */
    var type : String = ""

    override fun getViewBinding(): ActCompleteInfomationBinding {
        return ActCompleteInfomationBinding.inflate(layoutInflater)
    }

    override fun iniView() {
        type = getIntentString("type")
        if(type == "1"){
            binding.tvTitle.setText("编辑")
        }
        // Prefills the avatar and name from stored user values, but headImageUrl is not prefilled
        // from the stored icon.
        binding.imgHead.loadCircle(getUser_icon())
        binding.etName.setText(getUser_name())

    }

    override fun startPadding(): Boolean {
        return false
    }

    override fun topBarHide(): Boolean {
        return true
    }
    /**
     * Matched with matches() against a one-character string, so it succeeds only for a single
     * ASCII letter.
     */
    var latinPattern = Pattern.compile("[a-zA-Z]")
    /**
     * The range covers the common CJK Unified Ideographs block.
     */
    var chinesePattern = Pattern.compile("[\u4e00-\u9fa5]")
    override fun onClick() {
        binding.btnBack.onClick { finish() }
        binding.btnConfirm.onClick {
            // A name made only of spaces passes this check but fails in the loop below, because a
            // space matches neither pattern.
            val count = binding.etName.text().length
            if (count == 0) {
                toast("请输入昵称")
                return@onClick
            }
            // the nickname may only contain Latin letters and Chinese characters
            val size = binding.etName.text().length
            // Each character is tested on its own against both patterns, so "Tom张三" passes while "Tom
            // 1" fails at the space; a character outside the Basic Multilingual Plane is split
            // into two chars that match neither pattern.
            for (i in 0..< size) {
                val latinMatcher = latinPattern.matcher(binding.etName.text()[i].toString())
                val chineseMatcher = chinesePattern.matcher(binding.etName.text()[i].toString())
                if (!latinMatcher.matches() && !chineseMatcher.matches()) {
                    toast("昵称仅支持中英文输入，请检查")
                    return@onClick
                }
            }

            // Runs the request in a coroutine scope paired with a loading dialog, so the user
            // waits on the save.
            scopeDialog {
                val result = updatecustomer(binding.etName.text(), headImageUrl)

                // Result code "0" counts as success; any other code shows the server's resultNote
                // as a toast.
                if (result.result == "0") {
                    if(type == "1"){
                        // Broadcasts under the tag "tag_refresh_user_info" so listening screens
                        // can reload the user's data before this one closes.
                        sendEvent("cs", "tag_refresh_user_info")
                        finish()
                    }else{
                        start(CustomRecyclerAct::class.java) { putExtra("type", 9) }
                    }
                } else {
                    toast(result.resultNote.toString())
                }
            }

        }

        binding.imgHead.setOnClickListener {
            bottomDialog(
                    "拍照", second = "从手机相册选择", cancel = "取消", onFirst = {
                if (hasExternalPermission()) {
                    dispatchTakePictureIntent()
                } else {
                    commonDialog(title = "相机、存储权限申请",
                            content = "更改头像需要使用相机或者访问系统相册，需要您先授予相机、存储权限",
                            cancel = "取消",
                            confirm = "去申请",
                            onConfirm = {
                                requestPerm({
                                    // The same five permissions are requested for both choices,
                                    // and the chosen action continues only if all are granted.
                                    add(Manifest.permission.READ_MEDIA_IMAGES)
                                    add(Manifest.permission.READ_MEDIA_AUDIO)
                                    add(Manifest.permission.READ_MEDIA_VIDEO)
                                    add(Manifest.permission.CAMERA)
                                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }, allGranted = { _, _ ->
                                    dispatchTakePictureIntent()
                                }, anyDeny = { p, n ->
                                    if (n) {
                                        // When the second deny flag is true, opens the system
                                        // permission settings page for the denied list p.
                                        XXPermissions.startPermissionActivity(this@CompleteInformationAct, p)
                                    }
                                })
                            })
                }
            },
                    onSecond = {
                if (hasExternalPermission()) {
                    // Mirrors the camera branch but ends in selectPicture.
                    selectPicture()
                } else {
                    commonDialog(title = "相机、存储权限申请",
                            content = "更改头像需要使用相机或者访问系统相册，需要您先授予相机、存储权限",
                            cancel = "取消",
                            confirm = "去申请",
                            onConfirm = {
                                requestPerm({
                                    add(Manifest.permission.READ_MEDIA_IMAGES)
                                    add(Manifest.permission.READ_MEDIA_AUDIO)
                                    add(Manifest.permission.READ_MEDIA_VIDEO)
                                    add(Manifest.permission.CAMERA)
                                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                }, allGranted = { _, _ ->
                                    selectPicture()
                                }, anyDeny = { p, n ->
                                    if (n) {
                                        XXPermissions.startPermissionActivity(this@CompleteInformationAct, p)
                                    }
                                })
                            })
                }
            }
            )
        }

    }

    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle the capture intent, nothing happens and no feedback is shown.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
            // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small thumbnail Bitmap
            // under the "data" extra, and that thumbnail is what gets saved and uploaded.
            val extras = data!!.extras
            val imageBitmap = extras!!["data"] as Bitmap?
            val imgFile = saveBitmapToFile(imageBitmap)
            // The preview updates only for a non-null bitmap, while the upload below still runs.
            if (imageBitmap != null) {
                binding.imgHead.loadCircleBitmap(imageBitmap)
            }
            uploadFile(imgFile)
        }
    }

    private fun uploadFile(imgFile: File) {
        val files = ArrayList<File>()
        files.add(imgFile)

        // The coroutine is tied to this activity's lifecycle, so leaving the screen cancels a
        // pending upload.
        scopeNetLife {
            val result = uploadFiles(files)

            if (result.result == "0") {
                // A successful result with a null or empty list leaves headImageUrl unchanged.
                if (result.urls != null && result.urls!!.size != 0) {
                    headImageUrl = result.urls!![0]
                }
            } else {
                toast(result.resultNote.toString())
            }

        }

    }

    private fun saveBitmapToFile(bitmap: Bitmap?): File {
        // Uses a fixed name in the app-specific Pictures folder, so each new capture overwrites
        // the previous photo.jpg.
        val imgFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "photo.jpg")
        try {
            // use closes the stream even if compress throws; the quality setting is 95 out of 100.
            FileOutputStream(imgFile).use { out ->
                bitmap!!.compress(Bitmap.CompressFormat.JPEG, 95, out)
            }
        } catch (e: IOException) {
            // An IOException is only logged, and the File is still returned and uploaded.
            e.printStackTrace()
        }
        return imgFile
    }

    private fun selectPicture() {
        // Opens an image-only gallery in single-select mode with a four-column grid, preview and
        // zoom animation.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setMinSelectNum(0)
                .setImageSpanCount(4)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isPreviewImage(true)
                .isCameraAroundState(true)
                .isSelectZoomAnim(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // Only the first selected item is shown, loaded from its local realPath.
                        binding.imgHead.loadCircle(result?.get(0)?.realPath!!)
                        // The upload helper passes back a list of URLs, and the first one becomes
                        // the avatar URL sent on confirm.
                        UploadUtils.uploadImages(this@CompleteInformationAct, result, 0) {
                            headImageUrl = it[0]
                        }
                    }

                    // Cancelling leaves both the displayed avatar and headImageUrl as they were.
                    override fun onCancel() {

                    }
                })
    }

}

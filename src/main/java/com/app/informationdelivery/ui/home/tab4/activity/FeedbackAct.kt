/*
 * Collects feedback text with optional images, uploads the picked images at once, and sends both
 * through submitidea. Each pick replaces localMediaList and clears imageUrl. The upload callback
 * sets imageUrl only while the list still matches that pick. The commit button refuses to submit
 * while images are chosen but imageUrl is still empty. A result of "0" shows a success dialog; any
 * other result toasts resultNote.
 */
package com.app.informationdelivery.ui.home.tab4.activity

import com.app.informationdelivery.databinding.ActFeedbackBinding
import com.app.informationdelivery.ui.home.adpter.selectImages
import com.app.informationdelivery.utils.UploadUtils
import com.drake.net.utils.scopeDialog
import com.elvora.api.submitidea
import com.elvora.base.BaseActivity
import com.elvora.extension.onClick
import com.elvora.extension.saveSuccessDialogFinish
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.utils.ImageSplitUtil
import com.luck.picture.lib.entity.LocalMedia

class FeedbackAct: BaseActivity<ActFeedbackBinding>() {

    private var localMediaList = ArrayList<LocalMedia>()
    /**
     * The uploaded image list joined into one string by ImageSplitUtil. It is empty when nothing
     * is picked or while an upload is pending.
     */
    var imageUrl = ""

    override fun getViewBinding() = ActFeedbackBinding.inflate(layoutInflater)

    override fun title() = "意见反馈"

    override fun startPadding() = true
    override fun topBarHide() = false


    override fun iniView() {
        getBinding().givImg.selectImages(localMediaList, this, 1, 3, 1, true, {}) {
            localMediaList.clear()
            localMediaList.addAll(it)
            // imageUrl stays empty until this pick's upload finishes (one that a later pick has
            // overtaken is ignored), and a commit waits for it.
            imageUrl = ""
            // A copy of this pick, compared by content with the live list when the upload returns,
            // so a slower upload from an earlier pick cannot overwrite imageUrl.
            val picked = ArrayList(localMediaList)
            UploadUtils.uploadImages(this,localMediaList,0){
                if (picked == localMediaList) imageUrl = ImageSplitUtil.transImgListToString(it)
            }
        }
    }

    override fun onClick() {
        getBinding().btnCommit.onClick {
            // Only the text is required. Images are optional, but chosen ones must be uploaded.
            if (getBinding().etContent.text().isEmpty()){
                toast("请输入反馈内容")
                return@onClick
            }
            if (localMediaList.isNotEmpty() && imageUrl.isEmpty()){
                toast("图片未上传完成")
                return@onClick
            }
            // scopeDialog runs the request as a coroutine while showing a loading dialog.
            scopeDialog {
                val bean = submitidea(getBinding().etContent.text(),imageUrl)
                // Any result other than "0" keeps the activity open with the text and images in
                // place, so the user can submit again.
                if (bean.result == "0") {
                    saveSuccessDialogFinish("提交成功")
                }else{
                    toast(bean.resultNote.toString())
                }
            }
        }
    }
}

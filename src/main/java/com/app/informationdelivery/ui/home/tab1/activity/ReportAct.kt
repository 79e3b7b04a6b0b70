/*
 * Lets the user pick one or more tags and attach images, then submits them together with the "id"
 * read from the intent. iniView loads tags from jubaoxuanxiang into a TagFlowLayout and wires the
 * image picker, which uploads each selection at once and stores the result as a single string in
 * imageUrl. Tag taps flip selectFlag on the shared listBean entries and restyle the tapped view.
 * The commit button joins the flagged names, requires both the names and imageUrl to be non-empty,
 * and only then sends everything through jubaodongtai.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.get
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ActReportBinding
import com.app.informationdelivery.ui.home.adpter.selectImages
import com.app.informationdelivery.utils.UploadUtils
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.elvora.api.jubaodongtai
import com.elvora.api.jubaoxuanxiang
import com.elvora.base.BaseActivity
import com.elvora.bean.DataListBean
import com.elvora.extension.getIntentString
import com.elvora.extension.onClick
import com.elvora.extension.saveSuccessDialogFinish
import com.elvora.extension.text
import com.elvora.extension.toast
import com.elvora.utils.ImageSplitUtil
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ReportAct : BaseActivity<ActReportBinding>() {


    /**
     * Backing list for the tag adapter; its selectFlag values are the only record of which tags
     * are chosen, and commit reads them again.
     */
    lateinit var listBean: ArrayList<DataListBean>


    /**
     * Holds the picker's current selection and is replaced wholesale on every pick, not appended
     * to.
     */
    private val localMediaList = ArrayList<LocalMedia>()
    /**
     * Set only in the upload callback, so it stays empty until an upload finishes, and commit is
     * blocked until then.
     */
    var imageUrl = ""
    var dynamicId = ""

    /**
     * Rebuilt from scratch on each commit tap, so earlier taps leave nothing behind.
     */
    var reportContent = ""
    override fun getViewBinding(): ActReportBinding = ActReportBinding.inflate(layoutInflater)
    override fun iniView() {
        dynamicId = getIntentString("id")

        // Must be assigned before initTagFlowLayout, because both the network callback and onClick
        // read this lateinit list.
        listBean = arrayListOf()

        initTagFlowLayout()

        //上传举报凭证图片
        binding.givImg.selectImages(
            localMediaList,
            this,
            1,
            5,
            1,
            true,
            onClick = { },
            callback = {
                localMediaList.clear()
                localMediaList.addAll(it)
                UploadUtils.uploadImages(
                    this,
                    localMediaList,
                    0,
                    callback = {
                        imageUrl = ImageSplitUtil.transImgListToString(it)
                    }
                )
            }
        )
    }

    /** 初始化标签 */
    private fun initTagFlowLayout() {
        binding.apply {
            // The request runs in a scope tied to the activity lifecycle, so tags appear only
            // after it returns.
            scopeNetLife {
                val result = jubaoxuanxiang()
                if (result.result == "0") {
                    // A successful result with a null or empty list only shows a toast and leaves
                    // the layout without an adapter. Nothing can then be selected, so commit
                    // always stops at the empty-selection check.
                    if (result.data.isNullOrEmpty()) {
                        toast("请联系客服配置举报选项")
                    } else {
                        listBean.addAll(result.data!!)
                        // The adapter shares listBean itself, so the position the click listener
                        // receives indexes the same entry.
                        tagFlowLayout.adapter = object : TagAdapter<DataListBean>(listBean) {

                            override fun getView(
                                parent: FlowLayout?,
                                position: Int,
                                t: DataListBean?
                            ): View {
                                // Inflated with a null parent; the flow layout adds the returned
                                // view itself.
                                val inflate = View.inflate(
                                    this@ReportAct,
                                    R.layout.flow_report,
                                    null
                                )
                                inflate.findViewById<TextView>(R.id.tv_name).apply {
                                    t?.let {
                                        text = it.name
                                    }
                                }

                                return inflate
                            }
                        }
                        tagFlowLayout.setOnTagClickListener(object :
                            TagFlowLayout.OnTagClickListener {
                            override fun onTagClick(
                                view: View?,
                                position: Int,
                                parent: FlowLayout?
                            ): Boolean {
                                // Each tap toggles the flag: the first tap selects and the second
                                // deselects. The visual state below is then set by hand to match
                                // the flag.
                                listBean[position].selectFlag = !listBean[position].selectFlag
                                if (listBean[position].selectFlag) {
                                    // The selected style sets the text colour, isSelected and the
                                    // bordered background; the else branch restores the plain
                                    // colour and background.
                                    tagFlowLayout[position].findViewById<TextView>(R.id.tv_name)
                                        .setTextColor(Color.parseColor("#4070EC"))
                                    tagFlowLayout[position].findViewById<TextView>(R.id.tv_name).isSelected =
                                        true
                                    tagFlowLayout[position].findViewById<TextView>(R.id.tv_name)
                                        .background =
                                        getDrawable(R.drawable.shape_border_main_15dp)
                                } else {
                                    tagFlowLayout[position].findViewById<TextView>(R.id.tv_name)
                                        .setTextColor(Color.parseColor("#666666"))

                                    tagFlowLayout[position].findViewById<TextView>(R.id.tv_name).isSelected =
                                        false
                                    tagFlowLayout[position].findViewById<TextView>(R.id.tv_name)
                                        .background =
                                        getDrawable(R.drawable.shape_rect_ededed_15dp)
                                }

                                // Returning true marks the tap as handled.
                                return true
                            }
                        })
                    }
                } else {
                    toast(result.resultNote.toString())
                }

            }
        }
    }

    override fun onClick() {
        binding.apply {
            btnCommit.onClick {
                reportContent = ""
                // Walks the list in order, so the joined text keeps the server's tag order. For
                // example, with the first and third tags, named A and C, selected, the result is
                // "A|C".
                listBean.forEachIndexed { index, item ->
                    if (item.selectFlag) {
                        if (reportContent.isEmpty()) {
                            reportContent = item.name.toString()
                        } else {
                            reportContent += "|${item.name}"
                        }
                    }
                }
                // Validation runs before any request: a missing tag is reported first, then a
                // missing uploaded image.
                if (reportContent.isEmpty()) {
                    toast("请选择举报内容")
                    return@onClick
                }

                if (imageUrl.isEmpty()) {
                    toast("请上传举报凭证")
                    return@onClick
                }
                // The free text from etContent is sent as it is, even when empty.
                scopeDialog {
                    val result = jubaodongtai(dynamicId, reportContent, etContent.text(), imageUrl)
                    // On success, control passes to saveSuccessDialogFinish; otherwise the
                    // server's resultNote is shown and the screen stays open for another try.
                    if (result.result == "0") {
                        saveSuccessDialogFinish("提交成功")
                    } else {
                        toast(result.resultNote.toString())
                    }
                }
            }
        }
    }

    /**
     * Overrides of BaseActivity hooks that return constant values for this screen.
     */
    override fun startPadding(): Boolean = true
    override fun title() = "举报用户"
}

/*
 * Fills one dynamic-list row from a DataListBean and is passed to a BindingAdapter as its bind
 * callback, with the constructor type choosing per-list changes. The common fields, follow button,
 * like and collect state and the image grid are bound first. The when on type runs last and
 * overwrites some of them, so it must stay at the end. tvDqsj and tvFollow are set in the common
 * part on every bind, so a recycled row does not keep state left by another row.
 */
package com.app.informationdelivery.ui.home.adpter

import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemDynamicBinding
import com.app.informationdelivery.utils.UserUtils
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean
import com.elvora.extension.dp2px
import com.elvora.extension.gone
import com.elvora.extension.loadCircle
import com.elvora.extension.screenSize
import com.elvora.extension.visible
import com.elvora.utils.DateUtils
import com.elvora.utils.ImageSplitUtil

class DynamicListOnBind(private val type: Int) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // Both casts throw if this callback is bound to another model or layout.
        val mModel = holder.model as DataListBean
        val mBinding = holder.binding as ItemDynamicBinding
        // Hidden by default; only type 3 shows it.
        mBinding.tvDqsj.gone()
        mBinding.tvTitle.text = mModel.title
        mBinding.tvAddress.text = mModel.address?.replace("/", "")
        mBinding.tvCategory.text = mModel.fenleiname
        mBinding.tvTime.text = mModel.createtime
        mBinding.tvContent.setMaxLine(3)
        mBinding.tvContent.text = mModel.content
        // A null avatar clears the picture a recycled row still shows.
        mBinding.imgHead.loadCircle(mModel.touxiang)
        mBinding.tvName.text = mModel.name
        // The author's own posts get no follow button; a null cid throws here.
        if (UserUtils.isSelf(mModel.cid!!, holder.context)) {
            mBinding.tvFollow.gone()
        } else {
            mBinding.tvFollow.visible()
            if (mModel.ifguanzhu == "1") {
                mBinding.tvFollow.text = "已关注"
                mBinding.tvFollow.setBackgroundResource(R.drawable.shape_rect_ededed_15dp)

            } else {
                mBinding.tvFollow.text = "关注"
                mBinding.tvFollow.setBackgroundResource(R.drawable.shape_rect_main_15dp)
            }
        }
        mBinding.tvCommentsNum.text = mModel.pingluncount
        mBinding.tvZanCounts.text = mModel.clickcount
        mBinding.tvCollectCounts.text = mModel.collectcount


        // Selected only when the flag is exactly "1"; null or any other value leaves it off.
        mBinding.imgZan.isSelected = mModel.ifclick == "1"

        mBinding.imgCollect.isSelected = mModel.ifcollect == "1"

        if (mModel.image.isNullOrEmpty()) {
            mBinding.rcvImg.gone()
        } else {
            mBinding.rcvImg.visible()
            val imgList = ImageSplitUtil.transImgStringToListByShuGang(mModel.image)
            val resultList = ArrayList<String>()

            // A single image gets 400 px; otherwise three per row share the screen width less 86
            // dp, e.g. 1080 px at density 3: (1080 − 258) / 3 = 274.
            val itemW = if (imgList.size == 1) {
                400
            } else {
                val sw = holder.context.screenSize().widthPixels
                (sw - holder.context.dp2px(86f)).toInt() / 3
            }

            // Models are capped at six, so nine parsed paths show only the first six.
            if (imgList.size > 6) {
                resultList.addAll(imgList.subList(0, 6))
            } else {
                resultList.addAll(imgList)
            }

            mBinding.rcvImg.imgListString(3, itemW, imgList)
                .models = (resultList)

        }

        // Types other than 2 to 5 keep the common binding unchanged.
        when (type) {
            2 -> {
                mBinding.tvCategory.text = mModel.fenleiname
            }

            3 -> {
                //续费
                mBinding.tvDqsj.visible()
                if (mModel.endtime.isNullOrEmpty()) {
                    mBinding.tvDqsj.text = "已到期点击续费"
                } else {
                    val currentTime =
                        DateUtils.formatDateStr(DateUtils.getTodayDateAll(), "yyyy-MM-dd HH:mm:ss")
                    val endTime =
                        DateUtils.formatDateStr(mModel.endtime, "yyyy-MM-dd HH:mm:ss")
                    // remaining time in seconds
                    val cha = (endTime.time - currentTime.time) / 1000
                    // E.g. an end time 90 seconds after now gives cha = 90 and a formatted
                    // remaining time; zero or negative shows the expired text.
                    if (cha > 0) {
                        val s = DateUtils.getStringTime(cha)
                        mBinding.tvDqsj.text = s
                    } else {
                        mBinding.tvDqsj.text = "已到期点击续费"
                    }
                }

            }

            4 -> {
                mBinding.tvFollow.gone()
                mBinding.tvCategory.text = mModel.fenleiname
                mBinding.tvCommentsNum.text = mModel.plcount
            }

            5 -> {
                mBinding.btnDeleteRecord.visible()
                mBinding.tvDelete.gone()
                mBinding.tvFollow.gone()
            }


        }


    }

}

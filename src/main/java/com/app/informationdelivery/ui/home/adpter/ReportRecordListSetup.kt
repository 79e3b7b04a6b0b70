package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemReportRecordBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**
 * 举报记录: the post, the state, what was written and when.
 */
val ReportRecordListSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<DataListBean>(R.layout.item_report_record)
    onBind {
        val d = getModel<DataListBean>()
        getBinding<ItemReportRecordBinding>().apply {
            tvType.text = d.title
            tvState.text = d.state
            tvContent.text = d.content
            tvTime.text = d.createtime
        }
    }
}

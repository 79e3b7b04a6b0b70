/*
 * Registers one row type for report records and binds each DataListBean's fields into the row's
 * views.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ItemReportRecordBinding
import com.drake.brv.BindingAdapter
import com.elvora.bean.DataListBean

/**
 * 举报记录: the reason, the state ("1" handled), the reported post's text and when.
 */
val ReportRecordListSetup: BindingAdapter.(RecyclerView) -> Unit = {
    addType<DataListBean>(R.layout.item_report_record)
    onBind {
        val d = getModel<DataListBean>()
        getBinding<ItemReportRecordBinding>().apply {
            tvType.text = d.title
            // Any other state, including null or empty, shows 处理中.
            tvState.text = if (d.state == "1") "已处理" else "处理中"
            tvContent.text = d.dcontent
            tvTime.text = d.createtime
        }
    }
}

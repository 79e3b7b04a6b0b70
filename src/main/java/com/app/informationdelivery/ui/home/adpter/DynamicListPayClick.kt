/*
 * Runs the renewal payment for one list item: it fetches a price, shows a dialog to choose days
 * and payment type, then submits the renewal and starts the matching payment. Each step moves on
 * only on a "0" result.
 */
package com.app.informationdelivery.ui.home.adpter

import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.common.payDayDialog
import com.drake.brv.BindingAdapter
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.api.dongtaixufei
import com.elvora.api.fabumoney
import com.elvora.bean.DataListBean
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dynamicListPayClick(
    holder: BindingAdapter.BindingViewHolder,
    view: RecyclerView
) {
    val mBean = fabumoney()
    if (mBean.result == "0") {
        holder.context.payDayDialog(
            mBean.money
        ) {
            // The renewal request runs in a network scope tied to the RecyclerView.
            view.scopeNetLife {
                // The item id and the dialog's day and payType must be non-null or this throws.
                val bean = dongtaixufei(holder.getModel<DataListBean>().id!!, it.day!!, it.payType!!)
                when (bean.result) {
                    "0" -> {
                        // Only payType "2" starts a payment here, from the returned orderStr.
                        when (it.payType) {
                            "1" -> {

                            }

                            "2" -> {
                                if (bean.orderStr.isNullOrEmpty()) {
                                    "支付参数异常".toast()
                                } else {
                                    toPayZfb(bean.orderStr!!, holder.context)
                                }
                            }
                        }

                    }

                    else -> {
                        bean.resultNote.toString().toast()
                    }
                }

            }
        }
    }

}

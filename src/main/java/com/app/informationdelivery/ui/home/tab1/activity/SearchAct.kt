/*
 * Shows the search screen: a box that starts a search and a list of up to three recent
 * search-history entries. On every resume the history is fetched with searchnamelog and copied
 * into listBean, the same list object the recycler adapter uses as its models, and then the
 * adapter is notified. Tapping an entry's title or the search button opens SearchResultAct with a
 * "searchKey" extra. The delete button calls deletesearchlog and empties that same shared list
 * only when the result is "0".
 */
package com.app.informationdelivery.ui.home.tab1.activity

import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.ActSearchBinding
import com.app.informationdelivery.ui.home.adpter.searchList
import com.app.informationdelivery.ui.home.tab2.activity.SearchResultAct
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.api.deletesearchlog
import com.elvora.api.searchnamelog
import com.elvora.base.BaseActivity
import com.elvora.bean.DataListBean
import com.elvora.extension.onClick
import com.elvora.extension.start
import com.elvora.extension.text

class SearchAct : BaseActivity<ActSearchBinding>() {
    /**
     * Handed to the adapter as its models, so the load and delete code change it in place and
     * notify, rather than assigning a new list.
     */
    lateinit var listBean:ArrayList<DataListBean>

    override fun startPadding(): Boolean = false

    override fun getViewBinding(): ActSearchBinding = ActSearchBinding.inflate(layoutInflater)

    override fun topBarHide(): Boolean = true

    override fun iniView() {
        listBean=ArrayList<DataListBean>()

        binding.recycler1.searchList().apply {
            onClick(R.id.tvTitle){
                start(SearchResultAct::class.java){
                    // getModel gives the DataListBean of the tapped row, so its name becomes the
                    // search key.
                    putExtra("searchKey",getModel<DataListBean>().name)
                }

            }
            models=listBean
        }

    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the front, for example after coming back from
        // SearchResultAct.
        getSearchHistoryData()
    }

    private fun getSearchHistoryData() {
        // Cleared only when the result is "0", just before the entries are added back, so a
        // failed request leaves the shown entries and the list as they were.
        scopeNetLife {
            val searchnamelog = searchnamelog()
            if (searchnamelog.result=="0"){
                listBean.clear()
                val data = searchnamelog.data
                if (data!=null){
                    // keep at most the three most recent entries
                    if (data.size>3){
                        // With five entries, subList(0,3) takes indices 0, 1 and 2, and addAll
                        // copies them into listBean.
                        listBean.addAll(data.subList(0,3))
                    }else {
                        listBean.addAll(data)
                    }
                }
                //刷新
                binding.recycler1.bindingAdapter.notifyDataSetChanged()
            }

        }
    }

    override fun onClick() {

        binding.apply {
            btnBack.onClick { finish() }

            btnSearch.onClick{
                start(SearchResultAct::class.java){
                    // Sends whatever the box holds, even empty text, since nothing checks it here.
                    putExtra("searchKey",etSearch.text())
                }
            }

            btnDelete.onClick {
                scopeNetLife {
                    val deletesearchlog = deletesearchlog()

                    if (deletesearchlog.result == "0"){
                        listBean.clear()

                        //刷新
                        binding.recycler1.bindingAdapter.notifyDataSetChanged()

                    }else{
                        // A null resultNote shows as the text "null", because toString on null
                        // gives that in Kotlin.
                        toast(deletesearchlog.resultNote.toString())
                    }
                }
            }


        }



    }
}

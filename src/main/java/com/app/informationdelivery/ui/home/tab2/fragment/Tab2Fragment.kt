/*
 * Shows a search tab with two lists that share one row layout: recent search history, cut to three
 * entries, and a quick-search list. Both lists are fetched from the server when the fragment is
 * shown again after being hidden, and history is also fetched again whenever a
 * "tag_refresh_search_history" event arrives. The two lists are created once in iniView and set as
 * adapter models, so each fetch clears and refills the same instance and then calls
 * notifyDataSetChanged. Tapping a row title or the search button opens SearchResultAct with a
 * "searchKey" extra. The delete button asks the server to drop the history and empties the local
 * list only when it succeeds.
 */
package com.app.informationdelivery.ui.home.tab2.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.FragmentTab2Binding
import com.app.informationdelivery.ui.home.adpter.searchList
import com.app.informationdelivery.ui.home.tab2.activity.SearchResultAct
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import com.drake.tooltip.toast
import com.elvora.api.deletesearchlog
import com.elvora.api.kuaijiesearchlist
import com.elvora.api.searchnamelog
import com.elvora.base.BaseFragment
import com.elvora.bean.DataListBean
import com.elvora.extension.onClick
import com.elvora.extension.start
import com.elvora.extension.text

class Tab2Fragment :  BaseFragment<FragmentTab2Binding>(){
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTab2Binding {
        return FragmentTab2Binding.inflate(layoutInflater)
    }
    /**
     * Both lateinit lists are first assigned in iniView, so reading either one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listBean:ArrayList<DataListBean>//搜索历史
    private lateinit var recommendList:ArrayList<DataListBean>//快捷搜索

    override fun iniView() {
        listBean=ArrayList()
        recommendList=ArrayList()
        // The adapter keeps a reference to listBean itself, so later clear and addAll calls show
        // up once it is notified.
        binding.recycler1.searchList().apply {
            onClick(R.id.tvTitle){
                start(SearchResultAct::class.java){
                    // getModel returns the tapped row's bean, and its name is passed on as the
                    // search key.
                    putExtra("searchKey",getModel<DataListBean>().name)
                }
            }
        }.models = listBean
        binding.recycler2.searchList().apply {
            onClick(R.id.tvTitle){
                start(SearchResultAct::class.java){
                    putExtra("searchKey",getModel<DataListBean>().name)
                }
            }
        }.models = recommendList
        //刷新搜索历史
        receiveEvent<String>("tag_refresh_search_history"){
            // The String payload is ignored; any event with this tag triggers a history fetch.
            getSearchHistoryData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Both lists are fetched again only when the fragment turns visible, not when it is
        // hidden.
        if (!hidden){
            getSearchRecommendData()
            getSearchHistoryData()
        }
    }

    //搜索历史
    private fun getSearchHistoryData() {
        // The list that iniView bound to the adapter is emptied in place just before an answer's
        // items are added, so two pending requests don't both add theirs, and a failed one leaves
        // the list as shown.
        scopeNetLife {
            val bean = searchnamelog()
            if (bean.result == "0") {
                listBean.clear()
                if (!bean.data.isNullOrEmpty()){
                    // A reply with five entries adds only entries 0 to 2, while a reply with two
                    // entries adds both.
                    if (bean.data!!.size>3){
                        listBean.addAll(bean.data!!.subList(0,3))
                    }else{
                        listBean.addAll(bean.data!!)
                    }
                }
                binding.recycler1.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    //快捷搜索
    private fun getSearchRecommendData(){
        scopeNetLife {
            val bean = kuaijiesearchlist()
            // Any result other than "0" is ignored without a message, so the previous quick-search
            // list stays on screen.
            if (bean.result == "0") {
                recommendList.clear()
                if (!bean.data.isNullOrEmpty()){
                    recommendList.addAll(bean.data!!)
                }
                binding.recycler2.bindingAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick() {
        //搜索
        binding.btnSearch.onClick {
            start(SearchResultAct::class.java){
                // The key is read from the edit text at the moment of the tap.
                putExtra("searchKey",binding.etSearch.text())
            }
        }
        //删除
        binding.btnDelete.onClick {
            scopeNetLife {
                val bean = deletesearchlog()
                if (bean.result == "0") {
                    //清空
                    listBean.clear()
                    binding.recycler1.bindingAdapter.notifyDataSetChanged()
                } else {
                    // On failure the history is left as it is and the server's resultNote is
                    // shown; a null note shows as "null".
                    toast(bean.resultNote.toString())
                }
            }
        }
    }

}

/*
 * Shows paged search results for a keyword passed in through the intent. At setup the keyword
 * fills the search box, and the refresh layout's handler fetches one page of topic items filtered
 * by the user's category and city. It then hands that page to the layout and shows the empty state
 * when the adapter holds no items. A refresh starts at setup and again on each search-button tap,
 * which queries with whatever text the box holds at that moment.
 */
package com.app.informationdelivery.ui.home.tab2.activity

import androidx.fragment.app.Fragment
import com.app.informationdelivery.databinding.ActSearchResultBinding
import com.app.informationdelivery.ext.user_category_id
import com.app.informationdelivery.ext.user_city
import com.app.informationdelivery.ui.home.adpter.dynamicHomeList
import com.app.informationdelivery.ui.home.adpter.dynamicTextList
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.elvora.api.zhuantidongtailist
import com.elvora.base.BaseActivity
import com.elvora.bean.DataListBean
import com.elvora.extension.getIntentString
import com.elvora.extension.gone
import com.elvora.extension.onClick
import com.elvora.extension.text
import com.elvora.extension.visible

class SearchResultAct : BaseActivity<ActSearchResultBinding>() {

    private var searchKey = ""
    var index = 0
        private set
    lateinit var listBean: ArrayList<DataListBean>
    private lateinit var specialList: ArrayList<DataListBean>//专题数据
    val titles = arrayListOf<String>()
    val fragments = arrayListOf<Fragment>()

    override fun getViewBinding(): ActSearchResultBinding = ActSearchResultBinding.inflate(layoutInflater)
    override fun topBarHide(): Boolean = true
    override fun startPadding(): Boolean = true

    override fun iniView() {
        searchKey=getIntentString("searchKey")
        listBean = arrayListOf()
        specialList = arrayListOf()
            binding.run {
                etSearch.setText(searchKey)
                recycler.dynamicTextList().models = listBean
                recycler.dynamicHomeList(2)
                // Every load of a page, whether first or later, runs through this handler, and the
                // request is tied to the activity's lifecycle.
                refresh.onRefresh {
                    scopeNetLife {
                        // "index" here is the refresh layout's current page
                        val bean = zhuantidongtailist(index.toString(), "10",user_category_id, "1",etSearch.text(),user_city)
                        // dataList is forced non-null, so a response without it throws inside the
                        // network scope.
                        listBean = bean.dataList!!
                        addData(listBean) {
                            if (recycler.bindingAdapter.models?.size == 0) {
                                stateLayout.showEmpty()
                                recycler.gone()
                            }else{
                                recycler.visible()
                            }
                            // The result tells the layout whether more pages remain: with a
                            // totalPage of 3, page 2 allows loading more and page 3 stops it.
                            bean.totalPage > index
                        }
                    }
                }.autoRefresh()
            }

    }

    override fun onClick() {
        binding.run {
            btnBack.onClick {
                finish()
            }
            // This reruns the refresh handler, which reads the current box text rather than the
            // original searchKey.
            btnSearch.onClick {
                refresh.autoRefresh()
            }
        }
    }
}

/*
 * Shows one paged list of posts or comments inside a refresh layout, with the list style and the
 * request both chosen by the integer "type" argument. iniView reads the arguments, subscribes to
 * channel events that either change the region filter and reload or patch collect and like fields
 * on matching rows in place, then sets up the list and a refresh handler and starts the first
 * load. Each refresh or load-more asks for the current page index with a page size of 10, appends
 * the rows and reports whether more pages remain.
 */
package com.app.informationdelivery.ui.home.tab1.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.informationdelivery.databinding.LayoutCustomRecyclerBinding
import com.app.informationdelivery.ui.home.adpter.commentList
import com.app.informationdelivery.ui.home.adpter.dynamicList
import com.drake.brv.utils.bindingAdapter
import com.drake.channel.receiveEvent
import com.drake.net.utils.scopeNetLife
import com.elvora.api.mydongtailist
import com.elvora.api.mypinglunlist
import com.elvora.api.zhuantidongtailist
import com.elvora.base.BaseFragment
import com.elvora.bean.BaseBean
import com.elvora.bean.DataListBean
import com.elvora.extension.getIntArgument
import com.elvora.extension.getStringArgument
import com.elvora.extension.gone
import com.elvora.extension.visible

class CustomRecyclerFragment : BaseFragment<LayoutCustomRecyclerBinding>() {

    private var type = 0
    private var categoryId = ""
    private var specialId = ""
    private var quyu = "1"
    private var searchKey = ""
    private lateinit var listBean: ArrayList<DataListBean>

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LayoutCustomRecyclerBinding {
        return LayoutCustomRecyclerBinding.inflate(layoutInflater)
    }

    override fun iniView() {
        // The arguments are read before the events are registered, so the default quyu of "1" is
        // replaced by the passed value before any request uses it.
        type = getIntArgument("type")
        categoryId = getStringArgument("categoryId")
        specialId = getStringArgument("specialId")
        quyu = getStringArgument("quyu")
        //地区
        receiveEvent<String>(
            "tag_reset_quyu"
        ) { data: String ->
            quyu = data
            binding.refresh.autoRefresh()
        }
        //刷新当前列表
        receiveEvent<String>(
            "tag_refresh_fragment_list"
        ) {
            binding.refresh.autoRefresh()
        }
        //刷新单个item
        receiveEvent<String>(
            "tag_refresh_collect_state"
        ) { dataId: String->
            binding.recycler.bindingAdapter.run {
                // Every row whose id matches is patched, not only the first; the adapter's models
                // must be non-null by the time this event arrives.
                for (i in models!!.indices) {
                    val data = getModel<DataListBean>(i)
                    if (dataId == data.id) {
                        data.ifcollect = "0"
                        // collectcount must be a non-null numeric string, or this throws; for
                        // example "5" becomes "4".
                        data.collectcount = (data.collectcount!!.toInt() - 1).toString()
                        notifyItemChanged(i)
                    }
                }
            }
        }
        //同步单个item的收藏、点赞状态
        receiveEvent<DataListBean>(
            "tag_refresh_dynamic_list"
        ) { bean: DataListBean->
            binding.recycler.bindingAdapter.run {
                // Copies both the collect and like flags and counts from the sent bean, so the row
                // matches the state sent by the sender.
                for (i in models!!.indices) {
                    val data = getModel<DataListBean>(i)
                    if (bean.id == data.id) {
                        data.ifcollect = bean.ifcollect
                        data.ifclick = bean.ifclick
                        data.collectcount = bean.collectcount
                        data.clickcount = bean.clickcount
                        notifyItemChanged(i)
                    }
                }
            }
        }
        // Types 2 and 3 share one layout; any type outside 1 to 5 sets no layout here.
        when (type) {
            1 -> {
                binding.recycler.dynamicList(1)
            }
            2, 3 -> {
                binding.recycler.dynamicList(2)
            }
            4 -> {//动态
                binding.recycler.dynamicList(3,requireActivity())
            }
            5 -> {
                binding.recycler.commentList()
            }
        }

        binding.refresh.onRefresh {
            scopeNetLife {
                // index is the refresh layout's current page. Types 1 to 3 query by special,
                // region, category and search key, while 4 and 5 take only paging values.
                val data: BaseBean<DataListBean> = when (type) {
                    1, 2, 3 -> {
                        zhuantidongtailist(
                            index.toString(),
                            "10",
                            specialId,
                            quyu,
                            categoryId,
                            searchKey
                        )
                    }
                    4 -> {
                        mydongtailist(index.toString(), "10")
                    }
                    5 -> {
                        mypinglunlist(index.toString(), "10")
                    }
                    else -> {
                        // An empty BaseBean makes the list treat the page as having no rows.
                        BaseBean()
                    }
                }
                // A null or empty page becomes an empty list, so addData always gets a non-null
                // list.
                listBean = if (data.dataList.isNullOrEmpty()) {
                    arrayListOf()
                } else {
                    data.dataList!!
                }

                addData(listBean) {
                    // This check runs after the page is appended, so the empty state shows only
                    // when no rows exist at all.
                    if (binding.recycler.bindingAdapter.models?.isEmpty() == true) {
                        binding.refresh.stateLayout?.visible()
                        binding.recycler.gone()
                    } else {
                        binding.recycler.visible()
                    }
                    //是否还有下一页
                    data.totalPage > index
                }
            }
        }.autoRefresh()
    }

    override fun onClick() {
        binding.apply {
        }
    }

    private fun getData(): ArrayList<DataListBean> {
        val dataList = arrayListOf<DataListBean>()
        for (i in 0..9) {
            dataList.add(
                DataListBean(
                    null,
                    "https://img2.baidu.com/it/u=3402688989,1564419070&fm=253&fmt=auto&app=138&f=JPEG?w=1140&h=641",
                )
            )
        }
        return dataList
    }

}

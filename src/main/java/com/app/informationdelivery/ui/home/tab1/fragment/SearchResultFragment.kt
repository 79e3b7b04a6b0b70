/*
 * Shows search results in one of two modes, chosen by the "type" argument. Mode 1 shows a tag flow
 * layout and mode 2 a recycler list bound through dynamicTextList. Both modes read the same
 * listBean, which iniView builds before either is bound. In tag mode, a tap flips that item's
 * selectFlag, recolours its tv_name text and opens SpecialDetailAct.
 */
package com.app.informationdelivery.ui.home.tab1.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.FragmentSpecialBinding
import com.app.informationdelivery.ui.home.adpter.dynamicTextList
import com.app.informationdelivery.ui.home.tab1.activity.SpecialDetailAct
import com.elvora.base.BaseFragment
import com.elvora.bean.DataListBean
import com.elvora.extension.getIntArgument
import com.elvora.extension.gone
import com.elvora.extension.start
import com.elvora.extension.visible
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 搜索结果页面
 */
class SearchResultFragment : BaseFragment<FragmentSpecialBinding>() {

    private lateinit var listBean: ArrayList<DataListBean>
    private var type : Int = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpecialBinding {
        return FragmentSpecialBinding.inflate(layoutInflater)
    }

    override fun iniView() {
        // Any value other than 1 or 2 binds nothing and leaves both views at their layout
        // visibility.
        type = getIntArgument("type")
        // Four empty DataListBean entries, so four tags or four rows are shown.
        listBean = ArrayList()
        listBean.add(DataListBean())
        listBean.add(DataListBean())
        listBean.add(DataListBean())
        listBean.add(DataListBean())
        binding.run {
            when(type){
                1->{
                    recycler.gone()
                    tagFlowLayout.visible()
                    initTagFlowLayout()
                }
                2->{
                    recycler.visible()
                    tagFlowLayout.gone()
                    val adapter = recycler.dynamicTextList()
                    adapter.models = listBean
                }
            }
        }
    }

    /**
     * 流式布局初始化
     */
    private fun initTagFlowLayout() {
        binding.apply {
            // The adapter is built on listBean itself, so a tag's position is its list index,
            // which onTagClick relies on.
            tagFlowLayout.adapter = object : TagAdapter<DataListBean>(listBean) {
                override fun
                        getView(parent: FlowLayout, position: Int, t: DataListBean): View {
                    val view = View.inflate(
                        requireContext(),
                        R.layout.flow_textview, null
                    )
                    view.findViewById<TextView>(R.id.tv_name)
                    return view
                }
            }
            tagFlowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
                override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                    // Selection is kept in the bean, and the view is then styled from it. A first
                    // tap on tag 0 sets the flag true, giving #355A24 and isSelected true. A
                    // second tap sets it false, giving #999999.
                    listBean[position].selectFlag = !listBean[position].selectFlag
                    if (listBean[position].selectFlag) {
                        // Takes the layout's child at the tapped position, assuming child order
                        // matches adapter order.
                        tagFlowLayout.get(position).findViewById<TextView>(R.id.tv_name)
                            .setTextColor(Color.parseColor("#355A24"))
                        tagFlowLayout.get(position).findViewById<TextView>(R.id.tv_name).isSelected = true
                    } else {
                        tagFlowLayout.get(position).findViewById<TextView>(R.id.tv_name)
                            .setTextColor(Color.parseColor("#999999"))
                        tagFlowLayout.get(position).findViewById<TextView>(R.id.tv_name).isSelected = false
                    }
                    // Runs on every tap, whether the tag was just selected or deselected.
                    start(SpecialDetailAct::class.java)
                    return true
                }
            })
        }
    }

    /**
     * No click handling is set up here.
     */
    override fun onClick() {

    }

}

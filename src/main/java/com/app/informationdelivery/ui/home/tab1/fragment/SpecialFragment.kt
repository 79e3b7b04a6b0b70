/*
 * Shows topics for the first-level category id passed in the arguments: a list of its second-level
 * categories, and a tag layout with the topics of the checked category. iniView reads the id,
 * attaches the category list and its click handling, and then loads the categories. When they
 * arrive, the first one is checked and its topics are fetched. Clicking a category checks it,
 * stores its id in categorySecId and reloads the topics. Clicking a tag toggles its flag and
 * colour and opens the detail screen with that topic's id.
 */
package com.app.informationdelivery.ui.home.tab1.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.get
import com.app.informationdelivery.R
import com.app.informationdelivery.databinding.FragmentSpecialBinding
import com.app.informationdelivery.ui.home.adpter.specialTitleList
import com.app.informationdelivery.ui.home.tab1.activity.SpecialDetailAct
import com.drake.brv.utils.bindingAdapter
import com.drake.net.utils.scopeNetLife
import com.elvora.api.zhuantilist
import com.elvora.api.zhuantitwolist
import com.elvora.base.BaseFragment
import com.elvora.bean.DataListBean
import com.elvora.extension.getStringArgument
import com.elvora.extension.start
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * 专题
 * */
class SpecialFragment:BaseFragment<FragmentSpecialBinding>() {
    /**
     * Set from the "id" argument in iniView and sent to zhuantitwolist to fetch the second-level
     * categories.
     */
    private var categoryFirId=""
    var categorySecId=""//专题分类id(二级)
    /**
     * Emptied and refilled in place by getSpecialData, and each tag adapter is built over it, so a
     * tag's position indexes straight into this list.
     */
    lateinit var specailList:ArrayList<DataListBean>
    /**
     * Given as models to the category list in iniView, so adding to it and notifying the adapter
     * is enough to show new categories.
     */
    private lateinit var listBean:ArrayList<DataListBean>
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSpecialBinding {
        return FragmentSpecialBinding.inflate(layoutInflater)
    }
    /**
     * Both lists are created before the adapter takes listBean and before any request runs, which
     * is why getCategorySecData comes last.
     */
    override fun iniView() {
        categoryFirId=getStringArgument("id")
        listBean= arrayListOf()
        specailList= arrayListOf()
        binding.recycler.specialTitleList().apply {
            onClick(R.id.tvTitle) {
                setChecked(modelPosition,true)
                categorySecId=(model as DataListBean).id!!
                getSpecialData()
            }
            models=listBean
        }
        getCategorySecData()
    }

    /**
     * 专题列表
     * */
    fun getSpecialData(){
        // Old topics are dropped when the answer arrives, and the tag layout is rebuilt from what
        // is left: the new topics when the result is "0" with a non-empty list, else none. Until
        // then, or when the request fails, the shown tags keep their topics.
        scopeNetLife {
            val bean = zhuantilist(categorySecId)
            specailList.clear()
            if(bean.result== "0" && bean.data!=null && bean.data!!.isNotEmpty()){
                specailList.addAll(bean.data!!)
            }
            initTagFlowLayout()
        }
    }

    /**
     * 专题二级分类列表
     * */
    private fun getCategorySecData(){
        scopeNetLife {
            val bean = zhuantitwolist(categoryFirId)
            // On any other result nothing is added, so the category list stays empty and no topics
            // are requested.
            if(bean.result== "0" && bean.data!=null && bean.data!!.isNotEmpty()){
                listBean.addAll(bean.data!!)
                binding.recycler.bindingAdapter.notifyDataSetChanged()
                if(listBean.size>0){
                    binding.recycler.bindingAdapter.setChecked(0,true)
                    // Checking the first category and storing its id here stands in for a click,
                    // so topics load without user input.
                    categorySecId=(binding.recycler.bindingAdapter.getModel(0) as DataListBean).id.toString()
                    //获取专题列表
                    getSpecialData()
                }
            }
        }
    }

    private fun initTagFlowLayout() {
        // A new adapter on every load makes the layout redraw its tags from the current contents
        // of specailList.
        binding.tagFlowLayout.adapter = object : TagAdapter<DataListBean>(specailList) {
            override fun getView(parent: FlowLayout, position: Int, t: DataListBean?): View {
                val view: View = View.inflate(requireContext(), R.layout.flow_textview, null)
                val textView: TextView = view.findViewById(R.id.tv_name)
                textView.text=t?.name
                return view
            }
        }

        binding.tagFlowLayout.setOnTagClickListener(object :TagFlowLayout.OnTagClickListener{
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // The flag is kept on the bean and mirrored on that tag's TextView through its
                // text colour and selected state.
                specailList[position].selectFlag = !specailList[position].selectFlag
                if (specailList[position].selectFlag){
                    binding.tagFlowLayout[position].findViewById<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#355A24"))
                    binding.tagFlowLayout[position].findViewById<TextView>(R.id.tv_name).isSelected=true
                }else{
                    binding.tagFlowLayout[position].findViewById<TextView>(R.id.tv_name).setTextColor(Color.parseColor("#999999"))
                    binding.tagFlowLayout[position].findViewById<TextView>(R.id.tv_name).isSelected=false
                }
                // The detail screen opens whether the flag was switched on or off, and returning
                // true marks the click as handled.
                start(SpecialDetailAct::class.java) { putExtra("id", specailList[position].id) }
                return true
            }
        })
    }
    override fun onClick() {
        binding.apply {

        }
    }

    private fun getData():  ArrayList<DataListBean> {
        var listData:ArrayList<DataListBean> = arrayListOf()
        for (item in 0..9){
            listData.add(DataListBean())
        }
        return listData
    }


}

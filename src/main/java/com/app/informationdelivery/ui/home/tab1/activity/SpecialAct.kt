/*
 * Builds one tab per topic returned by zhuantionelist, each showing a SpecialFragment for that
 * topic's id. titles and fragments are filled in parallel, so PagerAdapter pairs them by position.
 * Only after both lists are complete does initViewPager attach the adapter and the tab strip. If
 * the result is not "0" or the list is null or empty, no adapter is set and no tabs appear.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import androidx.fragment.app.Fragment
import com.app.informationdelivery.databinding.ActSpecialBinding
import com.app.informationdelivery.ui.home.adpter.PagerAdapter
import com.app.informationdelivery.ui.home.tab1.fragment.SpecialFragment
import com.drake.net.utils.scopeNetLife
import com.elvora.api.zhuantionelist
import com.elvora.base.BaseActivity
import com.elvora.extension.addStringArgument

class SpecialAct : BaseActivity<ActSpecialBinding>() {
    override fun title(): String = "专题"

    /**
     * Tab selected once the pager is ready. The setter is private and nothing here changes it, so
     * the first tab is always chosen.
     */
    var index = 0
        private set
    val titles = ArrayList<String>()
    val fragments = ArrayList<Fragment>()

    override fun startPadding(): Boolean = true

    override fun getViewBinding(): ActSpecialBinding = ActSpecialBinding.inflate(layoutInflater)

    override fun iniView() {
        initSlidingLayout()
    }

    //专题列表
    private fun initSlidingLayout() {
        // Empties both lists first so a repeated call does not add the tabs twice.
        titles.clear()
        fragments.clear()

        scopeNetLife {
            val zhuantionelist = zhuantionelist()
            if (zhuantionelist.result=="0"){
                val data = zhuantionelist.data
                if (data!=null&&data.isNotEmpty()){
                    for ( i in data.indices){
                        // A null name still takes its tab's place, so titles match fragments.
                        titles.add(data[i].name.orEmpty())
                        //专题详情
                        fragments.add(SpecialFragment().addStringArgument("id",data[i].id!!))
                    }
                    // Runs inside the request scope after the loop, so the adapter is built with
                    // the full lists.
                    initViewPager()
                }
            }
        }
    }

    private fun initViewPager() {
        binding.apply {
            viewPager.adapter = PagerAdapter(supportFragmentManager, fragments, titles)
            tabLayout.setViewPager(viewPager)
            tabLayout.onPageSelected(index)
        }
    }

}

/*
 * Shows two fixed tabs, "A区" and "B区", for the one topic whose id arrives in the intent extra
 * "id". Each tab is a CustomRecyclerFragment given its own type and quyu plus the shared
 * specialId. Titles and fragments are added in the same order so the adapter pairs them by
 * position. Unlike SpecialAct, setup needs no request and runs straight from iniView.
 */
package com.app.informationdelivery.ui.home.tab1.activity

import androidx.fragment.app.Fragment
import com.app.informationdelivery.databinding.ActSpecialDetailBinding
import com.app.informationdelivery.ui.home.adpter.PagerAdapter
import com.app.informationdelivery.ui.home.tab1.fragment.CustomRecyclerFragment
import com.elvora.base.BaseActivity
import com.elvora.extension.addIntArgument
import com.elvora.extension.addStringArgument
import com.elvora.extension.getIntentString

class SpecialDetailAct : BaseActivity<ActSpecialDetailBinding>(){
    override fun title(): String  ="专题"

    var index = 0
        private set
    val titles = ArrayList<String>()
    val fragments = ArrayList<Fragment>()
    /**
     * Stays empty until iniView reads the intent, and it must be set before the fragments are
     * built because they copy it into their arguments.
     */
    private var specialId = ""

    override fun startPadding(): Boolean = true

    override fun getViewBinding(): ActSpecialDetailBinding  = ActSpecialDetailBinding.inflate(layoutInflater)

    override fun iniView() {
        specialId=getIntentString("id")
        initSlidingLayout()
    }

    private fun initSlidingLayout() {
        titles.clear()
        fragments.clear()
        titles.add("A区")
        titles.add("B区")

        // Tab A gets type 2 and quyu "1"; tab B below gets type 3 and quyu "2".
        fragments.add(CustomRecyclerFragment().addIntArgument("type",2).addStringArgument("quyu","1").addStringArgument("specialId",specialId))
        fragments.add(CustomRecyclerFragment().addIntArgument("type",3).addStringArgument("quyu","2").addStringArgument("specialId",specialId))

        initViewPager()
    }

    private fun initViewPager() {
        binding.apply {
            viewPager.adapter = PagerAdapter(supportFragmentManager, fragments, titles)
            tabLayout.setViewPager(viewPager)
            // index is never changed here, so the first tab, "A区", is selected.
            tabLayout.onPageSelected(index)
        }
    }

}

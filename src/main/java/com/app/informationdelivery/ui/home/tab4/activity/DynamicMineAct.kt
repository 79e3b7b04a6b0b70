/*
 * Shows a header with the user name, circular avatar, and follow and fan counts from the getUser_
 * helpers, above a two-tab pager of CustomRecyclerFragment lists. iniView reads the starting tab
 * from the "index" intent extra and fills the header. It then builds the matching titles and
 * fragments lists and hands them through PagerAdapter to the view pager and tab strip.
 */
package com.app.informationdelivery.ui.home.tab4.activity

import androidx.fragment.app.Fragment
import com.app.informationdelivery.databinding.ActMineDynamicBinding
import com.app.informationdelivery.ext.getUser_fans_count
import com.app.informationdelivery.ext.getUser_follow_count
import com.app.informationdelivery.ext.getUser_icon
import com.app.informationdelivery.ext.getUser_name
import com.app.informationdelivery.ui.home.adpter.PagerAdapter
import com.app.informationdelivery.ui.home.tab1.fragment.CustomRecyclerFragment
import com.elvora.base.BaseActivity
import com.elvora.extension.addIntArgument
import com.elvora.extension.getIntentInt
import com.elvora.extension.loadCircle
import com.elvora.extension.onClick

class DynamicMineAct:BaseActivity<ActMineDynamicBinding>() {
    /**
     * The tab to open first. It must be read from the intent before initSlidingLayout runs,
     * because initViewPager selects this tab as soon as the pager is attached.
     */
    var curIndex = 0
    val titles = ArrayList<String>()
    val fragments = ArrayList<Fragment>()

    override fun getViewBinding()= ActMineDynamicBinding.inflate(layoutInflater)

    override fun startPadding() = false
    override fun topBarHide() = true

    override fun iniView() {
        curIndex = getIntentInt("index")
        getBinding().tvName.text = getUser_name()
        getBinding().imgHead.loadCircle(getUser_icon())
        getBinding().tvFollowFans.text = "关注 "+ getUser_follow_count() +
                "   I   粉丝 "+ getUser_fans_count()
        initSlidingLayout()
    }

    private fun initSlidingLayout() {
        // Clearing both lists first keeps them the same length, with titles[i] labelling
        // fragments[i], and stops tabs from doubling if this runs again.
        titles.clear()
        fragments.clear()
        titles.add("动态")
        titles.add("评论")

        // list types of the recycler fragment: 4 for the dynamics tab, 5 for the comments tab
        fragments.add(CustomRecyclerFragment().addIntArgument("type", 4))
        fragments.add(CustomRecyclerFragment().addIntArgument("type", 5))

        initViewPager()
    }

    private fun initViewPager() {
        val adapter = PagerAdapter(supportFragmentManager,fragments,titles)

        getBinding().run {
            viewPager.adapter = adapter
            tabLayout.setViewPager(viewPager)
            // Both calls take curIndex so the strip and the shown page start on the same tab; for
            // example, index 1 opens on 评论 with the type-5 list.
            tabLayout.onPageSelected(curIndex)
            tabLayout.setCurrentTab(curIndex)
        }
    }


    override fun onClick() {
        getBinding().btnBack.onClick {
            finish()
        }
    }

}

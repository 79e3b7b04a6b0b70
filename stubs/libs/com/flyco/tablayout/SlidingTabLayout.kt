// Stand-in for the FlycoTabLayout library's SlidingTabLayout (not served by any registry): a strip of tabs with a ViewPager's page titles that follows and drives the pager.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * This stub draws no indicator and reads no tl_ attributes, unlike FlycoTabLayout's
 * SlidingTabLayout; a tab's selection shows only as its text colour.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs), ViewPager.OnPageChangeListener {
    private val strip = LinearLayout(context)
    private var pager: ViewPager? = null

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(strip, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /** Builds one tab per page of the pager's adapter, titled with its page title. */
    fun setViewPager(viewPager: ViewPager) {
        val adapter = viewPager.adapter ?: throw IllegalStateException("ViewPager has no adapter")
        pager = viewPager
        viewPager.removeOnPageChangeListener(this)
        viewPager.addOnPageChangeListener(this)
        strip.removeAllViews()
        val pad = (12 * resources.displayMetrics.density).toInt()
        for (i in 0 until adapter.count) strip.addView(TextView(context).apply {
            text = adapter.getPageTitle(i)
            gravity = Gravity.CENTER
            setPadding(pad, 0, pad, 0)
            setOnClickListener { setCurrentTab(i) }
        }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        onPageSelected(viewPager.currentItem)
    }

    fun setCurrentTab(index: Int) {
        pager?.currentItem = index
        onPageSelected(index)
    }

    override fun onPageSelected(position: Int) {
        for (i in 0 until strip.childCount) (strip.getChildAt(i) as TextView).run {
            isSelected = i == position
            setTextColor(if (isSelected) Color.parseColor("#333333") else Color.parseColor("#999999"))
        }
    }

    /**
     * Empty in this stub, whereas the library's version tracks the scroll offset here to move its
     * indicator and scroll the strip to the current tab.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}

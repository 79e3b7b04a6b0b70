/*
 * A bottom bar of four checkable tabs that switches fragments inside one container. Callers chain
 * add() for each fragment in tab order, then call commit() once; after that, show() hides all
 * added fragments, reveals the chosen one and keeps tabIndex and the checked tabs in step. The
 * second tab fires a listener instead of switching. Each tab has its own count setter.
 */
package com.app.informationdelivery.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.informationdelivery.databinding.TabBarLayoutBinding
import com.elvora.extension.gone
import com.elvora.extension.visible
import q.rorbin.badgeview.QBadgeView

class AppTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val fragmentList = ArrayList<Fragment>()
    /**
     * Set only by commit(), so calling show() before commit() throws because this lateinit field
     * is still unset.
     */
    private lateinit var fragmentManager: FragmentManager
    /**
     * The index last passed to show(). Clicking the second tab re-checks this tab, so that tab's
     * own check does not stick.
     */
    private var tabIndex = 0
    private var onReleaseClickListener: (() -> Unit)? = null
    private var onTabClickListener: ((Fragment, Int) -> Unit)? = null

    private var tabBarLayoutBinding: TabBarLayoutBinding? = null

    init {
        tabBarLayoutBinding =
            TabBarLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        iniView()
    }


    /**
     * Call order sets each fragment's index, which show() and setTab() treat as the tab position.
     */
    fun add(fragment: Fragment): AppTabBar {
        fragmentList.add(fragment)
        return this
    }

    /**
     * Call once, after every add(): it adds each fragment to the container hidden, then shows the
     * fragment at index 0.
     */
    fun commit(fragmentManager: FragmentManager, containerViewId: Int) {
        this.fragmentManager = fragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        for (fragment in fragmentList) {
            fragmentTransaction.add(containerViewId, fragment).hide(fragment)
        }
        // Needs at least one added fragment, or fragmentList[0] throws. Allowing state loss lets a
        // commit after onSaveInstanceState go through instead of crashing.
        fragmentTransaction.show(fragmentList[0]).commitAllowingStateLoss()
    }

    /**
     * Checks exactly one of the four tabs. Any index outside 0..3 leaves every checked state
     * unchanged.
     */
    fun setTab(index: Int) {
        when (index) {
            0 -> {
                tabBarLayoutBinding?.tabHome?.isChecked = true
                tabBarLayoutBinding?.tabSquare?.isChecked = false
                tabBarLayoutBinding?.tabMessage?.isChecked = false
                tabBarLayoutBinding?.tabMine?.isChecked = false
            }
            1 -> {
                tabBarLayoutBinding?.tabHome?.isChecked = false
                tabBarLayoutBinding?.tabSquare?.isChecked = true
                tabBarLayoutBinding?.tabMessage?.isChecked = false
                tabBarLayoutBinding?.tabMine?.isChecked = false
            }
            2 -> {
                tabBarLayoutBinding?.tabHome?.isChecked = false
                tabBarLayoutBinding?.tabSquare?.isChecked = false
                tabBarLayoutBinding?.tabMessage?.isChecked = true
                tabBarLayoutBinding?.tabMine?.isChecked = false
            }
            3 -> {
                tabBarLayoutBinding?.tabHome?.isChecked = false
                tabBarLayoutBinding?.tabSquare?.isChecked = false
                tabBarLayoutBinding?.tabMessage?.isChecked = false
                tabBarLayoutBinding?.tabMine?.isChecked = true
            }
        }

    }

    fun show(index: Int) {
        tabIndex = index
        setTab(index)
        val fragmentTransaction = fragmentManager.beginTransaction()
        for (fragment in fragmentList) {
            // Only fragments already in the manager are hidden.
            if (fragment.isAdded) {
                fragmentTransaction.hide(fragment)
            }
        }
        // The index must lie inside fragmentList. The commit is only scheduled, so the listener
        // below can run before the fragment is on screen.
        fragmentTransaction.show(fragmentList[index]).commitAllowingStateLoss()

        onTabClickListener?.invoke(fragmentList[index], index)
    }

    fun setOnReleaseClickListener(onReleaseClickListener: () -> Unit) {
        this.onReleaseClickListener = onReleaseClickListener
    }

    fun setOnTabClickListener(onTabClickListener: ((Fragment, Int) -> Unit)) {
        this.onTabClickListener = onTabClickListener
    }

    private fun iniView() {
        tabBarLayoutBinding?.tabHome?.setOnClickListener {
            show(0)
        }
        // This tab does not call show(1): it keeps the highlight on the shown tab and fires the release listener.
        tabBarLayoutBinding?.tabSquare?.setOnClickListener {
            setTab(tabIndex)
            onReleaseClickListener?.invoke()
        }
        tabBarLayoutBinding?.tabMessage?.setOnClickListener {
            show(2)
        }
        tabBarLayoutBinding?.tabMine?.setOnClickListener {
            show(3)
        }
    }

    // One badge per tab, so a new count replaces the one shown.
    private val squareBadge by lazy { QBadgeView(context) }
    private val mineBadge by lazy { QBadgeView(context) }

    /**
     * Reuses the lazily made badge and rebinds it to the square count view on every call, drawing
     * a small number without a shadow.
     */
    fun setSquareCount(count: Int) {
        squareBadge.bindTarget(tabBarLayoutBinding?.tabSquareCount)
            .setBadgeNumber(count)
            .setShowShadow(false)
            .setBadgeTextSize(10f, true)

    }

    /**
     * Shows the count as plain text, e.g. 3 shows "3". Zero or a negative count hides the view
     * instead.
     */
    fun setMessageCount(count: Int) {
        tabBarLayoutBinding?.tabMessageCount?.text = count.toString()
        if (count > 0) {
            tabBarLayoutBinding?.tabMessageCount?.visible()
        } else {
            tabBarLayoutBinding?.tabMessageCount?.gone()
        }

    }

    /**
     * Uses the same badge setup as the square tab, bound to the mine count view.
     */
    fun setMineCount(count: Int) {
        mineBadge.bindTarget(tabBarLayoutBinding?.tabMineCount)
            .setBadgeNumber(count)
            .setShowShadow(false)
            .setBadgeTextSize(10f, true)

    }
}

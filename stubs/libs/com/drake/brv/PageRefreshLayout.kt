// Stand-in for the BRV library's PageRefreshLayout (not served by any registry): a SmartRefreshLayout that pages a BindingAdapter list and shows its StateLayout's empty view.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

open class PageRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {
    /** The page being loaded: 1 on refresh, one more after each addData. */
    var index = 1
    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null
    private var detached: StateLayout? = null

    /** The StateLayout inside (or around) this layout; a detached one when there is none. */
    val stateLayout: StateLayout
        get() = find(this, StateLayout::class.java) ?: parent as? StateLayout
            ?: detached ?: StateLayout(context).also { detached = it }

    init {
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: RefreshLayout) = refresh()
            override fun onLoadMore(layout: RefreshLayout) {
                (loadMoreBlock ?: refreshBlock)?.invoke(this@PageRefreshLayout)
            }
        })
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    /** Loads the first page again without the pull animation. */
    fun refresh() {
        index = 1
        refreshBlock?.invoke(this)
    }

    /**
     * Page 1 replaces the list, later pages append; [hasMore] decides if another page may load. The list
     * is the RecyclerView in the StateLayout when there is one, else the first inside this layout.
     */
    fun addData(data: List<Any?>?, hasMore: () -> Boolean = { true }) {
        val list = find(stateLayout, RecyclerView::class.java) ?: find(this, RecyclerView::class.java)
        val adapter = list?.adapter as? BindingAdapter
            ?: throw NullPointerException("PageRefreshLayout holds no RecyclerView with a BindingAdapter")
        if (index == 1) adapter.models = data else adapter.addModels(data)
        if (adapter.itemCount == 0) showEmpty() else showContent()
        finish(true, hasMore())
        index++
    }

    fun finish(success: Boolean = true, hasMore: Boolean = true) {
        if (state == RefreshState.Loading) finishLoadMore(0, success, !hasMore)
        else finishRefresh(0, success, !hasMore)
    }

    fun showEmpty() = stateLayout.showEmpty()

    fun showContent() = stateLayout.showContent()

    private fun <V : View> find(view: View, type: Class<V>): V? {
        if (type.isInstance(view) && view !== this) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
        return null
    }
}

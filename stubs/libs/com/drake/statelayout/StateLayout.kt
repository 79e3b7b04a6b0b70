// Stand-in for the StateLayout library (not served by any registry): a FrameLayout that lays an empty view over its content.
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/** The empty view is the app's layout_empty when it has one, else a centred "暂无数据". */
open class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private var emptyView: View? = null

    fun showEmpty() {
        val view = emptyView ?: run {
            val id = resources.getIdentifier("layout_empty", "layout", context.packageName)
            (if (id != 0) LayoutInflater.from(context).inflate(id, this, false)
            else TextView(context).apply { text = "暂无数据"; gravity = Gravity.CENTER })
                .also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)); emptyView = it }
        }
        view.visibility = VISIBLE
        view.bringToFront()
    }

    fun showContent() {
        emptyView?.visibility = GONE
    }
}

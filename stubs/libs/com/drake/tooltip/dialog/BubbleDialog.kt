// Stand-in for the Tooltip library's BubbleDialog (not served by any registry): a small waiting dialog with a spinner and a title.
package com.drake.tooltip.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

open class BubbleDialog @JvmOverloads constructor(context: Context, title: CharSequence? = "加载中") : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        val pad = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(pad, pad, pad, pad)
            addView(ProgressBar(context))
            addView(TextView(context).apply { text = title })
        })
    }
}

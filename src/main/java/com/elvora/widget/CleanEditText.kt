/*
 * Keeps the end compound drawable in step with focus and text. A TextWatcher and onFocusChanged
 * both call showClear, and onTouchEvent turns a release over the end area into setText(""), which
 * hides the mark again through the watcher.
 */
package com.elvora.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An input with a clear mark at its end, shown while it has focus and text; tapping the mark
 * empties it.
 */
class CleanEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private val clear = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(Color.LTGRAY)
        val size = (16 * resources.displayMetrics.density).toInt()
        setSize(size, size)
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set here;
        // without them the mark would have zero size.
        setBounds(0, 0, size, size)
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showClear()
        })
        showClear()
    }

    private fun showClear() {
        val d = compoundDrawablesRelative
        // Only the end slot changes; any start, top and bottom drawables already set are passed
        // back unchanged.
        setCompoundDrawablesRelative(d[0], d[1], if (hasFocus() && !text.isNullOrEmpty()) clear else null, d[3])
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        showClear()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // totalPaddingEnd covers the end padding plus the drawable, so the hit area is that strip
        // at the right edge. The check also requires the mark to be showing.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - totalPaddingEnd
        ) {
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }
}

/*
 * Lays out adapter-built children in a grid. rebuild replaces every child whenever the adapter is
 * set or notifies. onMeasure gives all children the same exact square size and adds up the rows
 * for the height, and onLayout puts child i at column i % columns and row i / columns.
 */
package com.elvora.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Square image cells in rows of three, built from adapter. With auto sizing on (the default) one
 * cell takes two thirds of the width and four take two columns; setIsAuto(false) keeps three
 * columns whatever the count.
 */
class GridImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    private val gap = (8 * resources.displayMetrics.density).toInt()
    private var isAuto = true

    var adapter: XBaseAdapter? = null
        set(value) {
            // Detaching the old adapter's observer stops it from rebuilding this grid after it is
            // replaced.
            field?.observer = null
            field = value
            value?.observer = { rebuild() }
            rebuild()
        }

    fun setIsAuto(isAuto: Boolean) {
        this.isAuto = isAuto
        requestLayout()
    }

    private fun rebuild() {
        removeAllViews()
        val a = adapter ?: return
        for (i in 0 until a.getCount()) addView(a.getView(i, this))
    }

    private fun columns() = if (isAuto && childCount == 4) 2 else 3

    private fun cellSize(width: Int): Int {
        val cols = columns()
        // For example, with width 300 px, no padding and gap 8 px (density 1): three columns give
        // (300 - 16) / 3 = 94, four children give (300 - 8) / 2 = 146, and a single child spans
        // two cells, 94 * 2 + 8 = 196.
        val cell = (width - paddingLeft - paddingRight - gap * (cols - 1)) / cols
        return (if (isAuto && childCount == 1) cell * 2 + gap else cell).coerceAtLeast(0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val cell = cellSize(width)
        // Rounds up, so 5 children in 3 columns take 2 rows. Only the width spec is read; the
        // height comes from the rows.
        val rows = (childCount + columns() - 1) / columns()
        val exact = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) getChildAt(i).measure(exact, exact)
        val height = if (rows == 0) 0 else rows * cell + (rows - 1) * gap
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val cell = cellSize(r - l)
        for (i in 0 until childCount) {
            val x = paddingLeft + i % columns() * (cell + gap)
            val y = paddingTop + i / columns() * (cell + gap)
            getChildAt(i).layout(x, y, x + cell, y + cell)
        }
    }
}

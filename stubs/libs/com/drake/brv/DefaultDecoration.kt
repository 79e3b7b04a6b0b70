// Stand-in for the BRV library's DefaultDecoration (not served by any registry): draws a drawable (or leaves a space) between the rows or grid cells of a RecyclerView.
package com.drake.brv

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

/**
 * GRID puts the divider around cells; otherwise the divider follows the list's own direction
 * (between rows of a vertical list, between columns of a horizontal one).
 */
class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation = DividerOrientation.HORIZONTAL
    var startVisible = false
    var endVisible = false
    private var drawable: Drawable? = null
    internal var space = 0

    fun setDrawable(@DrawableRes id: Int) {
        drawable = ContextCompat.getDrawable(context, id)
    }

    /** Thickness: the drawable's height for lines across, its width for lines down; else 1px. */
    private fun size(across: Boolean): Int {
        val d = drawable ?: return space
        val (a, b) = if (across) d.intrinsicHeight to d.intrinsicWidth else d.intrinsicWidth to d.intrinsicHeight
        return if (a > 0) a else if (b > 0) b else 1
    }

    private fun vertical(parent: RecyclerView) =
        (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL

    override fun getItemOffsets(out: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0) return
        val count = state.itemCount
        val lm = parent.layoutManager
        if (orientation == DividerOrientation.GRID && lm is GridLayoutManager) {
            val span = lm.spanCount
            val s = size(true)
            val col = pos % span
            out.left = col * s / span
            out.right = s - (col + 1) * s / span
            out.top = if (pos < span && startVisible) s else 0
            out.bottom = if (pos / span < (count - 1) / span || endVisible) s else 0
            return
        }
        val vertical = vertical(parent)
        val s = size(vertical)
        val before = if (pos == 0 && startVisible) s else 0
        val after = if (pos < count - 1 || endVisible) s else 0
        if (vertical) out.set(0, before, 0, after) else out.set(before, 0, after, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val d = drawable ?: return
        val grid = orientation == DividerOrientation.GRID && parent.layoutManager is GridLayoutManager
        val vertical = vertical(parent)
        val r = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, r)
            fun draw(l: Int, t: Int, rt: Int, b: Int) {
                if (rt > l && b > t) { d.setBounds(l, t, rt, b); d.draw(c) }
            }
            if (grid || vertical) {
                draw(r.left, r.top, r.right, child.top)
                draw(r.left, child.bottom, r.right, r.bottom)
            }
            if (grid || !vertical) {
                draw(r.left, child.top, child.left, child.bottom)
                draw(child.right, child.top, r.right, child.bottom)
            }
        }
    }
}

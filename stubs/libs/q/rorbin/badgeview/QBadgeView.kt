// Stand-in for the BadgeView library's QBadgeView (not served by any registry): draws a number badge over the top-right corner of its target view.
package q.rorbin.badgeview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import java.util.WeakHashMap

/** A number of 0 hides the badge; a newer badge bound to the same target replaces the older one. */
class QBadgeView(private val context: Context) {
    private val density = context.resources.displayMetrics.density
    private var target: View? = null
    private var number = 0
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; setShadowLayer(2 * density, 0f, density, 0x33000000) }
    private val label = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textAlign = Paint.Align.CENTER; textSize = 11 * density }

    private val badge = object : Drawable() {
        override fun draw(canvas: Canvas) {
            val t = target ?: return
            if (number == 0) return
            // A negative number draws its digits here, such as "-1", whereas the library's
            // QBadgeView draws a plain dot with no text for a negative number.
            val text = if (number > 99) "99+" else number.toString()
            val r = maxOf(label.textSize * 0.75f, label.measureText(text) / 2 + 3 * density)
            val cx = t.width - r
            canvas.drawCircle(cx, r, r, fill)
            canvas.drawText(text, cx, r - (label.ascent() + label.descent()) / 2, label)
        }

        override fun setAlpha(alpha: Int) {}
        override fun setColorFilter(filter: ColorFilter?) {}
        @Deprecated("Deprecated in Java")
        override fun getOpacity() = PixelFormat.TRANSLUCENT
    }

    fun bindTarget(view: View?): QBadgeView {
        target = view ?: return this
        bound.put(view, badge)?.let { view.overlay.remove(it) }
        view.overlay.add(badge)
        return this
    }

    fun setBadgeNumber(number: Int) = apply { this.number = number; redraw() }

    fun setShowShadow(show: Boolean) = apply {
        fill.setShadowLayer(if (show) 2 * density else 0f, 0f, density, 0x33000000)
        redraw()
    }

    fun setBadgeTextSize(size: Float, isSpValue: Boolean) = apply {
        label.textSize = if (isSpValue) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, context.resources.displayMetrics) else size
        redraw()
    }

    private fun redraw() {
        target?.let { badge.setBounds(0, 0, it.width, it.height); it.invalidate() }
    }

    private companion object {
        val bound = WeakHashMap<View, Drawable>()
    }
}

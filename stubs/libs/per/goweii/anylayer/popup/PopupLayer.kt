// Stand-in for the AnyLayer library's PopupLayer (not served by any registry): a layer shown in a PopupWindow centred below its target view.
package per.goweii.anylayer.popup

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import per.goweii.anylayer.DialogLayer

class PopupLayer(private val target: View) : DialogLayer(target.context) {
    /** The placements the app asks for; the popup is always realized centred below the target. */
    class Align {
        enum class Direction { VERTICAL }
        enum class Horizontal { CENTER }
        enum class Vertical { BELOW }
    }

    private var outsideDismiss = false
    private var popup: PopupWindow? = null

    fun direction(direction: Align.Direction) = this
    fun horizontal(horizontal: Align.Horizontal) = this
    fun vertical(vertical: Align.Vertical) = this
    fun inside(inside: Boolean) = this
    fun outsideTouchedToDismiss(dismiss: Boolean) = apply { outsideDismiss = dismiss }

    override fun show() {
        val v = build(null)
        v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popup = PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, outsideDismiss).apply {
            isOutsideTouchable = outsideDismiss
            showAsDropDown(target, (target.width - v.measuredWidth) / 2, 0)
        }
    }

    override fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}

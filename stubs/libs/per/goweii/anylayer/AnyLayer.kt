// Stand-in for the AnyLayer library (not served by any registry): dialog and popup layers realized with android.app.Dialog and PopupWindow.
package per.goweii.anylayer

import android.animation.Animator
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import per.goweii.anylayer.popup.PopupLayer

object AnyLayer {
    @JvmStatic
    fun dialog(context: Context) = DialogLayer(context)

    @JvmStatic
    fun popup(target: View) = PopupLayer(target)
}

abstract class Layer {
    interface AnimatorCreator {
        fun createInAnimator(target: View): Animator
        fun createOutAnimator(target: View): Animator
    }

    protected var view: View? = null

    fun <V : View> getView(@IdRes id: Int): V? = view?.findViewById(id)

    abstract fun show()
    abstract fun dismiss()
}

/**
 * The library's DialogLayer is a view added to the activity's decor view. This stub opens an
 * android.app.Dialog window instead, and its swipe handling only reacts to a downward drag,
 * closing on release without following the finger.
 */
open class DialogLayer(val context: Context) : Layer() {
    @LayoutRes private var layout = 0
    private var content: View? = null
    private var gravity = Gravity.CENTER
    private var dim = 0f
    private val binders = ArrayList<(Layer) -> Unit>()
    internal val dismissIds = ArrayList<Int>()
    internal var animator: AnimatorCreator? = null
    internal var swipeDirection = 0
    private var dialog: Dialog? = null

    fun contentView(@LayoutRes layout: Int) = apply { this.layout = layout }
    fun contentView(view: View) = apply { content = view }
    fun gravity(gravity: Int) = apply { this.gravity = gravity }
    fun backgroundDimAmount(amount: Float) = apply { dim = amount }
    fun bindData(binder: (Layer) -> Unit) = apply { binders += binder }

    /** Inflates the content, runs the binders, then wires the dismiss ids. */
    protected fun build(parent: ViewGroup?): View {
        val v = content ?: LayoutInflater.from(context).inflate(layout, parent, false)
        view = v
        binders.forEach { it(this) }
        dismissIds.forEach { id -> v.findViewById<View>(id)?.setOnClickListener { dismiss() } }
        return v
    }

    override fun show() {
        val v = build(null)
        if (swipeDirection and 8 != 0) { // 8: towards the bottom
            // A drag down by a third of the content's height closes the layer.
            var downY = 0f
            v.setOnTouchListener { _, e ->
                if (e.action == MotionEvent.ACTION_DOWN) downY = e.rawY
                if (e.action == MotionEvent.ACTION_UP && e.rawY - downY > v.height / 3f) dismiss()
                true
            }
        }
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(v)
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(gravity)
                addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                setDimAmount(dim)
                if (gravity and Gravity.VERTICAL_GRAVITY_MASK != Gravity.CENTER_VERTICAL)
                    setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            show()
        }
        animator?.let { a -> v.post { a.createInAnimator(v).start() } }
    }

    /**
     * Closes at once: the out animator from setContentAnimator is never run in this stub, while
     * the library plays it before removing the layer.
     */
    override fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}

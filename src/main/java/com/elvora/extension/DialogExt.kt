package com.elvora.extension

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.drake.channel.sendEvent
import per.goweii.anylayer.AnyLayer

private fun Context.label(text: CharSequence?, size: Float, color: Int = Color.parseColor("#333333"), bold: Boolean = false) =
    TextView(this).apply {
        this.text = text; textSize = size; setTextColor(color); gravity = Gravity.CENTER; paint.isFakeBoldText = bold
        val p = dp2px(14f).toInt(); setPadding(p, p, p, p)
    }

private fun Context.column(vararg views: View?) = LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE)
    views.filterNotNull().forEach { addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)) }
}

private fun Context.row(vararg views: View?) = LinearLayout(this).apply {
    views.filterNotNull().forEach { addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
}

/** Shows view as a dialog; each button gets a click that closes the dialog and then runs its action. */
private fun Context.showLayer(view: View, gravity: Int, buttons: List<Pair<View?, () -> Unit>>) =
    AnyLayer.dialog(this).contentView(view).gravity(gravity).backgroundDimAmount(0.5f).also { layer ->
        buttons.forEach { (b, action) -> b?.setOnClickListener { layer.dismiss(); action() } }
        layer.show()
    }

/** Title and message with a confirm button and, when cancel is given, a cancel button. Closing it sends tag_dialog_dismiss. */
fun Context.commonDialog(
    title: String, content: String, cancel: String? = null, confirm: String,
    onCancel: (() -> Unit)? = null, onConfirm: () -> Unit
) {
    val no = cancel?.let { label(it, 15f, Color.parseColor("#999999")) }
    val yes = label(confirm, 15f, Color.parseColor("#3A7BFF"))
    val box = column(label(title, 17f, bold = true), label(content, 14f, Color.parseColor("#666666")), row(no, yes))
    // However it closes (a button, back, a touch outside), the dialog leaves the window once.
    box.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) = sendEvent("cs", "tag_dialog_dismiss")
    })
    showLayer(box, Gravity.CENTER, listOf(no to { onCancel?.invoke(); Unit }, yes to onConfirm))
}

/** One line of text with cancel and confirm buttons. */
fun Context.commonLineDialog(content: String, cancel: String, confirm: String, confirmBack: () -> Unit) {
    val no = label(cancel, 15f, Color.parseColor("#999999"))
    val yes = label(confirm, 15f, Color.parseColor("#3A7BFF"))
    showLayer(column(label(content, 16f), row(no, yes)), Gravity.CENTER, listOf(no to {}, yes to confirmBack))
}

/** Bottom sheet: up to three options and a cancel row; each option runs its action. */
fun Context.bottomDialog(
    first: String, second: String? = null, third: String? = null, cancel: String = "取消",
    onFirst: () -> Unit = {}, onSecond: () -> Unit = {}, onThird: () -> Unit = {}
) {
    val firstRow = label(first, 16f)
    val secondRow = second?.let { label(it, 16f) }
    val thirdRow = third?.let { label(it, 16f) }
    val cancelRow = label(cancel, 16f, Color.parseColor("#999999"))
    showLayer(column(firstRow, secondRow, thirdRow, cancelRow), Gravity.BOTTOM, listOf(firstRow to onFirst, secondRow to onSecond, thirdRow to onThird, cancelRow to {}))
}

/** The first-launch consent dialog: leftText runs positiveCallback, rightText runs negativeCallback. */
fun firstLoginDialog(
    context: Context, title: String, content: String, leftText: String, rightText: String,
    positiveCallback: () -> Unit, negativeCallback: () -> Unit
) = with(context) {
    val left = label(leftText, 15f, Color.parseColor("#999999"))
    val right = label(rightText, 15f, Color.parseColor("#3A7BFF"))
    val text = ScrollView(this).apply { addView(label(content, 14f, Color.parseColor("#666666")).apply { gravity = Gravity.START }) }
    text.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (screenSize().heightPixels * 0.5).toInt())
    val box = column(label(title, 17f, bold = true)).apply { addView(text); addView(row(left, right)) }
    showLayer(box, Gravity.CENTER, listOf(left to positiveCallback, right to negativeCallback))
    Unit
}

/** A short message that closes by itself. */
fun Context.saveSuccessDialog(msg: String) = tip(msg) {}
@JvmName("saveSuccessDialogOf") fun saveSuccessDialog(context: Context, msg: String) = context.saveSuccessDialog(msg)

/** The same message; the activity finishes once it closes. */
fun Activity.saveSuccessDialogFinish(msg: String) = tip(msg) { finish() }
@JvmName("saveSuccessDialogFinishOf") fun saveSuccessDialogFinish(activity: Activity, msg: String) = activity.saveSuccessDialogFinish(msg)

private fun Context.tip(msg: String, then: () -> Unit) {
    val view = label(msg, 15f, Color.WHITE).apply { setBackgroundColor(Color.parseColor("#CC000000")) }
    val layer = showLayer(view, Gravity.CENTER, emptyList())
    view.postDelayed({ layer.dismiss(); then() }, 1500)
}

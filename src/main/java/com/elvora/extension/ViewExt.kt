/*
 * Small helpers shared across screens for views, intents, fragment arguments, launching
 * activities, units and text. Many come as an extension plus a JvmName-renamed twin that takes the
 * receiver as a parameter, so Java code can call either form without a signature clash. Every
 * start overload ends in Context.start, which builds an explicit Intent for the class and runs the
 * caller's block on it before startActivity.
 */
package com.elvora.extension

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment

fun View.visible() { visibility = View.VISIBLE }
fun View.gone() { visibility = View.GONE }
fun View.applyVisible(visible: Boolean) { visibility = if (visible) View.VISIBLE else View.GONE }

/** Click listener that lets one tap through per half second. */
fun View.onClick(block: (View) -> Unit) {
    // last lives in this closure, so each onClick call gets its own throttle. It starts at 0, so
    // the first tap always passes.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // Skipped taps don't move last: taps at t, t+300 and t+600 ms run block at t and at t+600.
        if (now - last >= 500) { last = now; block(it) }
    }
}

fun TextView.text(): String = text.toString()

fun hideKeyboard(context: Context, view: View) {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.getIntentString(key: String) = intent.getStringExtra(key) ?: ""
fun Activity.getIntentInt(key: String) = intent.getIntExtra(key, 0)
fun Fragment.getStringArgument(key: String) = arguments?.getString(key) ?: ""
fun Fragment.getIntArgument(key: String) = arguments?.getInt(key) ?: 0
/**
 * Creates the Bundle on first use and returns the fragment itself, so calls chain, as in
 * F().addStringArgument("a", x).addIntArgument("b", 1).
 */
fun <T : Fragment> T.addStringArgument(key: String, value: String): T = apply { (arguments ?: Bundle().also { arguments = it }).putString(key, value) }
fun <T : Fragment> T.addIntArgument(key: String, value: Int): T = apply { (arguments ?: Bundle().also { arguments = it }).putInt(key, value) }

fun Context.start(cls: Class<*>, block: Intent.() -> Unit = {}) = startActivity(Intent(this, cls).apply(block))
@JvmName("startOf") fun start(context: Context, cls: Class<*>, block: Intent.() -> Unit = {}) = context.start(cls, block)
fun Fragment.start(cls: Class<*>, block: Intent.() -> Unit = {}) = requireContext().start(cls, block)
inline fun <reified T : Activity> Fragment.start(noinline block: Intent.() -> Unit = {}) = requireContext().start(T::class.java, block)
inline fun <reified T : Activity> Context.start(noinline block: Intent.() -> Unit = {}) = start(T::class.java, block)
@JvmName("startTOf") inline fun <reified T : Activity> start(context: Context, noinline block: Intent.() -> Unit = {}) = context.start(T::class.java, block)

fun Context.asActivity(): Activity {
    var c = this
    // Unwraps ContextWrapper layers until an Activity appears, so the context must be an Activity
    // or wrap one for the cast to hold.
    while (c !is Activity) c = (c as ContextWrapper).baseContext
    return c
}

/**
 * ACTION_CALL places the call at once instead of opening the dialer, and it needs the CALL_PHONE
 * permission that hasCallPermission checks.
 */
fun Context.openDial(phone: String) = startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))

fun Context.toast(msg: CharSequence) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
@JvmName("toastOf") fun toast(context: Context, msg: CharSequence) = context.toast(msg)

/**
 * Converts using the display density and returns a Float: 16 dp at density 2.75 gives 44 px.
 */
fun Context.dp2px(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
@JvmName("dp2pxOf") fun dp2px(context: Context, dp: Float) = context.dp2px(dp)
fun Context.screenSize(): DisplayMetrics = resources.displayMetrics
@JvmName("screenSizeOf") fun screenSize(context: Context) = context.screenSize()
fun Context.screenWidth() = screenSize().widthPixels
@JvmName("screenWidthOf") fun screenWidth(activity: Activity) = activity.screenWidth()

/** 13812341234 -> 138****1234; other lengths stay as they are. */
fun formatPhone(phone: String) = if (phone.length == 11) phone.replaceRange(3, 7, "****") else phone

/** Shows the agreement sentence with its two links: index 0 the user agreement, 1 the privacy policy. */
fun TextView.privacyAndUser(callback: (Int) -> Unit) {
    val s = "我已阅读并同意《用户协议》和《隐私政策》"
    val span = SpannableString(s)
    // indexOf finds each bracketed word in s, and that word gets a span that passes its index i (0
    // or 1) to callback.
    listOf("《用户协议》", "《隐私政策》").forEachIndexed { i, word ->
        val at = s.indexOf(word)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = callback(i)
            override fun updateDrawState(ds: TextPaint) { ds.color = Color.parseColor("#3A7BFF"); ds.isUnderlineText = false }
        }, at, at + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = span
    // LinkMovementMethod routes taps to the ClickableSpans, and without it the links don't
    // respond. The transparent highlight keeps a tapped link from flashing a background.
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = Color.TRANSPARENT
}

/*
 * The root is a vertical LinearLayout that holds, in order, an optional status-bar padding, an
 * optional 48 dp title bar and the binding's root, which takes the remaining height. Titles reach
 * the bar only through onTitleChanged writing into titleView. The back icon calls finish, and the
 * optional text menu calls onTextMenuListener. With isCanExit true, leaving takes a second back
 * press within two seconds.
 */
package com.elvora.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/** Screen base: content from getViewBinding(), a title bar built in code, status-bar set-up, then iniView() and onClick(). */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {
    /**
     * This renames the property getter on the JVM so it does not clash with the explicit
     * getBinding below.
     */
    @get:JvmName("binding")
    lateinit var binding: VB
        private set
    /**
     * This stays null when topBarHide is true, so title changes then go nowhere.
     */
    private var titleView: TextView? = null
    /**
     * It starts at 0, so the first back press always falls outside the two-second window.
     */
    private var lastBack = 0L

    fun getBinding(): VB = binding
    abstract fun getViewBinding(): VB
    abstract fun iniView()
    open fun onClick() {}
    open fun title(): String = ""
    open fun blackImage(): Int = androidx.appcompat.R.drawable.abc_ic_ab_back_material
    open fun textMenuContent(): String = ""
    open fun onTextMenuListener() {}
    open fun topBarHide(): Boolean = false
    open fun startPadding(): Boolean = true
    open fun darkMode(): Boolean = true
    open fun isCanExit(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        // The status bar is transparent and content is laid out under it. Dark status icons are
        // requested only when darkMode returns true, and the top padding keeps content clear of
        // the bar.
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                (if (darkMode()) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }
        if (startPadding()) {
            // The status bar height comes from the system dimension; a missing resource gives id 0
            // and no padding.
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            root.setPadding(0, if (id > 0) resources.getDimensionPixelSize(id) else 0, 0, 0)
        }
        // dp(48) at a density of 3.0 gives 144 pixels.
        if (!topBarHide()) root.addView(titleBar(), ViewGroup.LayoutParams.MATCH_PARENT, dp(48))
        // Zero height with weight 1 makes the content fill whatever the bar and padding leave.
        root.addView(binding.root, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
        setTitle(title())
        iniView()
        onClick()
    }

    private fun dp(v: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), resources.displayMetrics).toInt()

    private fun titleBar(): View {
        val bar = android.widget.FrameLayout(this)
        titleView = TextView(this).apply {
            text = title(); textSize = 17f; setTextColor(Color.BLACK); gravity = Gravity.CENTER
        }
        bar.addView(titleView, android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        bar.addView(ImageView(this).apply {
            setImageResource(blackImage()); scaleType = ImageView.ScaleType.CENTER
            setOnClickListener { finish() }
        }, android.widget.FrameLayout.LayoutParams(dp(48), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        val menu = textMenuContent()
        if (menu.isNotEmpty()) bar.addView(TextView(this).apply {
            text = menu; textSize = 14f; setTextColor(Color.DKGRAY); gravity = Gravity.CENTER; setPadding(dp(12), 0, dp(12), 0)
            setOnClickListener { onTextMenuListener() }
        }, android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END))
        return bar
    }

    /** Activity.setTitle lands here, so the bar shows it; onCreate sets title() first, so onPostCreate's call keeps it. */
    override fun onTitleChanged(title: CharSequence?, color: Int) {
        super.onTitleChanged(title, color)
        titleView?.text = title
    }

    /** Touching or scrolling the view with this id hides the soft keyboard. */
    fun hideParentSoftKeyborad(id: Int) {
        findViewById<View>(id)?.setOnTouchListener { v, e ->
            if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE)
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(v.windowToken, 0)
            // Returning false lets the view handle the touch as usual.
            false
        }
    }

    override fun onBackPressed() {
        if (!isCanExit()) return super.onBackPressed()
        val now = System.currentTimeMillis()
        // With isCanExit true, a press at 10000 ms shows the toast. A press at 11500 ms is 1500 ms
        // later and finishes. A press at 12500 ms would instead show the toast again and restart
        // the window.
        if (now - lastBack < 2000) finish() else {
            lastBack = now
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
        }
    }
}

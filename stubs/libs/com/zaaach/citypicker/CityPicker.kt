// Stand-in for the CityPicker library (not served by any registry): a city list dialog with the located city and the hot cities.
package com.zaaach.citypicker

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.zaaach.citypicker.adapter.OnPickListener
import com.zaaach.citypicker.model.City
import com.zaaach.citypicker.model.HotCity
import com.zaaach.citypicker.model.LocatedCity

/**
 * The library's picker is a full-screen dialog with the whole city list, an index bar and a search
 * box. This stub lists only the located city and the hot cities it is given. A null or empty hot
 * list shows no hot cities here, where the library falls back to its own default set.
 */
class CityPicker private constructor(private val activity: Activity) {
    private var animation = false
    private var located: LocatedCity? = null
    private var hotCities: List<HotCity> = emptyList()
    private var listener: OnPickListener? = null
    private var dialog: Dialog? = null
    private var locatedView: TextView? = null

    companion object {
        /** A locate state meaning success; any other state shows that locating failed. */
        private const val SUCCESS = 132

        /** The picker on screen, so that a later from(activity).locateComplete reaches it. */
        private var shown: CityPicker? = null

        @JvmStatic
        fun from(activity: Activity) = CityPicker(activity)
    }

    fun enableAnimation(enable: Boolean) = apply { animation = enable }
    fun setLocatedCity(city: LocatedCity?) = apply { located = city }
    fun setHotCities(cities: List<HotCity>?) = apply { hotCities = cities.orEmpty() }
    fun setOnPickListener(listener: OnPickListener?) = apply { this.listener = listener }

    fun locateComplete(city: LocatedCity?, state: Int) {
        val picker = shown?.takeIf { it.activity === activity } ?: return
        picker.located = city.takeIf { state == SUCCESS }
        picker.showLocated()
    }

    private fun showLocated() {
        locatedView?.text = located?.name ?: "定位失败，点击重新定位"
    }

    private fun pick(position: Int, city: City) {
        shown = null
        dialog?.setOnCancelListener(null)
        dialog?.dismiss()
        listener?.onPick(position, city)
    }

    fun show() {
        val ctx = activity
        val pad = (12 * ctx.resources.displayMetrics.density).toInt()
        fun text(s: String, header: Boolean = false) = TextView(ctx).apply {
            text = s
            setPadding(pad, pad, pad, pad)
            if (header) setBackgroundColor(Color.parseColor("#F2F2F2"))
        }
        val list = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }
        list.addView(LinearLayout(ctx).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(text("选择城市"), LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(text("取消").apply { setOnClickListener { dialog?.cancel() } })
        })
        list.addView(text("当前定位", true))
        locatedView = text("").apply {
            setOnClickListener {
                val city = located
                if (city != null) pick(0, city)
                else { text = "正在定位…"; listener?.onLocate() }
            }
        }
        showLocated()
        list.addView(locatedView)
        list.addView(text("热门城市", true))
        hotCities.forEachIndexed { i, city -> list.addView(text(city.name).apply { setOnClickListener { pick(i, city) } }) }
        dialog = Dialog(ctx, android.R.style.Theme_Light_NoTitleBar).apply {
            setContentView(ScrollView(ctx).apply { addView(list) })
            if (animation) window?.setWindowAnimations(android.R.style.Animation_InputMethod)
            setOnCancelListener { shown = null; listener?.onCancel() }
            show()
        }
        shown = this
    }
}

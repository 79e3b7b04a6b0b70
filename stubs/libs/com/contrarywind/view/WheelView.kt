// Stand-in for the Android-PickerView library's WheelView (not served by any registry): a wheel of an adapter's items, built on NumberPicker.
package com.contrarywind.view

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NumberPicker(context, attrs) {
    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    var adapter: ArrayWheelAdapter<*>? = null
        set(value) {
            field = value
            val count = value?.itemsCount ?: 0
            displayedValues = null
            minValue = 0
            maxValue = maxOf(count - 1, 0)
            if (count > 0) displayedValues = Array(count) { value!!.getItem(it).toString() }
            wrapSelectorWheel = false
        }

    var currentItem: Int
        get() = value
        set(index) { value = index }

    /** Called with the new index whenever the user turns the wheel. */
    fun setOnItemSelectedListener(listener: OnItemSelectedListener) =
        setOnValueChangedListener { _, _, index -> listener.onItemSelected(index) }
}

// Stand-in for the Android-PickerView library's ArrayWheelAdapter (not served by any registry): the items a WheelView shows.
package com.bigkoo.pickerview.adapter

class ArrayWheelAdapter<T>(private val items: List<T>) {
    val itemsCount: Int get() = items.size

    fun getItem(index: Int): T = items[index]
}

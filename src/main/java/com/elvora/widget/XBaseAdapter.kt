package com.elvora.widget

import android.view.View
import android.view.ViewGroup

/** The cells of a GridImageView; notifyDataSetChanged makes the grid build them again. */
abstract class XBaseAdapter {
    internal var observer: (() -> Unit)? = null

    abstract fun getCount(): Int

    abstract fun getView(position: Int, parent: ViewGroup?): View

    fun notifyDataSetChanged() {
        observer?.invoke()
    }
}

package com.elvora.extension

import com.drake.brv.BindingAdapter

/** Removes the row at position from the adapter's models and tells the list. */
fun BindingAdapter.removeAt(position: Int) {
    mutable.removeAt(position)
    notifyItemRemoved(position)
}

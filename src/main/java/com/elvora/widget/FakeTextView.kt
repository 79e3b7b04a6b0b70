package com.elvora.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A text view drawn in fake bold, a weight between regular and bold. */
class FakeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    init {
        paint.isFakeBoldText = true
    }
}

package com.elvora.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Post text folded to a set number of lines, the rest cut with an ellipsis. */
class FoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    fun setMaxLine(maxLine: Int) {
        maxLines = maxLine
        ellipsize = TextUtils.TruncateAt.END
    }
}

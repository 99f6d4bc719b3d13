/*
 * Makes a text view styled as a title. Whichever of the three constructors the inflater or code
 * calls, it applies the same 18sp size, the application's shared fzssFont typeface and a fake bold
 * weight.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.appcompat.widget.AppCompatTextView

import com.welvalor.qxb.utils.MyApplication

class TitleTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        typeface = MyApplication.app.fzssFont
        // Fake bold thickens the strokes in the paint, so the text looks bold even when the
        // typeface has no bold face.
        paint.isFakeBoldText = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        typeface = MyApplication.app.fzssFont
        paint.isFakeBoldText = true
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        typeface = MyApplication.app.fzssFont
        paint.isFakeBoldText = true
    }
}

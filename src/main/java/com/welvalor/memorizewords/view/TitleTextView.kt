/*
 * A TextView whose every constructor calls init, which applies an 18sp size, the shared
 * Global.fzssFont typeface and synthetic bold.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.global.Global

class TitleTextView : AppCompatTextView {
    constructor(context: Context): super(context) {
        init(context, null)
    }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }
    private fun init(context: Context, attrs: AttributeSet?) {
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        this.typeface = Global.fzssFont
        // Fake bold thickens the strokes while drawing, so the text looks bold even if the
        // typeface has no bold style.
        this.paint.isFakeBoldText = true
    }
}

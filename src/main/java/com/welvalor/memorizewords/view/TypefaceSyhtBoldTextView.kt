/*
 * Text view that sets the paint's fake-bold flag in each of its three constructors, so text is
 * drawn synthetically emboldened whether it is built in code or inflated from XML.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TypefaceSyhtBoldTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        paint.isFakeBoldText = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.isFakeBoldText = true
    }

    constructor(context: Context) : super(context) {
        paint.isFakeBoldText = true
    }
}

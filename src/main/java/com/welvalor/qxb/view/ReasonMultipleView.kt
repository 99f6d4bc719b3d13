package com.welvalor.qxb.view

import android.content.Context
import android.util.AttributeSet
import com.evrorel.display.extension.getDp

/**
 * ReasonSingleView on closer rows, for the half-page bands of PaperMultipleView.
 */
class ReasonMultipleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ReasonSingleView(context, attrs) {

    override val rowHeight = 22f.getDp()
}

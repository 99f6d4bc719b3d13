package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.evrorel.display.extension.dp

/**
 * Shows a text tab with a rounded bar, 52dp wide and 4dp tall, centred along its bottom edge.
 * select switches the text size, weight and colour and the bar colour between the selected and
 * unselected looks.
 */
class ItemCategoryView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
  private val signPaint by lazy {
    Paint().apply {
      isAntiAlias = true
      isDither = true
    }
  }
  private val radius = 2f.dp

  init {
    // Applies the unselected look at creation, so the size, colours and bar colour are set before
    // the first draw.
    select(false)
  }

  override fun onDraw(canvas: Canvas?) {
    super.onDraw(canvas)
    val cx = measuredWidth / 2f
    val cy = measuredHeight.toFloat()
    canvas?.run {
      // The bar spans 26dp either side of the horizontal centre and runs from 4dp above the bottom
      // edge down to the bottom edge.
      drawRoundRect(cx - 26f.dp, cy - 4f.dp, cx + 26f.dp, cy, radius, radius, signPaint)
    }
  }

  /**
   * When called without an argument it flips the current isSelected state.
   */
  fun select(selected: Boolean = !isSelected) {
    isSelected = selected
    if (selected) {
      signPaint.color = 0xFF0360FD.toInt()
      paint.isFakeBoldText = true
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
      setTextColor(Color.BLACK)
    } else {
      signPaint.color = 0xFFE9E9E9.toInt()
      paint.isFakeBoldText = false
      setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
      setTextColor(0xFF666666.toInt())
    }
    invalidate()
  }
}

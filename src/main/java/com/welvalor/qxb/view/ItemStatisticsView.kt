/*
 * Builds a fixed-height home card entirely in code, with a header row (icon, caption, medal image
 * with count, and a "more" label with arrow) above a row of three equal circle counters, each with
 * a caption centered below it. Every child is a lazy property, and the init block creates them all
 * and adds them in a fixed order. onMeasure pins the card height and several child sizes before
 * measuring, and onLayout places each child by fixed offsets, centering header items vertically on
 * the icon. dispatchDraw fills a rounded white background before the children draw, and callers
 * fill the public count and counter views and listen on click.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * 首页中的统计栏目
 */
class ItemStatisticsView(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
   /**
    * Sized 8dp by 38dp in onMeasure; its top and measured height are the reference that every
    * header item is vertically centered on.
    */
   private val icon: RoundRectView2 by lazy { RoundRectView2(context) }

   private val des: AppCompatTextView by lazy {
      AppCompatTextView(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
         setTextColor(0xff000000.toInt())
         text = "本月学习成果"
      }
   }

   private val countIcon: AppCompatImageView by lazy {
      AppCompatImageView(context).apply {
         setImageResource(R.drawable.ic_main_home_medal)
      }
   }

   /**
    * Public so callers can set the number; it starts with no text, and it is the last left-aligned
    * item in the header row.
    */
   val count: AppCompatTextView by lazy {
      AppCompatTextView(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 16f.dp)
         setTextColor(0xff333333.toInt())
      }
   }

   private val arrowDes: AppCompatTextView by lazy {
      AppCompatTextView(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 20f.dp)
         setTextColor(0xff296cd6.toInt())
         text = "查看更多"
      }
   }

   private val arrow: AppCompatImageView by lazy {
      AppCompatImageView(context).apply {
         setImageResource(R.drawable.ic_main_home_more)
      }
   }

   /**
    * Empty view laid over the "more" label and arrow with 10dp extra on every side; it is added
    * after them, so it is drawn above them and receives touches first.
    */
   val click: View by lazy { View(context) }

   /**
    * Counter size is forced to 90dp square in onMeasure rather than here, and the text starts at
    * "0".
    */
   val add: BorderCircleTextView3 by lazy {
      BorderCircleTextView3(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
         setTextColor(0xff000000.toInt())
         backgroundPaint.color = 0xffffffff.toInt()
         backgroundBorderPaint.color = 0xffb4b4b4.toInt()
         backgroundBorderPaint.strokeWidth = 2f.dp
         setBorder(1f.dp)
         gravity = Gravity.CENTER
         text = "0"
      }
   }

   val addDes: AppCompatTextView by lazy {
      AppCompatTextView(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
         setTextColor(0xff000000.toInt())
         text = "错题录入"
      }
   }

   val review: BorderCircleTextView3 by lazy {
      BorderCircleTextView3(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
         setTextColor(0xff000000.toInt())
         backgroundPaint.color = 0xffffffff.toInt()
         backgroundBorderPaint.color = 0xffb4b4b4.toInt()
         backgroundBorderPaint.strokeWidth = 2f.dp
         setBorder(1f.dp)
         gravity = Gravity.CENTER
         text = "0"
      }
   }

   val reviewDes: AppCompatTextView by lazy {
      AppCompatTextView(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
         setTextColor(0xff000000.toInt())
         text = "错题复习"
      }
   }

   val drill: BorderCircleTextView3 by lazy {
      BorderCircleTextView3(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f.dp)
         setTextColor(0xff000000.toInt())
         backgroundPaint.color = 0xffffffff.toInt()
         backgroundBorderPaint.color = 0xffb4b4b4.toInt()
         backgroundBorderPaint.strokeWidth = 2f.dp
         setBorder(1f.dp)
         gravity = Gravity.CENTER
         text = "0"
      }
   }

   val drillDes: AppCompatTextView by lazy {
      AppCompatTextView(context).apply {
         setTextSize(TypedValue.COMPLEX_UNIT_PX, 22f.dp)
         setTextColor(0xff000000.toInt())
         text = "类似题训练"
      }
   }

   /**
    * Fill for the rounded background drawn in dispatchDraw.
    */
   private val paint: Paint by lazy {
      Paint().apply {
         isAntiAlias = true
         isDither = true
         color = 0xffffffff.toInt()
      }
   }

   /**
    * Touching each lazy property here creates it at construction; the order of these calls is the
    * drawing order of the children.
    */
   init {
      addView(icon)
      addView(des)
      addView(countIcon)
      addView(count)
      addView(arrowDes)
      addView(arrow)
      addView(click)
      addView(add)
      addView(review)
      addView(drill)
      addView(addDes)
      addView(reviewDes)
      addView(drillDes)
   }

   /// 以下用于背景绘制
   private val path: Path = Path()
   /**
    * One radius for all four corners; radii holds an x and y value per corner, hence eight
    * entries.
    */
   private val radius = 10f.dp
   private val radii: FloatArray = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)

   /**
    * Width follows the parent spec through getDefaultSize, while height is always 250dp whatever
    * the spec says.
    */
   override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
      setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), 250.dp)
      // Layout params must be set before measureChildren, which reads each child's params to build
      // its spec; children without params get the ViewGroup defaults when added.
      icon.setLayoutParams(8.dp, 38.dp)
      countIcon.setLayoutParams(20.dp, 20.dp)
      arrow.setLayoutParams(12.dp, 18.dp)
      add.setLayoutParams(90.dp, 90.dp)
      review.setLayoutParams(90.dp, 90.dp)
      drill.setLayoutParams(90.dp, 90.dp)
      measureChildren(widthMeasureSpec, heightMeasureSpec)
   }

   /**
    * Positions use this view's own measuredWidth and fixed dp offsets, not l, t, r or b.
    */
   override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
      val iconTop = 26.dp
      val iconBottom = iconTop + icon.measuredHeight
      val iconLeft = 22.dp
      val iconRight = iconLeft + icon.measuredWidth
      icon.layout(iconLeft, iconTop, iconRight, iconBottom)

      // Centers on the icon: if des measured 30dp tall, top = 26 + (38 - 30) / 2 = 30dp; a child
      // taller than the icon gets a top above the icon's top.
      val desTop = icon.top + (icon.measuredHeight - des.measuredHeight) / 2
      val desBottom = desTop + des.measuredHeight
      val desLeft = iconRight + 10.dp
      val desRight = desLeft + des.measuredWidth
      des.layout(desLeft, desTop, desRight, desBottom)

      val countIconTop = icon.top + (icon.measuredHeight - countIcon.measuredHeight) / 2
      val countIconBottom = countIconTop + countIcon.measuredHeight
      val countIconLeft = desRight + 12.dp
      val countIconRight = countIconLeft + countIcon.measuredWidth
      countIcon.layout(countIconLeft, countIconTop, countIconRight, countIconBottom)

      val countTop = icon.top + (icon.measuredHeight - count.measuredHeight) / 2
      val countBottom = countTop + count.measuredHeight
      val countLeft = countIconRight + 12.dp
      val countRight = countLeft + count.measuredWidth
      count.layout(countLeft, countTop, countRight, countBottom)

      val arrowTop = icon.top + (icon.measuredHeight - arrow.measuredHeight) / 2
      val arrowBottom = arrowTop + arrow.measuredHeight
      // The arrow and its label are placed right to left from 24dp inside the right edge, so they
      // do not depend on the left-hand header items.
      val arrowRight = measuredWidth - 24.dp
      val arrowLeft = arrowRight - arrow.measuredWidth
      arrow.layout(arrowLeft, arrowTop, arrowRight, arrowBottom)

      val arrowDesTop = icon.top + (icon.measuredHeight - arrowDes.measuredHeight) / 2
      val arrowDesBottom = arrowDesTop + arrowDes.measuredHeight
      val arrowDesRight = arrowLeft - 2.dp
      val arrowDesLeft = arrowDesRight - arrowDes.measuredWidth
      arrowDes.layout(arrowDesLeft, arrowDesTop, arrowDesRight, arrowDesBottom)

      // Reads the bounds of arrow and arrowDes set just above, so this must stay after their
      // layout calls.
      val clickTop = arrow.top - 10.dp
      val clickBottom = arrow.bottom + 10.dp
      val clickLeft = arrowDes.left - 10.dp
      val clickRight = arrow.right + 10.dp
      click.layout(clickLeft, clickTop, clickRight, clickBottom)

      // Counter row top = 26 + 38 + 30 = 94dp, and bottom = 94 + 90 = 184dp.
      val addTop = icon.bottom + 30.dp
      val addBottom = addTop + add.measuredHeight
      val addLeft = 68.dp
      val addRight = addLeft + add.measuredWidth
      add.layout(addLeft, addTop, addRight, addBottom)

      // With a 750dp-wide card, review spans 330 to 420dp, add spans 68 to 158dp and drill spans
      // 592 to 682dp.
      val reviewLeft = (measuredWidth - review.measuredWidth) / 2
      val reviewRight = reviewLeft + review.measuredWidth
      review.layout(reviewLeft, addTop, reviewRight, addBottom)

      val drillRight = measuredWidth - 68.dp
      val drillLeft = drillRight - drill.measuredWidth
      drill.layout(drillLeft, addTop, drillRight, addBottom)

      // All three captions share this top and bottom, which come from add and addDes: 184 + 12 =
      // 196dp.
      val addDesTop = add.bottom + 12.dp
      val addDesBottom = addDesTop + addDes.measuredHeight
      val addDesLeft = add.left + (add.measuredWidth - addDes.measuredWidth) / 2
      val addDesRight = addDesLeft + addDes.measuredWidth
      addDes.layout(addDesLeft, addDesTop, addDesRight, addDesBottom)

      // A 90dp counter at 330dp with an 88dp caption gives 330 + (90 - 88) / 2 = 331dp.
      val reviewDesLeft = review.left + (review.measuredWidth - reviewDes.measuredWidth) / 2
      val reviewDesRight = reviewDesLeft + reviewDes.measuredWidth
      reviewDes.layout(reviewDesLeft, addDesTop, reviewDesRight, addDesBottom)

      val drillDesLeft = drill.left + (drill.measuredWidth - drillDes.measuredWidth) / 2
      val drillDesRight = drillDesLeft + drillDes.measuredWidth
      drillDes.layout(drillDesLeft, addDesTop, drillDesRight, addDesBottom)
   }

   /**
    * A ViewGroup with no background may skip onDraw, so the background is drawn here instead,
    * before super draws the children on top of it.
    */
   override fun dispatchDraw(canvas: Canvas?) {
      // Reset first so the rounded rectangle is rebuilt from the current size rather than added to
      // the previous shape.
      path.reset()
      path.addRoundRect(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat(), radii, Path.Direction.CW)
      canvas?.drawPath(path, paint)
      super.dispatchDraw(canvas)
   }
}

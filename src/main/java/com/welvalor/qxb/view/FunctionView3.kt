/*
 * Builds a fixed-size white bar of three bold text views. The first sits at the left with an
 * optional leading icon, the second is red, follows it directly and starts invisible, and the
 * third is pinned near the right edge. onMeasure measures the children from the incoming specs but
 * always reports 720.dp by 140.dp for itself. onLayout then centres each child vertically in that
 * height.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.welvalor.qxb.R
import com.evrorel.display.extension.dp

class FunctionView3(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    val add by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.BLACK)
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "错题标签（选填）"

            // setCompoundDrawables draws the drawable with whatever bounds it already has, so the
            // 24.dp square bounds must be set first; when the resource lookup returns null the
            // view shows text only.
            val d = ResourcesCompat.getDrawable(resources, R.drawable.ic_camera_import_border_add, null)
            if (d != null) {
                compoundDrawablePadding = 6.dp
                d.setBounds(0, 0, 24.dp, 24.dp)
                setCompoundDrawables(d, null, null, null)
            }
        }
    }

    val delete by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffff0000.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "删除"
            // INVISIBLE rather than GONE means measureChildren still measures it and onLayout
            // still gives it a slot after the first child, so making it visible shows it in place.
            setVisibility(View.INVISIBLE)
        }
    }

    val save by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff055FFD.toInt())
            setPadding(10.dp, 10.dp, 10.dp, 10.dp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            text = "下一步"
        }
    }

    init {
        setBackgroundColor(Color.WHITE)
        addView(add)
        addView(delete)
        addView(save)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(720.dp, 140.dp)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Vertical centring uses integer division: with a 280 px bar and a 75 px child, top is 102
        // and bottom 177, so an odd leftover pixel ends up below the child.
        val addTop = (measuredHeight - add.measuredHeight) / 2
        val addBottom = addTop + add.measuredHeight
        val addL = 42.dp
        val addR = addL + add.measuredWidth
        add.layout(addL, addTop, addR, addBottom)
        // delete sits right after add
        val deleteTop = (measuredHeight - delete.measuredHeight) / 2
        val deleteBottom = deleteTop + delete.measuredHeight
        val deleteL = addR
        val deleteR = deleteL + delete.measuredWidth
        delete.layout(deleteL, deleteTop, deleteR, deleteBottom)
        // save is aligned to the right edge
        val saveTop = (measuredHeight - save.measuredHeight) / 2
        val saveBottom = saveTop + save.measuredHeight
        val saveR = measuredWidth - 44.dp
        val saveL = saveR - save.measuredWidth
        save.layout(saveL, saveTop, saveR, saveBottom)
    }
}

/*
 * Builds a bottom sheet of three stacked choices (camera, album, cancel) with gray separator bars,
 * over a white background whose top corners are rounded. The height is fixed and each row takes
 * the full measured width. onMeasure sizes the rows, then onLayout places camera and album
 * downward from the top, and cancel and its separator upward from the bottom. dispatchDraw paints
 * the white shape under the children, from a path built once at the first draw.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class AlbumSelectBottomDialogContainer @JvmOverloads constructor(context: Context,attrs: AttributeSet?=null):ViewGroup(context,attrs) {
    val camera by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,32f.dp)
            setTextColor(Color.BLACK)
            gravity=Gravity.CENTER
            text="相机"
        }
    }
    private val line by lazy {
        View(context).apply {
            setBackgroundColor(0xFFEBEBEB.toInt())
        }
    }
    val album by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,32f.dp)
            setTextColor(Color.BLACK)
            gravity=Gravity.CENTER
            text="从相册选择"
        }
    }
    private val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xFFEBEBEB.toInt())
        }
    }
    val cancel by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,32f.dp)
            setTextColor(Color.BLACK)
            gravity=Gravity.CENTER
            text="取消"
        }
    }
    init {
        addView(camera)
        addView(line)
        addView(album)
        addView(line2)
        addView(cancel)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width follows the parent spec, but height is always 318.dp. In dp units the rows fill it
        // exactly: 102 + 2 + 102 from the top plus 10 + 102 from the bottom is 318, so album meets
        // line2 with no gap.
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth,widthMeasureSpec),318.dp)
        camera.setLayoutParams(measuredWidth,102.dp)
        line.setLayoutParams(measuredWidth,2.dp)
        album.setLayoutParams(measuredWidth,102.dp)
        line2.setLayoutParams(measuredWidth,10.dp)
        cancel.setLayoutParams(measuredWidth,102.dp)
        // The params must be set before this call, because measureChildren reads each child's
        // layout params against the parent specs to size it.
        measureChildren(widthMeasureSpec,heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var childTop=0
        var childBottom=childTop+camera.measuredHeight
        // When camera is measured at the container's width, as its params ask, this comes to 0,
        // for example (720 - 720) / 2.
        var childLeft=(measuredWidth-camera.measuredWidth)/2
        var childRight=childLeft+camera.measuredWidth
        camera.layout(childLeft,childTop,childRight,childBottom)
        childTop=childBottom
        childBottom+=line.measuredHeight
        childLeft=0
        childRight=childLeft+line.measuredWidth
        line.layout(childLeft,childTop,childRight,childBottom)
        childTop=childBottom
        childBottom+=album.measuredHeight
        childLeft=0
        childRight=childLeft+album.measuredWidth
        album.layout(childLeft,childTop,childRight,childBottom)
        // cancel and line2 are stacked upwards from the bottom edge
        childBottom=measuredHeight
        childTop=childBottom-cancel.measuredHeight
        childLeft=0
        childRight=childLeft+cancel.measuredWidth
        cancel.layout(childLeft,childTop,childRight,childBottom)
        childBottom=childTop
        childTop-=line2.measuredHeight
        childLeft=0
        childRight=childLeft+line2.measuredWidth
        line2.layout(childLeft,childTop,childRight,childBottom)
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // The path is drawn before super so that the white shape sits beneath the children. A null
        // canvas skips the shape but still lets super run.
        canvas?.drawPath(path,paint)
        super.dispatchDraw(canvas)
    }
    private val paint by lazy {
        Paint().apply {
            isAntiAlias=true
            isDither=true
            color=Color.WHITE
        }
    }
    /**
     * The size is read only once, at the first draw, so rect and path keep that size even if the
     * view is measured differently later.
     */
    private val rect by lazy {
        RectF().apply {
            top=0f
            bottom=measuredHeight.toFloat()
            left=0f
            right=measuredWidth.toFloat()
        }
    }
    private val path by lazy {
        Path().apply {
            addRoundRect(rect,radii,Path.Direction.CW)
        }
    }
    /**
     * radius and radii are set during construction, so they already exist when path is first built
     * in dispatchDraw.
     */
    private val radius=30f.dp
    // only the top corners are rounded
    private val radii=floatArrayOf(radius,radius,radius,radius,0f,0f,0f,0f)
}

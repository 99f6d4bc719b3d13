/*
 * Shows a horizontal bar whose filled share animates toward value/sum. setContent turns the pair
 * into a fraction, and startAnimator runs a one-second ValueAnimator from 0 to that fraction. Each
 * update writes progress and posts a redraw. onDraw paints the full track and then a foreground
 * bar of width selfWidth * progress. progressAnimator holds the running animation so that a new
 * call can cancel it, and the listener clears it on end or cancel.
 */
package com.welvalor.memorizewords.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.evrorel.display.extension.getDp

/**
 * 比例view
 */
class ProgressView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    /**
     * 背景画笔
     */
    private val backgroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFFD9E9FF.toInt()
        }
    }

    /**
     * 前景画笔
     */
    private val foregroundPaint by lazy {
        Paint().apply {
            isAntiAlias = true
            isDither = true
            color = 0xFF055FFD.toInt()
        }
    }

    /**
     * This is the filled fraction of the width, and only animation updates change it.
     */
    private var progress = 0f

    /**
     * 圆角半径
     */
    private var radius = getDp(3f)

    /**
     * 是个View的宽高 在onMeasure函数中赋值
     */
    private var selfWidth = 0f
    private var selfHeight = 0f

    /**
     * 动画
     */
    private var progressAnimator: ValueAnimator? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size is cached here so that onDraw does not need to read it on every frame.
        selfWidth = measuredWidth.toFloat()
        selfHeight = measuredHeight.toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawRoundRect(0f, 0f, selfWidth, selfHeight, radius, radius, backgroundPaint)

        canvas?.drawRoundRect(0f, 0f, selfWidth * progress, selfHeight, radius, radius, foregroundPaint)
    }

    /**
     * 外面调用设置进度 进度是通过两个参数进度 就是value/sum
     */
    fun setContent(value: Int?, sum: Int?) {
        // Null or zero input gives an empty bar, and value >= sum gives a full one. For example,
        // value 3 with sum 4 gives 0.75, while value 5 with sum 4 is held at 1.
        when {
            value == null -> startAnimator(0f)
            value == 0 -> startAnimator(0f)
            sum == null -> startAnimator(0f)
            sum == 0 -> startAnimator(0f)
            value >= sum -> startAnimator(1f)
            else -> startAnimator(value * 1f / sum)
        }
    }

    /**
     * 动画过程result从0到现在的值 Float
     * 刷新Invalidate
     */
    private fun startAnimator(result: Float) {
        // Cancelling fires onAnimationCancel, which nulls the field before the new animator is
        // assigned below.
        progressAnimator?.cancel()

        // Every call starts again from 0, not from the current progress, so the bar refills from
        // empty each time.
        progressAnimator = ValueAnimator.ofFloat(0f, result).apply {
            duration = 1000
            addListener(progressAnimatorListener)
            addUpdateListener {
                // 这里绘制内容
                progress = it.animatedValue as Float
                // postInvalidate is used because it can also be called away from the UI thread.
                postInvalidate()
            }
            start()
        }
    }

    private var progressAnimatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            // The reference is dropped so that a finished animator is not kept or cancelled later.
            progressAnimator = null
        }

        override fun onAnimationCancel(animation: Animator) {
            progressAnimator = null
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }
}

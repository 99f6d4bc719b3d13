/*
 * Draws a fixed-height panel: a row of text at the top, a centred line of text below it, a white
 * strip with grey labels and a list in the middle, and a row of text anchored to the bottom. Every
 * child is created lazily and attached in init, so the order of addView decides which view draws
 * on top. onMeasure forces fixed dp sizes on the list and the strip, measures the children and
 * fixes the panel's height at 324dp. onLayout places each child at hard-coded dp offsets. The
 * middle block's position is derived from where the top text and the lower line end up.
 */
package com.welvalor.memorizewords.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class SZSJView2(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    /**
     * kssj, jt, mrxxrw and yjwcsj start with empty text, and this class never sets it again, so
     * they show nothing until text is set from outside.
     */
    val kssj by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff666666.toInt())
            text = ""
        }
    }
    val jt by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
            text = ""
        }
    }
    val mrxxrw by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff666666.toInt())
            text = ""
        }
    }
    val yjwcsj by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff666666.toInt())
            text = ""
        }
    }
    /**
     * No text is set here, so date keeps the TextView default until a caller fills it.
     */
    val date by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff000000.toInt())
        }
    }
    val line by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }
    val line2 by lazy {
        View(context).apply {
            setBackgroundColor(0xfff0f0f0.toInt())
        }
    }
    /**
     * Each end has 58dp of padding and clipToPadding is off, so items scroll through the padding.
     * With the fixed 174dp height, this leaves 58dp of unpadded content area.
     */
    val recyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            setPadding(0, 58.dp, 0, 58.dp)
            layoutManager = LinearLayoutManager(context)
        }
    }
    /**
     * xc, fx, xy and xyt are grey labels whose text never changes. They are placed at fixed x
     * offsets inside the middle block.
     */
    val xc by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff999999.toInt())
            this.text = "新词"
        }
    }
    val fx by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff999999.toInt())
            this.text = "个"
        }
    }
    val xy by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff999999.toInt())
            this.text = "需要"
        }
    }
    val xyt by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xff999999.toInt())
            this.text = "天"
        }
    }
    val bg by lazy {
        View(context).apply {
            setBackgroundColor(0xffffffff.toInt())
        }
    }
    /**
     * bg is added before recyclerView and the labels, so it draws beneath them and acts as their
     * backing strip.
     */
    init {
        setBackgroundColor(Color.parseColor("#E7F5EC"))
        addView(kssj)
        addView(jt)
        addView(mrxxrw)
        addView(yjwcsj)
        addView(date)
        addView(bg)
        addView(recyclerView)
        addView(xc)
        addView(fx)
        addView(xy)
        addView(xyt)
    }
    /**
     * The layout params are reassigned on every measure pass, so the list and the strip keep these
     * sizes whatever an XML layout gave them. Only the width follows the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        recyclerView.setLayoutParams(720.dp, 174.dp)
        bg.setLayoutParams(580.dp, 75.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            324.dp
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        kssj.layout(38.dp, 28.dp, 38.dp + kssj.measuredWidth, 28.dp + kssj.measuredHeight)
        // Centres jt vertically on kssj. For example, if kssj is 40px tall and jt is 30px, jt's
        // top sits 5px below kssj's top.
        val arrowTop = kssj.top + (kssj.measuredHeight - jt.measuredHeight) / 2
        jt.layout(measuredWidth - 38.dp - jt.measuredWidth, arrowTop, measuredWidth - 38.dp, arrowTop + jt.measuredHeight)

        // mrxxrw's top is taken from line.bottom, with a zero gap.
        line.layout(12.dp, kssj.bottom + 28.dp, 12.dp + line.measuredWidth, kssj.bottom + 28.dp + line.measuredHeight)
        mrxxrw.layout((measuredWidth - mrxxrw.measuredWidth) / 2, line.bottom + 0.dp, (measuredWidth - mrxxrw.measuredWidth) / 2 + mrxxrw.measuredWidth, line.bottom + 0.dp + mrxxrw.measuredHeight)

        // Bottom row is anchored to the bottom edge of the view
        yjwcsj.layout(38.dp, measuredHeight - 28.dp - yjwcsj.measuredHeight, 38.dp + yjwcsj.measuredWidth, measuredHeight  - 28.dp)
        val dateTop = yjwcsj.top + (yjwcsj.measuredHeight - date.measuredHeight) / 2
        date.layout(measuredWidth - 38.dp - date.measuredWidth, dateTop, measuredWidth - 38.dp, dateTop + date.measuredHeight)

        // line2 sits 28dp above the bottom row. The middle block is then centred between it and
        // mrxxrw.
        line2.layout(12.dp, yjwcsj.top - 28.dp - line2.measuredHeight, 12.dp + line2.measuredWidth, yjwcsj.top - 28.dp)
        // Middle block is centred in the space between the task text and the lower line
        val availableHeight = line2.top - mrxxrw.bottom
        // With availableHeight 150px and bg 75px, the centring offset is (150-75)/2 = 37 by
        // integer division. The 30dp subtraction then raises the strip above true centre.
        val cardTop = mrxxrw.bottom - 30.dp + (availableHeight - bg.measuredHeight) / 2
        bg.layout(36.dp, cardTop, 36.dp + bg.measuredWidth, cardTop + bg.measuredHeight)

        // The list is right-aligned to the panel edge and raised by 32dp rather than 30dp, so its
        // centre sits 2dp higher than the strip's.
        val recyclerViewTop = mrxxrw.bottom - 32.dp + (availableHeight - recyclerView.measuredHeight) / 2
        recyclerView.layout(measuredWidth  - recyclerView.measuredWidth, recyclerViewTop, measuredWidth  - recyclerView.measuredWidth + recyclerView.measuredWidth, recyclerViewTop + recyclerView.measuredHeight)

        // Each label is centred by its own height with the same 30dp lift as bg, so labels of
        // different heights share the strip's centre line.
        val newWordsTop = mrxxrw.bottom - 30.dp + (availableHeight - xc.measuredHeight) / 2
        xc.layout(56.dp, newWordsTop, 56.dp + xc.measuredWidth, newWordsTop + xc.measuredHeight)
        val countTop = mrxxrw.bottom - 30.dp + (availableHeight - fx.measuredHeight) / 2
        fx.layout(220.dp, countTop, 220.dp + fx.measuredWidth, countTop + fx.measuredHeight)

        val needTop = mrxxrw.bottom - 30.dp + (availableHeight - xy.measuredHeight) / 2
        xy.layout(346.dp, needTop, 346.dp + xy.measuredWidth, needTop + xy.measuredHeight)

        val dayTop = mrxxrw.bottom - 30.dp + (availableHeight - xyt.measuredHeight) / 2
        // Unlike the other labels, xyt takes its x from xy's right edge plus 114dp, so it moves if
        // xy's text width changes.
        xyt.layout(xy.right + 114.dp, dayTop, xy.right + 114.dp + xyt.measuredWidth, dayTop + xyt.measuredHeight)
    }

}

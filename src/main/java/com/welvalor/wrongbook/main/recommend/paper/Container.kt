/*
 * Builds a scrollable form for assembling a paper: fields for name, question points, mode,
 * difficulty and count, then a confirm button, all stacked in one vertical column inside a
 * NestedScrollView that is this group's only child. The views are lazy, and the init block's
 * addView(scroll) forces the whole chain: scroll reads content, and content reads each field it
 * adds. onMeasure gives the scroll view this container's full measured size, and onLayout pins it
 * to the top-left corner.
 */
package com.welvalor.wrongbook.main.recommend.paper

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.NestedScrollView

import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.main.recommend.paper.view.ItemContentView
import com.welvalor.wrongbook.main.recommend.paper.view.ItemContentView2
import com.welvalor.wrongbook.main.recommend.paper.view.ItemContentView3
import com.welvalor.wrongbook.main.recommend.paper.view.ItemContentView4
import com.welvalor.wrongbook.main.recommend.paper.view.ItemModeView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(
    context: Context,
    attrs: AttributeSet? = null
):ViewGroup(context, attrs) {

    //组卷名称
    val name:ItemContentView by lazy {
        ItemContentView(context)
    }

    //分割线
    private val line:View by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    //出题点
    val point:ItemContentView2 by lazy {
        ItemContentView2(context)
    }

    //分割线
    private val line2:View by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }

    //组卷方式
    val mode:ItemModeView by lazy {
        ItemModeView(context)
    }

    //试卷量
    val count:ItemContentView3 by lazy {
        ItemContentView3(context).apply {
            des.setText("试卷数量")
            content.hint = "请输入题数"
        }
    }

    //试卷难度
    val difficulty:ItemContentView4 by lazy {
        ItemContentView4(context).apply {
            des.setText("难度")
            content.setText("全部")
        }
    }

    //试卷来源
    val source: ItemContentView4 by lazy {
        ItemContentView4(context).apply {
            des.setText("来源")
            content.setText("全部")
        }
    }

    //确定
    val sure:TextView by lazy {
        TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(0xffffffff.toInt())
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            setText("确认组卷")
        }
    }

    //子类
    val child:LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            addView(count)
        }
    }

    /**
     * The child indices used below depend on the addView order, so index 1 is line, 3 is line2, 5
     * is difficulty and 7 is sure. Inserting or reordering a view shifts these indices and applies
     * the sizes to the wrong children.
     */
    val content:LinearLayoutCompat by lazy {
        LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(name)
            addView(line)
            addView(point)
            addView(line2)
            addView(mode)
            addView(difficulty)
            addView(child)
            addView(sure)
            // Turns each separator into a full-width bar 4dp high. This edits the params that
            // addView has just created, so it only works after the view has been added.
            this.getChildAt(1).layoutParams?.let { p ->
                (p as? LinearLayoutCompat.LayoutParams)?.let {
                    it.width = LayoutParams.MATCH_PARENT
                    it.height = 4.dp
                }
            }
            this.getChildAt(3).layoutParams?.let { p ->
                (p as? LinearLayoutCompat.LayoutParams)?.let {
                    it.width = LayoutParams.MATCH_PARENT
                    it.height = 4.dp
                }
            }
            this.getChildAt(5).layoutParams?.let { p ->
                (p as? LinearLayoutCompat.LayoutParams)?.let {
                    it.topMargin = 20.dp
                }
            }
            // Sizes the confirm button to 580dp by 88dp, with 40dp of space above it and 60dp
            // below.
            this.getChildAt(7).layoutParams?.let { p ->
                (p as? LinearLayoutCompat.LayoutParams)?.let {
                    it.width = 580.dp
                    it.height = 88.dp
                    it.topMargin = 40.dp
                    it.bottomMargin = 60.dp
                }
            }
        }
    }

    private val scroll:NestedScrollView by lazy {
        NestedScrollView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            addView(content)
            // NestedScrollView is a FrameLayout, so the params it creates for content are
            // FrameLayout params. Full width with wrap-content height lets the column grow past
            // the screen and scroll vertically.
            content.layoutParams?.let { p ->
                (p as? FrameLayout.LayoutParams)?.let {
                    it.width = LayoutParams.MATCH_PARENT
                    it.height = LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    init {
        addView(scroll)
    }

    /**
     * Because ViewGroup does not override onMeasure, the super call sets this view to the spec
     * sizes under EXACTLY or AT_MOST. The scroll view's params are then set to those pixel sizes,
     * so measureChild measures it exactly; with a 1080 by 1920 spec, scroll is measured at 1080 by
     * 1920.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = measuredWidth
        val h = measuredHeight

        measureChild(scroll.setLayoutParams(
            width = w,
            height = h
        ), widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Ignores padding and the given bounds, placing scroll from (0,0) to its measured width and
     * height.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val w = 0 + scroll.measuredWidth
        val h = 0 + scroll.measuredHeight

        scroll.layout(0,0,w,h)
    }
}

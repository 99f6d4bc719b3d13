/*
 * Builds, in code, a white screen for uploading a screenshot of a paper. Children are created
 * lazily, added in init, given some fixed sizes in onMeasure and placed by hand in onLayout. From
 * the top, they stack as: status bar, a centered title with the back arrow beside it, a divider,
 * the instruction text, the picture and a centered button. Each child's top is computed from the
 * bottom of the one above it. Changing any height or gap therefore moves everything below it.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.view.MyImageView
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.getDp
import com.evrorel.extension.setLayoutParams
import com.welvalor.qxb.extension.setTitle

class ImportActivity3Container(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * No layout params are set on this view here, so its height comes from whatever params it
     * holds when measureChildren runs. onLayout stacks every other child below its bottom.
     */
    val statusBar by lazy {
        View(context)
    }

    private val title by lazy {
        AppCompatTextView(context).setTitle("收集试卷")
    }

    val back by lazy {
        AppCompatImageView(context).also { imageView ->
            imageView.setImageResource(R.drawable.icon_arrow_left_black)
            imageView.setPadding(16.getDp(), 8.getDp(), 16.getDp(), 8.getDp())
        }
    }

    val content by lazy {
        AppCompatTextView(context).also { textView ->
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp())
            textView.setTextColor(0xff333333.toInt())
            textView.text = "找到想要的试卷/习题所在的页面，截屏上传，\n即可生成高清空白试卷。"
        }
    }

    val picture by lazy {
        MyImageView(context).also { imageView ->
            imageView.setImageResource(R.drawable.ic_camera_import_paper)
        }
    }

    val sure by lazy {
        MyTextView(context).also { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.getDp())
            view.setTextColor(0xffffffff.toInt())
            view.backgroundPaint.color = 0xff0360fd.toInt()
            view.setRadii(10f.getDp())
            view.gravity = Gravity.CENTER
            view.text = "上传截图"
        }
    }

    private val line by lazy {
        View(context).also { view ->
            view.setBackgroundColor(0xfff0f0f0.toInt())
        }
    }

    /**
     * addView order sets drawing order, so line is drawn last, above any child it overlaps.
     */
    init {
        setBackgroundColor(0xffffffff.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(picture)
        addView(sure)
        addView(line)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // super.onMeasure fixes this group's own size from the specs. The params below must be
        // assigned before measureChildren, which measures each child against them. Title, content
        // and statusBar keep the params they had when added.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        back.setLayoutParams(48.getDp(), 46.getDp())

        picture.setLayoutParams(644.getDp(), ViewGroup.LayoutParams.WRAP_CONTENT)

        sure.setLayoutParams(580.getDp(), 88.getDp())

        line.setLayoutParams(720.getDp(), 6.getDp())

        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        val titleT = statusBar.bottom + 24.getDp()
        val titleB = titleT + title.measuredHeight
        // Centered horizontally: with a width of 720 and a title width of 160, the left edge is
        // (720 - 160) / 2 = 280.
        val titleL = (measuredWidth - title.measuredWidth) / 2
        val titleR = titleL + title.measuredWidth
        title.layout(titleL, titleT, titleR, titleB)

        // Centers back vertically on the title: a title 50 tall and an arrow 46 tall give an
        // offset of 2 from title.top.
        val backT = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backB = backT + back.measuredHeight
        val backL = 38.getDp()
        val backR = backL + back.measuredWidth
        back.layout(backL, backT, backR, backB)

        val lineT = title.bottom + 24.getDp()
        val lineB = lineT + line.measuredHeight
        // The divider runs from x = 0 for its fixed width, not the group's width.
        val lineL = 0
        val lineR = lineL + line.measuredWidth
        line.layout(lineL, lineT, lineR, lineB)

        val contentT = lineB + 44.getDp()
        val contentB = contentT + content.measuredHeight
        val contentL = 38.getDp()
        val contentR = contentL + content.measuredWidth
        content.layout(contentL, contentT, contentR, contentB)

        val pictureT = contentB + 44.getDp()
        val pictureB = pictureT + picture.measuredHeight
        val pictureL = 38.getDp()
        val pictureR = pictureL + picture.measuredWidth
        picture.layout(pictureL, pictureT, pictureR, pictureB)

        // The button is placed a 136 gap below the picture; its position is not tied to this
        // group's bottom edge.
        val sureT = pictureB + 136.getDp()
        val sureB = sureT + sure.measuredHeight
        val sureL = (measuredWidth - sure.measuredWidth) / 2
        val sureR = sureL + sure.measuredWidth
        sure.layout(sureL, sureT, sureR, sureB)
    }
}

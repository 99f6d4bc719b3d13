/*
 * Builds a personal-information screen as one ViewGroup that creates its child views lazily, adds
 * them once in init, and positions each one by hand. onMeasure fixes the sizes of a few children
 * and measures all of them. It then sizes the white header strip from the measured status bar and
 * title. onLayout places the header, then a centred avatar row with the camera view to its left,
 * then a column of full-width rows that ends in a centred exit button.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.mmkv.reviewMode
import com.welvalor.qxb.view.ItemContentView58
import com.welvalor.qxb.view.ItemContentView59
import com.welvalor.qxb.view.ItemContentView60
import com.welvalor.qxb.view.MyTextView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Each child is a lazy property that init's addView calls touch first, so each child is built
 * once, when the container is constructed.
 */
class PersonalInfoActivityContainer(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {
    /**
     * No layout params are set for statusBar in this class, so its measured height comes from
     * whatever params it holds; that height decides where the title starts.
     */
    val statusBar by lazy { View(context) }

    private val title by lazy { AppCompatTextView(context).setTitle("个人信息") }

    val avatar by lazy {
        ItemContentView59(context).apply {
            des.text = "头像"
        }
    }

    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.drawable.icon_arrow_left_black)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val titleBackground by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }

    val camera by lazy {
        View(context).also { it.setBackgroundResource(R.drawable.ic_mine_camera) }
    }

    private val line by lazy {
        View(context).also { it.setBackgroundColor(0xFFF3F3F3.toInt()) }
    }

    val name by lazy {
        ItemContentView60(context).apply {
            this.des.text = "姓名"
        }
    }

    val phone by lazy {
        ItemContentView60(context).apply {
            this.des.text = "绑定手机号"
        }
    }

    val grade by lazy {
        ItemContentView60(context).apply {
            des.text = "年级"
        }
    }

    val cls by lazy {
        ItemContentView60(context).apply {
            des.text = "班级"
        }
    }

    val province by lazy {
        ItemContentView60(context).apply {
            des.text = "就读省份"
        }
    }

    val school by lazy {
        ItemContentView60(context).apply {
            des.text = "学校"
        }
    }

    val unsubscribe by lazy {
        ItemContentView58(context).apply { des.text = "注销账号" }
    }

    val exit by lazy {
        MyTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xFF296CD6.toInt()
            radii = 44f.dp
            gravity = Gravity.CENTER
            text = "退出当前账号"
        }
    }

    /**
     * Children draw in the order they are added, so titleBackground, added first, sits behind the
     * status bar, back arrow and title that overlap it.
     */
    init {
        setBackgroundColor(0xFFEFEFEF.toInt())
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(avatar)
        addView(camera)
        addView(line)
        addView(name)
        addView(phone)
        addView(grade)
        addView(cls)
        addView(province)
        addView(school)
        addView(unsubscribe)
        addView(exit)
    }

    /**
     * super.onMeasure runs first so that measuredWidth is known when it is used for the divider
     * width.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // These fixed sizes are set before measureChildren, which measures each child against its
        // layout params.
        back.setLayoutParams(48.dp, 46.dp)
        camera.setLayoutParams(84.dp, 52.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        exit.setLayoutParams(580.dp, 88.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The header strip's height depends on the measured heights of statusBar and title, so it
        // is sized and measured again after measureChildren. For example, a 24dp status bar and a
        // 40dp title give 112dp.
        titleBackground.setLayoutParams(
            measuredWidth,
            statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
        )
        measureChild(titleBackground, widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // The title is centred horizontally: a 1080px container and a 200px title give a left edge
        // of 440. Its top is 24dp below the status bar, which matches one of the two 24dp paddings
        // in the header height.
        title.layout((measuredWidth - title.measuredWidth) / 2, statusBar.bottom + 24.dp, (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth, statusBar.bottom + 24.dp + title.measuredHeight)

        // The back view is centred vertically on the title row. A 46dp back view on a 40dp title
        // starts 3dp above the title's top.
        back.layout(38.dp, title.top + (title.measuredHeight - back.measuredHeight) / 2, 38.dp + back.measuredWidth, title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight)

        titleBackground.layout(0, 0, titleBackground.measuredWidth, titleBackground.measuredHeight)
        avatar.layout((measuredWidth - avatar.measuredWidth) / 2, titleBackground.bottom + 30.dp, (measuredWidth - avatar.measuredWidth) / 2 + avatar.measuredWidth, titleBackground.bottom + 30.dp + avatar.measuredHeight)
        // The camera button sits 20dp left of the avatar picture, centred on its row.
        val cameraRight = avatar.left + avatar.content.left - 20.dp
        val cameraTop = avatar.top + (avatar.measuredHeight - camera.measuredHeight) / 2
        camera.layout(cameraRight - camera.measuredWidth, cameraTop, cameraRight, cameraTop + camera.measuredHeight)

        // All rows below share the width of the name row
        val right = name.measuredWidth
        // Each row starts 1dp below the previous one, so the container background shows through as
        // a thin separator.
        var top = avatar.bottom + 1.dp
        name.layout(0, top, right, top + name.measuredHeight)
        top += name.measuredHeight
        // School, grade, class and province rows are only placed outside review mode
        if (!reviewMode) {
            // In review mode these four rows are still added and measured, but they get no layout
            // call here.
            top += 1.dp
            school.layout(0, top, right, top + school.measuredHeight)
            top += school.measuredHeight + 1.dp
            grade.layout(0, top, right, top + grade.measuredHeight)
            top += grade.measuredHeight + 1.dp
            cls.layout(0, top, right, top + cls.measuredHeight)
            top += cls.measuredHeight + 1.dp
            province.layout(0, top, right, top + province.measuredHeight)
            top += province.measuredHeight
        }

        // A 28dp gap separates the phone and unsubscribe rows from the rows above.
        top += 28.dp
        phone.layout(0, top, right, top + phone.measuredHeight)
        top += phone.measuredHeight + 1.dp
        unsubscribe.layout(0, top, right, top + unsubscribe.measuredHeight)
        // The exit button is centred 28dp under the last row.
        top += unsubscribe.measuredHeight + 28.dp
        exit.layout((measuredWidth - exit.measuredWidth) / 2, top, (measuredWidth - exit.measuredWidth) / 2 + exit.measuredWidth, top + exit.measuredHeight)
    }
}

/*
 * Lays out a personal-information screen as one ViewGroup that creates and places its own
 * children. The children are declared lazily, but init adds all of them, so they are all created
 * when the view is constructed. The order they are added in is the order they are drawn. onMeasure
 * gives the fixed-size children hard-coded dimensions and then measures every child. onLayout then
 * places them from the top down, each one positioned from the edges of views already laid out,
 * while the exit button is anchored to the container's bottom.
 */
package com.welvalor.wrongbook.mine.detail.review

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.view.TextView
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.detail.view.ItemContentView
import com.welvalor.wrongbook.mine.detail.view.ItemContentView3
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * This class sets no size for it, so its measured height comes from its own layout params, and
     * that height decides where the title and everything below it start.
     */
    val statusBar by lazy { View(context) }
    private val title by lazy { AppCompatTextView(context).setTitle("个人信息") }
    val back by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val avatarBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    val avatar by lazy {
        AppCompatImageView(context).apply { setImageResource(R.mipmap.ic_mine_default_avatar) }
    }
    val camera by lazy { View(context).apply { setBackgroundResource(R.mipmap.ic_mine_camera) } }
    private val line by lazy { View(context).apply { setBackgroundColor(0xfff3f3f3.toInt()) } }
    val name by lazy { ItemContentView3(context).apply { des.text = "姓名" } }
    val phone by lazy { ItemContentView3(context).apply { des.text = "手机号" } }
    val grade by lazy { ItemContentView3(context).apply { des.text = "年级" } }
    val province by lazy { ItemContentView3(context).apply { des.text = "省份" } }
    val school by lazy { ItemContentView3(context).apply { des.text = "就读学校" } }
    val unsubscribe by lazy { ItemContentView(context).apply { des.text = "注销账号" } }
    val exit by lazy {
        TextView(context).apply {
            // The unit is pixels, so the dp-converted value is used as given.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "退出当前账号"
        }
    }

    /**
     * Children draw in add order, so avatarBackground goes first to stay under the status bar,
     * title and avatar, and camera is added after avatar so it draws over it.
     */
    init {
        setBackgroundColor(Color.WHITE)
        addView(avatarBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(avatar)
        addView(camera)
        addView(line)
        addView(name)
        addView(phone)
        addView(grade)
        addView(province)
        addView(school)
        addView(unsubscribe)
        addView(exit)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The default measurement sets this view's own size from the specs, and the measuredWidth
        // read in the next lines depends on it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Layout params are assigned again on every measure pass so that measureChildren sizes
        // these views from them; views not listed here keep whatever params they already have.
        back.setLayoutParams(48.dp, 46.dp)
        avatarBackground.setLayoutParams(measuredWidth, 412.dp)
        avatar.setLayoutParams(164.dp, 164.dp)
        camera.setLayoutParams(84.dp, 52.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        exit.setLayoutParams(580.dp, 88.dp)
        // Measures each non-GONE child against the container's specs using its layout params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // Centers the title horizontally, 24dp below the status bar; for example, a 720 px
        // container and a 200 px title give a left edge of 260.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // Offsets back from title.top by half the height difference, which centers it vertically
        // on the title row.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight,
        )
        avatarBackground.layout(
            0,
            0,
            0 + avatarBackground.measuredWidth,
            0 + avatarBackground.measuredHeight
        )
        // Uses the bottom of the already laid-out title, so title must be placed first; the avatar
        // sits 66dp below it, centered.
        avatar.layout(
            (measuredWidth - avatar.measuredWidth) / 2,
            title.bottom + 66.dp,
            (measuredWidth - avatar.measuredWidth) / 2 + avatar.measuredWidth,
            title.bottom + 66.dp + avatar.measuredHeight
        )
        // The camera's bottom edge matches the avatar's, so the camera overlaps the lower part of
        // the avatar.
        camera.layout(
            (measuredWidth - camera.measuredWidth) / 2,
            avatar.bottom - camera.measuredHeight,
            (measuredWidth - camera.measuredWidth) / 2 + camera.measuredWidth,
            avatar.bottom
        )
        // The divider starts at the bottom of the 412dp background rather than at the avatar, so
        // the rows begin at a fixed offset.
        line.layout(0, avatarBackground.bottom, 0 + line.measuredWidth, avatarBackground.bottom + line.measuredHeight)

        // Rows below share the width of the first row; grade and school are not laid out
        var top = line.bottom
        name.layout(
            0,
            top,
            0 + name.measuredWidth,
            top + name.measuredHeight
        )
        // Each row starts where the previous one ended, so the rows stack with no gaps.
        top += name.measuredHeight
        phone.layout(
            0,
            top,
            0 + name.measuredWidth,
            top + phone.measuredHeight
        )
        top += phone.measuredHeight
        province.layout(
            0,
            top,
            0 + name.measuredWidth,
            top + province.measuredHeight
        )
        top += province.measuredHeight
        unsubscribe.layout(
            0,
            top,
            0 + name.measuredWidth,
            top + unsubscribe.measuredHeight
        )

        // Anchored to the container's bottom rather than to the rows, leaving 190dp below the
        // button.
        exit.layout(
            (measuredWidth - exit.measuredWidth) / 2,
            measuredHeight - 190.dp - exit.measuredHeight,
            (measuredWidth - exit.measuredWidth) / 2 + exit.measuredWidth,
            measuredHeight - 190.dp
        )
    }
}

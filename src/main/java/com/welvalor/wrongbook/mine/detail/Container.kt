/*
 * Builds a full-screen profile page as a hand-laid-out ViewGroup: a white header holding a
 * centered title, a back button, and an avatar with a camera badge. Below the header sit a
 * divider, a column of labelled rows, and an exit button anchored near the bottom. Children are
 * created lazily and attached once in init. onMeasure fixes the sizes of some children before
 * measuring them all, and onLayout stacks each child from the edges of those already placed. The
 * global reviewMode flag decides whether four of the rows get positions.
 */
package com.welvalor.wrongbook.mine.detail

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.reviewMode
import com.welvalor.wrongbook.mine.R
import com.welvalor.wrongbook.mine.detail.view.ItemContentView
import com.welvalor.wrongbook.mine.detail.view.ItemContentView3
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

/**
 * Public view fields are exposed so outside code can fill in text and images and attach click
 * handlers; the layout only reads their measured sizes.
 */
class Container(
    context: Context, attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {
    val statusBar: View by lazy { View(context) }
    private val title: TextView by lazy { AppCompatTextView(context).setTitle("个人信息") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    /**
     * White block 412dp tall behind the header; its bottom edge is where the divider and rows
     * begin.
     */
    val avatarBackground: View by lazy {
        View(context).apply {
            setBackgroundColor(Color.WHITE)
        }
    }
    val avatar: AppCompatImageView by lazy { AppCompatImageView(context) }
    val camera: View by lazy {
        View(context).apply {
            setBackgroundResource(R.mipmap.ic_mine_camera)
        }
    }
    private val line: View by lazy {
        View(context).apply {
            setBackgroundColor(0xfff3f3f3.toInt())
        }
    }
    val name: ItemContentView3 by lazy {
        ItemContentView3(context).apply { des.text = "姓名" }
    }
    val phone: ItemContentView3 by lazy {
        ItemContentView3(context).apply { des.text = "手机号" }
    }
    val grade: ItemContentView3 by lazy {
        ItemContentView3(context).apply { des.text = "年级" }
    }
    val cls: ItemContentView3 by lazy {
        ItemContentView3(context).apply {
            des.text = "班级"
        }
    }
    val province: ItemContentView3 by lazy {
        ItemContentView3(context).apply { des.text = "就读省份" }
    }
    val school: ItemContentView3 by lazy {
        ItemContentView3(context).apply { des.text = "就读学校" }
    }
    val unsubscribe: ItemContentView by lazy {
        ItemContentView(context).apply { des.text = "注销账号" }
    }
    /**
     * Pill-shaped button drawn by the project's own TextView, whose background paint colour and
     * corner radii are set directly.
     */
    val exit: com.welvalor.wrongbook.core.view.TextView by lazy {
        com.welvalor.wrongbook.core.view.TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f.dp)
            setTextColor(Color.WHITE)
            backgroundPaint.color = 0xff296cd6.toInt()
            setRadii(44f.dp)
            gravity = Gravity.CENTER
            text = "退出当前账号"
        }
    }

    /**
     * The order of addView is the drawing order, so avatarBackground is added first and stays
     * behind the status bar, title, back button and avatar.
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
        addView(cls)
        addView(province)
        addView(school)
        addView(unsubscribe)
        addView(exit)
    }

    /**
     * super.onMeasure runs first so measuredWidth is known before the full-width children are
     * sized from it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        back.setLayoutParams(48.dp, 46.dp)
        avatarBackground.setLayoutParams(measuredWidth, 412.dp)
        avatar.setLayoutParams(164.dp, 164.dp)
        camera.setLayoutParams(84.dp, 52.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        exit.setLayoutParams(580.dp, 88.dp)
        // measureChildren must come after the size assignments above, because it builds each
        // child's measure spec from its current layout params.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int,
    ) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        // Centered horizontally: with measuredWidth 1080 and a title 200 wide, left = (1080 - 200)
        // / 2 = 440 and right = 640.
        title.layout(
            (measuredWidth - title.measuredWidth) / 2,
            statusBar.bottom + 24.dp,
            (measuredWidth - title.measuredWidth) / 2 + title.measuredWidth,
            statusBar.bottom + 24.dp + title.measuredHeight
        )
        // Vertically centered on the title: a 60-tall title at top 100 with a 46-tall back button
        // gives top = 100 + (60 - 46) / 2 = 107.
        back.layout(
            38.dp,
            title.top + (title.measuredHeight - back.measuredHeight) / 2,
            38.dp + back.measuredWidth,
            title.top + (title.measuredHeight - back.measuredHeight) / 2 + back.measuredHeight
        )
        // Placed after the title and back button but still at the origin, so it covers the status
        // bar's area from the top edge.
        avatarBackground.layout(
            0, 0, avatarBackground.measuredWidth, avatarBackground.measuredHeight
        )
        avatar.layout(
            (measuredWidth - avatar.measuredWidth) / 2,
            title.bottom + 66.dp,
            (measuredWidth - avatar.measuredWidth) / 2 + avatar.measuredWidth,
            title.bottom + 66.dp + avatar.measuredHeight
        )
        // The badge's bottom edge matches the avatar's bottom, so it overlaps the lower part of
        // the avatar.
        camera.layout(
            (measuredWidth - camera.measuredWidth) / 2,
            avatar.bottom - camera.measuredHeight,
            (measuredWidth - camera.measuredWidth) / 2 + camera.measuredWidth,
            avatar.bottom
        )
        // The rows start below this divider, so the header height comes from avatarBackground's
        // fixed 412dp, not from the avatar's position.
        line.layout(
            0,
            avatarBackground.bottom,
            line.measuredWidth,
            avatarBackground.bottom + line.measuredHeight
        )
        name.layout(
            0, line.bottom, name.measuredWidth, line.bottom + name.measuredHeight
        )
        // Each following row uses name's measured width as its right edge, so all rows share the
        // same width.
        phone.layout(
            0, name.bottom, name.measuredWidth, name.bottom + phone.measuredHeight
        )
        // Tracks the lowest row placed so far, so unsubscribe attaches under phone or under
        // school, depending on the mode.
        var lastView = phone
        // In review mode the grade, class, province and school rows are not laid out
        if (!reviewMode) {
            grade.layout(
                0, phone.bottom, name.measuredWidth, phone.bottom + grade.measuredHeight
            )
            cls.layout(
                0, grade.bottom, name.measuredWidth, grade.bottom + cls.measuredHeight
            )
            province.layout(
                0, cls.bottom, name.measuredWidth, cls.bottom + province.measuredHeight
            )
            school.layout(
                0, province.bottom, name.measuredWidth, province.bottom + school.measuredHeight
            )
            lastView = school
        }
        // Follows the row column directly with no gap.
        unsubscribe.layout(
            0,
            lastView.bottom,
            name.measuredWidth,
            lastView.bottom + unsubscribe.measuredHeight
        )
        // Anchored to the container's bottom edge rather than to the rows: its bottom sits 190dp
        // above measuredHeight, and it is centered horizontally.
        exit.layout(
            (measuredWidth - exit.measuredWidth) / 2,
            measuredHeight - 190.dp - exit.measuredHeight,
            (measuredWidth - exit.measuredWidth) / 2 + exit.measuredWidth,
            measuredHeight - 190.dp
        )
    }
}

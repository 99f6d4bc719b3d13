/*
 * Builds the personal information page by hand: a status bar spacer, a centred title with a back
 * arrow on a white header band, then an avatar row and three item rows stacked below. Each child
 * is created lazily, but the init block forces all of them at construction through addView. The
 * addView order also sets drawing order, so the white band sits behind the header views. onMeasure
 * sizes every child and then re-measures the band from the status bar and title heights. onLayout
 * places the children top to bottom, each position derived from the view above.
 */
package com.welvalor.memorizewords.container

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.extension.setTitle
import com.welvalor.memorizewords.view.ItemContentView6
import com.welvalor.memorizewords.view.ItemContentView7
import com.welvalor.memorizewords.view.ItemContentView8
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class PersonalInfoActivityContainer(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    val statusBar: View by lazy { View(context) }
    private val title: TextView by lazy { AppCompatTextView(context).setTitle("个人信息") }
    val back: AppCompatImageView by lazy { AppCompatImageView(context).apply {
        setImageResource(R.drawable.icon_arrow_left_black)
        setPadding(16.dp, 8.dp, 16.dp, 8.dp)
    } }
    val titleBackground: View by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }

    val avatar: ItemContentView7 by lazy { ItemContentView7(context).apply {
        des.setText("头像")
    } }
    val name: ItemContentView8 by lazy { ItemContentView8(context).apply {
        des.setText("姓名")
    } }
    val phone: ItemContentView8 by lazy { ItemContentView8(context).apply {
        des.setText("绑定手机号")
        arrow.visibility = View.INVISIBLE
    } }
    val unsubscribe: ItemContentView6 by lazy { ItemContentView6(context).apply {
        des.setText("注销账号")
    } }

    init {
        setBackgroundColor(-0x101011)

        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(avatar)
        addView(name)
        addView(phone)
        addView(unsubscribe)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The fixed 48×46 dp size has to be set before measureChildren so that the back arrow is
        // measured at that size.
        back.setLayoutParams(48.dp, 46.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // This has to run after measureChildren because it reads the measured heights of statusBar
        // and title. The exact pixel layout params make the band measure to that size: a 24 px
        // status bar and a 20 px title at density 1 give 24 + 20 + 48 = 92 px.
        measureChild(
            titleBackground.setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp),
            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)

        // This relies on statusBar having just been laid out, since bottom only holds a value
        // after layout.
        val titleTop = statusBar.bottom + 24.dp
        val titleBottom = titleTop + title.measuredHeight
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        val titleRight = titleLeft + title.measuredWidth
        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centres the arrow vertically on the title. A taller arrow gives a negative offset: a 20
        // px title and a 46 px arrow give top = title.top - 13.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        val backBottom = backTop + back.measuredHeight
        val backLeft = 38.dp
        val backRight = backLeft + back.measuredWidth
        back.layout(backLeft, backTop, backRight, backBottom)

        val titleBackgroundTop = 0
        val titleBackgroundBottom = titleBackgroundTop + titleBackground.measuredHeight
        val titleBackgroundLeft = 0
        val titleBackgroundRight = titleBackgroundLeft + titleBackground.measuredWidth
        titleBackground.layout(titleBackgroundLeft, titleBackgroundTop, titleBackgroundRight, titleBackgroundBottom)

        // Reads titleBackground.bottom, so this block must stay after the band's layout call.
        val avatarTop = titleBackground.bottom + 30.dp
        val avatarBottom = avatarTop + avatar.measuredHeight
        val avatarLeft = (measuredWidth - avatar.measuredWidth) / 2
        val avatarRight = avatarLeft + avatar.measuredWidth
        avatar.layout(avatarLeft, avatarTop, avatarRight, avatarBottom)

        // The rows stack through running top and bottom values, with a 1 dp gap under the avatar,
        // 28 dp before the phone row and 1 dp before the account row.
        var viewTop = avatarBottom + 1.dp
        var viewBottom = viewTop + name.measuredHeight
        name.layout(0, viewTop, name.measuredWidth, viewBottom)

        viewTop = viewBottom + 28.dp
        viewBottom = viewTop + phone.measuredHeight
        phone.layout(0, viewTop, name.measuredWidth, viewBottom)

        viewTop = viewBottom + 1.dp
        viewBottom = viewTop + unsubscribe.measuredHeight
        unsubscribe.layout(0, viewTop, name.measuredWidth, viewBottom)
    }

}

/*
 * Builds the phone-binding screen in code as a ViewGroup that does its own measuring and layout.
 * The init block adds the children once. onMeasure fixes the sizes of the back icon and the
 * confirm button and measures every child. It then sizes the white title background from the
 * measured heights of the status bar and the title, so that background must be measured last.
 * onLayout stacks the children from top to bottom using those measured sizes.
 */
package com.welvalor.wrongbook.login.binding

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
import com.welvalor.wrongbook.login.R
import com.welvalor.wrongbook.login.binding.view.ItemContentView
import com.welvalor.wrongbook.login.binding.view.ItemContentView2
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attributeSet: AttributeSet? = null) : ViewGroup(context, attributeSet) {

    val statusBar by lazy {

        View(context)
    }
    val title by lazy {

        AppCompatTextView(context).setTitle("绑定手机")
    }
    private val titleBackground by lazy {

        View(context).apply {

            setBackgroundColor(Color.WHITE)
        }
    }
    val back by lazy {

        AppCompatImageView(context).apply {

            setImageResource(R.mipmap.ic_core_back)

            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }

    val phone by lazy {

        ItemContentView(context)
    }

    val password by lazy {

        ItemContentView2(context)
    }

    val sure by lazy {

        TextView(context).apply {

            setTextSize(TypedValue.COMPLEX_UNIT_PX, 30F.dp)

            setTextColor(Color.WHITE)

            backgroundPaint.color = 0xFF296CD6.toInt()

            setRadii(44F.dp)

            gravity = Gravity.CENTER

            text = "确定"
        }
    }

    /**
     * Add order sets drawing order: titleBackground is added first, so the status bar, back icon
     * and title draw over it.
     */
    init {

        setBackgroundColor(0xFFF3F3F3.toInt())

        addView(titleBackground)

        addView(statusBar)

        addView(back)

        addView(title)

        addView(phone)

        addView(password)

        addView(sure)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // These fixed sizes are set before measureChildren, so that pass already uses them.
        back.setLayoutParams(48.dp, 46.dp)

        sure.setLayoutParams(580.dp, 88.dp)

        measureChildren(widthMeasureSpec, heightMeasureSpec)

        // the white title background spans the status bar and the title with its vertical margins
        measureChild(

            titleBackground.setLayoutParams(

                measuredWidth,

                statusBar.measuredHeight + title.measuredHeight + 24.dp + 24.dp
            ),

            widthMeasureSpec, heightMeasureSpec
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

        statusBar.layout(

            0, 0,

            measuredWidth, statusBar.measuredHeight
        )

        // The title sits 24dp below the status bar, which matches one of the two 24dp margins
        // counted into the title background's height.
        val titleTop = statusBar.bottom + 24.dp

        val titleBottom = title.measuredHeight + titleTop

        val titleLeft = (measuredWidth - title.measuredWidth) / 2

        val titleRight = titleLeft + title.measuredWidth

        title.layout(titleLeft, titleTop, titleRight, titleBottom)

        // Centres the back icon on the title's vertical midpoint. For example, a 40px title and a
        // 30px icon give backTop = title.top + 5.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2

        val backBottom = backTop + back.measuredHeight

        val backLeft = 38.dp

        val backRight = backLeft + back.measuredWidth

        back.layout(backLeft, backTop, backRight, backBottom)

        val titleBackgroundBottom = 0 + titleBackground.measuredHeight

        val titleBackgroundRight = 0 + titleBackground.measuredWidth

        titleBackground.layout(

            0, 0,

            titleBackgroundRight, titleBackgroundBottom
        )

        // Rows start below the background's bottom, which equals the status bar height plus the
        // title height plus 48dp.
        val phoneTop = titleBackgroundBottom + 14.dp

        val phoneBottom = phoneTop + phone.measuredHeight

        val phoneRight = 0 + phone.measuredWidth

        phone.layout(

            0, phoneTop,

            phoneRight, phoneBottom
        )

        val passwordTop = phoneBottom + 4.dp

        val passwordBottom = passwordTop + password.measuredHeight

        val passwordRight = 0 + password.measuredWidth

        password.layout(

            0, passwordTop,

            passwordRight, passwordBottom
        )

        // The confirm button sits 228dp below the code row and is centred horizontally. For
        // example, a 1080px-wide container and an 870px button give a left edge of 105.
        val sureTop = passwordBottom + 228.dp

        val sureBottom = sureTop + sure.measuredHeight

        val sureLeft = (measuredWidth - sure.measuredWidth) / 2

        val sureRight = sureLeft + sure.measuredWidth

        sure.layout(sureLeft, sureTop, sureRight, sureBottom)
    }
}

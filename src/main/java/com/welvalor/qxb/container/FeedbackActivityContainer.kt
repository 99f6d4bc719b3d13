/*
 * Builds a feedback form screen in code: a title bar with back and submit controls, a multi-line
 * feedback box with a character counter, a prompt, a single-line contact box with an
 * optional-field marker, and an assistant row below. Every child is created lazily and attached in
 * init, whose order also sets drawing order. onMeasure pins a few children to fixed sizes,
 * measures them all, then sizes the white header from the measured status bar and title. onLayout
 * places each child at absolute coordinates derived from siblings already laid out in the same
 * pass.
 */
package com.welvalor.qxb.container

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welvalor.qxb.R
import com.welvalor.qxb.extension.setCursorDrawable
import com.welvalor.qxb.extension.setTitle
import com.welvalor.qxb.view.ItemContentView9
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable
import com.evrorel.extension.setLayoutParams

class FeedbackActivityContainer constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * A plain View added without layout params, so it measures as wrap content; its height comes
     * only from whatever params outside code gives it.
     */
    val statusBar by lazy { View(context) }
    val title by lazy { AppCompatTextView(context).setTitle("意见反馈") }
    /**
     * The 32dp of horizontal padding inside the 48dp width set in onMeasure leaves 16dp for the
     * arrow image.
     */
    val back by lazy { AppCompatImageView(context).apply { setImageResource(R.drawable.icon_arrow_left_black); setPadding(16.getDp, 8.getDp, 16.getDp, 8.getDp) } }
    private val titleBackground by lazy { View(context).apply { setBackgroundColor(Color.WHITE) } }
    val content by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF9A9A9A.toInt())
            setCursorDrawable()
            gravity = Gravity.START
            hint = "您的宝贵意见，就是我们前进的源泉"
            // The 64dp bottom padding keeps typed text clear of the limit counter, which sits in
            // the bottom-right corner.
            setPadding(20.getDp, 20.getDp, 20.getDp, 64.getDp)
            // Caps input at 200 characters, the same maximum shown by the limit label.
            filters = arrayOf(InputFilter.LengthFilter(200))
            background = RoundRectDrawable(Color.WHITE, 10f.getDp)
        }
    }

    val limit by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp)
            setTextColor(0xFFBCBCBC.toInt())
            // Only the initial text is set here; nothing in this class updates it as content
            // changes.
            setText("0/200")
        }
    }

    val contact by lazy {
        AppCompatEditText(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.getDp)
            setTextColor(0xFF010101.toInt())
            setHintTextColor(0xFF9A9A9A.toInt())
            setSingleLine()
            setCursorDrawable()
            gravity = Gravity.CENTER_VERTICAL or Gravity.START
            hint = "手机号/微信/QQ/邮箱"
            // The 106dp right padding keeps typed text out of the space where contactHint is
            // drawn.
            setPadding(20.getDp, 20.getDp, 106.getDp, 20.getDp)
            filters = arrayOf(InputFilter.LengthFilter(40))
            background = RoundRectDrawable(Color.WHITE, 10f.getDp)
        }
    }
    private val contactHint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.getDp)
            setTextColor(0xFF9A9A9A.toInt())
            setText("（选填）")
        }
    }
    val sure by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f.getDp)
            setTextColor(0xFFBCBCBC.toInt())
            setPadding(10.getDp, 10.getDp, 10.getDp, 10.getDp)
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
            setText("提交")
        }
    }
    val assistant by lazy {
        ItemContentView9(context).apply {
            icon.setBackgroundResource(R.drawable.ic_mine_feedback_assistant)
            des.text = "巧学助理"
            content.text = "QQ：123456789"
        }
    }
    val hint by lazy {
        AppCompatTextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f.getDp)
            setTextColor(Color.BLACK)
            paint.isFakeBoldText = true
            text = "你是否愿意留下联系方式，以便我们及时帮助你解决？"
        }
    }

    /**
     * The default ViewGroup measure sets this container's own size from the specs, which is needed
     * before measuredWidth is read below.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Fixed sizes are assigned before measureChildren so that pass reads them; all other
        // children keep the default wrap-content params from addView.
        back.setLayoutParams(48.getDp, 46.getDp)
        content.setLayoutParams(664.getDp, 400.getDp)
        contact.setLayoutParams(664.getDp, 104.getDp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        // The white title background spans the status bar and the title with its vertical margins
        titleBackground
            .setLayoutParams(measuredWidth, statusBar.measuredHeight + title.measuredHeight + 24.getDp + 24.getDp)
            .apply {
                // titleBackground is measured a second time here because its height depends on
                // heights measureChildren has only just produced. For example, a 48px status bar,
                // a 60px title and 24dp = 48px give 48 + 60 + 48 + 48 = 204px.
                measureChild(this, widthMeasureSpec, heightMeasureSpec)
            }
    }

    /**
     * Views are placed in dependency order: title before back and sure, titleBackground before
     * content, content before limit and hint, hint before contact, contact before contactHint and
     * assistant, because each reads bounds set earlier in this pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        statusBar.apply { layout(0, 0, this@FeedbackActivityContainer.measuredWidth, measuredHeight) }
        title.apply {
            val top = statusBar.bottom + 24.getDp
            val bottom = top + measuredHeight
            // Centres the title horizontally: a 720px container and a 200px title give left = 260.
            val left = (this@FeedbackActivityContainer.measuredWidth - measuredWidth) / 2
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        back.apply {
            // Vertically centres back on the title row; sure uses the same formula, so both line
            // up with the title.
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            val left = 38.getDp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        titleBackground.apply {
            val top = 0
            val bottom = top + measuredHeight
            val left = 0
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        content.apply {
            // The 24dp below the title is part of the background height, so content starts 30dp
            // below the white header.
            val top = titleBackground.let { it.top + it.measuredHeight + 30.getDp }
            val bottom = top + measuredHeight
            val left = 28.getDp
            // With a 664dp width and a 28dp left inset, a 720dp-wide container leaves 28dp on the
            // right as well.
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        limit.apply {
            val bottom = content.bottom - 20.getDp
            val top = bottom - measuredHeight
            // The 20dp insets match content's side padding, so the counter lines up with the text
            // edge.
            val right = content.right - 20.getDp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
        hint.apply {
            val top = content.bottom + 38.getDp
            val bottom = top + measuredHeight
            val left = 30.getDp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        contact.apply {
            // The qualifier is required because inside contact.apply a bare hint resolves to the
            // EditText's own hint text, not the prompt view.
            val top = this@FeedbackActivityContainer.hint.bottom + 34.getDp
            val bottom = top + measuredHeight
            val left = 28.getDp
            val right = left + measuredWidth
            layout(left, top, right, bottom)
        }
        contactHint.apply {
            // In contact's right padding, centred on its row, inset 20dp like its text.
            val top = contact.top + (contact.measuredHeight - measuredHeight) / 2
            val right = contact.right - 20.getDp
            layout(right - measuredWidth, top, right, top + measuredHeight)
        }
        assistant.apply {
            val top = contact.bottom + 30.getDp
            // Laid out from x = 0 at its measured width, so any horizontal spacing must come from
            // the view itself.
            layout(0, top, measuredWidth, top + measuredHeight)
        }
        sure.apply {
            val top = title.top + (title.measuredHeight - measuredHeight) / 2
            val bottom = top + measuredHeight
            // Right-aligned 30dp from the container's edge; measuredWidth is qualified because
            // inside apply it would refer to sure.
            val right = this@FeedbackActivityContainer.measuredWidth - 30.getDp
            val left = right - measuredWidth
            layout(left, top, right, bottom)
        }
    }

    /**
     * This block runs after every lazy delegate declared above has been created; moving it above
     * them would leave those delegates uninitialised when addView reads them.
     */
    init {
        setBackgroundColor(0xFFF3F3F3.toInt())
        // Added first so it is drawn beneath the status bar, back arrow and title that overlap it.
        addView(titleBackground)
        addView(statusBar)
        addView(back)
        addView(title)
        addView(content)
        addView(limit)
        addView(contact)
        addView(contactHint)
        addView(sure)
        addView(assistant)
        addView(hint)
    }
}

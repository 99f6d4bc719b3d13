/*
 * Builds a fixed single-screen layout by hand: status bar, centred title with back button, a
 * divider, a row of three selectors, a second divider, a pull-to-refresh list and an empty-state
 * view. Children are created lazily and added in init in a fixed order. onMeasure measures all
 * children, then measures the refresh container again to fill the height left under the header.
 * onLayout stacks the header top-down and pins the list to the bottom. Both the title text and the
 * list height depend on userGradeSelected?.des matching the compared text.
 */
package com.welvalor.wrongbook.word.practice.error

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welvalor.wrongbook.core.extension.setTitle
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.core.view.EmptyView
import com.welvalor.wrongbook.word.R
import com.welvalor.wrongbook.word.practice.view.ItemSelectView
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams

class Container(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    val statusBar: View by lazy { View(context) }
    /**
     * The text is chosen once, on first access, so a later change to userGradeSelected does not
     * update it.
     */
    private val title: TextView by lazy { AppCompatTextView(context).setTitle(if (userGradeSelected?.des == "驾考") "图标" else "易错专辑") }
    val back: AppCompatImageView by lazy {
        AppCompatImageView(context).apply {
            setImageResource(R.mipmap.ic_core_back)
            setPadding(16.dp, 8.dp, 16.dp, 8.dp)
        }
    }
    val grade: ItemSelectView by lazy { ItemSelectView(context).apply { name.text = "全部年级" } }
    val subject: ItemSelectView by lazy { ItemSelectView(context).apply { name.text = "全部科目" } }
    val edition: ItemSelectView by lazy { ItemSelectView(context).apply { name.text = "教材版本" } }
    private val line2: View by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }
    val line: View by lazy { View(context).apply { setBackgroundColor(0xFFF3F3F3.toInt()) } }
    val content: RecyclerView by lazy {
        RecyclerView(context).apply {
            overScrollMode = OVER_SCROLL_NEVER
            // With clipToPadding off, the 40dp bottom padding lets the last item scroll clear of
            // the screen edge.
            clipToPadding = false
            setPadding(0, 6.dp, 0, 40.dp)
            layoutManager = LinearLayoutManager(context)
            setBackgroundColor(0xFFF0F0F0.toInt())
        }
    }
    val refresh: SwipeRefreshLayout by lazy {
        SwipeRefreshLayout(context).apply {
            // The list's parent is set here, so adding content to this container directly would
            // fail because it already has a parent.
            addView(content)
            setColorSchemeColors(0xFF296CD6.toInt())
        }
    }
    val empty: EmptyView by lazy {
        EmptyView(context).apply {
            des.text = "暂无专辑"
            // INVISIBLE rather than GONE keeps it measured and laid out, so it can be shown
            // without waiting for a new layout pass.
            visibility = View.INVISIBLE
        }
    }

    init {
        setBackgroundColor(0xFFFFFFFF.toInt())
        addView(statusBar)
        addView(back)
        addView(title)
        addView(line2)
        addView(line)
        addView(grade)
        addView(subject)
        addView(edition)
        addView(refresh)
        // Empty is added after refresh, so it draws on top of the list.
        addView(empty)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Params are set before measureChildren so these sizes, including the full-width lines,
        // apply in this pass.
        back.setLayoutParams(48.dp, 46.dp)
        line2.setLayoutParams(measuredWidth, 4.dp)
        line.setLayoutParams(measuredWidth, 4.dp)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        if (userGradeSelected?.des == "驾考"){
            // Subtracts the header heights plus the 24dp gaps above and below the title. Example
            // at density 1: 800 − 24 − 30 − 4 − 4 − 48 = 690.
            measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
        }else{
            // Also removes the selector row and its two 18dp gaps. With the same numbers and a
            // grade height of 40: 690 − 40 − 36 = 614.
            measureChild(refresh.setLayoutParams(measuredWidth, measuredHeight - statusBar.measuredHeight - title.measuredHeight - line2.measuredHeight - line.measuredHeight - grade.measuredHeight - 18.dp - 18.dp - 24.dp - 24.dp), widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        statusBar.layout(0, 0, measuredWidth, statusBar.measuredHeight)
        val titleTop = statusBar.bottom + 24.dp
        val titleLeft = (measuredWidth - title.measuredWidth) / 2
        title.layout(titleLeft, titleTop, titleLeft + title.measuredWidth, titleTop + title.measuredHeight)
        // Centres the back button vertically on the title.
        val backTop = title.top + (title.measuredHeight - back.measuredHeight) / 2
        back.layout(38.dp, backTop, 38.dp + back.measuredWidth, backTop + back.measuredHeight)
        val line2Top = title.bottom + 24.dp
        line2.layout(0, line2Top, line2.measuredWidth, line2Top + line2.measuredHeight)

        // The three selectors share the grade row's top and bottom
        val selectTop = line2.bottom + 18.dp
        val selectBottom = selectTop + grade.measuredHeight
        // Grade sits 50dp from the left, subject is centred, and edition ends 50dp from the right.
        grade.layout(50.dp, selectTop, 50.dp + grade.measuredWidth, selectBottom)
        val subjectLeft = (measuredWidth - subject.measuredWidth) / 2
        subject.layout(subjectLeft, selectTop, subjectLeft + subject.measuredWidth, selectBottom)
        val editionRight = measuredWidth - 50.dp
        edition.layout(editionRight - edition.measuredWidth, selectTop, editionRight, selectBottom)
        val lineTop = grade.bottom + 18.dp
        line.layout(0, lineTop, line.measuredWidth, lineTop + line.measuredHeight)

        // Bottom-anchored, so the list's top comes only from the height computed in onMeasure.
        refresh.layout(0, measuredHeight - refresh.measuredHeight, refresh.measuredWidth, measuredHeight)
        // The empty view starts 44dp below the list's top.
        val emptyTop = refresh.top + 44.dp
        empty.layout(0, emptyTop, empty.measuredWidth, emptyTop + empty.measuredHeight)
    }
}

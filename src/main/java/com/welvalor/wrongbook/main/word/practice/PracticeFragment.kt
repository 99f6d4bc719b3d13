/*
 * Shows the practice menu: a Container inside a NestedScrollView, with each icon opening its own
 * activity. The fragment keeps one Container for its whole life and reattaches it each time the
 * view is recreated. onViewCreated wires the click listeners after the view exists.
 */
package com.welvalor.wrongbook.main.word.practice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.word.practice.error.ErrorActivity
import com.welvalor.wrongbook.word.practice.expand.ExpandActivity
import com.welvalor.wrongbook.word.practice.formula.FormulaActivity
import com.welvalor.wrongbook.word.practice.history.HistoryActivity
import com.welvalor.wrongbook.word.practice.tips.TipsActivity

class PracticeFragment : Fragment() {

    /**
     * Created once per fragment instance, so it survives onDestroyView. That is why onCreateView
     * detaches it from any earlier parent.
     */
    val content by lazy {
        Container(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return NestedScrollView(requireActivity()).apply {
            // Turns off the overscroll glow and stretch effects for this scroll view.
            overScrollMode = View.OVER_SCROLL_NEVER
            (content.parent as? ViewGroup)?.removeView(content)
            // The Container may still belong to a scroll view from an earlier view, and addView
            // throws IllegalStateException for a child that already has a parent. The detach on
            // the line above prevents this.
            addView(content)
            // The literal is a Long in Kotlin. toInt keeps its 32 bits, which form an opaque ARGB
            // color.
            setBackgroundColor(0xfff0f0f0.toInt())
            (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // The scroll view hands out FrameLayout params. The width fills the screen, and
                // the height wraps so the measured column height sets the scroll range.
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because the same Container is reused, calling this again after the view is recreated
        // replaces the listeners set earlier.
        content.run {
            history.setOnClickListener {
                // activity is the fragment's nullable host. Each click starts a new activity from
                // it.
                startActivity(Intent(activity, HistoryActivity::class.java))
            }
            error.setOnClickListener {
                startActivity(Intent(activity, ErrorActivity::class.java))
            }
            formula.setOnClickListener {
                startActivity(Intent(activity, FormulaActivity::class.java))
            }
            expand.setOnClickListener {
                startActivity(Intent(activity, ExpandActivity::class.java))
            }
            tips.setOnClickListener {
                startActivity(Intent(activity, TipsActivity::class.java))
            }
        }
    }

}

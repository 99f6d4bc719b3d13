/*
 * Shows four tappable tiles, each opening its own practice activity, and re-labels them on every
 * resume according to the selected grade. onCreateView returns the lazily built Container as is,
 * so the listeners bound in onViewCreated and the icons and labels set in onResume all act on the
 * same instance. Click targets are fixed, while icons and text are reapplied each time the
 * fragment comes back to the foreground, so a grade changed elsewhere is reflected on return.
 */
package com.welvalor.wrongbook.main.review.word.practice

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.word.practice.error.ErrorActivity
import com.welvalor.wrongbook.word.practice.expand.ExpandActivity
import com.welvalor.wrongbook.word.practice.formula.FormulaActivity
import com.welvalor.wrongbook.word.practice.history.HistoryActivity

class PracticeFragment : Fragment() {

    /**
     * Created on first access from the host activity; requireActivity throws if this is read
     * before the fragment is attached.
     */
    val content by lazy {
        Container(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = content

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tile keeps the same destination activity whichever labels onResume shows, so a
        // tile's text can change while its target stays the same.
        content.formulaBorder.setOnClickListener {
            startActivity(Intent(requireActivity(), FormulaActivity::class.java))
        }
        content.expandBorder.setOnClickListener {
            startActivity(Intent(requireActivity(), ExpandActivity::class.java))
        }
        content.historyBorder.setOnClickListener {
            startActivity(Intent(requireActivity(), HistoryActivity::class.java))
        }
        content.errorBorder.setOnClickListener {
            startActivity(Intent(requireActivity(), ErrorActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // A null grade, meaning none selected, fails this comparison and falls into the else
        // branch with the default icons and labels.
        if (userGradeSelected?.des == "驾考") {
            content.formulaIcon.setImageResource(R.mipmap.ic_review_main_word_formula)
            content.expandIcon.setImageResource(R.mipmap.ic_review_main_word_expand)
            content.historyIcon.setImageResource(R.mipmap.ic_review_main_word_history)
            content.errorIcon.setImageResource(R.mipmap.ic_review_main_word_error)
            content.formulaDes.text = "易错题"
            content.expandDes.text = "图片题"
            content.historyDes.text = "文字题"
            content.errorDes.text = "图标"
        } else {
            content.formulaIcon.setImageResource(R.mipmap.ic_main_word_formula)
            content.expandIcon.setImageResource(R.mipmap.ic_main_word_expand)
            content.historyIcon.setImageResource(R.mipmap.ic_main_word_history)
            content.errorIcon.setImageResource(R.mipmap.ic_main_word_error)
            content.formulaDes.text = "公式大全"
            content.expandDes.text = "思维拓展"
            content.historyDes.text = "历年真题"
            content.errorDes.text = "易错专辑"
        }
    }

}

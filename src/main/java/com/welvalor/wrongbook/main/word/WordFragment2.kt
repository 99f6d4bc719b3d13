/*
 * Shows one of two practice fragments inside the content frame of a Container2 view, picking the
 * review variant when the selected grade's des equals the fixed string. onViewCreated calls
 * showFirstFragment, which sets currentFragment, hides the other fragment if it was added, and
 * adds or shows the chosen one. onResume then calls showFragment, which switches away from
 * currentFragment only when the target is not already visible. currentFragment is lateinit, so
 * showFirstFragment has to run before showFragment. The fragment's Model is shared with the
 * activity and also exposed as baseModel.
 */
package com.welvalor.wrongbook.main.word

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.base.Model as BaseModel
import com.welvalor.wrongbook.core.dialog.help.HelpDialog
import com.welvalor.wrongbook.core.model.userGradeSelected
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.word.practice.PracticeFragment
import com.welvalor.wrongbook.word.paper.Model

class WordFragment2 : Fragment() {

    private val model: Model by activityViewModels()

    val content: Container2 by lazy {
        // Built once and returned from every onCreateView call.
        Container2(requireActivity())
    }

    private lateinit var currentFragment: Fragment

    private val practice: PracticeFragment by lazy {
        // The lookup reuses an instance the child manager has restored under the class-name tag,
        // the same tag used when adding.
        childFragmentManager.findFragmentByTag(PracticeFragment::class.java.name) as? PracticeFragment ?: PracticeFragment()
    }

    private val carPractice: com.welvalor.wrongbook.main.review.word.practice.PracticeFragment by lazy {
        childFragmentManager.findFragmentByTag(com.welvalor.wrongbook.main.review.word.practice.PracticeFragment::class.java.name) as? com.welvalor.wrongbook.main.review.word.practice.PracticeFragment
            ?: com.welvalor.wrongbook.main.review.word.practice.PracticeFragment()
    }

    override val baseModel: BaseModel
        get() = model

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return content
    }

    var showPaper = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        content.help.setOnClickListener {
            HelpDialog.show(childFragmentManager, R.raw.video_practice)
        }
        if (userGradeSelected?.des == "驾考") {
            // The same grade check runs in onResume, so a grade change made while paused swaps the
            // fragment when the user returns.
            showFirstFragment(carPractice)
        } else {
            showFirstFragment(practice)
        }
    }

    override fun onResume() {
        super.onResume()
        if (userGradeSelected?.des == "驾考") {
            showFragment(carPractice)
        } else {
            showFragment(practice)
        }
    }

    private fun showFirstFragment(fragment: Fragment) {
        try {
            currentFragment = fragment
            childFragmentManager.beginTransaction().run {
                // The identity check (!==) keeps the chosen fragment itself out of the hide list.
                listOf(practice, carPractice).filter { it !== currentFragment && it.isAdded }.forEach { hide(it) }
                if (currentFragment.isAdded) {
                    show(currentFragment)
                } else {
                    add(R.id.content, currentFragment, currentFragment.javaClass.name)
                }
                commitAllowingStateLoss()
            }
            // Applies the add or show now, so isAdded and isVisible are current when onResume runs
            // next.
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }

    private fun showFragment(fragment: Fragment) {
        try {
            // An already visible target needs no transaction.
            if (fragment.isVisible) return
            childFragmentManager.beginTransaction().run {
                // The previous fragment is hidden before currentFragment is reassigned.
                hide(currentFragment)
                currentFragment = fragment
                if (fragment.isAdded) {
                    show(currentFragment)
                } else {
                    add(R.id.content, currentFragment, currentFragment.javaClass.name)
                }
                commitAllowingStateLoss()
            }
            // Running the transaction now keeps isVisible accurate for the early return on the
            // next resume.
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {
        }
    }


}

/*
 * Hosts three child screens under one header, switching between them with hide and show
 * transactions so each child keeps its state, and restyles the three tab labels on each tap.
 * Switching depends on currentFragment, which onViewCreated sets to the section child and passes
 * to showFirstFragment before any tap can reach showFragment. The grade label is rebuilt by
 * refresh, which runs on resume when logged in and whenever the activity-scoped RefreshModel
 * emits, such as after the selection dialog confirms.
 */
package com.welvalor.wrongbook.main.recommend

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.welvalor.wrongbook.core.base.Fragment
import com.welvalor.wrongbook.core.model.isLogin
import com.welvalor.wrongbook.core.model.recommendGradeSelected
import com.welvalor.wrongbook.core.model.recommendSubjectSelected
import com.welvalor.wrongbook.core.model.userGrade
import com.welvalor.wrongbook.main.R
import com.welvalor.wrongbook.main.recommend.dialog.SelectDialog
import com.welvalor.wrongbook.main.recommend.paper.PaperFragment
import com.welvalor.wrongbook.main.recommend.point.PointFragment
import com.welvalor.wrongbook.main.recommend.section.SectionFragment
import com.evrorel.display.extension.dp

class RecommendFragment2 : Fragment() {
    private val content by lazy { Container2(requireActivity()) }
    /**
     * Reuses a child already registered under its class-name tag, the same tag used when adding,
     * so a child restored after recreation is not added a second time.
     */
    private val section by lazy {
        childFragmentManager.findFragmentByTag(SectionFragment::class.java.name) as? SectionFragment ?: SectionFragment()
    }
    private val point by lazy {
        childFragmentManager.findFragmentByTag(PointFragment::class.java.name) as? PointFragment ?: PointFragment()
    }
    private val paper by lazy {
        childFragmentManager.findFragmentByTag(PaperFragment::class.java.name) as? PaperFragment ?: PaperFragment()
    }
    /**
     * Holds the child currently shown; showFragment hides it first, so it must be assigned before
     * any tab switch.
     */
    private lateinit var currentFragment: Fragment

    /**
     * Scoped to the activity, so any code sharing this activity that sets refresh.value reaches
     * the observer below.
     */
    private val refreshModel by activityViewModels<RefreshModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentFragment = section
        content.grade.setOnClickListener {
            // The dialog callback only sets refresh to true; the observer ignores the value and
            // re-reads the stored selection.
            SelectDialog { refreshModel.refresh.value = true }.show(childFragmentManager, SelectDialog::class.java.name)
        }

        // LiveData passes its latest value to a new observer, so once refresh has been set, each
        // new view lifecycle calls refresh at once.
        refreshModel.refresh.observe(viewLifecycleOwner) { refresh() }

        content.section.setOnClickListener {
            // The selected tab gets the blue colour, 28dp text and a visible underline, while the
            // other two get grey, 26dp and hidden lines; dp yields pixels, hence COMPLEX_UNIT_PX.
            content.section.setTextColor(0xFF296CD6.toInt())
            content.point.setTextColor(0xFF666666.toInt())
            content.paper.setTextColor(0xFF666666.toInt())
            content.section.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            content.point.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            content.paper.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)

            content.sectionLine.visibility = View.VISIBLE
            content.pointLine.visibility = View.INVISIBLE
            content.paperLine.visibility = View.INVISIBLE
            showFragment(section)
        }
        content.point.setOnClickListener {
            content.section.setTextColor(0xFF666666.toInt())
            content.point.setTextColor(0xFF296CD6.toInt())
            content.paper.setTextColor(0xFF666666.toInt())
            content.section.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            content.point.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)
            content.paper.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)

            content.sectionLine.visibility = View.INVISIBLE
            content.pointLine.visibility = View.VISIBLE
            content.paperLine.visibility = View.INVISIBLE
            showFragment(point)
        }
        content.paper.setOnClickListener {
            content.section.setTextColor(0xFF666666.toInt())
            content.point.setTextColor(0xFF666666.toInt())
            content.paper.setTextColor(0xFF296CD6.toInt())
            content.section.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            content.point.setTextSize(TypedValue.COMPLEX_UNIT_PX, 26f.dp)
            content.paper.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f.dp)

            content.sectionLine.visibility = View.INVISIBLE
            content.pointLine.visibility = View.INVISIBLE
            content.paperLine.visibility = View.VISIBLE
            showFragment(paper)
        }
        showFirstFragment(currentFragment)
    }

    override fun onResume() {
        super.onResume()
        if (isLogin()) {
            refresh()
        }
    }

    private fun showFirstFragment(fragment: Fragment) {
        try {
            currentFragment = fragment
            val transaction = childFragmentManager.beginTransaction()
            // Hides any other child already added, such as one restored by the fragment manager,
            // so only the chosen child stays visible.
            listOf(section, point, paper).filter { it !== currentFragment && it.isAdded }.forEach { transaction.hide(it) }
            if (currentFragment.isAdded) {
                transaction.show(currentFragment)
            } else {
                transaction.add(R.id.content, currentFragment, currentFragment.javaClass.name)
            }
            transaction.commitAllowingStateLoss()
            // Runs the commit now so isAdded and isVisible are current on the next tap; any
            // exception is discarded.
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {

        }
    }

    private fun showFragment(fragment: Fragment) {
        try {
            // Tapping the tab already shown ends here without a transaction.
            if (fragment.isVisible) {
                return
            }
            val transaction = childFragmentManager.beginTransaction()
            // Hides the old child before currentFragment is reassigned to the new one.
            transaction.hide(currentFragment)
            currentFragment = fragment
            if (fragment.isAdded) {
                transaction.show(currentFragment)
            } else {
                transaction.add(R.id.content, currentFragment, currentFragment.javaClass.name)
            }
            transaction.commitAllowingStateLoss()
            childFragmentManager.executePendingTransactions()
        } catch (e: Exception) {

        }
    }

    private fun refresh() {
        // With no saved grade the index is 0; for three grades and index 1 the label is
        // contents[1].des followed by the subject des, or nothing for no subject, while index 3 or
        // a null userGrade leaves the label unchanged.
        userGrade?.contents?.let { contents ->
            val parentIndex = recommendGradeSelected?.parentIndex ?: run {
                0
            }
            if (parentIndex < contents.size) {
                contents[parentIndex].des + (recommendSubjectSelected?.des ?: "")
            } else {
                null
            }
        }?.let {
            content.grade.text = it
        }
    }
}

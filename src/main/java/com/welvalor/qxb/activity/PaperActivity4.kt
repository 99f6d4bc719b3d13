/*
 * Hosts two tab fragments, a paper list and a problem list, in one content container, and switches
 * between them with hide/show rather than replace, so each fragment keeps its state. onCreate
 * copies intent extras into the view model, wires the header buttons, then opens the problem tab
 * when a "problem" extra is present and the paper tab otherwise. showFirstFragment must run before
 * showFragment because it sets currentFragment.
 */
package com.welvalor.qxb.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PaperActivity4Container
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.fragment.PaperFragment2
import com.welvalor.qxb.fragment.ProblemFragment2
import com.welvalor.qxb.model.PaperActivityModel2
import com.welvalor.qxb.model.ProblemFragment2Model

class PaperActivity4 : BaseActivity() {
    private val paperContainer by lazy { PaperActivity4Container(this) }
    override fun getStatusBarView(): View = paperContainer.statusBar
    override fun getContainer(): View = paperContainer

    private val model: PaperActivityModel2 by viewModels()
    override fun getBaseModel(): CoreModel = model
    private val problemModel: ProblemFragment2Model by viewModels()

    /**
     * Reuses an instance the FragmentManager restored after recreation, so a second copy is not
     * added to R.id.content.
     */
    private val paper: PaperFragment2 by lazy {
        supportFragmentManager.fragments.filterIsInstance<PaperFragment2>().firstOrNull() ?: PaperFragment2()
    }
    private val problem: ProblemFragment2 by lazy {
        supportFragmentManager.fragments.filterIsInstance<ProblemFragment2>().firstOrNull() ?: ProblemFragment2()
    }
    /**
     * Reading this before showFirstFragment throws, and showFragment's catch would drop that error
     * silently.
     */
    private lateinit var currentFragment: BaseFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A type of 0 shows the paper tab button; any other value hides it.
        model.type = intent.getIntExtra("type", 0)
        model.gradeId = intent.getStringExtra("gradeId")?:""
        model.gradeName = intent.getStringExtra("gradeName")?:""
        model.subjectId = intent.getStringExtra("subjectId")?:""
        model.subjectName = intent.getStringExtra("subjectName")?:""

        if (model.type == 0) paperContainer.tabPaper.visibility = View.VISIBLE
        else paperContainer.tabPaper.visibility = View.GONE
        paperContainer.title.text = model.subjectName

        paperContainer.back.setOnClickListener { onBackPressed() }
        paperContainer.title.setOnClickListener { finish() }
        // Close is visible only while showClose is true; tapping it sets false, and this observer
        // then hides it.
        model.showClose.observe(this) {
            if (it) paperContainer.close.visibility = View.VISIBLE
            else paperContainer.close.visibility = View.GONE
        }
        paperContainer.close.setOnClickListener {
            model.showClose.value = false
        }
        paperContainer.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, 9)
        }
        paperContainer.tabPaper.setOnClickListener {
            selectedPaper()
            showFragment(paper)
        }
        paperContainer.tabProblem.setOnClickListener {
            selectedProblem()
            showFragment(problem)
        }
        // A missing or empty extra opens the paper tab. "all" opens the problem tab with an empty
        // subject list; any other value opens it with that id as the only subject.
        val problemId = intent.getStringExtra("problem")
        if (problemId.isNullOrEmpty()) {
            selectedPaper()
            showFirstFragment(paper)
        } else {
            selectedProblem()
            showFirstFragment(problem)
            problemModel.subjectId.clear()
            if (problemId != "all") problemModel.subjectId.add(problemId)
            problemModel.refreshSelectedSubject = true
        }
    }

    /**
     * Sets up the first tab. A restored fragment already sits in the container, so it is shown and
     * the other tab fragment is hidden instead of being added again. Exceptions are caught and
     * dropped with no error reported.
     */
    private fun showFirstFragment(fragment: BaseFragment) {
        try {
            currentFragment = fragment
            val transaction = supportFragmentManager.beginTransaction()
            if (fragment.isAdded) {
                // Restored with the activity: show it and hide the other tab fragment.
                supportFragmentManager.fragments
                    .filter { it !== fragment && (it is PaperFragment2 || it is ProblemFragment2) }
                    .forEach { transaction.hide(it) }
                transaction.show(fragment)
            } else {
                transaction.add(R.id.content, currentFragment)
            }
            // executePendingTransactions applies the commit at once, so isAdded and isVisible are
            // current for the next tab switch.
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }catch (ignore: Exception) {
        }
    }

    private fun showFragment(fragment: BaseFragment) {
        try {
            //已经显示，不需要做切换
            if (fragment.isVisible) return
            val transaction = supportFragmentManager.beginTransaction()
            transaction.hide(currentFragment)
            currentFragment = fragment
            //已经添加，直接展示
            if (fragment.isAdded) {
                transaction.show(currentFragment)
            }
            //没有添加，首次添加
            else {
                transaction.add(R.id.content, currentFragment)
            }
            transaction.commitAllowingStateLoss()
            supportFragmentManager.executePendingTransactions()
        }catch (ignore: Exception) {
        }
    }

    /**
     * These two methods only restyle the tab buttons as a pair, one highlighted and one grey. They
     * do not switch fragments, so callers pair each with showFragment or showFirstFragment.
     */
    private fun selectedPaper() {
        paperContainer.tabPaper.apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(0xff055ffd.toInt())
        }
        paperContainer.tabProblem.apply {
            setTextColor(0xff666666.toInt())
            setBackgroundColor(0xffe4e4e4.toInt())
        }
    }

    private fun selectedProblem() {
        paperContainer.tabPaper.apply {
            setTextColor(0xff666666.toInt())
            setBackgroundColor(0xffe4e4e4.toInt())
        }
        paperContainer.tabProblem.apply {
            setTextColor(Color.WHITE)
            setBackgroundColor(0xff055ffd.toInt())
        }
    }
}

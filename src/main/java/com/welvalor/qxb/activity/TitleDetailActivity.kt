/*
 * Shows a list of problems as swipeable pages, one ProblemFragment per problem, and lets the user
 * step through them, delete them and save them for upload. The problem list, the current
 * problemIndex, the mode and the orientation flag live in ProblemModel, which is kept across
 * recreation, while this activity keeps a matching list of fragments in contents. Before the index
 * changes or an upload starts, the handlers call refreshProblemData so the current page writes its
 * edits back first. Saving runs through initGrade, which can defer the upload until a grade has
 * been picked.
 */
package com.welvalor.qxb.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.TitleDetailActivityContentAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.bean.Problem
import com.welvalor.qxb.container.TitleDetailActivityContainer
import com.welvalor.qxb.dialog.GradeNormalDialog
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.fragment.ProblemFragment
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.model.ProblemModel
import com.welvalor.qxb.view.SaveAllView
import com.welvalor.wrongbook.core.extension.select
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable

class TitleDetailActivity : BaseActivity() {

    val container2 by lazy {
        TitleDetailActivityContainer(this)
    }

    /**
     * Kept across recreation, so a rotation from the orientation toggle keeps the problems, index
     * and flag.
     */
    private val model by viewModels<ProblemModel>()

    /**
     * Holds one page per entry of model.problems, in the same order, so contents[i] and
     * problems[i] stay aligned by index.
     */
    private val contents = ArrayList<BaseFragment>()
    /**
     * Hands the sourcePath and path extras, with empty strings as defaults, to the page at
     * problemIndex if it is a ProblemFragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val sourcePath = intent?.getStringExtra("sourcePath") ?: ""
        val path = intent?.getStringExtra("path") ?: ""
        val fragment = contents[model.problemIndex]
        if (fragment is ProblemFragment){
            fragment.addProblemPicture(sourcePath,path)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Only the first creation reads the intent. After recreation the view model already holds
        // the problems.
        if (model.problems.isEmpty()) {
            init(intent)
        }
        // Passing null means the base class gets no saved state to restore. The pages are rebuilt
        // from the model instead.
        super.onCreate(null)
        initData()
        initListener()
        // Pass false so the pager jumps straight back to the current problem without animating.
        container2.content.setCurrentItem(model.problemIndex, false)
        refreshView()
        if (!model.isScreenLandscape) {
            container2.ivHorizontalScreen.setImageResource(R.drawable.ic_core_screen_horizontal)
        } else {
            container2.ivHorizontalScreen.setImageResource(R.drawable.ic_core_screen_vertical)
        }
    }

    override fun getStatusBarView(): View {
        return container2.statusBar
    }
    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return container2
    }

    /**
     * With more than one problem the single save button is hidden and the saveAll bar shows a
     * one-based counter. For example, problemIndex 0 of 3 gives "1/3", syt in -0x99999a and xyt in
     * -0xfc9f03. At problemIndex 2 the text is "3/3", xyt turns -0x99999a and save is painted
     * -0xfc9f03.
     */
    private fun refreshView() {
        val container = container2
        if (model.problems.size > 1) {
            container.save.visibility = View.GONE
            val saveAll = container.saveAll
            saveAll.index = model.problemIndex + 1
            saveAll.sum = model.problems.size
            saveAll.jd.text = "${saveAll.index}/${saveAll.sum}"
            saveAll.jd.background = RoundRectDrawable(-0xfc9f03, getDp(12f))
            if (saveAll.sum == 1) {
                saveAll.syt.setTextColor(-0x99999a)
                saveAll.xyt.setTextColor(-0x99999a)

                saveAll.save.backgroundPaint.color = -0xfc9f03
                saveAll.save.invalidate()
            } else {
                saveAll.syt.setTextColor(if (saveAll.index == 1) -0x99999a else -0xfc9f03)
                saveAll.xyt.setTextColor(if (saveAll.index == saveAll.sum) -0x99999a else -0xfc9f03)
                if (saveAll.index == saveAll.sum) {
                    saveAll.save.backgroundPaint.color = -0xfc9f03
                    saveAll.save.invalidate()
                }
            }
            container.saveAll.visibility = View.VISIBLE
        } else {
            container.saveAll.visibility = View.GONE
            container.save.visibility = View.VISIBLE
        }
    }

    /**
     * Builds one fragment per problem, keeping the order that the index lookups depend on.
     */
    private fun initData() {
        for (problem in model.problems) {
            contents.add(ProblemFragment(problem))
        }
    }

    private fun initListener() {
        // After a successful add, mode 0 first opens TypeInSuccessActivity with the current
        // problem's subject. Every mode then closes this screen.
        model.addSuccess.observe(this) {
            if (model.mode == 0) {
                startActivity(
                    Intent(
                        this,
                        TypeInSuccessActivity::class.java
                    ).putExtra("subjectId", model.problem.subjectId)
                        .putExtra("subjectName", model.problem.subjectName)
                )
            }
            finish()
        }

        container2.back.setOnClickListener {
            onBackPressed()
        }
        container2.ivHorizontalScreen.setOnClickListener {
            // The flag is flipped before requestedOrientation is set, so the recreated activity
            // reads the new value in onCreate. The icon always shows the other orientation.
            model.isScreenLandscape = !model.isScreenLandscape

            if (model.isScreenLandscape) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                container2.ivHorizontalScreen.setImageResource(R.drawable.ic_core_screen_vertical)
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                container2.ivHorizontalScreen.setImageResource(R.drawable.ic_core_screen_horizontal)
            }
        }
        container2.help.setOnClickListener {
            HelpDialog.show(supportFragmentManager, 2)
        }

        val context = container2.content
        // Only logs the position. problemIndex is changed by the syt and xyt handlers, delete and
        // save, not by swipes.
        context.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            @SuppressLint("LongLogTag")
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.i("pagedev", "onPageSelected: position $position")
            }
        })
        context.adapter = TitleDetailActivityContentAdapter(contents, mActivity as FragmentActivity)

        container2.save.setOnClickListener {
            // Stop here when initGrade has shown the grade dialog, because that dialog's callback
            // performs the upload itself.
            if (initGrade()) {
                return@setOnClickListener
            }
            // Flush the current page before problemIndex is reset to 0, since refreshProblemData
            // reads contents[problemIndex].
            refreshProblemData()

            model.problemIndex = 0
            model.uploadColorProblem()
        }

        val saveAll = container2.saveAll
        saveAll.syt.setOnClickListener {
            // Ignore the click on the first problem so the index cannot go below 0.
            if (model.problemIndex == 0) {
                return@setOnClickListener
            }
            // Save the page being left before the index moves.
            refreshProblemData()

            model.problemIndex--

            saveAll.index = model.problemIndex + 1
            saveAll.jd.text = "${saveAll.index}/${saveAll.sum}"

            saveAll.requestLayout()
            saveAll.jd.background = RoundRectDrawable(-0xfc9f03, getDp(12f))
            if (saveAll.sum == 1) {
                saveAll.syt.setTextColor(-0x99999a)
                saveAll.xyt.setTextColor(-0x99999a)
            } else if (saveAll.index == 1) {
                saveAll.syt.setTextColor(-0x99999a)
                saveAll.xyt.setTextColor(-0xfc9f03)
            } else {
                saveAll.syt.setTextColor(-0xfc9f03)
                saveAll.xyt.setTextColor(-0xfc9f03)
            }
            // After moving back the last page can no longer be showing, so save gets -0x734801.
            // For example, going from "3/3" to "2/3" paints it -0x734801 and colors both syt and
            // xyt -0xfc9f03.
            saveAll.save.backgroundPaint.color = -0x734801
            saveAll.save.invalidate()

            container2.content.setCurrentItem(model.problemIndex)
        }
        saveAll.xyt.setOnClickListener {
            // Ignore the click on the last problem so the index stays inside problems.
            if (model.problemIndex + 1 == model.problems.size) {
                return@setOnClickListener
            }
            refreshProblemData()

            model.problemIndex++
            saveAll.index = model.problemIndex + 1
            saveAll.jd.text = "${saveAll.index}/${saveAll.sum}"

            saveAll.requestLayout()
            saveAll.jd.background = RoundRectDrawable(-0xfc9f03, getDp(12f))
            if (saveAll.sum == 1) {
                saveAll.syt.setTextColor(-0x99999a)
                saveAll.xyt.setTextColor(-0x99999a)
            } else if (saveAll.index == saveAll.sum) {
                saveAll.syt.setTextColor(-0xfc9f03)
                saveAll.xyt.setTextColor(-0x99999a)
            } else {
                saveAll.syt.setTextColor(-0xfc9f03)
                saveAll.xyt.setTextColor(-0xfc9f03)
            }
            // Reaching the end, for example going from "2/3" to "3/3", paints save -0xfc9f03 and
            // colors xyt -0x99999a.
            if (saveAll.index == saveAll.sum) {
                saveAll.save.backgroundPaint.color = -0xfc9f03
                saveAll.save.invalidate()
            }
            container2.content.setCurrentItem(model.problemIndex)
        }
        saveAll.saveAllSelected.setOnClickListener {
            refreshProblemData()
            // select() and refreshState run only when the current problem's classId is empty.
            // Otherwise the click only flushes the page.
            if (model.problems[model.problemIndex].classId.isEmpty()){
                saveAll.saveAllSelected.select()
                refreshState(container2.saveAll)
            }
        }
        saveAll.save.setOnClickListener {
            // Acts only on the last page or while saveAllSelected is selected. Any other click
            // does nothing.
            if (saveAll.index == saveAll.sum || container2.saveAll.saveAllSelected.isSelected) {
                if (initGrade()) {
                    return@setOnClickListener
                }

                refreshProblemData()
                model.problemIndex = 0
                model.uploadColorProblem()
            }
        }
    }

    /**
     * When selected, the syt, xyt, jd and jdbj controls are hidden, hint is shown and save is
     * painted -0xfc9f03. When not selected, those controls come back and save is painted
     * -0x734801, or -0xfc9f03 on the last page.
     */
    private fun refreshState(saveAllView: SaveAllView) {
        if (saveAllView.saveAllSelected.isSelected) {
            saveAllView.syt.visibility = View.GONE
            saveAllView.xyt.visibility = View.GONE
            saveAllView.jd.visibility = View.GONE
            saveAllView.jdbj.visibility = View.GONE
            saveAllView.hint.visibility = View.VISIBLE
            saveAllView.save.backgroundPaint.color = -0xfc9f03
            saveAllView.save.invalidate()
        } else {
            saveAllView.hint.visibility = View.GONE
            saveAllView.syt.visibility = View.VISIBLE
            saveAllView.xyt.visibility = View.VISIBLE
            saveAllView.jd.visibility = View.VISIBLE
            saveAllView.jdbj.visibility = View.VISIBLE
            saveAllView.save.backgroundPaint.color = -0x734801
            if (saveAllView.index == saveAllView.sum) {
                saveAllView.save.backgroundPaint.color = -0xfc9f03
            }
            saveAllView.save.invalidate()
        }
    }

    /**
     * Removes the same index from contents and model.problems so the two stay aligned. If the last
     * item was removed, the index steps back. For example, deleting at index 2 of 3 leaves a size
     * of 2, so the index becomes 1. Removing the only problem closes the screen.
     */
    fun delete() {
        HintDialog6("删除", "确认删除题目吗？", "确认", "取消") {
            contents.removeAt(model.problemIndex)
            model.problems.removeAt(model.problemIndex)
            container2.content.adapter?.notifyDataSetChanged()
            if (model.problemIndex > 0 && model.problemIndex >= model.problems.size) {
                model.problemIndex--
            }
            if (model.problems.size == 0) {
                finish()
                return@HintDialog6
            }
            // refreshView switches back to the single save button once only one problem is left.
            refreshView()
            container2.saveAll.requestLayout()
        }.show(supportFragmentManager)
    }

    /**
     * Only ProblemFragment pages are flushed. problemIndex must be a valid index into contents.
     */
    private fun refreshProblemData() {
        val fragment = contents[model.problemIndex]
        if (fragment is ProblemFragment) {
            fragment.refreshProblemData()
        }
    }

    /**
     * Goes to MainActivity and finishes, instead of returning to whatever screen opened this one.
     */
    override fun onBackPressed() {

        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * Only advances problemIndex by one. It does not move the pager or update the saveAll counter.
     */
    fun save(id: String, name: String) {
        model.problemIndex++
    }

    private fun init(intent: Intent) {
        // mode is read from the activity's own intent and defaults to 0.
        model.mode = this.intent.getIntExtra("mode", 0)
        val extraProblem = intent.getParcelableExtra<Problem>("problem")
        // The list is cleared first so a repeated init cannot add duplicates.
        model.problems.clear()
        // A single "problem" extra takes precedence. Otherwise every border's problem from each
        // paper is added in order, so two papers with 2 and 3 borders give 5 problems, and
        // model.problem is set to the first one.
        if (extraProblem == null) {
            val papers = intent.getParcelableArrayListExtra<Paper2>("papers")
            if (papers != null) {
                for (paper in papers) {
                    for (border in paper.border) {
                        model.problems.add(border.problem)
                    }
                    if (model.problems.isNotEmpty()) {
                        model.problem = model.problems[0]
                    }
                }
            }
        } else {
            model.problems.add(extraProblem)
            model.problem = extraProblem
        }
    }

    /**
     * Returns true when no grade id is stored, after showing the grade dialog. Its callback writes
     * the chosen grade id to model.problem only, then flushes the page and uploads just as the
     * save handlers do.
     */
    private fun initGrade(): Boolean {
        if (userGradeSelected?.id.isNullOrEmpty()) {
            GradeNormalDialog("", false, true, true) {
                val problem = model.problem
                problem.gradeId = userGradeSelected?.id ?: ""
                refreshProblemData()
                model.problemIndex = 0
                model.uploadColorProblem()
            }.show(supportFragmentManager)
            return true
        }
        return false
    }

    /**
     * Clears the saveAll selection and restores the navigation controls through refreshState.
     */
    fun unSaveAll() {
        container2.saveAll.saveAllSelected.isSelected = false
        refreshState(container2.saveAll)
    }
}

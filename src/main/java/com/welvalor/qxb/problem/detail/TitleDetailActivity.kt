/*
 * Shows a single problem, identified by the "stemId" intent extra, inside a ViewPager2 and offers
 * back, orientation, help, delete, regrade and save actions. onCreate stores the id in Model, asks
 * Model to load the problem and wires observers. When the problem arrives, the observer passes its
 * grade and subject to the select dialog's model and appends either an AI page or a normal page to
 * the shared contents list that the pager adapter reads. Saving is delegated to the first page's
 * own save(). The grade and subject choice writes into Model and then triggers that same save
 * path.
 */
package com.welvalor.qxb.problem.detail

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.welvalor.qxb.R
import com.welvalor.qxb.adapter.TitleDetailActivityContentAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.dialog.HelpDialog
import com.welvalor.qxb.dialog.HintDialog6
import com.welvalor.qxb.fragment.BaseFragment
import com.welvalor.qxb.problem.detail.dialog.select.SelectDialog
import com.welvalor.qxb.problem.detail.fragment.problem.ai.ProblemAIFragment
import com.welvalor.qxb.problem.detail.fragment.problem.normal.ProblemNormalFragment
import com.welvalor.qxb.problem.detail.popup.more.MorePopup
import com.welvalor.qxb.problem.detail.popup.more.adapter.bean.Content
import com.evrorel.display.extension.getDp

class TitleDetailActivity : BaseActivity() {

    /**
     * Built lazily, so it is created the first time the base class asks getContainer for the root
     * view.
     */
    val containerLayout by lazy { Container(this) }

    override fun getContainer(): View {
        return containerLayout
    }

    val model: Model by viewModels()
    private val selectModel: com.welvalor.qxb.problem.detail.dialog.select.Model by viewModels()
    /**
     * Shared by reference with the pager adapter, so fragments appended here appear once the
     * adapter is notified.
     */
    private val contents = arrayListOf<BaseFragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // init runs before the base setup and before model.problem(), so model.stemId is already
        // set when loading starts.
        val intent = intent
        init(intent)
        super.onCreate(null)
        selectModel.refresh()
        initListener()
        model.problem()
        // The icon shows the orientation a tap switches to: portrait shows the horizontal icon,
        // landscape shows the vertical one.
        if (!model.screenOrientation) {
            containerLayout.screen.setImageResource(R.drawable.ic_core_screen_horizontal)
        } else {
            containerLayout.screen.setImageResource(R.drawable.ic_core_screen_vertical)
        }
    }

    private fun initListener() {

        model.deletePaper.observe(this) {
            onBackPressed()
        }

        // Every emission appends one more page. A null or empty gradeId leaves the select model's
        // previous grade in place, while a null subjectId becomes "".
        model.problem.observe(this) {
            if (!it.gradeId.isNullOrEmpty()) {
                selectModel.gradeId = it.gradeId
            }
            selectModel.subjectId = it.subjectId ?: ""
            // problems from this source are shown with the AI page
            if (it.sourceId == "7aae732a627340a688a02ce331111111") {
                contents.add(ProblemAIFragment())
            } else {
                contents.add(ProblemNormalFragment())
            }
            containerLayout.content.adapter?.notifyDataSetChanged()
        }

        containerLayout.run {
            back.setOnClickListener {
                onBackPressed()
            }
            // Flips the flag, forces the matching orientation and swaps the icon so it keeps
            // pointing at the other orientation.
            screen.setOnClickListener {
                if (model.screenOrientation) {
                    model.screenOrientation = false
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    screen.setImageResource(R.drawable.ic_core_screen_horizontal)
                } else {
                    model.screenOrientation = true
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    screen.setImageResource(R.drawable.ic_core_screen_vertical)
                }
            }
            help.setOnClickListener {
                HelpDialog.show(supportFragmentManager, 2)
            }
            content.run {
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        Log.i("devlog", "onPageSelected: position $position")
                    }
                })
                adapter = TitleDetailActivityContentAdapter(
                    contents,
                    mActivity
                )
            }
            // Inside this block, this.save is the save member of the save view, not the save view
            // itself.
            save.run {
                more.setOnClickListener {
                    val xy = IntArray(2)
                    it.getLocationOnScreen(xy)
                    val x = xy[0]
                    // The popup opens level with the more button's left edge and is raised by
                    // 190.getDp() from its top.
                    val y = xy[1] - 190.getDp()
                    val list = arrayListOf(
                        Content("0", "删除错题", false),
                        Content("0", "修改年级学科", false)
                    )
                    MorePopup(
                        list,
                        mActivity,
                        selectedListener = {
                            when (it.name) {
                                "删除错题" -> {
                                    HintDialog6(
                                        text = "确认删除错题吗？",
                                        sure = {
                                            model.deletePaper()
                                        }
                                    ).show(supportFragmentManager)
                                }

                                "修改年级学科" -> {
                                    // The callback receives "grade,subject". For example, "g1,s2"
                                    // sets gradeId "g1" and subjectId "s2". A click is then
                                    // simulated on the save button so the new values are stored.
                                    SelectDialog("", 0) {
                                        val ids = it.split(",")
                                        model.gradeId = ids[0]
                                        model.subjectId = ids[1]
                                        save.callOnClick()
                                    }.show(supportFragmentManager)
                                }
                            }
                        }
                    ).showAtLocation(it, Gravity.START or Gravity.TOP, x, y)
                }
                this.save.setOnClickListener {
                    // Save always uses the first page and does nothing until the problem has
                    // loaded.
                    val content = contents.firstOrNull() ?: return@setOnClickListener
                    // The loading indicator is shown before the page's own save() is called.
                    model.showLoading()
                    if (content is ProblemNormalFragment) {
                        content.save()
                    } else if (content is ProblemAIFragment) {
                        content.save()
                    }
                }
            }
        }
    }

    private fun init(intent: Intent) {
        val id = intent.getStringExtra("stemId")
        model.stemId = id ?: ""
    }

    fun save(id: String, name: String) {

    }

    fun delete() {

    }

    /**
     * Hands Model to the base activity as its core model.
     */
    override fun getBaseModel(): CoreModel {
        return model
    }

    /**
     * Supplies the container's status-bar view to the base activity.
     */
    override fun getStatusBarView(): View {
        return containerLayout.statusBar
    }
}

/*
 * Shows a dialog of regress tasks: a days-left counter, a progress bar out of 5, up to six
 * sign-day icons and a list whose rows each start one action. onViewCreated attaches the list and
 * calls request(), which loads task info from RegressionTaskDialogModel and fills the views.
 * Finishing a task through the model calls request() again, so everything redraws. onResume
 * separately asks the model for earned rewards, shows them in TaskAwardDialog and, when hosted by
 * MainActivity, reloads VIP data.
 */
package com.welvalor.qxb.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.qxb.R
import com.welvalor.qxb.activity.MainActivity
import com.welvalor.qxb.activity.PracticeActivity
import com.welvalor.qxb.activity.TJQXBActivity
import com.welvalor.qxb.activity.WrongProblemActivity
import com.welvalor.qxb.adapter.RegressionTaskDialogAdapter
import com.welvalor.qxb.common.Global
import com.welvalor.qxb.databinding.DialogRegressionTaskBinding
import com.welvalor.qxb.extension.jumpToMarket
import com.welvalor.qxb.model.RegressionTaskDialogModel
import com.welvalor.qxb.mmkv.userSubject

/**
 * Width is the app screen width minus 30dp; the height argument -2 is the value of
 * ViewGroup.LayoutParams.WRAP_CONTENT.
 */
class RegressionTaskDialog : MyBaseDialogFragment(
    width = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(30F),
    -2,
    animation = R.style.dialog_down_slip_anim
) {


    private val model by viewModels<RegressionTaskDialogModel>()

    /**
     * The action is picked by row position, not by row data, so the order of userRegressTaskList
     * decides what each row does; clicks on a child view that is already selected are ignored.
     */
    private val mAdapter = RegressionTaskDialogAdapter().apply {
        setOnItemChildClickListener { _, view, position ->
            if (view.isSelected) {
                return@setOnItemChildClickListener
            }
            val data = getItem(position)
            when (position) {
                // Works only under MainActivity, where it forwards to the footer camera button and
                // dismisses; under any other activity the click does nothing.
                0 -> {
                    val mainContainerInfoActivity = activity
                    if (mainContainerInfoActivity is MainActivity) {
                        mainContainerInfoActivity.mainContainer.footer.camera.callOnClick()
                        dismiss()
                    }
                }
                // Opens WrongProblemActivity for the first userSubject entry; the dialog is
                // dismissed even when userSubject or its contents are null or empty.
                1 -> {
                    userSubject?.contents?.let {
                        if (it.isEmpty()) {
                            return@let
                        }
                        activity?.let { act ->
                            WrongProblemActivity.start(
                                act,
                                it[0].id,
                                it[0].des,
                                "选题组卷",
                                true
                            )
                        }
                    }
                    dismiss()
                }
                // A row with a null taskId does nothing here, as in rows 3 to 5.
                2 -> {
                    data.taskId?.let {
                        userRegressFinishTask(it, position)
                        view.postDelayed({
                            val mainContainerInfoActivity = activity
                            if (mainContainerInfoActivity is MainActivity) {
                                mainContainerInfoActivity.mainContainer.footer.recommendClick.callOnClick()
                                dismiss()
                            }
                        }, 100)
                    }
                }
                // Unlike rows 2, 4 and 5, this row does not report the task finished; it only
                // stores the id in Global.taskId before starting PracticeActivity.
                3 -> {
                    data.taskId?.let {
                        Global.taskId = it
                        activity?.let { act ->
                            act.startActivity(
                                Intent(
                                    act,
                                    PracticeActivity::class.java
                                )
                            )
                        }
                        dismiss()
                    }
                }
                // The dialog stays open here; the finish callback reruns request() to redraw it.
                4 -> {
                    data.taskId?.let {
                        activity?.let { act ->
                            act.startActivity(
                                Intent(
                                    act,
                                    TJQXBActivity::class.java
                                )
                            )
                        }
                        userRegressFinishTask(it, position)
                    }
                }

                // Reports the task finished right after opening the store page, without waiting
                // for anything done there.
                5 -> {
                    data.taskId?.let {
                        activity?.let { act ->
                            act.jumpToMarket(act.packageName)
                        }
                        userRegressFinishTask(it, position)
                    }
                }
            }
        }
    }

    private lateinit var viewBinding: DialogRegressionTaskBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogRegressionTaskBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewBinding) {

            recyclerView.addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(30F),
                    0F
                )
            )
            recyclerView.adapter = mAdapter
        }

        request()
    }

    private fun request() {
        userRegressTaskInfo()
    }

    private fun userRegressTaskInfo() {
        model.userRegressTaskInfo {
            val task = it
            with(viewBinding) {
                tvDayLeft.text = "剩${task.residueDate ?: 0}天"
                // taskPlan minus one, floored at 0: taskPlan 3 gives 2 of 5, while taskPlan 0 or
                // null gives 0.
                progressBar.progress = task.taskPlan?.let { Math.max(0, (it - 1)) } ?: 0
                progressBar.max = 5
                // Only the list size matters: 3 entries select days 1 to 3, entries past the sixth
                // are ignored, and icons are never deselected, so a refresh with a shorter list
                // keeps earlier selections.
                task.regressPlanList?.let { list ->
                    list.forEachIndexed { index, _ ->
                        when (index) {
                            0 -> {
                                ivSignDay1.isSelected = true
                            }

                            1 -> {
                                ivSignDay2.isSelected = true
                            }

                            2 -> {
                                ivSignDay3.isSelected = true
                            }

                            3 -> {
                                ivSignDay4.isSelected = true
                            }

                            4 -> {
                                ivSignDay5.isSelected = true
                            }

                            5 -> {
                                ivSignDay6.isSelected = true
                            }
                        }
                    }
                }

                mAdapter.setNewInstance(task.userRegressTaskList?.toMutableList())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so rewards are checked again after returning from any activity a
        // row opened.
        userRegressGainPlan()
    }

    /**
     * Each finished task triggers a full reload of counter, progress, icons and list.
     */
    private fun userRegressFinishTask(taskId: String, position: Int) {
        model.userRegressFinishTask(taskId) {
            request()
        }
    }

    private fun userRegressGainPlan() {
        model.userRegressGainPlan {
            // A null or empty message shows no award dialog, but the VIP reload below still runs.
            it.message?.let { msg ->
                if (msg.isNotEmpty()) {
                    TaskAwardDialog(msg).show(childFragmentManager)
                }
            }

            val mainActivity = activity
            if (mainActivity is MainActivity) {
                mainActivity.getUserVipData()
            }
        }
    }

}

/*
 * Shows a fixed-size dialog that cannot be cancelled and that counts down from 10 to 1 once a
 * second, then starts again at 10. Its view comes from LoadingDialog2Container. A background
 * coroutine started in onViewCreated posts each tick to the main thread. The sure button runs the
 * sure callback and then dismisses the dialog.
 */
package com.welvalor.qxb.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.welvalor.qxb.R
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.LoadingDialog2Container
import com.welvalor.qxb.model.BaseModel
import com.evrorel.display.extension.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 文件描述：弹窗[LoadingDialog2]
 */
class LoadingDialog2(
    val title: String = "",
    val text: String = "",
    val cancelText: String = "取消",
    val sureText: String = "确定",
    val sure: () -> Unit = {},
    val cancel: () -> Unit = {}
) : MyBaseDialogFragment(getDp(584), getDp(374), R.style.dialog_down_slip_anim, touch = false) {

    private val model by viewModels<BaseModel>()

    private val container by lazy { LoadingDialog2Container(requireActivity()) }

    override fun view(): View = container

    override fun getBaseModel(): CoreModel = model

    var count: Int = 10

    var job: Job? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GlobalScope ties this loop to no lifecycle, so it stops only when onDestroyView or
        // dismiss cancels the job.
        job = GlobalScope.launch(Dispatchers.IO) {
            while (true) {
                // Each tick is a child of job, so cancelling job also drops ticks that are still
                // queued. The text is shown before the decrement, so the display reads 10, 9 … 1,
                // and after 1 the count resets to 10.
                launch(Dispatchers.Main) {
                    container.count.text = count.toString()
                    count--
                    if (count == 0) {
                        count = 10
                    }
                }
                // The delay is where cancellation of the outer loop takes effect.
                delay(1000L)
            }
        }
        container.sure.setOnClickListener {
            sure()
            dismiss()
        }
    }

    override fun onDestroyView() {
        job?.cancel()
        super.onDestroyView()
    }

    override fun dismiss() {
        job?.cancel()
        super.dismiss()
    }

}

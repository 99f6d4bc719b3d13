/*
 * Shows per-subject statistics. onCreate observes the model's refresh LiveData and then calls
 * getJRTJ. Each item in an emitted list becomes a TJView3 row added to the content container.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.JRTJActivityContainer
import com.welvalor.qxb.model.JRTJActivityModel
import com.welvalor.qxb.view.TJView3

class JRTJActivity : BaseActivity() {
    private val jrtjContainer by lazy { JRTJActivityContainer(this) }
    private val model by viewModels<JRTJActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jrtjContainer.back.setOnClickListener { onBackPressed() }
        model.refresh.observe(this, {
            // Rows are appended, not replaced, so every emission adds to the rows already shown.
            // Null fields become "" or "0"; for example, a null timeMinute is shown as "0".
            it.forEach { jrtj ->
                jrtjContainer.content.addView(TJView3(mActivity).setInfo(
                    jrtj.subjectName ?: "", (jrtj.questionNumbers
                        ?: 0).toString(), (jrtj.timeMinute ?: 0).toString(), (jrtj.accuracys
                        ?: 0).toString()))
            }
        })
        // Starts loading; the rows appear only when refresh emits in the observer above.
        model.getJRTJ()
    }

    override fun getStatusBarView(): View = jrtjContainer.statusBar
    override fun getContainer(): View = jrtjContainer
    override fun getBaseModel(): CoreModel = model
}

/*
 * Lets the user submit a new school name: the confirm button sends the trimmed text to the model,
 * and the screen closes with a success toast only once the model's setSchool observable emits.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.SchoolActivityContainer
import com.welvalor.qxb.model.SchoolActivityModel

class SchoolActivity : BaseActivity() {
    val model by viewModels<SchoolActivityModel>()
    override fun getBaseModel(): CoreModel = model
    override fun getStatusBarView(): View = activityContainer.statusBar
    override fun getContainer(): View = activityContainer
    /**
     * Created on first access, so the status bar, the container and the click handlers all use one
     * instance.
     */
    private val activityContainer by lazy { SchoolActivityContainer(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContainer.back.setOnClickListener { onBackPressed() }
        model.setSchool.observe(this) {
            ToasterUtils.success("修改学校成功")
            onBackPressed()
        }
        activityContainer.sure.setOnClickListener {
            // Trimming makes whitespace-only input such as "  " count as empty, which shows a
            // prompt instead of calling the model.
            val text = activityContainer.content.des.text.toString().trim()
            if (text.isEmpty()) {
                ToasterUtils.info("请输入学校名称")
            } else {
                model.setSchool(text)
            }
        }
    }
}

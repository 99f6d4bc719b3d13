/*
 * Edits the user's school name. The sure button reads the trimmed text from the content view and,
 * if it is non-empty, hands it to the model. Each value the model's setSchool emits is treated as
 * a saved change: a success toast is shown and the screen closes.
 */
package com.welvalor.wrongbook.mine.detail.edit.school

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast

class SchoolActivity : Activity() {
    override fun getBaseModel() = model

    override fun getStatusBarView(): View = schoolContainer.statusBar

    override fun getContainer(): View = schoolContainer

    val model: Model by viewModels()
    private val schoolContainer by lazy { Container(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        schoolContainer.back.setOnClickListener {
            onBackPressed()
        }

        model.setSchool.observe(this) {
            Toast.success("修改学校成功")
            onBackPressed()
        }

        schoolContainer.sure.setOnClickListener {
            val school = schoolContainer.content.des.text.toString().trim()
            // Whitespace-only input trims to empty, so it shows the prompt and sends no request.
            if (school.isEmpty()) {
                Toast.info("请输入学校名称")
            } else {
                model.setSchool(school)
            }
        }
    }
}

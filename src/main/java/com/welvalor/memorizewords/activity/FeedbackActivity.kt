/*
 * Collects a feedback text and an optional contact, hands both to the model, and closes the screen
 * once the model reports the feedback as sent. The layout comes from a container object, which
 * supplies both the content view and the status bar view. A character counter under the text field
 * is updated on every edit.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.welvalor.memorizewords.container.FeedbackActivityContainer
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.FeedbackActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class FeedbackActivity : BaseActivity() {

    private val feedbackContainer: FeedbackActivityContainer by lazy {
        FeedbackActivityContainer(this)
    }
    private val model: FeedbackActivityModel by viewModels()

    override fun getStatusBarView(): View {
        return feedbackContainer.statusBar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        feedbackContainer.back.setOnClickListener {
            onBackPressed()
        }

        // This is registered before any submit can happen, so each value the model publishes shows
        // the success toast and leaves the screen.
        model.feedback.observe(this) {
            ToasterUtilsI.success("提交成功!")
            onBackPressed()
        }
        feedbackContainer.sure.setOnClickListener {
            // Trimming first means input made only of whitespace counts as empty, so it shows the
            // prompt and nothing is sent.
            val content = feedbackContainer.content.text.toString().trim()
            if (content.isEmpty()) {
                ToasterUtilsI.info("请输入举报与反馈")
            } else {
                // The contact is trimmed but not checked, so an empty contact is still sent along
                // with the content.
                val contact = feedbackContainer.contact.text.toString().trim()
                model.feedback(content, contact)
            }
        }

        feedbackContainer.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Shows the current length against 200, for example "12/200", and shows 0 when the
                // editable is null. The counter only displays the length and does not limit it.
                feedbackContainer.limit.text = "${editable?.length ?: 0}/200"
            }
        })
    }

    override fun getContainer(): View {
        return feedbackContainer
    }

    override fun getBaseModel(): BaseModel {
        return model
    }
}

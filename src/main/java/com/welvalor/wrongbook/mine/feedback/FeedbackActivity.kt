/*
 * Lets the user send feedback text with optional contact details, open a chat with support, and
 * watch a live character count. Button clicks read the two input fields and pass them to the view
 * model. The model's feedback LiveData then triggers the success toast and closes the screen.
 */
package com.welvalor.wrongbook.mine.feedback

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.helper.Toast

class FeedbackActivity : Activity() {
    private val containerLayout: Container by lazy { Container(this) }
    private val model: Model by viewModels()
    override val baseModel get() = model
    override val container get() = containerLayout
    override val statusBarView get() = containerLayout.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener {
            onBackPressed()
        }
        // The emitted value is ignored, so any emission counts as success; the model sets the
        // value only in its request callback.
        model.feedback.observe(this) {
            Toast.success("意见反馈成功")
            onBackPressed()
        }
        containerLayout.assistant.setOnClickListener {
            // Opens a QQ chat with customer support; ignored if QQ is not installed
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&version=1&uin=123456789"))
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            } catch (ignore: Exception) {
            }
        }
        containerLayout.sure.setOnClickListener {
            // Content is trimmed first, so whitespace-only input counts as empty and sends no
            // request; the contact field may be left empty.
            val content = containerLayout.content.text.toString().trim()
            if (content.isEmpty()) {
                Toast.info("请输入意见反馈")
            } else {
                val contact = containerLayout.contact.text.toString().trim()
                model.feedback(content, contact)
            }
        }
        containerLayout.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // A null Editable shows 0, so for example 37 typed characters read "37/200".
                containerLayout.limit.text = "${s?.length ?: 0}/200"
            }
        })
    }
}

/*
 * Collects feedback text and an optional contact, sends them through the model, and closes the
 * screen when the model reports a result. A helper button opens an external chat app through a
 * custom-scheme URI. A live counter shows how many characters the feedback box holds against 200.
 */
package com.welvalor.qxb.activity

import android.view.View
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.activity.viewModels

import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.FeedbackActivityContainer
import com.welvalor.qxb.model.FeedbackActivityModel

class FeedbackActivity : BaseActivity() {

    private val container by lazy { FeedbackActivityContainer(this) }

    private val model by viewModels<FeedbackActivityModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        container.back.setOnClickListener { onBackPressed() }

        // Any value emitted by model.feedback is treated as success: a toast is shown and the
        // screen closes.
        model.feedback.observe(this) { ToasterUtils.success("意见反馈成功");onBackPressed() }

        container.assistant.setOnClickListener {
            try {
                val qqUrl = "mqqwpa://im/chat?chat_type=wpa&version=1&uin=123456789"
                // FLAG_ACTIVITY_NEW_TASK starts the chat app in its own task.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                // If no installed app handles the scheme, startActivity throws
                // ActivityNotFoundException, which the empty catch absorbs, so the tap does
                // nothing.
                startActivity(intent)
            } catch (e: Exception) {

            }
        }

        container.sure.setOnClickListener {
            // Trimming means text made only of whitespace counts as empty and is rejected before
            // any request is made.
            val content = container.content.text.toString().trim()
            if (content.isEmpty()) {
                ToasterUtils.info("请输入意见反馈")
                return@setOnClickListener
            }

            // The contact field is optional, so it is passed even when empty.
            val contact = container.contact.text.toString().trim()
            model.feedback(content, contact)
        }

        container.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // The counter counts untrimmed characters: 35 typed characters show "35/200". This
                // listener displays the count and does not cut the text.
                container.limit.text = "${editable?.length ?: 0}/200"
            }
        })

    }

    override fun getStatusBarView() = container.statusBar

    override fun getBaseModel() = model

    override fun getContainer(): View = container
}

/*
 * Edits a piece of question text as HTML, capped at 5000 characters, and shows up to three images
 * whose paths arrive in the launching intent. onCreate loads the "path" and "content" extras,
 * renders the content into the editor and wires a live character counter. The confirm button sets
 * the save flag and then goes through onBackPressed. That method is the single place that writes
 * the result, so leaving by either button returns a "content" extra.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.container.EditActivity7Container
import com.welvalor.qxb.extension.setHtml
import com.welvalor.qxb.extension.setPath

class EditActivity7 : BaseActivity() {
    private val container by lazy { EditActivity7Container(this) }
    /**
     * Set only by the confirm button; onBackPressed reads it to decide whether the editor text
     * replaces the original content.
     */
    private var save = false
    /**
     * Kept as text because it is only spliced into the counter label; it matches the LengthFilter
     * limit.
     */
    private var maxLength = ""
    private var path = arrayListOf<String>()
    /**
     * Holds the incoming HTML until a confirmed exit overwrites it with the serialized editor
     * text.
     */
    private var content = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        path = intent.getStringArrayListExtra("path") ?: arrayListOf()
        content = intent.getStringExtra("content") ?: ""
        container.content.hint = "请在此输入题目"
        container.content.filters = arrayOf(InputFilter.LengthFilter(5000))
        maxLength = "5000"
        container.content.setHtml(content)
        container.limit.text = "${content.length}/$maxLength"
        container.back.setOnClickListener { onBackPressed() }
        container.edit.setOnClickListener {  }
        container.sure.setOnClickListener {
            save = true
            onBackPressed()
        }
        container.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                container.limit.text = "${s?.length ?: 0}/$maxLength"
            }
        })
        // Sizes other than 1 to 3 change no visibility; for example two paths show the first two
        // image views and hide the third.
        when (path.size) {
            1 -> {
                container.picture.isVisible = true
                container.picture2.isGone = true
                container.picture3.isGone = true
            }
            2 -> {
                container.picture.isVisible = true
                container.picture2.isVisible = true
                container.picture3.isGone = true
            }
            3 -> {
                container.picture.isVisible = true
                container.picture2.isVisible = true
                container.picture3.isVisible = true
            }
        }
        // Each image view is filled only when its index exists, so a short list is never read past
        // its end.
        if (path.size > 0) {
            container.picture.setPath(path[0])
        }
        if (path.size > 1) {
            container.picture2.setPath(path[1])
        }
        if (path.size > 2) {
            container.picture3.setPath(path[2])
        }
    }

    override fun onBackPressed() {
        // Only the confirm button stores the edited text; otherwise the original content is returned
        if (save) {
            container.content.text?.let {
                // Each newline-separated line of the styled text becomes its own HTML paragraph.
                content = HtmlCompat.toHtml(it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            }
        }
        // The caller receives RESULT_CANCELED together with the content extra in both the saved
        // and the unsaved case.
        setResult(RESULT_CANCELED, Intent().putExtra("content", content))
        super.onBackPressed()
    }

    override fun getStatusBarView(): View {
        return container.statusBar
    }

    override fun getContainer(): View {
        return container
    }
}

/*
 * Edits a question's rich text and shows up to three pictures. The HTML and the image paths come
 * from the launching intent, and HTML goes back as the result. onCreate loads the HTML into the
 * field asynchronously through setHtml, wires the buttons and a live length counter, and shows one
 * picture view per path. The sure button sets the save flag and then takes the same back path.
 * onBackPressed converts the edited text to HTML only when that flag is set; otherwise it returns
 * the content received at launch unchanged.
 */
package com.welvalor.wrongbook.core.edit

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View

import androidx.core.text.HtmlCompat

import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.setHtml
import com.welvalor.wrongbook.core.extension.setPath

class EditActivity : Activity() {

    private val container: Container by lazy { Container(this) }
    /**
     * Set only by the sure button; onBackPressed reads it to decide whether the edits are
     * converted and returned.
     */
    private var save = false
    private var maxLength = ""
    private var path = ArrayList<String>()
    private var content = ""

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        path = intent.getStringArrayListExtra("path") ?: arrayListOf()
        content = intent.getStringExtra("content") ?: ""
        container.content.hint = "请在此输入题目"
        container.content.filters = arrayOf(InputFilter.LengthFilter(5000))
        // Kept as text for the counter label and must match the LengthFilter above, which caps
        // input at 5000 characters.
        maxLength = "5000"
        container.content.setHtml(content)
        container.limit.text = "${content.length}/$maxLength"
        container.back.setOnClickListener {
            onBackPressed()
        }
        container.edit.setOnClickListener {

        }
        container.sure.setOnClickListener {
            save = true
            onBackPressed()
        }
        container.content.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Refreshes the counter after every edit, so 120 characters show as 120/5000.
            override fun afterTextChanged(s: Editable?) {
                container.limit.text =
                    "${s?.length ?: 0}/$maxLength"
            }

        })
        // Sizes of 0 or above 3 match no branch, so the picture views keep their layout
        // visibility, and only the first three paths are ever shown.
        when (path.size) {
            1 -> {
                container.picture.visibility = View.VISIBLE
                container.picture2.visibility = View.GONE
                container.picture3.visibility = View.GONE
            }
            2 -> {
                container.picture.visibility = View.VISIBLE
                container.picture2.visibility = View.VISIBLE
                container.picture3.visibility = View.GONE
            }
            3 -> {
                container.picture.visibility = View.VISIBLE
                container.picture2.visibility = View.VISIBLE
                container.picture3.visibility = View.VISIBLE
            }
        }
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
        if (save) {
            container.content.text?.apply {
                content = HtmlCompat.toHtml(this, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE)
            }
        }
        // The content extra holds freshly converted HTML after sure, or the content from launch
        // after back.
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

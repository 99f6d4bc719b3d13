/*
 * Shows the recommended sections for the currently selected textbook and hands the chosen section
 * back to the calling screen. onCreate seeds the model from intent extras and observes
 * contentSuccess. onResume reloads on every resume, so a textbook chosen in TextbookActivity takes
 * effect on return. Tapping an item copies its id, secId and des into the model and goes through
 * onBackPressed. That method returns these values to the caller as extras.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.ContentAdapter4
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.bean.Content2
import com.welvalor.qxb.container.PointActivityContainer
import com.welvalor.qxb.mmkv.userTextbookSelected
import com.welvalor.qxb.model.PointActivityModel

class PointActivity : BaseActivity(), ContentAdapter4.Listener {
    private val activityContainer by lazy { PointActivityContainer(this) }
    val model: PointActivityModel by viewModels()

    override fun getStatusBarView(): View = activityContainer.statusBar
    override fun getBaseModel(): CoreModel = model
    override fun getContainer(): View = activityContainer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // orEmpty turns a missing extra into an empty string, so the model never holds null here.
        model.id = intent.getStringExtra("id").orEmpty()
        model.subjectId = intent.getStringExtra("subjectId").orEmpty()
        activityContainer.title.text = intent.getStringExtra("title").orEmpty()

        activityContainer.back.setOnClickListener { onBackPressed() }
        activityContainer.switchClick.setOnClickListener { startActivity(Intent(this, TextbookActivity::class.java)) }

        model.contentSuccess.observe(this) {
            hideLoading()
            // A new adapter is built over model.content on every successful load.
            activityContainer.content.adapter = ContentAdapter4(model.content, this)
        }
    }

    override fun onResume() {
        super.onResume()
        showLoading()
        // A null selection gives empty id and description, and the header then shows empty
        // brackets.
        model.textbookId = userTextbookSelected?.id.orEmpty()
        model.textbookDes = userTextbookSelected?.des.orEmpty()
        activityContainer.des.text = "（${model.textbookDes}）"
        model.getRecommendSection()
    }

    override fun onBackPressed() {
        // Both a plain back press and an item pick return RESULT_CANCELED, so the caller must read
        // the extras. Without a pick, id is the one passed in, and secId and des keep whatever the
        // model already holds.
        setResult(RESULT_CANCELED, Intent().putExtra("id", model.id).putExtra("secId", model.secId).putExtra("des", model.des))
        super.onBackPressed()
    }

    override fun onContentClick(content: Content2) {
        model.id = content.id
        model.secId = content.secId
        model.des = content.des
        onBackPressed()
    }
}

/*
 * Shows a list of paper details loaded by the model and, on confirm, returns one size per entry to
 * the caller. The "ai" and "title" extras are copied into the model before getDetails runs. Each
 * paperSuccess emission binds a new ContentAdapter17 over model.paper. The button collects every
 * entry's size into an Int list and sends it back under "content".
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welvalor.qxb.adapter.ContentAdapter17
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PaperSettingActivityContainer
import com.welvalor.qxb.model.PaperSettingActivityModel
import com.welvalor.qxb.response.PaperDetail

class PaperSettingActivity : BaseActivity(), ContentAdapter17.Listener {

    private val activityContainer by lazy { PaperSettingActivityContainer(this) }
    private val model by viewModels<PaperSettingActivityModel>()

    override fun getStatusBarView(): View {
        return activityContainer.statusBar
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun getContainer(): View {
        return activityContainer
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.ai = intent.getBooleanExtra("ai", false)
        // A missing title becomes an empty string. Both extras are in the model before getDetails
        // is called at the end of onCreate.
        model.title = intent.getStringExtra("title") ?: ""

        activityContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.paperSuccess.observe(this) {
            // A fresh adapter is built on every emission, so the list always reflects model.paper
            // as it is at that moment.
            activityContainer.content.adapter = ContentAdapter17(model.paper, this)
        }
        activityContainer.button.setOnClickListener {
            val intArrayListOf = arrayListOf<Int>()
            // Sizes keep the order of model.paper; for example, entries of sizes 2, 0 and 5 give
            // [2, 0, 5].
            for (item in model.paper) intArrayListOf += item.size
            setResult(RESULT_OK, Intent().putExtra("content", intArrayListOf))
            onBackPressed()
        }
        activityContainer.content.layoutManager =
            LinearLayoutManager(this)
        model.getDetails()
    }

    override fun onContentClick(paper: PaperDetail) {

    }
}

/*
 * Lets the user pick a knowledge point from the selected textbook's section tree and returns it to
 * the caller. onCreate reads the incoming id and subjectId and wires the buttons. onResume reloads
 * the tree for the currently selected textbook, and the contentSuccess observer binds it to the
 * list. A click stores the pick in the model and leaves through onBackPressed, which packs the
 * model's fields into the result.
 */
package com.welvalor.wrongbook.camera.point

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.wrongbook.camera.point.adapter.ContentAdapter
import com.welvalor.wrongbook.camera.point.adapter.bean.Content
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.model.userTextbookSelected

/**
 * 点选择页面
 */
class PointActivity : Activity(), ContentAdapter.Listener {

    private val pointContainer: Container by lazy {
        Container(this)
    }

    val model by viewModels<Model>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pointContainer.apply {
            // Seeding id from the intent means backing out without a pick hands the incoming id
            // back.
            model.id = intent.getStringExtra("id") ?: ""
            model.subjectId = intent.getStringExtra("subjectId") ?: ""
            this.title.text = intent.getStringExtra("title") ?: ""
            back.setOnClickListener {
                onBackPressed()
            }
            switchClick.setOnClickListener {
                startActivity(Intent(this@PointActivity, Class.forName("com.welvalor.wrongbook.recommend.textbook.TextbookActivity")))
            }
        }
        model.apply {
            // Each reload replaces the adapter with one over the model's rebuilt content list.
            contentSuccess.observe(this@PointActivity) {
                hideLoading()
                pointContainer.content.adapter = ContentAdapter(content, this@PointActivity)
            }
        }
    }

    /**
     * 获取目录
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        model.apply {
            // Read on every resume so that a textbook switched through switchClick is used when
            // this screen comes back.
            textbookId = userTextbookSelected?.id ?: ""
            textbookDes = userTextbookSelected?.des ?: ""
        }
        pointContainer.des.text = "（${model.textbookDes}）"
        model.getRecommendSection()
    }

    override fun getContainer(): View {
        return pointContainer
    }

    override fun getBaseModel(): com.welvalor.wrongbook.core.base.Model {
        return model
    }

    override fun getStatusBarView(): View {
        return pointContainer.statusBar
    }

    /**
     * 点击结果返回
     */
    override fun onBackPressed() {
        // The result code is RESULT_CANCELED both after a pick and on a plain back, so the caller
        // has to read the extras rather than the code.
        setResult(
            RESULT_CANCELED, Intent()
                .putExtra("id", model.id)
                .putExtra("secId", model.secId)
                .putExtra("des", model.des)
        )
        super.onBackPressed()
    }

    override fun onContentClick(content: Content) {
        model.apply {
            id = content.id
            secId = content.secId
            des = content.des
        }
        onBackPressed()
    }
}

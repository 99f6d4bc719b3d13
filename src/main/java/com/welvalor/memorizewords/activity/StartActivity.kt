package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.databinding.ActivityStartBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.StartActivityModel

/**
 * 词汇量检测: the start page of one test stage. It shows how many questions the stage holds and
 * opens the test.
 */
class StartActivity : BaseActivity2<ActivityStartBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context, englishBooksId: String, stage: Int, bookName: String?) {
            // The extra keys must match the ones read in onCreate.
            context.startActivity(
                Intent(context, StartActivity::class.java)
                    .putExtra("id", englishBooksId)
                    .putExtra("stage", stage)
                    .putExtra("name", bookName)
            )
        }
    }

    private val model: StartActivityModel by viewModels()

    override fun getBaseModel(): BaseModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        model.englishBooksId = intent.getStringExtra("id") ?: ""
        model.stage = intent.getIntExtra("stage", 1)
        val bookName = intent.getStringExtra("name")
        // The start button stays off until the stage's question count is known; a stage with no
        // questions cannot be started.
        viewBinding.stvStart.isEnabled = false
        model.count.observe(this) {
            viewBinding.tvHint.text = "${bookName ?: ""} 第${model.stage}关 共${it}题"
            viewBinding.stvStart.isEnabled = it > 0
        }
        viewBinding.stvStart.setOnClickListener {
            ReviewExamActivity.start(mActivity, model.englishBooksId, model.stage, bookName)
            finish()
        }
        model.getFXCYDC()
    }
}

/*
 * Shows one essay's title, content, translation and analysis. start() passes the id and title as
 * extras, and onCreate reads them, sets the title, then asks the model for details and fills the
 * views in its callback. The translation and analysis sections are hidden when their text is
 * empty.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.memorizewords.databinding.ActivityCompositionDetailBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CompositionDetailActivityModel

class CompositionDetailActivity : BaseActivity2<ActivityCompositionDetailBinding>() {

    private val model: CompositionDetailActivityModel by viewModels()

    override fun getBaseModel(): BaseModel = model

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The id must be on the model before reciteHomeLearnGetEssayDetail runs, because the
        // request takes no id argument.
        model.essayId = intent.getStringExtra("essayId").orEmpty()
        // A missing title extra shows an empty title.
        val essayTitle = intent.getStringExtra("essayTitle").orEmpty()

        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvTitle.text = essayTitle

        model.reciteHomeLearnGetEssayDetail({
            // A null result leaves the content empty and hides both optional sections below.
            viewBinding.stvContent.text = it?.essayContent.orEmpty()

            val essayTranslate = it?.essayTranslate.orEmpty()
            // An empty translation hides its heading tv1 together with the body, so no heading is
            // left without text.
            if (essayTranslate.isEmpty()) {
                viewBinding.tv1.visibility = View.GONE
                viewBinding.stvTranslation.visibility = View.GONE
            } else {
                viewBinding.tv1.visibility = View.VISIBLE
                viewBinding.stvTranslation.visibility = View.VISIBLE
                viewBinding.stvTranslation.text = essayTranslate
            }

            val essayAnalyse = it?.essayAnalyse.orEmpty()
            // An empty analysis hides tv2 and the body in the same way.
            if (essayAnalyse.isEmpty()) {
                viewBinding.tv2.visibility = View.GONE
                viewBinding.stvAnalyse.visibility = View.GONE
            } else {
                viewBinding.tv2.visibility = View.VISIBLE
                viewBinding.stvAnalyse.visibility = View.VISIBLE
                viewBinding.stvAnalyse.text = essayAnalyse
            }
        })

    }

    companion object {
        fun start(context: Context, essayId: String?, essayTitle: String?) {
            // A null or empty id silently opens nothing, so the detail request never runs without
            // an id.
            if (essayId.isNullOrEmpty()) return
            context.startActivity(
                Intent(
                    context, CompositionDetailActivity::class.java
                ).putExtra("essayId", essayId).putExtra("essayTitle", essayTitle)
            )
        }
    }

}

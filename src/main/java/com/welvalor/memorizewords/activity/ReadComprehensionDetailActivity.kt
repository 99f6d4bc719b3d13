/*
 * Shows one reading passage with its questions, opened through start with the passage id and name
 * as Intent extras. onCreate copies the id onto the model, shows the name as the title and
 * requests the details, then puts the passage text in the content view and the questions in the
 * adapter. Pressing commit only changes the display: it disables itself and tells the adapter to
 * redraw every row in its committed state.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.adapter.ReadComprehensionDetailAdapter
import com.welvalor.memorizewords.databinding.ActivityReadComprehensionDetailBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.ReadComprehensionDetailActivityModel

/**
 * 阅读理解
 */
class ReadComprehensionDetailActivity : BaseActivity2<ActivityReadComprehensionDetailBinding>() {

    private val model: ReadComprehensionDetailActivityModel by viewModels()

    private val mAdapter = ReadComprehensionDetailAdapter()

    companion object {
        @JvmStatic
        fun start(context: Context, readId: String?, readName: String?) {
            // A null or empty id opens nothing and gives no feedback to the caller.
            if (readId.isNullOrEmpty()) {
                return
            }
            context.startActivity(
                Intent(context, ReadComprehensionDetailActivity::class.java)
                    .putExtra("readId", readId)
                    .putExtra("readName", readName)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before reciteHomeLearnGetReadDetails runs below; a missing extra becomes an
        // empty string.
        model.readId = intent.getStringExtra("readId") ?: ""
        val readName = intent.getStringExtra("readName") ?: ""

        viewBinding.ivBack.setOnClickListener { finish() }

        viewBinding.tvTitle.text = readName
        viewBinding.recyclerView.apply {
            adapter = mAdapter
        }

        viewBinding.stvCommit.setOnClickListener {
            // The button stays disabled for the life of this screen, so commit can happen only
            // once.
            it.isEnabled = false
            mAdapter.isCommit = true
            // A full refresh makes the rows that are already bound rebind with isCommit set.
            mAdapter.notifyDataSetChanged()
        }

        model.reciteHomeLearnGetReadDetails {
            viewBinding.stvContent.text = it?.readStem
            // A null response passes null for both the passage text and the question list.
            mAdapter.setList(it?.readQuestion)
        }

    }

    override fun getBaseModel(): BaseModel {
        return model
    }

}

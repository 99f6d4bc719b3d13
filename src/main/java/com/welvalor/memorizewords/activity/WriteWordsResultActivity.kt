/*
 * Shows the total, correct and error counts of a finished writing round, all read from Intent
 * extras that startActivityForResult puts under the same keys. The caller learns of a retry only
 * through the rewrite button's RESULT_OK. The back button finishes with no result set, which
 * Android reports to the caller as RESULT_CANCELED.
 */
package com.welvalor.memorizewords.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.welvalor.memorizewords.databinding.ActivityWriteWordsResultBinding
import com.welvalor.memorizewords.model.BaseModel

class WriteWordsResultActivity : BaseActivity2<ActivityWriteWordsResultBinding>() {

    private var errorCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        val totalCount = intent.getIntExtra("totalCount", 0)
        val correctCount = intent.getIntExtra("correctCount", 0)
        errorCount = intent.getIntExtra("errorCount", 0)
        val reWriteText = intent.getStringExtra("reWriteText")
        viewBinding.tvTotal.text = totalCount.toString()
        viewBinding.tvCorrectCount.text = correctCount.toString()
        viewBinding.tvErrorCount.text = errorCount.toString()
        // A null or empty reWriteText keeps the button's label from the layout.
        if (reWriteText.isNullOrEmpty().not()) {
            viewBinding.tvReWrite.text = reWriteText
        }
        viewBinding.tvGoHome.setOnClickListener {
            MainActivity.startActivity(mActivity)
        }
        viewBinding.tvReWrite.apply {
            // INVISIBLE rather than GONE keeps the button's space in the layout, so the other
            // views stay where they are when errorCount is 0.
            visibility = if (errorCount > 0) View.VISIBLE else View.INVISIBLE
            setOnClickListener {
                // RESULT_OK is the only result this screen sets; the caller tells it apart by the
                // requestCode it passed in.
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    override fun getBaseModel(): BaseModel? = null

    companion object {
        @JvmStatic
        fun startActivityForResult(
            activity: Activity,
            totalCount: Int,
            correctCount: Int,
            errorCount: Int,
            reWriteText: String? = null,
            requestCode: Int
        ) {
            // The keys here must match the ones onCreate reads; a missing count reads back as 0
            // and a missing reWriteText as null.
            activity.startActivityForResult(
                Intent(activity, WriteWordsResultActivity::class.java)
                    .putExtra("totalCount", totalCount)
                    .putExtra("correctCount", correctCount)
                    .putExtra("errorCount", errorCount)
                    .putExtra("reWriteText", reWriteText), requestCode
            )
        }
    }
}

/*
 * Shows a review list of stem words for one unit and offers a button to move on to the exam
 * screen. The unit id comes from the launch intent; onCreate wires the buttons and the list
 * adapter, then asks the model for data with 7 and that unit id. The stem word list of the reply
 * replaces the adapter contents.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.adapter.BreakThroughReviewAdapter
import com.welvalor.memorizewords.databinding.ActivityBreakThroughReviewBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThrough1ActivityModel

class BreakThroughReviewActivity : BaseActivity2<ActivityBreakThroughReviewBinding>() {
  companion object {
    @JvmStatic
    fun startActivity(context: Context, unitId: String) {
      context.startActivity(Intent(context, BreakThroughReviewActivity::class.java).putExtra("unitId", unitId))
    }
  }

  private val model: BreakThrough1ActivityModel by viewModels()

  private val unitId: String by lazy {
    // A missing extra becomes an empty string rather than null.
    intent.getStringExtra("unitId") ?: ""
  }

  private val mAdapter: BreakThroughReviewAdapter = BreakThroughReviewAdapter()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    viewBinding.ivBack.setOnClickListener {
      finish()
    }
    viewBinding.tvGo2Exam.setOnClickListener {
      // Finishing first removes this screen from the back stack, so going back from the exam skips
      // the review.
      finish()
      BreakThrough7Activity.startActivity(mActivity, unitId)
    }
    viewBinding.recyclerView.adapter = mAdapter
    wordEmigratedListGetWordEmigrated()
  }

  private fun wordEmigratedListGetWordEmigrated() {
    model.wordEmigratedListGetWordEmigrated(7, unitId) {
      // A null reply leaves the list as it was.
      it ?: return@wordEmigratedListGetWordEmigrated
      mAdapter.setNewInstance(it.stemWordList?.toMutableList())
    }
  }

  public override fun getBaseModel(): BaseModel {
    return model
  }
}

/*
 * Shows a congratulation screen after a learning session. It offers a button to study the
 * collection list and a button that leaves the screen. The static start method packs the day id,
 * mode flag and optional count into intent extras, and onCreate reads some of them back. It stores
 * the day id in CompleteActivityModel before calling getDKQD.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.memorizewords.databinding.ActivityCompleteBinding
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CompleteActivityModel
import java.io.Serializable

class CompleteActivity : BaseActivity2<ActivityCompleteBinding>() {

    /**
     * The model is scoped to this activity and also handed to the base class through getBaseModel.
     */
    private val model by viewModels<CompleteActivityModel>()
    override fun getBaseModel(): BaseModel = model
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.learnDayId = intent.getStringExtra("learnDayId") ?: ""
        val learnCount = intent.getIntExtra("learnCount", 0)

        val fxms = currentSetting?.fxms

        viewBinding.run {

            ivBack.setOnClickListener { finish() }

            ivSetting.setOnClickListener {
                startActivity(SettingActivity2::class.java)
            }
            // INVISIBLE rather than GONE keeps the icon's layout space; the two assignments below
            // copy this value, so they must stay after it.
            ivSetting.visibility = View.INVISIBLE

            tvCount.visibility = ivSetting.visibility

            tvHint.visibility = ivSetting.visibility

            // The three texts below copy this visibility, so this assignment must come first.
            tvCongratulation.visibility = View.VISIBLE
            tvGxn.visibility = tvCongratulation.visibility
            tvXxjh.visibility = tvCongratulation.visibility
            tvCompleted.visibility = tvCongratulation.visibility
            tvStart.text = "学习收藏夹"

            tvStart.setOnClickListener {
                SCJDCActivity.start(mActivity)
            }

            tvCompleted.setOnClickListener { onBackPressed() }

            model.getDKQD()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, learnDayId: String, isTraditionalMode: Boolean, learnCount: Int? = null) {
            // learnCount is cast to Serializable so a null count can be stored; getIntExtra then
            // falls back to 0 for it.
            context.startActivity(Intent(context, CompleteActivity::class.java)
                .putExtra("learnDayId", learnDayId)
                .putExtra("isTraditionalMode", isTraditionalMode)
                .putExtra("learnCount", learnCount as Serializable?))
        }
    }
}

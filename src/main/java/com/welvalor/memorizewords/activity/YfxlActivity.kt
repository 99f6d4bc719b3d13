/*
 * Lists grammar training items, and its start function decides whether the screen may open.
 * onCreate wires the back button and sets up the RecyclerView with the adapter and item spacing.
 * It then asks the view model for the training list, and the callback replaces the adapter's data.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.YfxlAdapter
import com.welvalor.memorizewords.databinding.ActivityYfxlBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.YfxlActivityModel

/**
 * 语法学练
 */
class YfxlActivity : BaseActivity2<ActivityYfxlBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Each `or` here evaluates both sides. Access is granted for a VIP user, for the
            // review-mode flag, or when the current book's description contains "免费"; a null book
            // or description counts as false.
            val skipJudge = userVip or reviewModeAndLatestVersion or (currentBook?.des?.contains("免费") == true)
            // Debug builds always open the screen; otherwise a VIP dialog is shown instead of
            // starting the activity.
            if (skipJudge or AppUtils.isAppDebug()) {
                context.startActivity(Intent(context, YfxlActivity::class.java))
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.recyclerView.let { recyclerView ->
            recyclerView.adapter = mAdapter
            recyclerView.addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(15f).toFloat()))
        }

        // Each result passed to the callback replaces the whole adapter list rather than appending
        // to it.
        model.reciteGrammarGetTrainList {
            mAdapter.setList(it)
        }
    }

    /**
     * Scoped to this activity through viewModels, and handed to the base class through
     * getBaseModel.
     */
    private val model: YfxlActivityModel by viewModels()
    private val mAdapter = YfxlAdapter()
    override fun getBaseModel(): BaseModel = model
}

/*
 * Shows a list of phonetic entries loaded through PhoneticActivityModel and lets the user practise
 * all of them at once. onCreate wires the back and practice-all buttons, attaches the adapter,
 * asks the model for the list and fills the adapter in its callback, then requests one unit of
 * gold from the virtual shop. The companion start method checks access flags and opens
 * PhoneticActivity2 or a VIP dialog.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.welvalor.memorizewords.adapter.PhoneticActivityAdapter
import com.welvalor.memorizewords.databinding.ActivityPhoneticBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.PhoneticActivityModel

class PhoneticActivity : BaseActivity2<ActivityPhoneticBinding>() {

    private val model by viewModels<PhoneticActivityModel>()
    private val mAdapter by lazy { PhoneticActivityAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvPracticeAll.setOnClickListener {
            // The adapter data is read at tap time, so a tap before the load callback runs passes
            // whatever the adapter holds then; practice starts at index 0.
            PhoneticDetailActivity.start(
                mActivity,
                null,
                mAdapter.data,
                0
            )
        }

        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = mAdapter

        model.wordEsotericaGetPhonetic {
            mAdapter.setList(it)
        }

        // Called on every onCreate, including recreation after a configuration change.
        model.virtualShopAddGold(1)
    }

    override fun getBaseModel(): BaseModel = model

    companion object {

        @JvmStatic
        fun start(context: Context) {
            // Boolean or does not short-circuit, so all four conditions are evaluated; any one
            // being true grants entry.
            if (userVip or
                reviewModeAndLatestVersion or
                (currentBook?.des?.contains("免费") == true) or
                AppUtils.isAppDebug()
            ) {
                PhoneticActivity2.start(context)
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }
}

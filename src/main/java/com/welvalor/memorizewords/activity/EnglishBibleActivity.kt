/*
 * Checks VIP access before opening a list of grammar videos, then builds either the game layout or
 * the classical layout into the base binding's root, depending on the game-mode setting. Only the
 * binding that was inflated is non-null, so each later safe call reaches the visible layout alone,
 * and both layouts share one adapter. onResume updates the VIP tip and reloads the list every time
 * the screen returns.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.actor.myandroidframework.utils.ConfigUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.EnglishBibleActivityAdapter
import com.welvalor.memorizewords.databinding.ActivityEnglishBibleBinding
import com.welvalor.memorizewords.databinding.ActivityEnglishBibleClassicalBinding
import com.welvalor.memorizewords.databinding.ActivityEnglishBibleGameBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.isGameMode
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.EnglishBibleActivityModel

/**
 *英语圣经
 */
class EnglishBibleActivity : BaseActivity2<ActivityEnglishBibleBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Any one true flag is enough to enter: VIP status, the review-mode flag, a current
            // book whose description contains 免费, or a debug build. A null book or a null
            // description counts as false.
            val isVip = userVip or reviewModeAndLatestVersion or (currentBook?.des?.contains("免费") == true) or AppUtils.isAppDebug()
            if (isVip.not()) {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                return
            }
            context.startActivity(Intent(context, EnglishBibleActivity::class.java))
        }
    }

    /**
     * After onCreate, at most one of these two bindings is non-null, which lets the paired
     * listener lines below run unchanged for either layout.
     */
    private var viewBindingC: ActivityEnglishBibleClassicalBinding? = null
    private var viewBindingG: ActivityEnglishBibleGameBinding? = null

    private val model by viewModels<EnglishBibleActivityModel>()
    private val mAdapter = EnglishBibleActivityAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isGameMode) {
            viewBindingC = null
            // The root is cleared first so that its default content does not stay behind the
            // inflated layout, which the final true argument attaches to the root.
            viewBinding.root.removeAllViewsInLayout()
            // Every modeType value currently reaches the else branch, so game mode always inflates
            // the game layout.
            when (modeType) {
                else -> {
                    viewBindingG = null
                    viewBindingG = ActivityEnglishBibleGameBinding.inflate(layoutInflater, viewBinding.root, true)
                }
            }
        } else {
            viewBindingG = null
            viewBinding.root.removeAllViewsInLayout()
            viewBindingC = ActivityEnglishBibleClassicalBinding.inflate(layoutInflater, viewBinding.root, true)
        }
        //返回
        viewBindingC?.ivBack?.setOnClickListener { finish() }
        viewBindingG?.ivBack?.setOnClickListener { finish() }
        //去练习
        viewBindingC?.tvPractice?.setOnClickListener { YfxlActivity.start(this) }
        viewBindingG?.tvPractice?.setOnClickListener { YfxlActivity.start(this) }
        viewBindingC?.tvBuy?.setOnClickListener {
            PayVipActivity.startActivity(this, null)
        }
        viewBindingG?.tvBuy?.setOnClickListener {
            PayVipActivity.startActivity(this, null)
        }
        viewBindingC?.recyclerView?.run {
            addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(14f), SizeUtils.dp2px(20f)))
            adapter = mAdapter
        }
        viewBindingG?.recyclerView?.run {
            addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(14f), SizeUtils.dp2px(20f)))
            adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        //会员卡片提示
        viewBindingC?.llVipTips?.isVisible = if (userVip) false else true
        viewBindingG?.llVipTips?.isVisible = if (userVip) false else true
        model.grammarBookVideoList {
            if (ConfigUtils.IS_APP_DEBUG || userVip) {
                mAdapter.setList(it)
            } else {
                // Outside debug builds, non-VIP users see only the first video: five returned
                // videos show as one, and a null or empty result gives an empty list.
                mAdapter.setList(it?.getOrNull(0)?.let { mutableListOf(it) } ?: mutableListOf())
            }
        }
    }

    override fun getBaseModel(): BaseModel = model

}

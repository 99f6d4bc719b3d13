/*
 * Shows a word list that only VIP users, free books or debug builds may open, backed by an
 * activity-scoped view model. The start method checks access before launching. Once created, the
 * screen binds the adapter straight to the model's content list and redraws on LiveData updates.
 * Sorting stores the chosen id and refetches, while the explain toggle edits items in place and
 * re-posts contentSuccess to redraw.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.AppUtils
import com.welvalor.memorizewords.adapter.ContentAdapter6_1
import com.welvalor.memorizewords.databinding.ActivitySlcdcBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SLCDCActivityModel
import com.welvalor.memorizewords.popup_window.SortPopup
import com.welvalor.wrongbook.core.extension.select

class SLCDCActivity : BaseActivity2<ActivitySlcdcBinding>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Both flags use non-short-circuit `or`, so each is always read.
            val isVip = (userVip or reviewModeAndLatestVersion)
            val book = currentBook
            // Books whose description marks them as free are open without VIP
            val isFree =
                book?.des != null && book.des!!.contains("免费")
            val isDebug = AppUtils.isAppDebug()
            // Any one of the three conditions is enough; otherwise only the VIP dialog appears and
            // no activity starts.
            if (isVip or isFree or isDebug) {
                val intent: Intent =
                    Intent(context, SLCDCActivity::class.java)
                context.startActivity(intent)
            } else {
                SelectBookVipDialog(
                    context,
                    "您的会员已过期, 请开通VIP后继续使用。"
                ).show()
            }
        }
    }

    private val model by viewModels<SLCDCActivityModel>()

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }

        // The adapter holds model.contents itself, so later changes need only a notify call, not a
        // new adapter.
        viewBinding.recyclerView.adapter =
            ContentAdapter6_1(
                model.contents,
                {
                    // Items with bankType 1 open no detail page.
                    if (it.bankType != 1) {
                        DetailJDActivity2.start(mActivity, it.id)
                    }
                },
                {
                    // Items with an empty audio string play nothing.
                    if (it.audio.isNotEmpty()) {
                        MediaPlayerUtils.getInstance().play(it.audio, null)
                    }
                })

        model.count.observe(this) {
            viewBinding.tvCount.text = "共${it}个单词"
        }

        // Every emission redraws the whole list, including the one set by the explain toggle.
        model.contentSuccess.observe(this) {
            viewBinding.recyclerView.adapter?.notifyDataSetChanged()
        }

        viewBinding.zmpx.zmpx.setOnClickListener {
            SortPopup(
                context = this,
                contents = model.zmpxContent
            ) {
                // Clearing every option first leaves exactly one selected before the new sort id
                // triggers a reload.
                for (value in model.zmpxContent) {
                    value.selected = false
                }
                it.selected = true
                viewBinding.zmpx.zmpx.text = it.name
                model.sort = it.id
                model.getContent()
            }.showAsDropDown(viewBinding.zmpx.zmpx)
        }

        viewBinding.zmpx.explain.setOnClickListener {
            // The value returned by select() on the clicked view becomes every item's showExplain.
            val select = it.select()

            for (value in model.contents) {
                value.showExplain = select
            }

            // Re-posting contentSuccess redraws the list without fetching content again.
            model.contentSuccess.value = true
        }

        // Both loads run after the observers are registered, so the first results reach the UI.
        model.getSort_2()
        model.getContent()
    }
}

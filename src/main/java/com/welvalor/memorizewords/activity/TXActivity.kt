/*
 * Runs a word-listening screen. TXActivityModel loads a book's words, this screen shows the
 * selected word with its example sentences, and TTSUtils reads them aloud. When contentSuccess
 * emits true, setDCInfo renders the selected word, builds the spoken text from the
 * currentTXSetting flags and starts speech. When speech finishes it clicks the next button, so
 * playback moves word by word until the progress bar reaches its end. The tabs reload content with
 * a filter of 2, 1 or null, and the title popup switches the book. Callers enter through start,
 * which checks access first.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.blankj.utilcode.util.AppUtils
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.databinding.ActivityTxBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.SettingDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentTXSetting
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.TXActivityModel
import com.welvalor.memorizewords.popup_window.XZSJPopup
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.view.ItemLJView2
import com.welvalor.wrongbook.core.extension.blockQuickClicks
import com.welvalor.wrongbook.core.extension.select

class TXActivity : BaseActivity2<ActivityTxBinding>() {
    internal val model: TXActivityModel by viewModels<TXActivityModel>()
    override fun getBaseModel(): BaseModel = model

    /**
     * Guards addScore so gold is granted at most once per activity instance, even if the end is
     * reached repeatedly.
     */
    private var isAddScore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }

        // With no currentBook, no entry is added to the popup list and neither model.eid nor the
        // title is set here.
        currentBook?.apply {
            model.eid = this.eid
            model.xzsjContent.add(
                Content(eid = this.eid, des = this.des, count = "共${this.count}个单词", isSelected = true)
            )
            viewBinding.tvTitle.text = this.des
        }
        model.contentSuccess.observe(this@TXActivity, {
            if (it) {
                viewBinding.dcView.visibility = View.VISIBLE
                viewBinding.ljView.visibility = View.VISIBLE
            } else {
                viewBinding.dcView.visibility = View.INVISIBLE
                viewBinding.ljView.visibility = View.INVISIBLE
                viewBinding.playView.progress.start.text = ""
                viewBinding.playView.progress.end.text = ""
                return@observe
            }
            model.getSelectedContent {
                setDCInfo(it.wordsCode ?: "", it.soundUk ?: "", it.pronUk ?: "", it.wordsName ?: "")
            }
        })

        viewBinding.tvTitle.setOnClickListener { v ->
            XZSJPopup(mActivity, model.xzsjContent) {
                // Every flag is cleared first so that only the tapped entry stays selected in the
                // popup list.
                model.xzsjContent.forEach { content ->
                    content.isSelected=false
                }
                it.isSelected = true
                viewBinding.tvTitle.text = it.des
                model.eid = it.id
                model.getContent()
            }.showAsDropDown(v)
        }

        viewBinding.tabView.apply {
            yx.setOnClickListener {
                // Each tab click marks exactly one tab as selected. The filters are 2 for yx, 1
                // for wx and null for qb, and 2 matches the initial load in onCreate.
                refreshState(yx, true)
                refreshState(wx, false)
                refreshState(qb, false)
                model.getContent(2)
            }
            wx.setOnClickListener {
                refreshState(yx, false)
                refreshState(wx, true)
                refreshState(qb, false)
                model.getContent(1)
            }
            qb.setOnClickListener {
                refreshState(yx, false)
                refreshState(wx, false)
                refreshState(qb, true)
                model.getContent(null)
            }
        }

        viewBinding.playView.apply {
            syg.setOnClickListener {
                // The progress bar moves back before the model index does. Both are checked
                // separately against zero.
                if (viewBinding.playView.progress.startCount <= 0) {
                    ToasterUtilsI.warning("没有上一个了")
                    return@setOnClickListener
                }
                viewBinding.playView.progress.refresh(
                    viewBinding.playView.progress.startCount - 1, viewBinding.playView.progress.sumCount
                )
                // Inside the callback the index is decremented and clamped at 0. Otherwise the
                // newly selected word is fetched and getHomeKSBDCLJ is requested with its id.
                model.getSelectedContent(model.selectedIndex) {
                    model.selectedIndex--
                    if (model.selectedIndex < 0) {
                        model.selectedIndex = 0
                        ToasterUtilsI.warning("没有上一个了")
                        return@getSelectedContent
                    }
                    model.getSelectedContent {
                        model.getHomeKSBDCLJ(it.id ?: "")
                    }
                }
            }
            xyg.setOnClickListener {
                // This branch is reached when startCount is at least sumCount. Because the speech
                // callback clicks this button, finishing the last word's speech also lands here
                // and triggers addScore.
                if (viewBinding.playView.progress.startCount >= viewBinding.playView.progress.sumCount) {
                    ToasterUtilsI.warning("没有下一个了")
                    addScore()
                    return@setOnClickListener
                }
                viewBinding.playView.progress.refresh(
                    viewBinding.playView.progress.startCount + 1, viewBinding.playView.progress.sumCount
                )
                model.getSelectedContent(model.selectedIndex) {
                    model.selectedIndex++
                    if (model.selectedIndex >= model.contents?.size ?: 0) {
                        return@getSelectedContent
                    }
                    model.getSelectedContent {
                        model.getHomeKSBDCLJ(it.id ?: "")
                    }
                }
            }
            play.setOnClickListener {
                // blockQuickClicks drops rapid repeated taps. A selected play button replays the
                // current word, and an unselected one stops speech.
                if (blockQuickClicks()) return@setOnClickListener
                if (play.select()) {
                    model.getSelectedContent {
                        model.getHomeKSBDCLJ(it.id ?: "")
                    }
                } else {
                    TTSUtils.stopSpeaking()
                }
            }
            setting.setOnClickListener {
                SettingDialog {
                }.show(supportFragmentManager)
            }
        }


        model.getAllBooK()
        model.getContent(2)
    }

    private fun addScore() {
        if (!isAddScore) {
            // The reward is 20% of model.count, truncated. For example, 37 words give 7.4, which
            // becomes 7; fewer than 5 words give 0.
            model.virtualShopAddGold((model.count * 0.2f).toInt())
            isAddScore = true
        }
    }

    internal fun setDCInfo(wordsCode: String, sound: String, pronUk: String, wordsName: String) {
        viewBinding.dcView.apply {
            name.text = wordsCode
            // Brackets are added only when the pronunciation is non-empty, so an empty value shows
            // nothing.
            soundmark.text = if (pronUk.isEmpty()) "" else "[$pronUk]"
            explain.text = wordsName
        }
        // The spoken text is a chain of comma-terminated segments. For example, "cat" with pd 1,
        // ld 0 and meaning M becomes "cat,c a t ,M,".
        var text = "$wordsCode,"
        if (currentTXSetting?.pd == 1) {
            wordsCode.toCharArray().forEach {
                text += "$it "
            }
            text += ","
        }

        if (currentTXSetting?.ld == 0) {
            text += wordsName
            text += ","
        }
        // Old sentence views are removed so they don't pile up across words. Sentences are always
        // displayed, and lj only decides whether they are spoken.
        viewBinding.ljView.content.removeAllViews()
        model.ljs?.forEach { item ->
            viewBinding.ljView.content.addView(ItemLJView2.ChildView(mActivity).also { view ->
                view.name.text = item.original ?: ""
                view.explain.text = item.translation ?: ""
            })
            if (currentTXSetting?.lj == 0) {
                text += item.original
                text += ","
                if (currentTXSetting?.ld == 0) {
                    text += item.translation
                    text += ","
                }
            }
        }

        // The sum is count - 1, so with 10 words index 9 equals sumCount, and the next click takes
        // the end branch.
        viewBinding.playView.progress.refresh(model.selectedIndex, model.count - 1)
        viewBinding.playView.play.isSelected = true
        // Clicking next on completion chains automatic advance through the list.
        TTSUtils.startSpeaking(text, object : MediaPlayerCallback() {
            override fun onCompletion2(mp: MediaPlayer?) {
                viewBinding.playView.xyg.callOnClick()
            }
        })
    }

    override fun onDestroy() {
        // Speech is stopped before destruction so it does not continue after the screen closes.
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // `or` evaluates both flags. Access is granted for VIP or review mode, a book whose
            // description contains "免费", or a debug build; everyone else sees the VIP dialog
            // instead.
            val vipOrReview = userVip or reviewModeAndLatestVersion
            if (vipOrReview || currentBook?.des?.contains("免费") == true || AppUtils.isAppDebug()) {
                context.startActivity(Intent(context, TXActivity::class.java))
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }
}

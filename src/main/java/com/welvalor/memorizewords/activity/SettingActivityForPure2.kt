/*
 * Shows and edits the learner's study settings, combining values fetched through
 * SettingActivity2Model with preferences held in the mmkv properties. Auto-play count, review and
 * learn modes and three switches are sent straight away through setHomeSetting, and each value
 * that model.setting delivers both refreshes the labels and rebuilds currentSetting. The
 * pronunciation radio choice is written to pureENUSVisible as soon as it changes. The four qj rows
 * edit only the lists listSle and listSleVisible, which dealQJSort writes back to pureQJList and
 * pureQJListVisible when the user leaves by the back arrow or the system back action.
 */
package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Setting
import com.welvalor.memorizewords.databinding.ActivitySetting2Binding
import com.welvalor.memorizewords.dialog.ZDBFDialog
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.pureENUSVisible
import com.welvalor.memorizewords.mmkv.pureQJList
import com.welvalor.memorizewords.mmkv.pureQJListVisible
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SettingActivity2Model
import com.welvalor.memorizewords.request.SettingRequest
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.wrongbook.core.extension.select

class SettingActivityForPure2 : BaseActivity2<ActivitySetting2Binding>() {

    private val model: SettingActivity2Model by viewModels()

    override fun getBaseModel(): BaseModel? = model

    /**
     * One helper serves all eight qj popups below.
     */
    private val xPopupHelper = XPopupHelper()

    /**
     * Read once from the stored preferences when the activity is constructed; the row handlers
     * change these lists in place and dealQJSort later assigns them back.
     */
    var listSle = pureQJList
    var listSleVisible = pureQJListVisible

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.zdbf.name.setText("自动播放单词发音")
        viewBinding.fxms.name.setText("选择复习模式")
        viewBinding.xxms.name.setText("选择学习模式")
        viewBinding.slts.name.setText("单词熟练提示")
        viewBinding.bzfx.name.setText("熟练词不再复习")
        viewBinding.zdfy.name.setText("自动发音")

        viewBinding.qj1.name.setText("巧记方法1")
        viewBinding.qj2.name.setText("巧记方法2")
        viewBinding.qj3.name.setText("巧记方法3")
        viewBinding.qj4.name.setText("巧记方法4")

        // The arrow and onBackPressed share dealQJSort, so leaving either way runs the same check
        // and save before the screen closes.
        viewBinding.ivBack.setOnClickListener {
            if (!dealQJSort()) {
                finish()
            }
        }

        model.setting.observe(this) {
            // fycs keeps autoPlayNum only when autoPhonation is non-zero and autoPlayNum is
            // present, e.g. autoPhonation 0 with autoPlayNum 2 gives fycs 0; missing learn and
            // review modes fall back to 1 and missing tips to 0.
            currentSetting = Setting(
                fycs =  if (it.autoPhonation != 0 && it.autoPlayNum != null)it.autoPlayNum else 0,
                xxms = it.learnModel ?: 1,
                fxms = it.reviewMode ?: 1,
                slcts = it.wordSkilledTips ?: 0
            )

            // Both null and 0 show the "off" label, matching the dialog where index 0 is "off".
            if (it.autoPlayNum == null || it.autoPlayNum == 0) {
                viewBinding.zdbf.content.text = "关闭自动播放"
            } else {
                viewBinding.zdbf.content.text = "播放${it.autoPlayNum}次"
            }
            // Only exactly 1 selects the first label; 2, null or any other value shows the other
            // order.
            if (it.reviewMode == 1) {
                viewBinding.fxms.content.text = "先学习\t\t再复习"
            } else {
                viewBinding.fxms.content.text = "先复习\t\t再学习"
            }
            if (it.learnModel == 1) {
                viewBinding.xxms.content.text = "经典模式"
            } else {
                viewBinding.xxms.content.text = "思考模式"
            }
            // The switches only mirror the fetched values here; their click handlers below send
            // the change to the server.
            viewBinding.slts.switch.isSelected = it.wordSkilledTips == 1
            viewBinding.bzfx.switch.isSelected = it.skillfulWordReview == 1
            viewBinding.zdfy.switch.isSelected = it.autoPhonation == 1
        }
        viewBinding.enus.content.text = "发音方式"
        // 0 checks the combined button; any value other than 0, 1 or 2 leaves all three unchecked.
        if (pureENUSVisible== 0) {
            viewBinding.rbEnUs.isChecked = true
        }else if (pureENUSVisible== 1) {//英音
            viewBinding.rbEn.isChecked = true
        }else if (pureENUSVisible== 2) {//美音
            viewBinding.rbUs.isChecked = true
        }
        // Unlike the qj rows, this choice is saved immediately and does not wait for dealQJSort.
        viewBinding.rgEnUs.setOnCheckedChangeListener { group, checkedId -> //英音
            if (checkedId == R.id.rb_en) {
                pureENUSVisible = 1
            } else if (checkedId == R.id.rb_us) {//美音
                pureENUSVisible = 2
            } else if (checkedId == R.id.rb_en_us) {
                pureENUSVisible = 0
            }
        }

        viewBinding.zdbf.setOnClickListener {
            val list = ArrayList<Content>()
            // Each Content id is its list index as text, so "播放2次" gets id "2"; the last entry is
            // the cancel item.
            listOf("关闭自动播放", "播放1次", "播放2次", "播放3次", "取消").forEachIndexed { index, s ->
                list.add(Content(id = index.toString(), des = s))
            }
            ZDBFDialog(list) { position, data ->
                if (position < 4) {
                    // The id comes from the last fetched setting and is null if getHomeSetting has
                    // not yet delivered one.
                    model.setHomeSetting(
                        SettingRequest(
                            autoPlayNum = data.id.toInt(),
                            id = model.setting.value?.id
                        )
                    )
                }
            }.show(supportFragmentManager)
        }
        viewBinding.fxms.setOnClickListener {
            val list = ArrayList<Content>()
            listOf("先学习 再复习", "先复习 再学习", "取消").forEachIndexed { index, s ->
                list.add(Content(id = index.toString(), des = s))
            }
            ZDBFDialog(list) { position, data ->
                if (position < 2) {
                    model.setHomeSetting(
                        SettingRequest(
                            reviewMode = position + 1,
                            id = model.setting.value?.id
                        )
                    )
                }
            }.show(supportFragmentManager)
        }
        viewBinding.xxms.setOnClickListener {
            val list = ArrayList<Content>()
            listOf("经典模式", "思考模式", "取消").forEachIndexed { index, s ->
                list.add(Content(id = index.toString(), des = s))
            }
            ZDBFDialog(list) { position, data ->
                if (position < 2) {
                    model.setHomeSetting(
                        SettingRequest(
                            learnModel = position + 1,
                            id = model.setting.value?.id
                        )
                    )
                }
            }.show(supportFragmentManager)
        }
        viewBinding.slts.switch.setOnClickListener {
            // The value sent is 1 or 0 according to what select() returns for the clicked switch.
            model.setHomeSetting(
                SettingRequest(
                    wordSkilledTips = if (it.select()) 1 else 0,
                    id = model.setting.value?.id
                )
            )
        }
        viewBinding.bzfx.switch.setOnClickListener {
            model.setHomeSetting(
                SettingRequest(
                    skillfulWordReview = if (it.select()) 1 else 0,
                    id = model.setting.value?.id
                )
            )
        }
        viewBinding.zdfy.switch.setOnClickListener {
            model.setHomeSetting(
                SettingRequest(
                    autoPhonation = if (it.select()) 1 else 0,
                    id = model.setting.value?.id
                )
            )
        }

        viewBinding.qj1.content.setOnClickListener {
            // The chosen text goes into slot 0 of listSle and onto the label; it is not saved
            // until the screen is left.
            xPopupHelper.dealQJMethodSwitchView(viewBinding.qj1.content) {
                listSle[0] = it
                viewBinding.qj1.content.text = it
            }
        }
        // Each arrow forwards to its label's click, so both open the same popup and update the
        // same slot.
        viewBinding.qj1.arrow.setOnClickListener { viewBinding.qj1.content.callOnClick() }

        viewBinding.qj2.content.setOnClickListener {
            xPopupHelper.dealQJMethodSwitchView(viewBinding.qj2.content) {
                listSle[1] = it
                viewBinding.qj2.content.text = it
            }
        }
        viewBinding.qj2.arrow.setOnClickListener { viewBinding.qj2.content.callOnClick() }

        viewBinding.qj3.content.setOnClickListener {
            xPopupHelper.dealQJMethodSwitchView(viewBinding.qj3.content) {
                listSle[2] = it
                viewBinding.qj3.content.text = it
            }
        }
        viewBinding.qj3.arrow.setOnClickListener { viewBinding.qj3.content.callOnClick() }

        viewBinding.qj4.content.setOnClickListener {
            xPopupHelper.dealQJMethodSwitchView(viewBinding.qj4.content) {
                listSle[3] = it
                viewBinding.qj4.content.text = it
            }
        }
        viewBinding.qj4.arrow.setOnClickListener { viewBinding.qj4.content.callOnClick() }


        viewBinding.qj1.content1.setOnClickListener {
            // Works like the content rows above but with the visible-or-gone popup, storing into
            // listSleVisible at the same index.
            xPopupHelper.dealQJMethodVisibleAndGoneSwitchView(viewBinding.qj1.content1) {
                listSleVisible[0] = it
                viewBinding.qj1.content1.text = it
            }
        }
        viewBinding.qj1.arrow1.setOnClickListener { viewBinding.qj1.content1.callOnClick() }

        viewBinding.qj2.content1.setOnClickListener {
            xPopupHelper.dealQJMethodVisibleAndGoneSwitchView(viewBinding.qj2.content1) {
                listSleVisible[1] = it
                viewBinding.qj2.content1.text = it
            }
        }
        viewBinding.qj2.arrow1.setOnClickListener { viewBinding.qj2.content1.callOnClick() }

        viewBinding.qj3.content1.setOnClickListener {
            xPopupHelper.dealQJMethodVisibleAndGoneSwitchView(viewBinding.qj3.content1) {
                listSleVisible[2] = it
                viewBinding.qj3.content1.text = it
            }
        }
        viewBinding.qj3.arrow1.setOnClickListener { viewBinding.qj3.content1.callOnClick() }

        viewBinding.qj4.content1.setOnClickListener {
            xPopupHelper.dealQJMethodVisibleAndGoneSwitchView(viewBinding.qj4.content1) {
                listSleVisible[3] = it
                viewBinding.qj4.content1.text = it
            }
        }
        viewBinding.qj4.arrow1.setOnClickListener { viewBinding.qj4.content1.callOnClick() }

        // getOrNull lets a stored list shorter than four fill the missing rows with no text
        // instead of throwing.
        viewBinding.qj1.content.text = listSle.getOrNull(0)
        viewBinding.qj2.content.text = listSle.getOrNull(1)
        viewBinding.qj3.content.text = listSle.getOrNull(2)
        viewBinding.qj4.content.text = listSle.getOrNull(3)

        viewBinding.qj1.content1.text = listSleVisible.getOrNull(0)
        viewBinding.qj2.content1.text = listSleVisible.getOrNull(1)
        viewBinding.qj3.content1.text = listSleVisible.getOrNull(2)
        viewBinding.qj4.content1.text = listSleVisible.getOrNull(3)
        // Requested only after every listener is registered, so the first delivered setting finds
        // the observer in place.
        model.getHomeSetting()
    }

    /**
     * Returns true to keep the user on the screen and false to let them leave; saving happens only
     * on the path that returns false after the size check.
     */
    private fun dealQJSort(): Boolean {
        val qj1 = listSle.getOrNull(0)
        val qj2 = listSle.getOrNull(1)
        val qj3 = listSle.getOrNull(2)
        val qj4 = listSle.getOrNull(3)
        // When no method is chosen in any of the four slots, the user may leave without anything
        // being written back.
        if (qj1.isNullOrEmpty() && qj2.isNullOrEmpty() && qj3.isNullOrEmpty() && qj4.isNullOrEmpty()) {
            return false
        }
        // With at least one slot filled, any list whose size is not exactly four shows a warning
        // and blocks leaving.
        if (listSle.size != 4) {
            ToasterUtilsI.warning("请完成巧记方法排序选择,且同一方法不能重复出现")
            return true
        }
        // Both lists are written back together, so order and visibility stay in step in storage.
        pureQJList = listSle
        pureQJListVisible = listSleVisible
        return false
    }

    /**
     * Calls through to the default back behaviour only when dealQJSort allows leaving.
     */
    override fun onBackPressed() {
        if (!dealQJSort()) {
            super.onBackPressed()
        }
    }
}

/*
 * A settings screen that loads the user's study settings through the view model and shows them in
 * its rows. Each time a setting arrives it is also copied into the shared currentSetting. Every
 * option change is sent back as a SettingRequest carrying only the changed field and the id of the
 * loaded setting. The pronunciation choice is written straight to ENUSVisible. Edits to the four
 * mnemonic-method slots stay in listSle and listSleVisible, and are written back to QJList and
 * QJListVisible only when leaving through dealQJSort, which can block the exit.
 */
package com.welvalor.memorizewords.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.bean.Setting
import com.welvalor.memorizewords.databinding.ActivitySetting2Binding
import com.welvalor.memorizewords.dialog.ZDBFDialog
import com.welvalor.memorizewords.mmkv.ENUSVisible
import com.welvalor.memorizewords.mmkv.QJList
import com.welvalor.memorizewords.mmkv.QJListVisible
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SettingActivity2Model
import com.welvalor.memorizewords.request.SettingRequest
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.wrongbook.core.extension.select

class SettingActivity2 : com.welvalor.memorizewords.activity.BaseActivity2<ActivitySetting2Binding>() {

    private val model: SettingActivity2Model by viewModels()

    /* ================= 列表数据 ================= */

    val listSle: ArrayList<String> = QJList
    /**
     * Both lists hold whatever QJList and QJListVisible returned when the activity was built. They
     * are read and written by index 0 to 3 below, so each must have at least four entries.
     */
    var listSleVisible: ArrayList<String> = QJListVisible

    /* ================= 工具 ================= */

    private val xPopupHelper = XPopupHelper()

    /* ================= 生命周期 ================= */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        /* ---------- 文案初始化 ---------- */
        with(viewBinding) {
            zdbf.name.text = "自动播放单词发音"
            fxms.name.text = "选择复习模式"
            xxms.name.text = "选择学习模式"
            slts.name.text = "单词熟练提示"
            bzfx.name.text = "熟练词不再复习"
            zdfy.name.text = "自动发音"

            qj1.name.text = "巧记方法1"
            qj2.name.text = "巧记方法2"
            qj3.name.text = "巧记方法3"
            qj4.name.text = "巧记方法4"
        }

        /* ---------- 返回逻辑 ---------- */
        viewBinding.ivBack.setOnClickListener {
            // The back arrow goes through the same ordering check as the system back key, so
            // neither can leave while the mnemonic slots are incomplete or duplicated.
            if (!dealQJSort()) {
                finish()
            }
        }

        /* ---------- 设置回显 ---------- */
        model.setting.observe(this) { s ->

            // 关闭自动发音时播放次数记为 0
            currentSetting = Setting(
                fycs = if (s.autoPhonation == 0) 0 else s.autoPlayNum ?: 0,
                xxms = s.learnModel ?: 1,
                fxms = s.reviewMode ?: 1,
                slcts = s.wordSkilledTips ?: 0
            )

            // This text uses the raw autoPlayNum, while currentSetting above forces fycs to 0 when
            // autoPhonation is 0. For example, autoPhonation 0 with autoPlayNum 2 gives fycs 0,
            // but the row still reads "播放2次".
            if ((s.autoPlayNum ?: 0) == 0) {
                viewBinding.zdbf.content.text = "关闭自动播放"
            } else {
                viewBinding.zdbf.content.text = "播放${s.autoPlayNum}次"
            }

            // Any reviewMode other than 1, including null, falls into the review-first label. The
            // dialog below sends 2 for that choice.
            if (s.reviewMode!=1) {
                viewBinding.fxms.content.text = "先复习\t\t再学习"
            } else {
                viewBinding.fxms.content.text = "先学习\t\t再复习"
            }


            // As with the review mode, 2 or null shows the thinking mode and only 1 shows the
            // classic mode.
            if (s.learnModel!=1) {
                viewBinding.xxms.content.text = "思考模式"
            } else {
                viewBinding.xxms.content.text = "经典模式"
            }

            // The switches show state through isSelected. Any value other than 1, including null,
            // shows as off.
            viewBinding.slts.switch.isSelected = (s.wordSkilledTips == 1)
            viewBinding.bzfx.switch.isSelected = (s.skillfulWordReview == 1)
            viewBinding.zdfy.switch.isSelected = (s.autoPhonation == 1)
        }

        /* ---------- 发音方式 ---------- */
        viewBinding.enus.content.text = "发音方式"
        // Codes are 0 for both accents, 1 for English and 2 for American. Any other value leaves
        // the radio group as the layout set it.
        when (ENUSVisible) {
            0 -> viewBinding.rbEnUs.isChecked = true
            1 -> viewBinding.rbEn.isChecked = true
            2 -> viewBinding.rbUs.isChecked = true
        }

        // The listener is attached after the restored radio button is checked, so the restore
        // above does not write ENUSVisible again.
        viewBinding.rgEnUs.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_en) {
                ENUSVisible = 1
            } else if (checkedId == R.id.rb_us) {
                ENUSVisible = 2
            } else if (checkedId == R.id.rb_en_us) {
                ENUSVisible = 0
            }
        }


        /* ---------- 自动播放 ---------- */
        viewBinding.zdbf.setOnClickListener {

            // The index becomes the Content id, so for entries 0 to 3 the id equals the play count
            // ("播放2次" gets id "2"). Index 4 is the cancel entry.
            val list = arrayListOf("关闭自动播放", "播放1次", "播放2次", "播放3次", "取消").mapIndexedTo(ArrayList()) { i, s ->
                Content(
                    id = i.toString(),
                    des=s
                )
            }

            ZDBFDialog(list) { i, item ->

                // 最后一项为“取消”
                if (i >= 4) return@ZDBFDialog

                // This id comes from the last loaded setting. If no load has returned yet it is
                // null, and the request is still sent.
                val settingId = model.setting.value?.id
                // Example: choosing "播放3次" gives i 3 and id "3", so autoPlayNum is 3. Choosing the
                // first entry sends 0, which the observer shows as off.
                val playNum = item.id.toInt()

                // No row is updated here. The rows change only through the observer when
                // model.setting emits again.
                model.setHomeSetting(
                    SettingRequest(
                        autoPlayNum = playNum,
                        id = settingId
                    )
                )

            }.show(this.supportFragmentManager)
        }


        /* ---------- 复习方式 ---------- */
        viewBinding.fxms.setOnClickListener {
            // The position maps to reviewMode as i + 1: 0 becomes 1 (learn first) and 1 becomes 2
            // (review first), matching the observer's test against 1.
            ZDBFDialog(arrayListOf("先学习 再复习", "先复习 再学习", "取消").mapIndexedTo(ArrayList()) { i, s -> Content(i.toString(),des=s) }) { i, _ ->

                if (i >= 2) return@ZDBFDialog

                val settingId = model.setting.value?.id

                model.setHomeSetting(
                    SettingRequest(
                        id = settingId,
                        reviewMode = i + 1
                    )
                )
            }.show(this.supportFragmentManager)
        }

        /* ---------- 学习模式 ---------- */
        viewBinding.xxms.setOnClickListener {
            // Position 0 sends learnModel 1 (classic) and position 1 sends 2 (thinking). Position
            // 2 is cancel and sends nothing.
            ZDBFDialog(arrayListOf("经典模式", "思考模式", "取消").mapIndexedTo(ArrayList()) { i, s -> Content(i.toString(),des=s) }) { i, _ ->

                if (i >= 2) return@ZDBFDialog

                val settingId = model.setting.value?.id

                model.setHomeSetting(
                    SettingRequest(
                        id = settingId,
                        learnModel = i + 1
                    )
                )
            }.show(this.supportFragmentManager)
        }

        /* ---------- 单词熟词 ---------- */
        viewBinding.slts.switch.setOnClickListener {
            val settingId = model.setting.value?.id
            // The Boolean returned by select() on the clicked switch becomes 1 or 0 in the
            // request.
            val skilledTips = if (it.select()) 1 else 0
            model.setHomeSetting(               //熟词提示
                SettingRequest(
                    id = settingId,
                    wordSkilledTips = skilledTips
                )
            )
        }

        // Works the same way as the tip switch, but for skillfulWordReview.
        viewBinding.bzfx.switch.setOnClickListener {
            val settingId = model.setting.value?.id
            val skilledReview = if (it.select()) 1 else 0
            model.setHomeSetting(                   //熟词不再复习
                SettingRequest(
                    id = settingId,
                    skillfulWordReview = skilledReview
                )
            )
        }

        /* ---------- 自动发音 ---------- */
        viewBinding.zdfy.switch.setOnClickListener {
            // Turning this off sends no autoPlayNum. The observer then derives fycs 0 for
            // currentSetting from autoPhonation 0.
            val settingId = model.setting.value?.id
            val autoPhonation = if (it.select()) 1 else 0

            model.setHomeSetting(
                SettingRequest(
                    id = settingId,
                    autoPhonation = autoPhonation
                )
            )
        }

        /* ================= 巧记方法：主选择 ================= */

        viewBinding.qj1.content.setOnClickListener { xPopupHelper.dealQJMethodSwitchView(viewBinding.qj1.content) { listSle[0] = it ;viewBinding.qj1.content.text=it} }
        // Each arrow forwards to its content view, so both open the same popup. The choice for row
        // qjN is stored at index N−1 of listSle and shown at once.
        viewBinding.qj1.arrow.setOnClickListener { viewBinding.qj1.content.callOnClick() }

        viewBinding.qj2.content.setOnClickListener { xPopupHelper.dealQJMethodSwitchView(viewBinding.qj2.content) { listSle[1] = it;viewBinding.qj2.content.text=it } }
        viewBinding.qj2.arrow.setOnClickListener { viewBinding.qj2.content.callOnClick() }

        viewBinding.qj3.content.setOnClickListener { xPopupHelper.dealQJMethodSwitchView(viewBinding.qj3.content) { listSle[2] = it ;viewBinding.qj3.content.text=it} }
        viewBinding.qj3.arrow.setOnClickListener { viewBinding.qj3.content.callOnClick() }

        viewBinding.qj4.content.setOnClickListener { xPopupHelper.dealQJMethodSwitchView(viewBinding.qj4.content) { listSle[3] = it ;viewBinding.qj4.content.text=it} }
        viewBinding.qj4.arrow.setOnClickListener { viewBinding.qj4.content.callOnClick() }

        /* ================= 巧记方法：可见性 ================= */

        viewBinding.qj1.content1.setOnClickListener { xPopupHelper.dealQJMethodVisibleAndGoneSwitchView(viewBinding.qj1.content1) { listSleVisible[0] = it
        viewBinding.qj1.content1.text=it} }
        // The second column of each row fills listSleVisible the same way. dealQJSort does not
        // check these values; it only writes them back together with listSle.
        viewBinding.qj1.arrow1.setOnClickListener { viewBinding.qj1.content1.callOnClick() }

        viewBinding.qj2.content1.setOnClickListener { xPopupHelper.dealQJMethodVisibleAndGoneSwitchView(viewBinding.qj2.content1) { listSleVisible[1] = it
        viewBinding.qj2.content1.text=it} }
        viewBinding.qj2.arrow1.setOnClickListener { viewBinding.qj2.content1.callOnClick() }

        viewBinding.qj3.content1.setOnClickListener { xPopupHelper.dealQJMethodVisibleAndGoneSwitchView(viewBinding.qj3.content1) { listSleVisible[2] = it
        viewBinding.qj3.content1.text=it} }
        viewBinding.qj3.arrow1.setOnClickListener { viewBinding.qj3.content1.callOnClick() }

        viewBinding.qj4.content1.setOnClickListener { xPopupHelper.dealQJMethodVisibleAndGoneSwitchView(viewBinding.qj4.content1) { listSleVisible[3] = it
        viewBinding.qj4.content1.text=it} }
        viewBinding.qj4.arrow1.setOnClickListener { viewBinding.qj4.content1.callOnClick() }


        // The rows start from the stored lists; later picks overwrite both the list entry and the
        // text.
        viewBinding.qj1.content.text=listSle[0]
        viewBinding.qj2.content.text=listSle[1]
        viewBinding.qj3.content.text=listSle[2]
        viewBinding.qj4.content.text=listSle[3]

        viewBinding.qj1.content1.text=listSleVisible[0]
        viewBinding.qj2.content1.text=listSleVisible[1]
        viewBinding.qj3.content1.text=listSleVisible[2]
        viewBinding.qj4.content1.text=listSleVisible[3]

        // Loading is requested last. The observer registered above then fills the rows when the
        // result arrives.
        model.getHomeSetting()
    }


    /* ================= 方法 ================= */

    // 返回 true 表示排序未完成，需拦截退出
    private fun dealQJSort():Boolean{
        // Back is blocked only when at least one of the four slots is filled and the list does not
        // hold exactly four filled, distinct entries. When all four are empty, nothing is written and exit is
        // allowed. When there are four filled, distinct entries, both lists are written back before exiting.
        if(listSle.getOrNull(0).isNullOrEmpty()&&listSle.getOrNull(1).isNullOrEmpty()&&listSle.getOrNull(2).isNullOrEmpty()&&listSle.getOrNull(3).isNullOrEmpty()){
        }else{
            // Examples: ["A","B","A","C"] has 3 distinct entries, and ["A","B","",""] has empty
            // slots. In both cases the toast shows and true keeps the screen open.
            if(listSle.size==4&&listSle.none { it.isNullOrEmpty() }&&listSle.distinct().size==4){
                // Only a complete, duplicate-free order reaches these writes, and the visibility
                // list is saved together with it.
                QJList=listSle
                QJListVisible=listSleVisible
            }else{
                ToasterUtilsI.warning("请完成巧记方法排序选择,且同一方法不能重复出现")
                return true
            }
        }
       // false lets the caller finish the screen.
       return false
    }


    override fun onBackPressed() {
        // System back is routed through the same check as the back arrow, and super is skipped
        // while the order is incomplete.
        if(!dealQJSort()){
            super.onBackPressed()
        }
    }

    /**
     * Hands the same view model used by this screen to the base activity.
     */
    override fun getBaseModel(): BaseModel = model
}

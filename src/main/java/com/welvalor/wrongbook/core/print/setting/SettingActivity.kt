/*
 * Lets the user choose print options grouped into sections, plus a VIP or normal template, and
 * then save them. ParentAdapter shows model.setting and reports each tapped option. The click
 * handler flips that option's selection, writes the chosen id or ids into model.selected, and
 * redraws the section's row. model.getSetting() loads options on start and again on every template
 * change; settingSuccess then marks the template selector and redraws the whole list. The confirm
 * button calls model.saveSetting(); when saveSetting fires, a toast shows and the screen closes
 * through onBackPressed, which sets RESULT_CANCELED with the current mode.
 */
package com.welvalor.wrongbook.core.print.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.welvalor.wrongbook.core.base.Activity
import com.welvalor.wrongbook.core.extension.startActivity
import com.welvalor.wrongbook.core.helper.Toast
import com.welvalor.wrongbook.core.model.userVip
import com.welvalor.wrongbook.core.print.setting.adapter.ParentAdapter
import com.welvalor.wrongbook.core.print.setting.adapter.bean.Parent
import com.welvalor.wrongbook.core.print.setting.hint.HintDialog

class SettingActivity : Activity() {

    private val containerLayout by lazy { Container(this) }
    override fun getStatusBarView() = containerLayout.statusBar
    override fun getBaseModel() = model
    override fun getContainer() = containerLayout

    private val model by viewModels<Model>()
    private val adapter by lazy {
        // Options are routed by their section's parentDes text, so each branch only runs when the
        // label matches exactly; any other label falls to the else branch.
        ParentAdapter(model.setting) { content ->
            when (content.parentDes) {
                "标签内容" -> {
                    content.isSelected = !content.isSelected
                    val parent = model.setting[content.parentIndex] as Parent
                    // One comma-separated slot per option; only selected options carry their id
                    val sb = StringBuilder()
                    // Unselected options still get a slot. For example, ids 1, 2 and 3 with only 1
                    // and 3 selected give "1,,3".
                    parent.content.forEachIndexed { index, c ->
                        if (index > 0) sb.append(",")
                        if (c.isSelected) sb.append(c.id)
                    }
                    model.selected?.labelContent = sb.toString()
                }
                "纸张大小（必选）" -> {
                    (model.setting[content.parentIndex] as Parent).content.forEach { it.isSelected = false }
                    // The line above cleared every option in the section, so this toggle always
                    // ends at true. Tapping an option that is already selected keeps it selected,
                    // making these single-choice groups that cannot be emptied.
                    content.isSelected = !content.isSelected
                    model.selected?.paperSize = content.id
                }
                "全局题干图片选择" -> {
                    (model.setting[content.parentIndex] as Parent).content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.stemPicture = content.id
                }
                "题目尺寸（必选）" -> {
                    (model.setting[content.parentIndex] as Parent).content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.stemSize = content.id
                }
                "答题区（必选）" -> {
                    (model.setting[content.parentIndex] as Parent).content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.writeAnswerPlace = content.id
                }
                "答案内容" -> {
                    content.isSelected = !content.isSelected
                    val parent = model.setting[content.parentIndex] as Parent
                    val sb = StringBuilder()
                    // Only selected ids are joined, with no empty slots. Ids 1, 2 and 3 with 2 and
                    // 3 selected give "2,3"; with none selected the result is "".
                    parent.content.forEach { c ->
                        if (c.isSelected) {
                            if (sb.isNotEmpty()) sb.append(",")
                            sb.append(c.id)
                        }
                    }
                    model.selected?.answerContent = sb.toString()
                }
                "答案显示位置（必选）" -> {
                    (model.setting[content.parentIndex] as Parent).content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.answerShowPlace = content.id
                }
                "打印顺序（必选）" -> {
                    (model.setting[content.parentIndex] as Parent).content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.printOrder = content.id
                }
                "全局答案图片选择" -> {
                    (model.setting[content.parentIndex] as Parent).content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.answerRemarkPicture = content.id
                }
                else -> {
                    // Sections without a branch only toggle the option and write nothing into
                    // model.selected.
                    content.isSelected = !content.isSelected
                }
            }
            // Only the section row is redrawn, which relies on parentIndex being that section's
            // position in model.setting.
            containerLayout.content.adapter?.notifyItemChanged(content.parentIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerLayout.back.setOnClickListener { onBackPressed() }
        // Mode 1 marks the VIP selector and any other mode marks the normal one. The list is then
        // fully redrawn because getSetting may have replaced the options.
        model.settingSuccess.observe(this) {
            if (model.mode == 1) {
                containerLayout.template.vip.selector.isSelected = true
            } else {
                containerLayout.template.normal.selector.isSelected = true
            }
            adapter.notifyDataSetChanged()
        }
        model.saveSetting.observe(this) {
            Toast.success("修改打印设置成功")
            onBackPressed()
        }
        containerLayout.template.apply {
            vip.setOnClickListener {
                // Without VIP the mode stays unchanged; the dialog's confirm opens the payment
                // screen by its class name.
                if (userVip) {
                    vip.selector.isSelected = true
                    normal.selector.isSelected = false
                    model.mode = 1
                    // The chosen mode is copied into the selected record before options are
                    // reloaded for the new template.
                    model.selected?.model = model.mode
                    model.getSetting()
                } else {
                    HintDialog(
                        "此模板为VIP专享，需购买VIP后使用",
                        sure = {
                            containerLayout.template.startActivity("com.welvalor.wrongbook.pay.vip.PayVipActivity")
                        }
                    ).show(supportFragmentManager, HintDialog::class.java.name)
                }
            }
            // The normal template (mode 2) needs no VIP check.
            normal.setOnClickListener {
                vip.selector.isSelected = false
                normal.selector.isSelected = true
                model.mode = 2
                model.selected?.model = model.mode
                model.getSetting()
            }
        }
        containerLayout.sure.setOnClickListener { model.saveSetting() }
        containerLayout.content.adapter = adapter
        // Loads the options for the first time; the list is redrawn in full once settingSuccess
        // fires.
        model.getSetting()
    }

    override fun onBackPressed() {
        // The result code is always RESULT_CANCELED, and the "mode" extra carries the last
        // template chosen here (1 for VIP, 2 for normal).
        this.setResult(RESULT_CANCELED, Intent().putExtra("mode", model.mode))
        super.onBackPressed()
    }
}

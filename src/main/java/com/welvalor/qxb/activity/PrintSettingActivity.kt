/*
 * Shows groups of print options, lets the user pick a template and choose options, then saves the
 * result. onCreate wires the listeners, attaches the adapter and calls model.getSetting. The
 * settingSuccess observer then marks the current template and redraws the list. Each option click
 * updates the selection flags in model.setting and writes the chosen id into model.selected.
 * Tapping sure calls saveSetting, and its success observer leaves through onBackPressed, which
 * hands model.mode back to the caller.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.toaster.ToasterUtils
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.PrintSettingActivityContainer
import com.welvalor.qxb.dialog.HintDialog10
import com.welvalor.qxb.mmkv.userVip
import com.welvalor.qxb.model.PrintSettingActivityModel
import com.welvalor.qxb.print.setting.adapter.ParentAdapter

class PrintSettingActivity : BaseActivity() {
    private val printContainer: PrintSettingActivityContainer by lazy {
        PrintSettingActivityContainer(this)
    }
    override fun getContainer(): View = printContainer
    override fun getBaseModel(): CoreModel = model
    override fun getStatusBarView(): View = printContainer.statusBar
    /**
     * The viewModels delegate resolves on first access, so getBaseModel can return it even though
     * it is declared below.
     */
    private val model by viewModels<PrintSettingActivityModel>()

    // Handles a click on an option; single-choice groups clear their siblings before toggling.
    private val adapter by lazy {
        // The adapter reads the same model.setting list that this callback changes, so changed
        // flags appear once the group is notified.
        ParentAdapter(model.setting) {
            val content = it
            // Each branch is chosen by the group's title text. A title that matches no branch only
            // toggles the flag and writes nothing to model.selected.
            when (content.parentDes) {
                "打印顺序（必选）" -> {
                    // When the clicked option belongs to this group, clearing first makes the
                    // toggle always end up true. Tapping an option that is already chosen leaves
                    // it chosen.
                    model.setting[content.parentIndex].content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    // When model.selected is null, the highlight still changes but no value is
                    // stored.
                    model.selected?.printOrder = content.id
                }
                "全局答案图片选择" -> {
                    model.setting[content.parentIndex].content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.answerRemarkPicture = content.id
                }
                "全局题干图片选择" -> {
                    model.setting[content.parentIndex].content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.stemPicture = content.id
                }
                "标签内容" -> {
                    content.isSelected = !content.isSelected
                    val parent = model.setting[content.parentIndex]
                    val builder = StringBuilder()
                    parent.content.forEachIndexed { index, item ->
                        if (index > 0) builder.append(",")
                        if (item.isSelected) builder.append(item.id)
                    }
                    model.selected?.labelContent = builder.toString()
                }
                "纸张大小（必选）" -> {
                    model.setting[content.parentIndex].content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.paperSize = content.id
                }
                "答案内容" -> {
                    // Multi-choice: the selected items' ids are joined with commas. Example: items
                    // with ids 1, 2 and 3, where 1 and 3 are selected, give "1,3".
                    content.isSelected = !content.isSelected
                    val parent = model.setting[content.parentIndex]
                    val builder = StringBuilder()
                    parent.content.forEach {
                        if (it.isSelected) {
                            if (builder.length > 0) builder.append(",")
                            builder.append(it.id)
                        }
                    }
                    model.selected?.answerContent = builder.toString()
                }
                "答题区（必选）" -> {
                    model.setting[content.parentIndex].content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.writeAnswerPlace = content.id
                }
                "答案显示位置（必选）" -> {
                    model.setting[content.parentIndex].content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.answerShowPlace = content.id
                }
                "题目尺寸（必选）" -> {
                    model.setting[content.parentIndex].content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.stemSize = content.id
                }
                "题号显示（必选）" -> {
                    model.setting[content.parentIndex].content.forEach { it.isSelected = false }
                    content.isSelected = !content.isSelected
                    model.selected?.numberShow = content.id
                }
                else -> {
                    content.isSelected = !content.isSelected
                }
            }
            // Only the clicked option's group row is redrawn, not the whole list.
            printContainer.content.adapter?.notifyItemChanged(content.parentIndex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        printContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.settingSuccess.observe(this) {
            // Mode 1 is the VIP template and any other value the normal one.
            if (model.mode == 1) {
                printContainer.template.vip.selector.isSelected = true
            } else {
                printContainer.template.normal.selector.isSelected = true
            }
            // The whole list is redrawn because getSetting may have replaced every group.
            adapter.notifyDataSetChanged()
        }
        model.saveSetting.observe(this) {
            ToasterUtils.success("修改打印设置成功")
            onBackPressed()
        }
        printContainer.template.apply {
            vip.setOnClickListener {
                // Only VIP users can switch here. Other users get a dialog whose confirm button
                // opens PayVipActivity, and the template stays unchanged.
                if (userVip) {
                    vip.selector.isSelected = true
                    normal.selector.isSelected = false
                    model.mode = 1
                    // Keeps the record that will be saved in step with the chosen template before
                    // the options are reloaded for it.
                    model.selected?.model = model.mode
                    model.getSetting()
                } else {
                    HintDialog10(
                        "此模板为VIP专享，需购买VIP后使用",
                        sure = {
                            startActivity(Intent(mActivity, PayVipActivity::class.java))
                        }
                    ).show(supportFragmentManager)
                }
            }
            normal.setOnClickListener {
                vip.selector.isSelected = false
                normal.selector.isSelected = true
                model.mode = 2
                model.selected?.model = model.mode
                // The reload ends in the settingSuccess observer above, which redraws the list.
                model.getSetting()
            }
        }
        printContainer.sure.setOnClickListener {
            // On success the saveSetting observer shows a toast and closes the screen.
            model.saveSetting()
        }
        // The adapter is attached before the first load so that the settingSuccess redraw has a
        // list to refresh.
        printContainer.content.adapter = adapter
        model.getSetting()
    }

    override fun onBackPressed() {
        // Both the back button and a successful save return through here, so the caller always
        // gets "mode" with RESULT_CANCELED (0).
        setResult(RESULT_CANCELED, Intent().putExtra("mode", model.mode))
        // setResult must come before finishing, or the caller would not get the extra.
        super.onBackPressed()
    }
}

/*
 * Shows a dialog with a single grid of seven study-feature shortcuts and opens the activity that
 * matches the tapped position, then closes. The list items1 feeds a
 * FunctionsList_QuickEntranceViewAdapter, and the click listener's when cases follow that list's
 * order by index. Only the phonetic learning entry checks access, using the VIP, review-mode,
 * book-name and debug-build gate, and shows SelectBookVipDialog when that check fails.
 */
package com.welvalor.memorizewords.dialog

import android.content.Context
import android.os.Bundle
import com.actor.myandroidframework.dialog.ViewBindingDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CompositionActivity
import com.welvalor.memorizewords.activity.EnglishBibleActivity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.PhoneticActivity
import com.welvalor.memorizewords.activity.PhoneticSpellActivity
import com.welvalor.memorizewords.activity.ReadComprehensionActivity
import com.welvalor.memorizewords.activity.YfxlActivity
import com.welvalor.memorizewords.adapter.FunctionsList_QuickEntranceViewAdapter
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.DialogHomeWelfareBinding
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.HomeFragmentModel

/**
 * bookName feeds only the access gate on position 0.
 */
class HomeMoreWelfareDialog(
    context: Context,
    private val bookName: String,
    private val model: HomeFragmentModel
) :
    ViewBindingDialog<DialogHomeWelfareBinding>(context) {
    init {
        // Same sizing as the functions dialog; because it is set in init, it applies before
        // onCreate runs.
        setWidthPercent(0.8647f, SizeUtils.dp2px(308f))
    }

    /**
     * The order here differs from the functions dialog, so the same position opens a different
     * screen in each dialog. Any change to this list needs the matching change to the when below.
     */
    private val items1 = arrayListOf(
        MineItem(0, R.drawable.icon_en_red, "音标学习"),
        MineItem(1, R.drawable.icon_en_brown, "音标练习"),
        MineItem(2, R.drawable.icon_mouth_red, "自然拼读"),
        MineItem(3, R.drawable.icon_paper_green, "语法练习"),
        MineItem(4, R.drawable.icon_yu_blue, "语法学习"),
        MineItem(5, R.drawable.icon_book_blue, "阅读理解"),
        MineItem(6, R.drawable.icon_bag_yellow, "经典作文"),
    )
    private val mAdapter1 = FunctionsList_QuickEntranceViewAdapter(items1)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivClose.setOnClickListener { dismiss() }


        // In this dialog only recyclerView2 is given an adapter.
        viewBinding.recyclerView2.adapter = mAdapter1
        // i is the tapped position in items1. Each branch plays the click sound first, then starts
        // its screen and closes the dialog.
        mAdapter1.setOnItemClickListener { adapter, view, i ->
            when (i) {
                0 -> {
                    Global.playClickVoice()
                    // Any one true condition is enough: VIP, reviewModeAndLatestVersion, a book
                    // name containing 免费, or a debug build.
                    if (userVip or reviewModeAndLatestVersion or bookName.contains("免费") or AppUtils.isAppDebug()) {
                        PhoneticActivity.start(context)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    // Dismiss runs after either branch, so only the VIP prompt stays visible when
                    // access is refused.
                    dismiss()
                }
                1 -> {
                    Global.playClickVoice()
                    PhoneticSpellActivity.start(context)
                    dismiss()
                }
                2 -> {
                    Global.playClickVoice()
                    NaturalSpellReadActivity.start(context)
                    dismiss()
                }
                3 -> {
                    Global.playClickVoice()
                    YfxlActivity.start(context)
                    dismiss()
                }
                4 -> {
                    Global.playClickVoice()
                    EnglishBibleActivity.start(context)
                    dismiss()
                }
                5 -> {
                    Global.playClickVoice()
                    ReadComprehensionActivity.start(context)
                    dismiss()
                }
                6 -> {
                    Global.playClickVoice()
                    CompositionActivity.start(context)
                    dismiss()
                }
                12 -> dismiss()
            }
        }
    }
}

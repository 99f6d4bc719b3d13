/*
 * Supplies the home screen's grid of twelve function entries and sends each tap to its screen. The
 * init block fills the list once, in a fixed order, so each item's position equals its numeric id,
 * and the click handler switches on that position. Several entries are gated and open only when
 * the user is VIP, the reviewModeAndLatestVersion flag is set, the fragment's title text contains
 * 免费, or the build is a debug build; otherwise a VIP dialog is shown. The listen-and-write entry
 * asks the home fragment's model for the current book's units before it opens. convert shows or
 * collapses each cell according to the item's visible flag.
 */
package com.welvalor.memorizewords.adapter

import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.CompositionActivity
import com.welvalor.memorizewords.activity.CustomWordsBookActivity
import com.welvalor.memorizewords.activity.EnglishBibleActivity
import com.welvalor.memorizewords.activity.FXCYActivity
import com.welvalor.memorizewords.activity.Listener2Write2Activity
import com.welvalor.memorizewords.activity.NaturalSpellReadActivity
import com.welvalor.memorizewords.activity.PhoneticActivity
import com.welvalor.memorizewords.activity.PhoneticSpellActivity
import com.welvalor.memorizewords.activity.ReadComprehensionActivity
import com.welvalor.memorizewords.activity.SCJDCActivity
import com.welvalor.memorizewords.activity.TXActivity
import com.welvalor.memorizewords.activity.WriteWordsActivity2
import com.welvalor.memorizewords.activity.YfxlActivity
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.FragmentHomeClassicalBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip

class HomeFragmentClassicalFunctionsListAdapter(
    viewBinding: FragmentHomeClassicalBinding,
    homeFragment: HomeFragment,
) :
    BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_home_fragment_classical_functions_list) {
    /**
     * Entries are added only when the list starts empty, and always in id order. The click handler
     * dispatches on adapter position, not on the MineItem id, so inserting or reordering an entry
     * here shifts every later case.
     */
    init {
        if (data.isEmpty()) {
            data.add(MineItem(0, R.drawable.icon_book_round_yellow, "自定义词书"))

            data.add(MineItem(1, R.drawable.icon_headset_orange, "听学"))

            data.add(MineItem(2, R.drawable.icon_book_green, "听写"))

            data.add(MineItem(3, R.drawable.icon_light_orange, "词汇量检测"))

            data.add(MineItem(4, R.drawable.icon_paper_white_pencil, "默写"))

            data.add(MineItem(5, R.drawable.icon_abc_red_yellow_blue, "自然拼读"))
            data.add(MineItem(6, R.drawable.icon_star_phonetic_a_pink, "音标练习"))
            data.add(MineItem(7, R.drawable.icon_phonetic_a_pink, "音标学习"))
            data.add(MineItem(8, R.drawable.icon_book_x3_red, "经典作文"))
            data.add(MineItem(9, R.drawable.icon_book_blue2, "阅读理解"))
            data.add(MineItem(10, R.drawable.icon_notebook_blue, "语法练习"))
            data.add(MineItem(11, R.drawable.icon_word_a_blue, "语法学习"))
        }
        // i is the clicked adapter position. With the entries above, tapping the fifth cell gives
        // i = 4 and opens WriteWordsActivity2. Some branches play the click sound first and others
        // do not.
        setOnItemClickListener { adapter, view, i ->
            when (i) {
                11 -> {
                    Global.playClickVoice()
                    EnglishBibleActivity.start(context)
                }

                10 -> {
                    Global.playClickVoice()
                    YfxlActivity.start(context)
                }

                9 -> {
                    Global.playClickVoice()
                    ReadComprehensionActivity.start(context)
                }

                8 -> {
                    Global.playClickVoice()
                    CompositionActivity.start(context)
                }

                7 -> {
                    Global.playClickVoice()

                    // Kotlin's infix or does not short-circuit, so all four operands, including
                    // the title text check, are evaluated on each tap. Any one being true lets the
                    // user in: a non-VIP user on a release build still passes if tvTitle contains
                    // 免费.
                    if (userVip or reviewModeAndLatestVersion or viewBinding.tvTitle.text.contains("免费") or AppUtils.isAppDebug()) {
                        PhoneticActivity.start(context)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                }

                6 -> {
                    Global.playClickVoice()
                    PhoneticSpellActivity.start(context)
                }

                5 -> {
                    Global.playClickVoice()
                    NaturalSpellReadActivity.start(context)
                }

                4 -> {
                    // This uses the same four-way gate as the entry above but plays no click
                    // sound. Failing the gate shows SelectBookVipDialog instead of opening the
                    // screen.
                    if (userVip or reviewModeAndLatestVersion or viewBinding.tvTitle.text.contains("免费") or AppUtils.isAppDebug()) {
                        WriteWordsActivity2.start(context)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                }

                3 -> {
                    if (userVip or reviewModeAndLatestVersion or viewBinding.tvTitle.text.contains("免费") or AppUtils.isAppDebug()) {
                        FXCYActivity.start(context)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                }

                2 -> {
                    Global.playClickVoice()

                    // Book type 1 opens the free trial book, otherwise the first unit of the current book is loaded
                    if (currentBook?.wordBankType == 1) {
                        Listener2Write2Activity.start(
                            context,
                            "1687465409885769729",
                            "1687465410795933697",
                            "免费体验词库",
                            true
                        )
                    } else {
                        // run receives the possibly null eid as this. A null or empty id skips the
                        // request, so the tap does nothing and no loading indicator appears.
                        currentBook?.eid.run {
                            if (!isNullOrEmpty()) {
                                homeFragment.model.showLoading()
                                // This fetches the current book's units, and the success callback
                                // opens only the first one. For units [U1, U2, U3], it starts
                                // Listener2Write2Activity with U1's bookId, unitId and unitName.
                                homeFragment.model.wordEmigratedListGetBookUnit(this, { list ->
                                    list?.getOrNull(0)?.let {
                                        Listener2Write2Activity.start(
                                            context,
                                            it.bookId,
                                            it.unitId,
                                            it.unitName,
                                            true
                                        )
                                    }
                                    // The loading indicator is hidden in both callbacks, so a null
                                    // or empty unit list still clears it even though no screen
                                    // opens.
                                    homeFragment.model.hideLoading()
                                }, {
                                    homeFragment.model.hideLoading()
                                })
                            }
                        }
                    }
                }

                1 -> {
                    if (userVip or reviewModeAndLatestVersion or viewBinding.tvTitle.text.contains("免费") or AppUtils.isAppDebug()) {
                        // This entry launches through the fragment with the activity class, not
                        // through a static start helper.
                        homeFragment.startActivity(TXActivity::class.java)
                    } else {
                        SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
                    }
                }

                0 -> {
                    CustomWordsBookActivity.start(context)
                }
                12 -> {
                    SCJDCActivity.start(context)
                }

                else -> {

                }
            }
        }

    }

    /**
     * Holders are recycled, so both size branches must be written on every bind. A cell reused
     * from a hidden item gets MATCH_PARENT width and WRAP_CONTENT height back when it next shows a
     * visible item.
     */
    override fun convert(holder: BaseViewHolder, item: MineItem) {
        // Hidden items collapse to zero size instead of being removed
        holder.itemView.layoutParams.width =  if (item.visible) ViewGroup.LayoutParams.MATCH_PARENT else 0
        holder.itemView.layoutParams.height = if (item.visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        // Hidden cells skip binding, so they keep whatever icon and text the recycled view held,
        // unseen at zero size.
        if (item.visible) {
            holder.setImageResource(R.id.iv, item.resId).setText(R.id.tv, item.name)
        }
    }

}

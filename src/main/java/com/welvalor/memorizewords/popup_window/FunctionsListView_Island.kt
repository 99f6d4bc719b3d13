/*
 * Shows an attached popup grid of twelve study functions and sends each tap to the matching
 * screen. The popup is opened through show(bookName), which stores the book name that later gates
 * some entries. The no-argument show is blocked at compile time. onCreate binds the inflated
 * layout, attaches the adapter over the fixed item list, and dispatches clicks by adapter
 * position. Review, write-from-memory, listen-learn and phonetic study open only when the book
 * name contains the free marker, the user is VIP or in review mode, or the build is debuggable.
 * Otherwise a VIP dialog appears. Every tap branch dismisses the popup; dictation may wait for an
 * async unit lookup first.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.content.Intent

import com.actor.myandroidframework.utils.LogUtils
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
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
import com.welvalor.memorizewords.activity.TXActivity
import com.welvalor.memorizewords.activity.WriteWordsActivity2
import com.welvalor.memorizewords.activity.YfxlActivity
import com.welvalor.memorizewords.adapter.FunctionsList_QuickEntranceViewAdapter
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.databinding.PopFunctionsListIslandBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.global.Global
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getReviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.getUserVip
import com.welvalor.memorizewords.model.BaseModel

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

class FunctionsListView_Island : AttachPopupView {

    constructor(
        context: Context,
        model: BaseModel,
    ) : super(context) {
        // The secondary constructor is the only place model is assigned, so the val below needs no
        // initializer.
        this.model = model
    }

    /**
     * Supplies the loading indicator and the book-unit lookup, and only the dictation entry uses
     * them.
     */
    private val model: BaseModel

    /**
     * The base popup inflates this layout into attachPopupContainer, and onCreate binds its first
     * child.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_functions_list_island
    }

    /**
     * The click handler switches on list position, not on MineItem ids. The ids happen to run 0 to
     * 11 in the same order. Inserting or reordering an entry here changes which branch a tap runs
     * unless the when below is updated to match.
     */
    private val items: ArrayList<MineItem> = arrayListOf(
        MineItem(
            0,
            R.drawable.icon_mouth_red,
            "自然拼读"
        ),
        MineItem(
            1,
            R.drawable.icon_light_orange2,
            "复习"
        ),
        MineItem(
            2,
            R.drawable.icon_paper_yellow,
            "默写"
        ),
        MineItem(
            3,
            R.drawable.icon_book_blue,
            "阅读理解"
        ),
        MineItem(
            4,
            R.drawable.icon_bag_yellow,
            "经典作文"
        ),
        MineItem(
            5,
            R.drawable.icon_headset_orange2,
            "听学"
        ),
        MineItem(
            6,
            R.drawable.icon_listener_and_write_red,
            "听写"
        ),
        MineItem(
            7,
            R.drawable.icon_en_red,
            "音标学习"
        ),
        MineItem(
            8,
            R.drawable.icon_en_brown,
            "音标练习"
        ),
        MineItem(
            9,
            R.drawable.icon_yu_blue,
            "语法学习"
        ),
        MineItem(
            10,
            R.drawable.icon_paper_green,
            "语法练习"
        ),

        MineItem(
            11,
            R.drawable.icon_book_yellow_gold,
            "自定义词书"
        ),
    )
    /**
     * Built when the popup is constructed, but only attached to the RecyclerView in onCreate.
     */
    private val mAdapter = FunctionsList_QuickEntranceViewAdapter(items)
    override fun onCreate() {
        super.onCreate()
        // The implementation layout is the container's first child, so binding it exposes both the
        // root view and recyclerView.
        val binding = PopFunctionsListIslandBinding.bind(attachPopupContainer.getChildAt(0))
        // Tapping the root area around the grid closes the popup.
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.recyclerView.adapter = mAdapter
        // i is the adapter position, which lines up with the order of items.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            when (i) {
                0 -> {
                    Global.playClickVoice()
                    NaturalSpellReadActivity.start(context)
                    dismiss()
                }
                1 -> {
                    Global.playClickVoice()
                    // Access is granted if the user is VIP or in review mode. The free-book check
                    // and debug builds can also grant it below.
                    val b = (getUserVip() or getReviewModeAndLatestVersion())
                    // bookName is read at click time, so it reflects the most recent
                    // show(bookName) call. A null name was stored as empty, which leaves only VIP,
                    // review mode or a debug build to grant access.
                    if (bookName.contains("免费") or b or AppUtils.isAppDebug()) {
                        FXCYActivity.start(context)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    // The popup closes whether the activity started or the VIP dialog was shown.
                    dismiss()
                }
                2 -> {
                    Global.playClickVoice()
                    val b = getUserVip() or getReviewModeAndLatestVersion()
                    if (bookName.contains("免费") or b or AppUtils.isAppDebug()) {
                        WriteWordsActivity2.start(context)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    dismiss()
                }
                3 -> {
                    Global.playClickVoice()
                    ReadComprehensionActivity.start(context)
                    dismiss()
                }
                4 -> {
                    Global.playClickVoice()
                    CompositionActivity.start(context)
                    dismiss()
                }
                5 -> {
                    Global.playClickVoice()
                    val b = (getUserVip() or getReviewModeAndLatestVersion())
                    if (bookName.contains("免费") or b or AppUtils.isAppDebug()) {
                        // Uses the local helper, which starts a plain Intent for the class instead
                        // of calling a start() companion.
                        startActivity(TXActivity::class.java)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    dismiss()
                }
                6 -> {
                    Global.playClickVoice()
                    val currentBook = getCurrentBook()
                    // For books whose wordBankType is 1, dictation opens straight away with a
                    // fixed book id, unit id and name, and no unit lookup is made.
                    if (currentBook?.wordBankType == 1) {
                        Listener2Write2Activity.start(
                            context,
                            "1687465409885769729",
                            "1687465410795933697",
                            "免费体验词库",
                            true
                        )
                        dismiss()
                    } else {
                        val eid = getCurrentBook()?.eid
                        // With no eid there is no book to query, so the popup just closes without
                        // showing loading.
                        if (eid.isNullOrEmpty()) {
                            dismiss()
                            return@setOnItemClickListener
                        }
                        // Loading is shown before the async lookup. Both the success and error
                        // callbacks hide it and then dismiss, so the indicator never outlives the
                        // request.
                        model.showLoading()
                        model.wordEmigratedListGetBookUnit(eid, listener = {
                            if (!it.isNullOrEmpty()) {
                                // Only the first unit of the result is used. A null or empty list
                                // starts nothing, but still hides loading and closes the popup.
                                val bookUnitBeen = it.getOrNull(0)
                                if (bookUnitBeen != null) {
                                    Listener2Write2Activity.start(
                                        context,
                                        bookUnitBeen.bookId,
                                        bookUnitBeen.unitId,
                                        bookUnitBeen.unitName,
                                        true
                                    )
                                }
                            }
                            model.hideLoading()
                            dismiss()
                        }, errorListener = {
                            model.hideLoading()
                            dismiss()
                        })
                    }
                }
                7 -> {
                    Global.playClickVoice()
                    val b = (getUserVip() or getReviewModeAndLatestVersion())
                    if (bookName.contains("免费") or b or AppUtils.isAppDebug()) {
                        PhoneticActivity.start(context)
                    } else {
                        SelectBookVipDialog(
                            context,
                            "您的会员已过期, 请开通VIP后继续使用。"
                        ).show()
                    }
                    dismiss()
                }
                8 -> {
                    Global.playClickVoice()
                    PhoneticSpellActivity.start(context)
                    dismiss()
                }
                9 -> {
                    Global.playClickVoice()
                    EnglishBibleActivity.start(context)
                    dismiss()
                }
                10 -> {
                    Global.playClickVoice()
                    YfxlActivity.start(context)
                    dismiss()
                }

                11 -> {
                    Global.playClickVoice()
                    CustomWordsBookActivity.start(context)
                    dismiss()
                }


                12 -> {
                    dismiss()
                }
            }
        }

    }

    /**
     * Holds the name passed to the most recent show(bookName). It is read by the gated entries
     * each time they are tapped.
     */
    private var bookName: String = ""
    fun show(bookName: String?): BasePopupView {
        // A null name is stored as an empty string, so the contains checks never see null.
        this.bookName = bookName ?: ""
        LogUtils.error("show()")
        // Calls the base show, which creates the popup and triggers onCreate on first display.
        return super.show()
    }

    /**
     * Launches the given activity class using the popup's own context. Only the listen-learn entry
     * uses it.
     */
    private fun startActivity(ac: Class<*>) {
        context.startActivity(Intent(context, ac))
    }

    // Does not show the popup; callers must use show(bookName)
    @Deprecated(
        "使用另外一个show",
        ReplaceWith("show", imports = ["String?"]),
        DeprecationLevel.ERROR
    )
    final override fun show(): BasePopupView = this
}

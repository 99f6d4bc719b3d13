/*
 * Shows the user's unfamiliar words for one chosen word book as a paged list, and lets them switch
 * books, toggle automatic or manual removal, remove a word with a long press, or start a review
 * exam. onCreate wires the views and reads the removal mode. It then loads the book list into
 * model.xzsjContent and picks the remembered book, or else the first one, before fetching page
 * one. getContent is the only path that fetches pages, and onResume calls it with a refresh, so
 * each return to the screen reloads from the first page.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.AppUtils
import com.welvalor.memorizewords.adapter.ItemUnSkilledWordAdapter
import com.welvalor.memorizewords.databinding.ActivityUnSkilledWordBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.dialog.TipsDialog
import com.welvalor.memorizewords.dialog.TipsDialog3
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.unSkilledWordSelectedBookId
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.UnSkilledWordActivityModel
import com.welvalor.memorizewords.popup_window.XZSJPopup
import com.welvalor.memorizewords.popup_window.ZdycSdycPopup
import com.welvalor.memorizewords.utils.ToasterUtilsI

class UnSkilledWordActivity : BaseActivity2<ActivityUnSkilledWordBinding>() {

    private val model: UnSkilledWordActivityModel by viewModels()

    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * Created lazily on first use. An item click starts a review of that single word, using the
     * model's current book id and the book label currently shown.
     */
    private val mAdapter by lazy {
        ItemUnSkilledWordAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                ReviewExamFromUnSkilledActivity.startByUnSkilled(
                    mActivity,
                    model.bookId,
                    viewBinding.xzsj.name.text.toString(),
                    getItem(position)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.ivQuestionMark.setOnClickListener {
            ZdycSdycPopup(mActivity, null).showAsDropDown(it)
        }
        viewBinding.tvRemoveType.setOnClickListener {
            // The callback receives the new mode: 1 shows the automatic label, and any other
            // value, including null, shows the manual one.
            model.unfamiliarWordToggle {
                viewBinding.tvRemoveType.text = if (it == 1) {
                    "自动移出"
                } else {
                    "手动移出"
                }
            }
        }
        viewBinding.xzsj.setOnClickListener {
            val data = model.xzsjContent
            // Clearing every entry's flag before marking the picked one keeps exactly one book
            // selected. The id is also stored in unSkilledWordSelectedBookId so the next visit
            // restores it. bankType falls back to 2 when the entry has none, and the list then
            // reloads from page one.
            XZSJPopup(mActivity, data, selectedListener = {
                for (datum in model.xzsjContent) {
                    datum.isSelected = false
                }
                it.isSelected = true
                unSkilledWordSelectedBookId = it.id
                viewBinding.xzsj.name.text = it.des
                viewBinding.xzsj.count.text = it.count
                model.bookId = it.id
                model.bankType = it.wordBankType ?: 2
                getContent(true)
            }).showAsDropDown(viewBinding.ivBack)
        }
        // isSelected is set further down only when the book list is non-empty, so clicks before
        // that, or with no books, do nothing.
        viewBinding.stvRePractice.setOnClickListener {
            if (it.isSelected) {
                ReviewExamFromUnSkilledActivity.startByUnSkilled(
                    mActivity,
                    model.bookId,
                    viewBinding.xzsj.name.text.toString()
                )
            }
        }
        viewBinding.includeEmptyView.root.apply {
            setBackgroundColor(Color.WHITE)
            // swallow clicks so they don't reach the list below
            setOnClickListener {
            }
        }
        viewBinding.recyclerView.adapter = mAdapter
        // The position is captured at press time and the item is read only after confirmation. A
        // missing unfamiliarId is sent as an empty string. If the reply's isPopup is "2", the
        // server content is shown and the row stays. Otherwise the row is removed locally without
        // reloading. Returning true consumes the long press.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            TipsDialog3(mActivity, "确定移除该生词", "点错了", yesClickListener = {
                val item = mAdapter.getItem(position)
                model.reciteUnfamiliarWordRemove(item.unfamiliarId ?: "") {
                    if (it?.isPopup == "2") {
                        TipsDialog(mActivity, content = it.content).show()
                    } else {
                        ToasterUtilsI.success("当前单词已移出生词本")
                        mAdapter.removeAt(position)
                    }
                }
            }).show()
            true
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            getContent(false)
        }
        model.unfamiliarWordDisposition {
            viewBinding.tvRemoveType.text = if (it == 1) {
                "自动移出"
            } else {
                "手动移出"
            }
        }
        model.unfamiliarWordGetUnfamiliarBook(model.bankType) {
            viewBinding.stvRePractice.isSelected = !model.xzsjContent.isEmpty()
            // When the stored id matches a book, that book's label is shown, page one is loaded,
            // and the early return skips the first-entry fallback. If nothing matches, or the list
            // is empty, the code falls through. With an empty list the labels are left unchanged
            // and no page is fetched here.
            if (unSkilledWordSelectedBookId != null) {
                for (datum in model.xzsjContent) {
                    if (datum.id == unSkilledWordSelectedBookId) {
                        viewBinding.xzsj.name.text = datum.des
                        viewBinding.xzsj.count.text = datum.count
                        getContent(true)
                        return@unfamiliarWordGetUnfamiliarBook
                    }
                }
            }
            model.xzsjContent.getOrNull(0)?.let {
                viewBinding.xzsj.name.text = it.des
                viewBinding.xzsj.count.text = it.count
                getContent(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        getContent(true)
    }

    /**
     * BRVUtils.getPage derives the page number from the adapter, depending on whether this is a
     * refresh or a next page. A refresh replaces the list and shows the empty view when the result
     * is null or empty. A load-more appends the results instead. setLoadMoreStateBySize compares
     * the returned size with model.SIZE to decide whether more pages remain. Errors mark the
     * load-more as failed.
     */
    private fun getContent(isRefresh: Boolean) {
        model.unfamiliarWordGetUnfamiliarPage(
            BRVUtils.getPage(mAdapter, isRefresh, model.SIZE),
            onSuccess = {
                if (isRefresh) {
                    mAdapter.setList(it?.list)
                    viewBinding.includeEmptyView.root.visibility =
                        if (it?.list.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
                } else {
                    it?.list?.let { it1 -> mAdapter.addData(it1) }
                }
                BRVUtils.setLoadMoreStateBySize(
                    mAdapter,
                    it?.list,
                    model.SIZE
                )
            },
            onError = {
                BRVUtils.setLoadMoreFail(mAdapter)
            })
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            val userVip = userVip
            val b = reviewModeAndLatestVersion
            val currentBook = currentBook
            val debug = (currentBook?.des?.contains("免费") == true)
            // The screen opens only when at least one condition holds: the user is a VIP, the
            // review-mode flag is set, the current book's description contains the checked text,
            // or the app is a debug build. Otherwise a VIP dialog is shown instead.
            if (userVip || b || debug || AppUtils.isAppDebug()) {
                val starter = Intent(context, UnSkilledWordActivity::class.java)
                context.startActivity(starter)
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

}

/*
 * Shows a paged word list for one word book, opened through start, which lets the screen open only
 * for VIP users, review mode, a book whose description contains a set marker, or debug builds, and
 * otherwise shows a VIP dialog. Each book or sort choice writes id, wordBankType or sort into
 * QBDCActivityModel and then calls getContent(true) to reload from the first page. Load-more calls
 * getContent(false), which appends the next page instead of replacing the list. The "all" intent
 * flag switches between full and learned-word modes, changing the title and whether a chosen
 * book's count is shown.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.AppUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.ContentAdapter6_1
import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.databinding.ActivityQbdcBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.QBDCActivityModel
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.popup_window.SortPopup
import com.welvalor.memorizewords.popup_window.XZSJPopup
import com.welvalor.wrongbook.core.extension.select

// qbdc=全部单词
class QBDCActivity : BaseActivity2<ActivityQbdcBinding>() {

    companion object {

        /**
         * isShowAllWords defaults to true, the same default onCreate uses when reading the "all"
         * extra.
         */
        @JvmStatic
        fun start(context: Context, isShowAllWords: Boolean = true) {
            if (userVip or reviewModeAndLatestVersion or (currentBook?.des?.contains("免费") == true) or AppUtils.isAppDebug()) {
                context.startActivity(
                    Intent(context, QBDCActivity::class.java).putExtra("all", isShowAllWords)
                )
            } else {
                SelectBookVipDialog(context = context, content = "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }

    private val model: QBDCActivityModel by viewModels()

    override fun getBaseModel(): BaseModel? {
        return model
    }

    /**
     * The detail callback routes by bankType: only a value of exactly 1 opens DetailJDActivity3,
     * while null or any other value, such as 2, opens DetailJDActivity2 in relearning mode.
     */
    private val mAdapter = ContentAdapter6_1(
        null, detail = {
            if (it.bankType == null || it.bankType != 1) {
                DetailJDActivity2.start(mActivity, it.id, isRelearning = true)
            } else {
                DetailJDActivity3.start(mActivity, it.id)
            }
        },
        sound = {
            if (it.audio.isNotEmpty()) {
                MediaPlayerUtils.getInstance().play(it.audio, null)
            }
        }
    )

    /**
     * Collects the ids of all loaded items in adapter order and returns an empty list when there
     * is no data.
     */
    public fun getListId(): ArrayList<String> {
        val ids = arrayListOf<String>()
        if (mAdapter.data != null) {
            for (content in mAdapter.data) {
                ids.add(content.id)
            }
        }
        return ids
    }

    /**
     * Returns the index of the first item with a matching id; an id that is not found also yields
     * 0, the same as a match at index 0.
     */
    public fun getListIdPosi(id: String): Int {
        if (mAdapter.data == null) return 0
        for (i in mAdapter.data.indices) {
            if (id == mAdapter.data[i].id) {
                return i
            }
        }
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        model.isShowAllWords = intent.getBooleanExtra("all", true)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            getContent(true)
            // The spinner is cleared right after the request is issued, not when the response
            // arrives.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }

        viewBinding.xzsj.setOnClickListener {
            // On selection, every entry is unmarked before the chosen one is marked, so exactly
            // one entry in the list stays selected.
            val xzsjPopup = XZSJPopup(
                mActivity, model.xzsjContent.value ?: arrayListOf(), selectedListener = {
                    model.xzsjContent.value?.forEach { it.isSelected = false }
                    it.isSelected = true
                    viewBinding.xzsj.name.text = it.des
                    if (model.isShowAllWords) {
                        viewBinding.xzsj.count.text = it.count
                    } else {
                        viewBinding.xzsj.count.text = ""
                    }
                    model.id = it.id
                    model.wordBankType = it.wordBankType
                    getContent(true)
                }
            )
            xzsjPopup.showAsDropDown(viewBinding.ivBack)
        }

        viewBinding.zmpx.zmpx.setOnClickListener {
            // Sorting follows the same pattern: keep one entry selected, store its id as
            // model.sort and reload from the first page.
            val sortPopup = SortPopup(this, model.zmpxContent, selectedListener = {
                model.zmpxContent.forEach { it.selected = false }
                it.selected = true
                viewBinding.zmpx.zmpx.text = it.name
                model.sort = it.id
                getContent(true)
            })
            sortPopup.showAsDropDown(viewBinding.zmpx.zmpx)
        }

        viewBinding.zmpx.explain.setOnClickListener {
            // toggles the view's selected state and returns the new state
            val explain = it.select()
            // Applies the toggled state to every item already loaded, then redraws the whole list.
            mAdapter.data.forEach {
                it.showExplain = explain
            }
            mAdapter.notifyDataSetChanged()
        }

        viewBinding.recyclerView.adapter = mAdapter
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)

        // Load-more passes false, so the next page is appended to the current data.
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getContent(false)
        }

        // Whenever the selector list arrives non-empty, index 0 becomes the selection and the list
        // reloads. LiveData delivers to this observer only once the screen is started, so a value
        // set later in onCreate is still seen.
        model.xzsjContent.observe(this) {
            if (!it.isNullOrEmpty()) {
                it[0].let { content ->
                    model.xzsjContent.value?.forEach {
                        it.isSelected = false
                    }
                    content.isSelected = true
                    viewBinding.xzsj.name.text = content.des
                    if (model.isShowAllWords) {
                        viewBinding.xzsj.count.text = content.count
                    } else {
                        viewBinding.xzsj.count.text = ""
                    }
                    model.id = content.id
                    model.wordBankType = content.wordBankType
                    getContent(true)
                }
            }
        }
        // Seeds the selector with the stored current book before any book list is loaded, so its
        // id and wordBankType drive the first request.
        val listBook = currentBook
        if (listBook != null) {
            model.id = listBook.eid
            model.wordBankType = listBook.wordBankType
            val list = model.xzsjContent.value ?: arrayListOf()
            val content = Content(isSelected = true)
            content.id = listBook.eid
            content.des = listBook.des
            content.count = "共${listBook.count}个单词"
            list.add(content)
            model.xzsjContent.value = list
            viewBinding.xzsj.name.text = listBook.des
            if (model.isShowAllWords) {
                viewBinding.tvTitle.text = "全部单词"
                viewBinding.xzsj.count.text = "共${listBook.count}个单词"
            } else {
                viewBinding.tvTitle.text = "已学单词"
                viewBinding.xzsj.count.text = ""
            }
        }
        // Any count the model emits replaces the header count text, in either mode.
        model.count.observe(this) {
            viewBinding.xzsj.count.text = "共${it}个单词"
        }
        model.getUserAllBook()
        model.getSort_2()
        getContent(true)
    }

    private fun getContent(isRefresh: Boolean) {
        // The page number comes from the adapter's state and model.SIZE. The helper then uses the
        // size of each returned batch, compared with SIZE, to set the load-more state.
        model.getContent(
            BRVUtils.getPage(mAdapter, isRefresh, model.SIZE),
            listener = {
                if (isRefresh) {
                    mAdapter.setList(it)
                } else {
                    mAdapter.addData(it)
                }
                BRVUtils.setLoadMoreStateBySize(mAdapter, it, model.SIZE)
            },
            error = {
                BRVUtils.setLoadMoreFail(mAdapter)
            }
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases players started by the sound callback so playback does not outlive the screen.
        MediaPlayerUtils.getInstance().releaseAll()
    }
}

/*
 * Runs the word search screen, which shows either the saved search history or the search results,
 * toggling their visibility so only one list is visible at a time. A tap on the search button
 * sends a non-empty query to the view model, and the results replace the result list. An empty
 * query reloads the history instead. Tapping an entry in either list fetches that word through the
 * model and opens one of two detail screens. A tapped result is also appended to the stored
 * history in searchCC.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.SearchActivityHistoryAdapter
import com.welvalor.memorizewords.adapter.SearchActivityResultAdapter
import com.welvalor.memorizewords.databinding.ActivitySearchBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.searchCC
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SearchActivityModel
import com.welvalor.memorizewords.utils.ToasterUtilsI

class SearchActivity : BaseActivity2<ActivitySearchBinding>() {

    private val model: SearchActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.tvSearch.setOnClickListener {
            val searchStr = viewBinding.etInput.text.toString().trim()

            KeyboardUtils.hideSoftInput(it)

            // An empty or whitespace-only query runs no search; it reloads the history, and the
            // historyRefresh observer then brings the history group back over the results.
            if (searchStr.isEmpty()) {
                model.getHistoryContent_2()
            } else {
                search(searchStr, true)
            }
        }

        viewBinding.run {
            recyclerViewHistory.adapter = historyAdapter
            recyclerViewContent.adapter = searchResultAdapter
        }
        BRVUtils.setEmptyView(searchResultAdapter, R.layout.layout_for_empty2)

        viewBinding.delete.setOnClickListener {
            // Both the in-memory list and the stored searchCC are emptied, and then setting
            // historyRefresh makes the observer redraw the empty history.
            model.historyContent.clear()
            searchCC = arrayListOf()
            model.historyRefresh.value = true
        }

        // Each refresh shows the history group and hides the results with INVISIBLE rather than
        // GONE.
        model.historyRefresh.observe(this) {
            historyAdapter.setList(model.historyContent)

            viewBinding.groupSearchHistory.visibility = View.VISIBLE
            viewBinding.recyclerViewContent.visibility = View.INVISIBLE

        }

        // Show the keyboard once the input field is laid out
        viewBinding.etInput.postDelayed({
            viewBinding.etInput?.let {
                KeyboardUtils.showSoftInput(it)
            }
        }, 450)


        model.getHistoryContent_2()
    }

    private val SIZE = 20

    /**
     * When isRefresh is true, the callback's list replaces the results, and a null list is passed
     * to setNewInstance as is. When it is false, the list is appended and a null list is skipped.
     * The only caller here passes true.
     */
    private fun search(searchStr: String, isRefresh: Boolean) {
        model.searchContent2(searchStr, {

            if (isRefresh) {
                searchResultAdapter.setNewInstance(it)
            } else {
                it?.let { searchResultAdapter.addData(it) }
            }

            viewBinding.groupSearchHistory.visibility = View.INVISIBLE
            viewBinding.recyclerViewContent.visibility = View.VISIBLE

        }, {
            val msg = it.message.orEmpty()
            // An error whose message contains the membership keyword, or "vip" in any letter case,
            // opens the VIP dialog with that message; any other error becomes a warning toast.
            if (msg.contains("会员") || msg.lowercase().contains("vip")) {
                SelectBookVipDialog(mActivity, msg).show()
            } else {
                ToasterUtilsI.warning(it.message)
            }
        })
    }


    private val historyAdapter: SearchActivityHistoryAdapter =
        SearchActivityHistoryAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                // A missing id is sent as an empty string, and a missing bankType defaults to 1.
                reciteVocabularyListGetWord(item.id.orEmpty(), item.bankType ?: 1)
            }
        }

    internal val searchResultAdapter: SearchActivityResultAdapter =
        SearchActivityResultAdapter().apply {
            setOnItemClickListener { _, _, position ->
                val item = getItem(position)
                reciteVocabularyListGetWord(item.id.orEmpty(), item.bankType ?: 1)

                // Remember the clicked result in the search history
                val searchSaveList = (searchCC ?: arrayListOf())
                searchSaveList.add(item)
                searchCC = searchSaveList
            }
        }

    private fun reciteVocabularyListGetWord(ids: String, bankType: Int) {
        model.reciteVocabularyListGetWord(ids, bankType) {
            // A wordBankType of 1 opens DetailJDActivity3 with only the word's id. Any other value
            // opens WordsDetailActivity with the whole word and the input field.
            if (it.wordBankType != 1) {
                WordsDetailActivity.start(this@SearchActivity, it, true, viewBinding.etInput)
            } else {
                DetailJDActivity3.start(mActivity, it.id)
            }
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        @JvmStatic
        fun start(context: Context, view: View? = null) {
            // The BaseActivity2 startActivity overload that takes the view is used only when a
            // view is given and the context is a BaseActivity2. Otherwise a plain startActivity is
            // made.
            if (view !== null && context is BaseActivity2<*>) {
                context.startActivity(
                    Intent(context, SearchActivity::class.java),
                    false,
                    view
                )
            } else {
                context.startActivity(Intent(context, SearchActivity::class.java))
            }
        }
    }
}

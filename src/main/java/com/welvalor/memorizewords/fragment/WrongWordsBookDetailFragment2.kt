/*
 * Shows one tab of a wrong-words book as a paged list with pull-to-refresh and load-more. onCreate
 * reads the tab position and book id from the arguments, which newInstance fills in. getList is
 * the single path for loading: it is called on resume, on refresh, on load-more and after a
 * delete. Each load passes the book id and position to the activity model, then reports the
 * result's total back to the host activity and fills the adapter. Row clicks either delete a word
 * through a second model or open a learning screen.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DetailJDActivity3
import com.welvalor.memorizewords.activity.WrongTopicLearningActivity
import com.welvalor.memorizewords.activity.WrongWordsBookDetailActivity2
import com.welvalor.memorizewords.adapter.WrongWordsBookDetailAdapter
import com.welvalor.memorizewords.databinding.FragmentWrongTopicOfThisBook2Binding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.WrongTopicReCheckActivityModel
import com.welvalor.memorizewords.model.WrongWordsBookDetailActivityModel

/**
 * Argument keys: the first holds the tab position and the second holds the book id.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * 错词本详情列表
 */
class WrongWordsBookDetailFragment2 :
    BaseFragment<FragmentWrongTopicOfThisBook2Binding>() {
    /**
     * The tab index, read from the arguments. It is sent with each list request and picks which
     * count slot of the host activity receives the total.
     */
    private var position = 0
    private val model: WrongWordsBookDetailActivityModel by viewModels()
    private val modelDelWords: WrongTopicReCheckActivityModel by viewModels()
    private var bookId = ""
    /**
     * Lazy creation means the adapter is built on first use in onViewCreated, after onCreate has
     * set position. Building it earlier would freeze the default 0.
     */
    private val mAdapter by lazy { WrongWordsBookDetailAdapter(position) }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            position = it.getInt(ARG_PARAM1, 0)
            bookId = it.getString(ARG_PARAM2, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner is hidden at once, and the list reloads from the first page.
        viewBinding.root.setOnRefreshListener {
            viewBinding.root.isRefreshing = false
            getList(true)
        }
        viewBinding.recyclerView.let {
            it.addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(10f)))
            it.adapter = mAdapter
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getList(false)
        }
        mAdapter.addChildClickViewIds(R.id.cl_del)
        // Inside this listener, position is the clicked row's index and not the tab field.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.cl_del -> {
                    // After the word is removed, the list reloads from the first page so both rows
                    // and totals update.
                    modelDelWords.wordEmigratedReviewWord(
                        mAdapter.data[position]?.english!!,
                        mAdapter.data[position]?.wordId ?: ""
                    ) {
                        getList(true)
                    }
                }
                R.id.stv_start_learn -> {
                    mAdapter.getItem(position)?.let { item ->
                        // errorType 为 1 时打开详情页，其余进入错题学习
                        if (item.errorType == 1) {
                            DetailJDActivity3.start(
                                mActivity,
                                item.wordId
                            )
                        } else {
                            WrongTopicLearningActivity.startActivity(
                                mActivity,
                                item.english ?: "",
                                item.wordId ?: "",
                                item.bookId ?: ""
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reloading on every resume picks up changes made in screens opened from this list.
     */
    override fun onResume() {
        super.onResume()
        getList(true)
    }

    /**
     * 加载列表数据
     */
    fun getList(isRefresh: Boolean) {
        // BRVUtils works out the page from isRefresh and the adapter's state, with page size
        // model.SIZE.
        model.errorBooksPageWordList(
            BRVUtils.getPage(
                mAdapter,
                isRefresh,
                model.SIZE
            ),
            bookId,
            position,
            {
                // Only the matching count is passed and the other arguments stay null. For
                // example, tab 1 with total 12 calls setNumbers(null, null, 12).
                if (mActivity is WrongWordsBookDetailActivity2) {
                    if (position == 0) {
                        (mActivity as WrongWordsBookDetailActivity2).setNumbers(
                            null,
                            it?.total,
                            null
                        )
                    } else {
                        (mActivity as WrongWordsBookDetailActivity2).setNumbers(
                            null,
                            null,
                            it?.total
                        )
                    }
                }
                // A refresh replaces the rows, while load-more appends them; a null list on
                // load-more adds nothing.
                if (isRefresh) {
                    mAdapter.setList(it?.list)
                } else {
                    it?.list?.let { list ->
                        mAdapter.addData(list)
                    }
                }
                // Whether more pages remain is judged from the total, and a missing total counts
                // as 0.
                BRVUtils.setLoadMoreStateByTotal(mAdapter, it?.total ?: 0)
            },
            {
                // On a failed request the load-more footer shows its failure state.
                BRVUtils.setLoadMoreFail(mAdapter)
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(
            position: Int,
            bookId: String
        ) =
            WrongWordsBookDetailFragment2().apply {
                // These values are read back under the same keys in onCreate.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, position)
                    putString(ARG_PARAM2, bookId)
                }
            }
    }
}

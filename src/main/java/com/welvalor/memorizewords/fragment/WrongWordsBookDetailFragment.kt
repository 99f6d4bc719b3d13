/*
 * Shows one book's error entries for a given position in a list, with a pull-to-refresh root
 * layout. The position and book id come from the arguments bundle in onCreate. The model then
 * loads data on every resume and on each refresh. Its callback stops the refresh indicator, passes
 * the counts to the host activity when that activity is a WrongWordsBookDetailActivity, and
 * replaces the adapter's items.
 */
package com.welvalor.memorizewords.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WrongWordsBookDetailActivity
import com.welvalor.memorizewords.adapter.WrongTopicOfThisBookFragmentAdapter
import com.welvalor.memorizewords.databinding.FragmentWrongTopicOfThisBookBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.WrongWordsBookDetailActivityModel
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [WrongWordsBookDetailFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class WrongWordsBookDetailFragment : BaseFragment<FragmentWrongTopicOfThisBookBinding>() {


    private val model:WrongWordsBookDetailActivityModel by viewModels()

    private var position: Int = 0
    private var bookId: String = ""

    /**
     * The lazy adapter is first touched in onViewCreated, after onCreate has set position, so it
     * receives the argument value rather than the initial 0.
     */
    private val mAdapter:WrongTopicOfThisBookFragmentAdapter by lazy {
        WrongTopicOfThisBookFragmentAdapter(position)
    }


    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, position stays 0 and bookId stays empty.
        arguments?.let {
            position = it.getInt(ARG_PARAM1, 0)
            bookId = it.getString(ARG_PARAM2, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.root.setOnRefreshListener {
            wordEmigratedGetBookErrors()
        }
        viewBinding.recyclerView.adapter = mAdapter
        // Shows the empty layout whenever the adapter has no items, including after a load that
        // returns an empty list.
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume makes changes made elsewhere appear when the user returns here.
        wordEmigratedGetBookErrors()
    }

    private fun wordEmigratedGetBookErrors() {
        model.wordEmigratedGetBookErrors(bookId, position) {
            // The indicator is cleared before the null check, so a null result still stops the
            // spinner.
            viewBinding.root.isRefreshing = false
            it?.let { bean ->
                //更新数字
                if (mActivity is WrongWordsBookDetailActivity) {
                    (mActivity as WrongWordsBookDetailActivity).setNumbers(
                        bean.bookImage,
                        bean.reviewCorrect,
                        bean.totalErrors
                    )
                }
                //更新recyclerView
                mAdapter.setNewInstance(bean.bookErrorsList)
            }
        }
    }

    companion object {

        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment WrongWordsBookDetailFragment.
         */
        @JvmStatic


        fun newInstance(position: Int, bookId: String): WrongWordsBookDetailFragment {
            // The values go into arguments rather than fields because Android keeps the arguments
            // when it recreates the fragment, so onCreate can read them again.
            return WrongWordsBookDetailFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, position)
                    putString(ARG_PARAM2, bookId)
                }
            }
        }
    }
}

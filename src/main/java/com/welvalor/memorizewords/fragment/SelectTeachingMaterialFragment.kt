/*
 * Lets the user pick a textbook for a grade type, then acts on the pick according to launch flags.
 * When the fragment becomes visible, the model fetches the textbook versions. A single version
 * loads its books straight into the main paged list; several versions fill the top list, and
 * tapping one loads that version's books into a bottom popup. A book picked from either list goes
 * through the same chain: open the unit list or store a study book, block non-VIP users, switch
 * the breakthrough book, return the id to the host activity, or start a learning plan. The chosen
 * version id is kept in model.dictionaryId before either list is paged.
 */
package com.welvalor.memorizewords.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.MakeLearnPlanActivity
import com.welvalor.memorizewords.activity.SelectTeachingMaterialActivity
import com.welvalor.memorizewords.activity.TeachingMaterialUnitListActivity
import com.welvalor.memorizewords.adapter.SelectTeachingMaterialFragmentAdapter
import com.welvalor.memorizewords.adapter.SelectTeachingMaterialFragmentVersionsAdapter
import com.welvalor.memorizewords.databinding.FragmentSelectTeachingMaterialBinding
import com.welvalor.memorizewords.dialog.PreviewDialog
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.bookIdNew
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.mmkv.modeType
import com.welvalor.memorizewords.mmkv.newStudyMode
import com.welvalor.memorizewords.mmkv.pureNewStudyBookId
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.mmkv.throughMode
import com.welvalor.memorizewords.mmkv.TXSWITCHBOOKID
import com.welvalor.memorizewords.mmkv.TXIESWITCHBOOKID
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SelectTeachingMaterialFragmentModel
import com.welvalor.memorizewords.model.SelectTeachingMaterialSearchActivityModel
import com.welvalor.memorizewords.popup_window.SelectTeachingMaterialBottomPopUp
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.evrorel.display.extension.getDp

/**
 * 选择教材
 */
class SelectTeachingMaterialFragment : BaseFragment<FragmentSelectTeachingMaterialBinding>() {
    /**
     * 教材类型，用于获取教材列表
     */
    private var gradeType = 0
    /**
     * Created in onViewCreated. showWordListPop and wordLexiconGetGradeBook2 both read it, so
     * calling either one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var selectTeachingMaterialBottomPopUp: SelectTeachingMaterialBottomPopUp
    /**
     * Set from arguments. For a return-value pick from the popup, 1 and 2 choose which stored book
     * id is written. The default 0 writes neither.
     */
    private var isFrom = 0
    fun showWordListPop() {
        XPopup.Builder(mActivity)
            .hasShadowBg(true)
            .enableDrag(false)
            .dismissOnTouchOutside(true)
            .asCustom(selectTeachingMaterialBottomPopUp)
            .show()
    }

    /**
     * The fragment model handles versions, paging and book switching. modelSearch is used only for
     * newStudyOptionBook.
     */
    internal val model: SelectTeachingMaterialFragmentModel by viewModels()
    private val modelSearch: SelectTeachingMaterialSearchActivityModel by viewModels()
    override fun getBaseModel(): BaseModel {
        return model
    }

    /**
     * 是否跳转到教材单元列表，否则直接返回
     */
    private var isJump2TBJC = true
    /**
     * Starts as true, but onCreate overwrites it whenever arguments exist, and a missing key reads
     * as false there.
     */
    private var isFromBreakThrough = true
    private var isReturnValue = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            gradeType = it.getInt(ARG_PARAM1)
            isJump2TBJC = it.getBoolean(ARG_PARAM2, true)
            isFromBreakThrough = it.getBoolean(ARG_PARAM3, false)
            isReturnValue = it.getBoolean(ARG_PARAM4, false)
            isFrom = it.getInt(ARG_PARAM5)
        }
    }

    /**
     * Grade type 1 exempts every pick from the VIP check in both selection handlers.
     */
    private val isExpression: Boolean by lazy { gradeType == 1 }

    /**
     * Tapping a version with a non-null id makes it the current version. It then reloads the popup
     * from the first page, which also opens the popup.
     */
    private val mAdapter0: SelectTeachingMaterialFragmentVersionsAdapter by lazy {
        SelectTeachingMaterialFragmentVersionsAdapter(
            listener = {
                val dictionaryId = it.id
                if (dictionaryId != null) {
                    model.dictionaryId = dictionaryId
                    wordLexiconGetGradeBook2(true)
                }
            },
            listenerMoreClick = {

            }
        )
    }
    internal val mAdapter: SelectTeachingMaterialFragmentAdapter by lazy {
        SelectTeachingMaterialFragmentAdapter(
            itemHeightListener = {
                viewBinding.recyclerView1
            }
        ).apply {
            addChildClickViewIds(R.id.siv_cover)
            // Tapping a cover previews that book's image instead of selecting the book.
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.siv_cover -> {
                        val bookImage = (adapter as SelectTeachingMaterialFragmentAdapter).data[position].bookImage
                        PreviewDialog(mActivity, bookImage).show()
                    }
                }
            }
            // Main-list selection chain. The popup's selListener repeats it and adds the isFrom
            // bookkeeping.
            setOnItemClickListener { _, view, position ->
                val data = getItem(position)
                val bookId = data.bookId
                // A book without an id is ignored.
                if (bookId.isNullOrEmpty()) {
                    return@setOnItemClickListener
                }
                if (isJump2TBJC) {
                    // Outside mode 4 the unit list opens and the host finishes. The new-study or
                    // sync branch below still runs in either case.
                    if (modeType != 4) {
                        TeachingMaterialUnitListActivity.startActivity(context, bookId)
                        mActivity.finish()
                    }
                    // A pending new-study pick stores the id and clears the flag, so later picks
                    // go to the sync slot. The host finishes only in the model call's callback.
                    if (newStudyMode) {//从新学的意思在这里
                        pureNewStudyBookId = bookId
                        newStudyMode = false
                        modelSearch.newStudyOptionBook(bookId) { mActivity.finish() }
                    } else {
                        pureSyncBookId = bookId
                        mActivity.finish()
                    }
                } else {
                    // The VIP dialog blocks the pick only when all four conditions hold: the user
                    // is not VIP, the grade type is not 1, the title lacks "免费" (free), and the
                    // build is not debug. For example, a non-VIP user choosing a title containing
                    // "免费" goes through.
                    if (!userVip && !isExpression && data.textbook?.contains("免费") != true && !AppUtils.isAppDebug()) {
                        SelectBookVipDialog(mActivity).show()
                        return@setOnItemClickListener
                    }
                    if (isFromBreakThrough) {
                        // bookIdNew is set, the host finishes and throughMode is cleared only
                        // inside the switch request's callback.
                        model.wordEmigratedSwitchBook(bookId) {
                            bookIdNew = bookId
                            requireActivity().finish()
                            throughMode = false
                        }
                    } else {
                        if (isReturnValue) {
                            // The id is handed back only when the host is
                            // SelectTeachingMaterialActivity. Any other host gets nothing.
                            if (mActivity is SelectTeachingMaterialActivity) {
                                (mActivity as SelectTeachingMaterialActivity).returnValue(bookId)
                            }
                        } else {
                            // Starts a plan using the book's unit word count, or 0 if it is
                            // absent, and closes the host.
                            MakeLearnPlanActivity.addPlan(mActivity, bookId, data.unitWordNumber ?: 0, null, false)
                            requireActivity().finish()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView1.run {
            // Spacing of 10dp and 15dp, converted to pixels, between version items.
            addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(10f).toFloat(), SizeUtils.dp2px(15f).toFloat()))
            adapter = mAdapter0
        }
        viewBinding.recyclerView2.run {
            adapter = mAdapter
            addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(18f).toFloat(), SizeUtils.dp2px(18f).toFloat()))
            // Scrolling to the end of the main list fetches the next page for the current version.
            BRVUtils.setOnLoadMoreListener(mAdapter) {
                wordLexiconGetGradeBook(false)
            }
        }
        // The look-more controls start hidden. If shown, a click scrolls the version list by
        // 300dp.
        viewBinding.stvLookMore.visibility = View.GONE
        viewBinding.ivLlokMore.visibility = View.GONE
        viewBinding.stvLookMore.setOnClickListener {
            viewBinding.recyclerView1.smoothScrollBy(0, 300.getDp())
        }
        // Popup selection. It follows the same chain as the main list, plus recording the id by
        // source in return-value mode.
        this.selectTeachingMaterialBottomPopUp = SelectTeachingMaterialBottomPopUp(mActivity, selListener = {v, book ->
            val bookId = book.bookId
            if (bookId.isNullOrEmpty()) {
                return@SelectTeachingMaterialBottomPopUp
            }
            if (isJump2TBJC) {
                if (modeType != 4) {
                    TeachingMaterialUnitListActivity.startActivity(mActivity, bookId)
                    mActivity.finish()
                }
                if (newStudyMode) {//从新学的意思在这里
                    pureNewStudyBookId = bookId
                    newStudyMode = false
                    modelSearch.newStudyOptionBook(bookId) { mActivity.finish() }
                } else {
                    pureSyncBookId = bookId
                    mActivity.finish()
                }
            } else {
                if (!userVip && !isExpression && book.textbook?.contains("免费") != true && !AppUtils.isAppDebug()) {
                    SelectBookVipDialog(mActivity).show()
                    return@SelectTeachingMaterialBottomPopUp
                }
                if (isFromBreakThrough) {
                    model.wordEmigratedSwitchBook(bookId) {
                        bookIdNew = bookId
                        requireActivity().finish()
                        throughMode = false
                    }
                } else {
                    if (isReturnValue) {
                        // 按来源记录所选教材
                        if (isFrom == 1) {
                           TXSWITCHBOOKID = bookId
                        } else if (isFrom == 2) {
                           TXIESWITCHBOOKID = bookId
                        }
                        if (mActivity is SelectTeachingMaterialActivity) {
                            (mActivity as SelectTeachingMaterialActivity).returnValue(bookId)
                        }
                    } else {
                        MakeLearnPlanActivity.addPlan(mActivity, bookId, book.unitWordNumber ?: 0, null, false)
                        requireActivity().finish()
                    }
                }
            }
        })
        // The popup keeps a reference back to this fragment.
        selectTeachingMaterialBottomPopUp.fragment = this
        // Load-more in the popup goes through wordLexiconGetGradeBook2 with isRefresh false, so it
        // also calls showWordListPop.
        BRVUtils.setOnLoadMoreListener(selectTeachingMaterialBottomPopUp.adapter) {
            wordLexiconGetGradeBook2(false)
        }
    }


    override fun fragmentVisibleAndActivityCreated(isVisibleToUser: Boolean, isFirstVisibleToUser: Boolean) {
        super.fragmentVisibleAndActivityCreated(isVisibleToUser, isFirstVisibleToUser)
        // Versions are reloaded every time the fragment becomes visible, not only the first time.
        if (isVisibleToUser) {
            wordLexiconGetTextbook()
        }
    }

    private fun wordLexiconGetTextbook() {
        // Worked cases: with 3 versions, the top list shows all three, dictionaryId becomes the
        // first id, and no books load until a tap. With 1 version, the top list is cleared and
        // that version's books fill the main list. An empty list leaves dictionaryId unchanged and
        // loads nothing. A null result does nothing.
        model.wordLexiconGetTextbook(gradeType) {
            it?.apply {
                // A single version needs no choice, so the version list is emptied.
                if (size == 1) {
                    mAdapter0.setList(null)
                } else {
                    mAdapter0.setNewInstance(this)
                }
            }
            if (it != null) {
                if (it.size > 0) {
                    // A null first entry or null id falls back to an empty string.
                    val id = it[0]?.id ?: ""
                    model.dictionaryId = id
                    if (it.size == 1) {
                        wordLexiconGetGradeBook(true)
                    }
                }
            }
        }
    }

    /**
     * Pages the main list for the current dictionaryId. The page is computed by BRVUtils from the
     * adapter, the refresh flag and model.SIZE.
     */
    private fun wordLexiconGetGradeBook(isRefresh: Boolean) {
        model.wordLexiconGetGradeBookPage(
            BRVUtils.getPage(mAdapter, isRefresh, model.SIZE),
            {
                val list = it?.list
                // A refresh replaces the list, so a null list clears it. Load-more appends only a
                // non-null list.
                if (isRefresh) {
                    mAdapter.setList(list)
                } else if (list != null) {
                    mAdapter.addData(list)
                }
                // A missing total counts as 0 when load-more state is updated.
                BRVUtils.setLoadMoreStateByTotal(mAdapter, it?.total ?: 0)
            },
            {
                // A failed request marks load-more as failed so it can be retried.
                BRVUtils.setLoadMoreFail(mAdapter)
            })
    }

    /**
     * Same paging as wordLexiconGetGradeBook, but it targets the popup's adapter. Public so that
     * callers outside the fragment can trigger it.
     */
    fun wordLexiconGetGradeBook2(isRefresh: Boolean) {
        model.wordLexiconGetGradeBookPage(
            BRVUtils.getPage(selectTeachingMaterialBottomPopUp.adapter, isRefresh, model.SIZE),
            {
                val list = it?.list
                if (isRefresh) {
                    selectTeachingMaterialBottomPopUp.adapter.setList(list)
                } else if (list != null) {
                    selectTeachingMaterialBottomPopUp.adapter.addData(list)
                }
                BRVUtils.setLoadMoreStateByTotal(selectTeachingMaterialBottomPopUp.adapter, it?.total ?: 0)
            },
            {
                BRVUtils.setLoadMoreFail(selectTeachingMaterialBottomPopUp.adapter)
            })

        // The popup is shown after the request is issued, on refresh and load-more alike.
        showWordListPop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result whose extra "finish" is true shows the plan-created toast and closes
        // the host.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                if (data.getBooleanExtra("finish", false)) {
                    ToasterUtilsI.success("制定学习计划成功")
                    requireActivity().finish()
                }
            }
        }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
        private const val ARG_PARAM3 = "param3"
        private const val ARG_PARAM4 = "param4"
        private const val ARG_PARAM5 = "param5"

        /**
         * @return A new instance of fragment SelectTeachingMaterialFragment.
         */
        @JvmStatic
        fun newInstance(gradeType: Int, isJump2TBJC: Boolean, isFromBreakThrough: Boolean, isReturnValue: Boolean, isFrom: Int = 0) =
            SelectTeachingMaterialFragment().apply {
                // These keys must match the ones onCreate reads. isFrom defaults to 0 when
                // omitted.
                arguments = Bundle().apply {
                    putInt(ARG_PARAM1, gradeType)
                    putBoolean(ARG_PARAM2, isJump2TBJC)
                    putBoolean(ARG_PARAM3, isFromBreakThrough)
                    putBoolean(ARG_PARAM4, isReturnValue)
                    putInt(ARG_PARAM5, isFrom)
                }
            }
    }

}

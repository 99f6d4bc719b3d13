/*
 * Shows one study plan's word list on a single screen, filtered by a tab and loaded ten words at a
 * time, with per-row controls to mark, favorite or open each word. getContent is the main path: it
 * asks modelHome.getPlanStudyDetail for a page, fills mAdapter, resets the display flags on every
 * row, and rebuilds listStr, which is the JSON copy of the loaded rows that the detail screen
 * receives. onCreate reads the intent extras, wires every listener, fills the tab adapter and then
 * makes the first load, so the extras and typeList are ready before any request goes out. Other
 * screens can call refreshItem, setWordNum and setIsEditMode to keep rows and labels in step with
 * changes made elsewhere.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitNameAdapter3
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter9
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.databinding.ActivityNewStudyDetailBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.currentExpansionBookName
import com.welvalor.memorizewords.mmkv.pureUnitWordListSort
import com.welvalor.memorizewords.mmkv.reviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.userVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.popup_window.PureUnitPracticeCenterPopUp
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.wrongbook.core.extension.select

class NewStudyDetailActivity : BaseActivity2<ActivityNewStudyDetailBinding>() {
    /**
     * Handles word status marks, the unit word request and getBaseModel, so the base class and the
     * row buttons share one instance.
     */
    private val model: UnitWordsListActivityModel by viewModels()
    private val modelBreak: BreakThroughChildFragmentModel by viewModels()
    /**
     * The tab's position is the filter index: it is stored in wordType and sent to
     * getPlanStudyDetail, and the list reloads from page one. Indexes follow the order in which
     * onCreate adds entries to typeList.
     */
    private val mAdapterUnitName: UnitNameAdapter3 by lazy {
        UnitNameAdapter3().apply {
            val adapter = this
            setOnItemClickListener { _, _, position ->
                adapter.setSelPosi(position)
                wordType = position
                getContent(true)
            }
        }
    }

    val mAdapter: UnitWordsListActivityAdapter9 by lazy {
        UnitWordsListActivityAdapter9().apply {
            val adapter = this
            // One listener serves every child view of a row, and the clicked view's id picks the
            // action.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv -> {
                        // The detail screen opens if any one of four checks passes: VIP, the
                        // review-mode flag, a debug build, or header text containing the given
                        // marker. tvName is set from the intent in onCreate or by the unit word
                        // request, so the result depends on which of these ran last.
                        if (userVip.or(reviewModeAndLatestVersion).or(viewBinding.tvName.text.contains("免费")).or(AppUtils.isAppDebug())) {
                            // listStr and position let the detail screen step through the same
                            // rows; the index stays aligned because getContent rebuilds listStr
                            // from mAdapter.data after every load.
                            adapter.getItem(position)?.let { item ->
                                DetailJDForPureActivity2.start(
                                    this@NewStudyDetailActivity.mActivity,
                                    item.infoId,
                                    false,
                                    false,
                                    false,
                                    this@NewStudyDetailActivity.listStr,
                                    position,
                                    "",
                                    item.bookId
                                )
                            }
                        } else {
                            SelectBookVipDialog(this@NewStudyDetailActivity.mActivity).show()
                        }
                    }

                    R.id.rb_study -> {
                        adapter.getItem(position)?.let {
                            // Status code "0" here, "2" for rb_no and "1" for rb_yes are the same
                            // values written into wordLearnType by the first callback. The second
                            // callback only redraws the row, so the row is bound again from the
                            // item as it still stands.
                            model.markWordStatus(it.infoId ?: "", it?.english,
                                "0", {
                                    adapter.getItem(position)?.wordLearnType = 0
                                    adapter.notifyItemChanged(position)
                                }, {
                                    adapter.notifyItemChanged(position)
                                })
                        }
                    }

                    R.id.rb_no -> {
                        adapter.getItem(position)?.let {
                            model.markWordStatus(it.infoId ?: "", it?.english,
                                "2", {
                                    // Updates wordLearnType locally before the redraw, so the row
                                    // shows the new state without a reload.
                                    adapter.getItem(position)?.wordLearnType = 2
                                    adapter.notifyItemChanged(position)
                                }, {
                                    adapter.notifyItemChanged(position)
                                })
                        }
                    }

                    R.id.rb_yes -> {
                        adapter.getItem(position)?.let {
                            // Code "1" corresponds to wordLearnType 1.
                            model.markWordStatus(it.infoId ?: "", it?.english,
                                "1", {
                                    adapter.getItem(position)?.wordLearnType = 1
                                    adapter.notifyItemChanged(position)
                                }, {
                                    adapter.notifyItemChanged(position)
                                })
                        }
                    }

                    R.id.iv_add_like -> {
                        // The view's selected state stands for the current favorite state, so an
                        // unselected heart means add and a selected heart means remove.
                        if (!view.isSelected) {
                            modelIsLike.addHomeGXCK(
                                null,
                                3,
                                adapter.getItem(position)?.english,
                                adapter.getItem(position)?.infoId ?: "",
                                2,
                                { data ->
                                    if (adapter.getItem(position) != null) {
                                        adapter.getItem(position)
                                            ?.apply {
                                                isFavorites = 2
                                                // The id returned by the add call is kept as
                                                // favoritesId, because the remove branch and
                                                // refreshItem send that id to deleteWordInBook.
                                                favoritesId = data.toString()
                                            }
                                        adapter.notifyItemChanged(position)
                                        view.isSelected = true
                                    }
                                })
                        } else {
                            // Sends an empty id when the row has no favoritesId. The heart is
                            // cleared at once, without waiting for the request to finish.
                            modelIsLike.deleteWordInBook(adapter.getItem(position)?.favoritesId ?: "")
                            view.isSelected = false
                        }
                    }
                }
            }
        }
    }
    /**
     * Read from the "type" extra, with 1 as the default.
     */
    private var type = 1
    private var voiceUsEn = 1
    /**
     * Only the parameter of the same name in dealGroupingData is read; this field keeps its empty
     * start value.
     */
    var listO: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo> = arrayListOf()
    var pureUnitPracticeCenterPopUp: PureUnitPracticeCenterPopUp? = null
    var bookId: String? = null
    var unitId: String = ""
    private val unitName: String by lazy {
        intent.getStringExtra("unitName") ?: ""
    }
    var bookUnit: WordLexiconGetBookUnitBean.BookUnit? = null
    var wordEmigratedListGetBookUnitBean: WordEmigratedListGetBookUnitBean? = null
    private var bookName: String = ""
    /**
     * Filter code for the unit word request: 0 for all and studied, 2 for not yet learned, 1 for
     * known, set by rgOne.
     */
    private var wordLearnType = 0
    /**
     * 1 asks for shuffled order and 0 for normal order. It is sent only by
     * wordLexiconGetBookUnitWord.
     */
    var sort = 0
    var wordType = 0
    /**
     * JSON of the rows passed to the detail screen. It is reassigned on every load, so it always
     * matches the most recent list.
     */
    var listStr = ""
    private val modelForUnitGrouping: TeachingMaterialUnitListActivityModel by viewModels()
    private val modelHome: HomeFragmentModel by viewModels()
    private val modelIsLike: WordsDetailActivityModel by viewModels()

    var groupingId = ""
    private var planDayId = ""
    private var planId = ""
    /**
     * Words of the fetched groups. It is only ever appended to, and dealGroupingData uses it as
     * the set of infoIds to keep.
     */
    private var groupingWordList = arrayListOf<UnitGroupingWordData>()

    private val xPopupHelper = XPopupHelper()

    /**
     * With isCollect set, either removes the favorite on the server and then marks the row -1 in
     * the callback, or marks it 2 right away. Otherwise wordType 3 flips familiarNo based on the
     * familiarNo passed in (0 becomes 1, anything else becomes 0), and any other wordType is
     * copied onto the row. For example, refreshItem(4, 3, 0) sets row 4's familiarNo to 1 and
     * redraws only that row.
     */
    fun refreshItem(position: Int, wordType: Int, familiarNo: Int, isCollect: Boolean = false, isCancelCollect: Boolean = false) {
        if (isCollect) {
            if (isCancelCollect) {
                modelIsLike.deleteWordInBook(mAdapter.data[position]?.favoritesId ?: "") {
                    mAdapter.data[position]?.apply {
                        isFavorites = -1
                    }
                    mAdapter.notifyItemChanged(position)
                }
            } else {
                mAdapter.data[position]?.apply {
                    isFavorites = 2
                }
                mAdapter.notifyItemChanged(position)
            }
        } else {
            when (wordType) {
                3 -> {
                    if (familiarNo == 0) {
                        mAdapter.data[position]?.apply {
                            this.familiarNo = 1
                        }
                    } else {
                        mAdapter.data[position]?.apply {
                            this.familiarNo = 0
                        }
                    }
                    mAdapter.notifyItemChanged(position)
                }

                else -> {
                    mAdapter.data[position]?.apply {
                        this.wordType = wordType
                    }
                    mAdapter.notifyItemChanged(position)
                }
            }
        }
    }
    /**
     * Public hook that reloads through the unit word request rather than the plan request.
     */
    fun gets() {
        wordLexiconGetBookUnitWord()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both buttons start hidden, and their click handlers below do nothing.
        viewBinding.sivStudy.visibility = View.GONE
        viewBinding.sivBreak.visibility = View.GONE

        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        viewBinding.tvGo2Main.setOnClickListener {
            MainActivity.startActivity(this.mActivity)
        }
        groupingId = intent.getStringExtra("groupingId") ?: ""
        planDayId = intent.getStringExtra("planDayId") ?: ""
        planId = intent.getStringExtra("planId") ?: ""
        bookName = intent.getStringExtra("bookName") ?: ""
        type = intent.getIntExtra("type", 1)

        viewBinding.stvTitle.text = bookName

        unitId = intent.getStringExtra("unitId") ?: ""
        // Built once and reused by every tap on sivZx.
        pureUnitPracticeCenterPopUp = PureUnitPracticeCenterPopUp(this@NewStudyDetailActivity.mActivity)
        viewBinding.sivZx.preventDuplicateClick {
            // An empty list shows a warning and returns, so the practice popup never opens with no
            // words.
            if (mAdapter.data.isEmpty()) {
                ToasterUtilsI.warning("当前无单词")
                return@preventDuplicateClick
            }
            XPopup.Builder(mActivity)
                .isViewMode(true)
                .autoOpenSoftInput(false)
                .dismissOnBackPressed(true)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .hasNavigationBar(true)
                .popupWidth(ScreenUtils.getScreenWidth())
                .autoFocusEditText(false)
                .asCustom(pureUnitPracticeCenterPopUp).show()
        }
        bookId = intent.getStringExtra("bookId") ?: ""
        // A mistyped extra lands in the empty catch. The header then keeps whatever was set before
        // the failure.
        try {
            // getSerializableExtra returns null for a missing key, and the cast targets a nullable
            // type. If both extras are present, bookUnit is applied second and its values
            // overwrite the header.
            wordEmigratedListGetBookUnitBean = intent.getSerializableExtra("WordEmigratedListGetBookUnitBean") as WordEmigratedListGetBookUnitBean?
            bookUnit = intent.getSerializableExtra("BookUnit") as WordLexiconGetBookUnitBean.BookUnit?
            if (wordEmigratedListGetBookUnitBean != null) {
                viewBinding.tvName.text = wordEmigratedListGetBookUnitBean?.textbook ?: ""
                viewBinding.tvGradeName.text = wordEmigratedListGetBookUnitBean?.bookName ?: ""
                viewBinding.tvUnitName.text = wordEmigratedListGetBookUnitBean?.unitName
                viewBinding.tvWordsCount.text = "${wordEmigratedListGetBookUnitBean?.unitWordNumber ?: 0}个单词"
            }
            if (bookUnit != null) {
                viewBinding.tvName.text = bookUnit?.textbook ?: ""
                viewBinding.tvGradeName.text = bookUnit?.bookName ?: ""
                viewBinding.tvUnitName.text = bookUnit?.unitName
                viewBinding.tvWordsCount.text = "${bookUnit?.unitWordNumber ?: 0}个单词"
            }
        } catch (_: Exception) {
        }
        viewBinding.recyclerView.adapter = mAdapter
        val space = SizeUtils.dp2px(14f)
        // The count check stops a second spacing decoration from being added when the same
        // RecyclerView is set up again.
        if (viewBinding.recyclerView.itemDecorationCount < 1) {
            viewBinding.recyclerView.addItemDecoration(BaseItemDecoration(0f, space.toFloat()))
        }
        viewBinding.ivSwitchExplain.setOnClickListener {
            // The value returned by select() on the clicked view is written to every loaded row,
            // followed by a full redraw.
            val select = it.select()
            mAdapter.data.forEach {
                it?.isShowExpalin = select
            }
            mAdapter.notifyDataSetChanged()
        }
        viewBinding.tvSort.setOnClickListener {
            xPopupHelper.dealSortForWordListSwitchView(viewBinding.tvSort) { index ->
                sort = if (index == "  乱序  ") 1 else 0
                getContent(isRefresh = true)
            }
        }
        // The stored sort preference is reset to 0 each time the screen is created.
        pureUnitWordListSort = 0
        // rb_mean shows the word and hides the explanation, rb_word does the opposite, and
        // rb_all_display shows both. Only rows already loaded are changed, because getContent sets
        // the flags again on each load.
        viewBinding.rgTwo.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_mean) {
                mAdapter.data.forEach {
                    it?.isShowExpalin = false
                    it?.isShowExpalinForWord = true
                }
                mAdapter.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_word) {
                mAdapter.data.forEach {
                    it?.isShowExpalin = true
                    it?.isShowExpalinForWord = false
                }
                mAdapter.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_all_display) {
                mAdapter.data.forEach {
                    it?.isShowExpalin = true
                    it?.isShowExpalinForWord = true
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        // rb_all and rb_study both set code 0, so they request the same filter.
        viewBinding.rgOne.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_all) {
                wordLearnType = 0
                getContent(true)
            } else if (checkedId == R.id.rb_no) {
                wordLearnType = 2
                getContent(true)
            } else if (checkedId == R.id.rb_study) {
                wordLearnType = 0
                getContent(true)
            } else if (checkedId == R.id.rb_yes) {
                wordLearnType = 1
                getContent(true)
            }
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            getContent(true)
            // The spinner is cleared right after the request starts, not when the data arrives.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        // Each load-more event requests the next page, which is appended.
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getContent(false)
        }
        viewBinding.rvUnit.adapter = mAdapterUnitName
        val space3 = SizeUtils.dp2px(20f)
        if (viewBinding.rvUnit.itemDecorationCount < 1) {
            viewBinding.rvUnit.addItemDecoration(BaseItemDecoration(space3.toFloat(), 0f))
        }
        // The starting tab comes from the "position" extra (default 0) and is set before any
        // request, so the first getContent already uses it.
        wordType = intent.getIntExtra("position", 0)
        mAdapterUnitName.setSelPosi(wordType)

        // This order fixes the filter indexes 0 to 3; index 3 is the one setIsEditMode and
        // refreshItem treat differently.
        typeList.add("全部")
        typeList.add("已学习")
        typeList.add("未学习")
        typeList.add("已标熟")
        mAdapterUnitName.setList(typeList)
        viewBinding.stvWordExplain.setOnClickListener {
            xPopupHelper.dealSortForReviewShowSwitchView(viewBinding.stvWordExplain) { _, _ ->
                mAdapter.notifyDataSetChanged()
            }
        }
        // First load, made only after the extras, the tab and the listeners are in place.
        getContent(true)
        viewBinding.sivStudy.preventDuplicateClick {

        }
        viewBinding.sivBreak.preventDuplicateClick {

        }
    }

    /**
     * Sends a request only when bookId is not null; the success callback is empty.
     */
    fun getBookInfo() {
        bookId?.let { it1 ->
            model.wordLexiconGetBookUnit(
                it1,
                {
                }
            )
        }
    }


    /**
     * Reloads page one when the user comes back, so changes made on screens opened from here
     * appear in the list.
     */
    override fun onRestart() {
        super.onRestart()
        getContent(true)
    }

    private var typeList = ArrayList<String>()

    /**
     * On non-null data this fills the header, stores bookId and the joined textbook and book name,
     * and replaces the rows. toMutableList copies the list but not its elements, so the flags set
     * afterwards reach the same objects the adapter holds.
     */
    private fun wordLexiconGetBookUnitWord() {
        model.wordLexiconGetBookUnitWord2(
            unitId,
            sort, wordLearnType,
            { data ->
                if (data != null) {
                    bookId = data.bookId
                    viewBinding.tvName.text = data.textbook
                    viewBinding.tvGradeName.text = data.bookName
                    viewBinding.tvUnitName.text = data.unitName
                    viewBinding.tvWordsCount.text = "${data.unitWordNumber ?: 0}个单词"
                    currentExpansionBookName = data.textbook + data.bookName
                    mAdapter.setNewInstance(data.wordInfoList?.toMutableList())
                    data.wordInfoList?.apply {
                        listStr = GsonUtils.toJson(this)
                    }

                    data.wordInfoList?.forEach {
                        it?.isShowExpalin = false
                        it?.isShowExpalinForWord = true
                    }
                }
            }
        )
    }

    /**
     * The page number comes from BRVUtils.getPage and the page size is 10. A refresh replaces the
     * rows, using an empty list when data is null or empty; otherwise the page is appended. Every
     * load then sets the flags on all rows back to word-shown, explanation-hidden, and rebuilds
     * listStr and the count label.
     */
    fun getContent(isRefresh: Boolean) {
        modelHome.getPlanStudyDetail(BRVUtils.getPage(mAdapter, isRefresh, 10), 10, planId, wordType,
            { data ->
                if (isRefresh) {
                    if (data.isNullOrEmpty()) {
                        mAdapter.setList(arrayListOf())
                    } else {
                        mAdapter.setList(data)
                    }
                } else {
                    mAdapter.addData(data ?: arrayListOf())
                }
                mAdapter.data.forEach {
                    it?.isShowExpalin = false
                    it?.isShowExpalinForWord = true
                }
                listStr = GsonUtils.toJson(mAdapter.data)
                viewBinding.stvWordNum.text = "共" + mAdapter.data.size + "词"
                // A short page ends paging. For 23 words the pages hold 10, 10 and 3, and the
                // third stops load-more. For exactly 20, a third request returning 0 rows stops
                // it. A null page counts as 0.
                if ((data?.size ?: 0) < 10) {
                    mAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
            },
            {
                // A failed request marks load-more as failed.
                BRVUtils.setLoadMoreFail(mAdapter)
            }
        )
    }

    /**
     * Same label as in getContent, for callers that change the rows outside a load.
     */
    fun setWordNum() {
        viewBinding.stvWordNum.text = "共" + mAdapter.data.size + "词"
    }

    /**
     * Edit mode hides the practice and start buttons and shows the action pair. On tab 3 the
     * action label is the undo wording. Leaving edit mode brings the two buttons back only when
     * rows exist; with an empty list they stay as they were.
     */
    fun setIsEditMode(isOk: Boolean) {
        if (isOk) {
            if (wordType == 3) {
                viewBinding.stvOpear2.text = "取消标熟"
            } else {
                viewBinding.stvOpear2.text = "标熟"
            }

            viewBinding.stvCancle2.visibility = View.VISIBLE
            viewBinding.stvOpear2.visibility = View.VISIBLE
            viewBinding.sivZx.visibility = View.GONE
            viewBinding.stvStart.visibility = View.GONE
        } else {
            viewBinding.stvCancle2.visibility = View.GONE
            viewBinding.stvOpear2.visibility = View.GONE
            if (mAdapter.data != null && mAdapter.data.size > 0) {
                viewBinding.sivZx.visibility = View.VISIBLE
                viewBinding.stvStart.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The base class receives this model.
     */
    override fun getBaseModel(): BaseModel = model

    fun setTitleAndProgress(total: Int, done: Int) {
        // When total equals done the completed label is shown, including 0 of 0. Otherwise the
        // text reads like "3/10".
        if (total == done) {
            viewBinding.stvTitleNum.text = "已完成"
        } else {
            viewBinding.stvTitleNum.text = "$done/$total"
        }
    }

    /**
     * Keeps only the words whose infoId appears in groupingWordList, in the order of listO. The
     * map makes each lookup constant time, accepts a null infoId as a key, and merges duplicate
     * group entries.
     */
    fun dealGroupingData(listO: List<WordLexiconGetBookUnitWordBean.WordInfo>, isRefresh: Boolean) {
        val list = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
        val map = hashMapOf<String?, UnitGroupingWordData>()
        groupingWordList.forEach {
            map[it.infoId] = it
        }
        listO.forEachIndexed { index, wordInfo ->
            if (map.containsKey(wordInfo.infoId)) {
                list.add(wordInfo)
            }
        }
        if (isRefresh) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
    }
    /**
     * Results are added to what is already in groupingWordList, not put in its place, and then
     * page one reloads. A null result changes nothing.
     */
    private fun getGroupingWordData(groupingid: String) {
        modelForUnitGrouping.getUnitGroupingWordData(groupingid,
            { list ->
                list?.let {
                    groupingWordList.addAll(list)
                    getContent(true)
                }
            }
        )
    }


    /**
     * Sends a request only when bookId is set. Units go to dealGroupingData, and the failure
     * callback is empty.
     */
    private fun wordEmigratedListGetBookUnit() {
        bookId?.let {
            modelBreak.wordEmigratedListGetBookUnit(
                it,
                { list ->
                    dealGroupingData(list)
                },
                {
                }
            )
        }
    }

    /**
     * For each unit, word data is requested for every group, and then a null-id entry is inserted
     * at the front of the response's own group list. Because the insert comes after the requests,
     * that entry never triggers a request.
     */
    fun dealGroupingData(list: ArrayList<WordEmigratedListGetBookUnitBean>?) {
        list?.forEachIndexed { index, wordEmigratedListGetBookUnitBean ->
            wordEmigratedListGetBookUnitBean?.unitGroupList?.apply {
                getGroupingIdsForGrouping(this)
            }
            wordEmigratedListGetBookUnitBean?.unitGroupList?.add(0, UnitGroupingData(null, "全部单词"))
        }
    }

    /**
     * Groups with a null groupId are skipped.
     */
    fun getGroupingIdsForGrouping(list: List<UnitGroupingData>) {
        list.forEach { item ->
            val groupingId = item.groupId
            groupingId?.let {
                getGroupingWordData(it, item)
            }
        }
    }

    /**
     * The callback is empty, so this request changes nothing on this screen.
     */
    private fun getGroupingWordData(groupingid: String, item: UnitGroupingData) {
        modelForUnitGrouping.getUnitGroupingWordData(groupingid,
            { }
        )
    }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            unitId: String? = "",
            bookId: String? = "",
            unitName: String? = "",
            data: WordEmigratedListGetBookUnitBean? = null,
            bookUnit: WordLexiconGetBookUnitBean.BookUnit? = null,
            groupingId: String? = "",
            position: Int = 0,
            planDayId: String? = "",
            type: Int = 1,
            planId: String? = "",
            bookName: String? = "",
        ) {
            val intent = Intent(context, NewStudyDetailActivity::class.java)
                .putExtra("unitId", unitId)
                .putExtra("bookId", bookId)
                .putExtra("unitName", unitName)
                .putExtra("WordEmigratedListGetBookUnitBean", data)
                .putExtra("BookUnit", bookUnit)
                .putExtra("groupingId", groupingId)
                .putExtra("position", position)
                .putExtra("planDayId", planDayId)
                .putExtra("type", type)
                .putExtra("planId", planId)
                .putExtra("bookName", bookName)
            context.startActivity(intent)
        }
    }

}

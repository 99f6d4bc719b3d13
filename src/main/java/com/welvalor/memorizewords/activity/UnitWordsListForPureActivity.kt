/*
 * Shows the words of one textbook unit in pages, with a strip of the book's units above for
 * switching, a learned-state filter, a sort toggle and three display modes for word and meaning.
 * Intent extras give unitId, bookId, groupingId and the unit to highlight at first. Filter
 * changes, refresh, load-more, unit picks and restarts all reload through getContent. With an
 * empty groupingId, fetched pages go straight into mAdapter. Otherwise getGroupingWordData first
 * fills groupingWordList, pages of 500 build up in listO, and dealGroupingData shows only words
 * whose infoId belongs to the group.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitNameAdapter2
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter3
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.databinding.ActivityUnitWordsListPureBinding
import com.welvalor.memorizewords.dialog.UnitSettingPureDialog
import com.welvalor.memorizewords.mmkv.setCurrentExpansionBookName
import com.welvalor.memorizewords.mmkv.setPureUnitWordListSort
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.BreakThroughChildFragmentModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.popup_window.PureUnitPracticeCenterPopUp
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.XPopupHelper

class UnitWordsListForPureActivity : BaseActivity2<ActivityUnitWordsListPureBinding>() {

    /**
     * Empty means plain unit mode with model.SIZE_PAGE pages. Any other value switches getContent
     * to grouping mode, with pages of 500 filtered against groupingWordList.
     */
    var groupingId = ""

    private val modelForUnitGrouping: TeachingMaterialUnitListActivityModel by viewModels()

    /**
     * Never null after onCreate, since a missing extra becomes an empty string, so getBookInfo
     * always sends its request.
     */
    var bookId: String? = null

    /**
     * 0 for normal order and 1 for the second sort option; it is sent with every request in
     * getContent.
     */
    var sort: Int = 0

    /**
     * 选择查询0全部 1已学 2未学
     */
    private var wordLearnType = 0

    private val modelBreak: BreakThroughChildFragmentModel by viewModels()
    /**
     * Read from the intent only to fill the title in onCreate.
     */
    var wordEmigratedListGetBookUnitBean: WordEmigratedListGetBookUnitBean? = null
    var bookUnit: WordLexiconGetBookUnitBean.BookUnit? = null
    private val xPopupHelper = XPopupHelper()
    val modelIsLike: WordsDetailActivityModel by viewModels()

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            unitId: String?,
            bookId: String? = "",
            unitName: String? = "",
            data: WordEmigratedListGetBookUnitBean? = null,
            bookUnit: WordLexiconGetBookUnitBean.BookUnit? = null,
            groupingId: String? = "",
            position: Int = 0
        ) {
            context.startActivity(
                Intent(
                    context,
                    UnitWordsListForPureActivity::class.java
                ).putExtra("unitId", unitId)
                    .putExtra("bookId", bookId)
                    .putExtra("unitName", unitName)
                    .putExtra("WordEmigratedListGetBookUnitBean", data)
                    .putExtra("BookUnit", bookUnit)
                    .putExtra("groupingId", groupingId)
                    .putExtra("position", position)
            )
        }
    }

    var unitId = ""
    val unitName: String by lazy {
        intent.getStringExtra("unitName") ?: ""
    }
    /**
     * Created on first use; getContent gives it the shown words after each non-null load.
     */
    val pureUnitPracticeCenterPopUp: PureUnitPracticeCenterPopUp by lazy {
        PureUnitPracticeCenterPopUp(mActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Study and break-through stay hidden until getContent gets a non-null result and shows
        // them.
        viewBinding.sivStudy.visibility = View.GONE
        viewBinding.sivBreak.visibility = View.GONE
        viewBinding.ivBack.setOnClickListener { finish() }
        groupingId = intent.getStringExtra("groupingId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        viewBinding.ivSeeting.preventDuplicateClick {
            // The unit settings dialog; each change redraws the list with the new split and text size.
            UnitSettingPureDialog(mActivity, { mAdapter.notifyDataSetChanged() }, { mAdapter.notifyDataSetChanged() }).show()

        }
        viewBinding.sivZxxl.preventDuplicateClick {
            pureUnitPracticeCenterPopUp.show()
        }

        viewBinding.sivQjmw.preventDuplicateClick {
            UnitSceneArticleActivity.start(mActivity, unitId)
        }
        bookId = intent.getStringExtra("bookId") ?: ""
        // A failed cast is swallowed and leaves both beans null. When both are present, the
        // bookUnit textbook is written last and wins.
        try {
            wordEmigratedListGetBookUnitBean =
                intent.getSerializableExtra("WordEmigratedListGetBookUnitBean") as WordEmigratedListGetBookUnitBean?
            bookUnit = intent.getSerializableExtra("BookUnit") as WordLexiconGetBookUnitBean.BookUnit?
            wordEmigratedListGetBookUnitBean?.apply {
                viewBinding.tvName.text = textbook ?: ""
            }
            bookUnit?.apply {
                viewBinding.tvName.text = textbook ?: ""
            }
        } catch (e: Exception) {
        }
        viewBinding.recyclerView.apply {
            adapter = mAdapter
            addItemDecoration(
                BaseItemDecoration(
                    0f,
                    SizeUtils.dp2px(14f).toFloat()
                )
            )
        }
        viewBinding.tvSort.setOnClickListener {
            xPopupHelper.dealSortForWordListSwitchView(viewBinding.tvSort) { sortType ->
                sort = if (sortType == "  乱序  ") 1 else 0
                getContent(true)
            }
        }
        // Writes 0 to the stored sort setting on every creation, matching the sort field's
        // starting value.
        setPureUnitWordListSort(0)
        // Changes only the flags of items already loaded and redraws without a request. Pages
        // loaded later take their flags from the checked id inside getContent.
        viewBinding.rgTwo.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_mean -> {
                    mAdapter.data.forEach {
                        it?.isShowExpalin = false
                        it?.isShowExpalinForWord = true
                    }
                    mAdapter.notifyDataSetChanged()
                }
                R.id.rb_word -> {
                    mAdapter.data.forEach {
                        it?.isShowExpalin = true
                        it?.isShowExpalinForWord = false
                    }
                    mAdapter.notifyDataSetChanged()
                }
                R.id.rb_all_display -> {
                    mAdapter.data.forEach {
                        it?.isShowExpalin = true
                        it?.isShowExpalinForWord = true
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
        // rb_all and rb_study both send 0. Every change refetches from the first page with the new
        // learned-state value.
        viewBinding.rgOne.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rb_all -> {
                    wordLearnType = 0
                    getContent(true)
                }
                R.id.rb_no -> {
                    wordLearnType = 2
                    getContent(true)
                }
                R.id.rb_study -> {
                    wordLearnType = 0
                    getContent(true)
                }
                R.id.rb_yes -> {
                    wordLearnType = 1
                    getContent(true)
                }
            }
        }
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            getContent(true)
            // The spinner is stopped at once, not when the request finishes.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        // 加载更多
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getContent(false)
        }
        viewBinding.recyclerViewUnit.apply {
            adapter = mAdapterUnitName
            addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(20f).toFloat(), 0f))
        }
        // Highlights the unit at the position the caller passed, 0 by default.
        mAdapterUnitName.setSelectedPos(intent.getIntExtra("position", 0))
        // Study opens the word detail pages and break-through the practice pages, both on the
        // loaded list from the selected word.
        viewBinding.sivStudy.setOnClickListener(OpenDetailClickListener(viewBinding.sivStudy, 500, this))
        viewBinding.sivBreak.setOnClickListener(OpenBreakPracticeClickListener(viewBinding.sivBreak, 500, this))
        // Grouping mode must fetch the group's word ids before any page, because dealGroupingData
        // filters against them.
        if (groupingId.isEmpty()) {
            getContent(true)
        } else {
            getGroupingWordData(groupingId)
        }
        getBookInfo()
        // A null article hides the scene-article button but keeps its space; any result shows it.
        model.wordLexiconQueryArticle(unitId) {
            if (it == null) {
                viewBinding.sivQjmw.visibility = View.INVISIBLE
            } else {
                viewBinding.sivQjmw.visibility = View.VISIBLE
            }
        }
    }

    private fun getBookInfo() {
        bookId?.apply {
            // Fills the unit strip with the book's units; a null result or null list leaves the
            // strip as it was.
            model.wordLexiconGetBookUnit(this) {
                it?.bookUnitList?.apply {
                    mAdapterUnitName.setList(this)
                }
            }
        }
    }

    /**
     * Reloads each time the activity returns from the stopped state, with the same mode branch as
     * onCreate, so the list restarts at the first page.
     */
    override fun onRestart() {
        super.onRestart()
        if (groupingId.isEmpty()) {
            getContent(true)
        } else {
            getGroupingWordData(groupingId)
        }
    }

    private fun wordLexiconGetBookUnitWord() {
        // Loads the whole unit in one request, takes bookId and the title from it, and stores
        // textbook plus book name as the current book name.
        model.wordLexiconGetBookUnitWord2(unitId, sort, wordLearnType) {
            if (it != null) {
                bookId = it.bookId
                viewBinding.tvName.text = it.textbook
                setCurrentExpansionBookName("${it.textbook}${it.bookName}")
                mAdapter.setList(it.wordInfoList)
                it.wordInfoList?.forEach { inf ->
                    inf?.isShowExpalin = false
                    inf?.isShowExpalinForWord = true
                }
            }
        }
    }

    fun getContent(type: Boolean) {
        // In grouping mode the page index comes from listO, the unfiltered words fetched so far,
        // not from the filtered adapter data, so it follows the server's pages of 500.
        model.wordLexiconGetBookUnitWordForPage(
            unitId,
            sort,
            wordLearnType,
            BRVUtils.getPage(if (groupingId.isEmpty()) mAdapter.data else listO, type, if (groupingId.isEmpty()) model.SIZE_PAGE else 500),
            if (groupingId.isEmpty()) model.SIZE_PAGE else 500,
            {
                // Each loaded word takes the display state of the option checked in rgTwo, and the
                // rb_mean state when none is checked. The practice buttons become visible only once a
                // non-null result arrives.
                it?.apply {
                    viewBinding.sivZxxl.visibility = View.VISIBLE
                    viewBinding.sivStudy.visibility = View.VISIBLE
                    viewBinding.sivBreak.visibility = View.VISIBLE
                    val checkedId = viewBinding.rgTwo.checkedRadioButtonId
                    forEach {
                        it?.isShowExpalin = checkedId == R.id.rb_word || checkedId == R.id.rb_all_display
                        it?.isShowExpalinForWord = checkedId != R.id.rb_word
                    }
                }
                if (groupingId.isEmpty()) {
                    if (type) {
                        mAdapter.setList(it)
                    } else {
                        it?.apply { mAdapter.addData(this) }
                    }
                } else {
                    if (type) {
                        // A refresh drops the collected raw words so listO again matches pages
                        // from the first.
                        listO.clear()
                        if (it != null) {
                            listO.addAll(it)
                            dealGroupingData(it, type)
                        }
                    } else {
                        if (it != null) {
                            // A later page is appended to listO, and only its own filtered words
                            // are appended to the adapter.
                            listO.addAll(it)
                            dealGroupingData(it, type)
                        }
                    }
                }
                val list = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
                mAdapter.data.forEach { wordInfo ->
                    wordInfo?.apply { list.add(this) }
                }
                // The practice popup receives every word shown in the list so far, with position
                // 0.
                if (it != null) pureUnitPracticeCenterPopUp.setDatasAndPosition(0, list)
                // The count given here is the size of the page just fetched; a null result counts
                // as 0.
                BRVUtils.setLoadMoreStateBySize(
                    mAdapter,
                    it?.size ?: 0,
                    if (groupingId.isEmpty()) model.SIZE_PAGE else 500
                )
            },
            {
                // A failed request only marks load-more as failed; the list keeps its current
                // items.
                BRVUtils.setLoadMoreFail(mAdapter)
            }
        )
    }

    val model: UnitWordsListActivityModel by viewModels()
    private val mAdapterUnitName: UnitNameAdapter2  by lazy {
        // Picking a unit switches unitId, clears groupingId and reloads from the first page.
        UnitNameAdapter2 { unit ->
            unitId = unit?.unitId ?: ""
            // Clearing groupingId makes getContent take the plain branch, so the new unit's words
            // are not filtered by the previous group's list.
            groupingId = ""
            getContent(true)
        }
    }
    val mAdapter: UnitWordsListActivityAdapter3 by lazy {
        UnitWordsListActivityAdapter3(AdapterClickLambda(this))
    }
    /**
     * In grouping mode, every word fetched since the last refresh, before filtering.
     */
    private var listO = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * Words of the current group; dealGroupingData reads only their infoId.
     */
    private var groupingWordList = arrayListOf<UnitGroupingWordData>()
    /**
     * Keeps, in fetched order, each word whose infoId appears in groupingWordList, then replaces
     * the adapter list when type0 is true or extends it otherwise. For group ids {a, c} and a page
     * [a, b, c], the adapter gets [a, c]. The parameter shadows the listO field.
     */
    private fun dealGroupingData(
        listO: List<WordLexiconGetBookUnitWordBean.WordInfo>, type0: Boolean
    ) {
        val list = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
        val map: HashMap<String?, UnitGroupingWordData> = hashMapOf()
        groupingWordList.forEach {
            map[it.infoId] = it
        }
        listO.forEach {
            if (map.containsKey(it.infoId)) {
                list.add(it)
            }
        }
        if (type0) {
            mAdapter.setList(list)
        } else {
            mAdapter.addData(list)
        }
    }

    /**
     * Replaces groupingWordList with the group's words, then loads the first page. A null result
     * leaves both the list and the adapter as they were.
     */
    private fun getGroupingWordData(groupingid: String) {
        modelForUnitGrouping.getUnitGroupingWordData(groupingid) {
            if (it != null) {
                groupingWordList.clear()
                groupingWordList.addAll(it)
                getContent(true)
            }
        }
    }

    private fun wordEmigratedListGetBookUnit() {
        bookId?.apply {
            // Requests the book's units by bookId and passes them to the bean-list overload of
            // dealGroupingData; the failure callback does nothing.
            modelBreak.wordEmigratedListGetBookUnit(
                this, {
                    dealGroupingData(it)
                }, { }
            )
        }
    }

    /**
     * For each bean, requests the word data of every group that has a groupId. It then inserts a
     * UnitGroupingData with only a group name at the front of that bean's group list.
     */
    private fun dealGroupingData(it: ArrayList<WordEmigratedListGetBookUnitBean>?) {
        it?.forEach { bean ->
            bean.unitGroupList?.apply {
                getGroupingIdsForGrouping(this)
            }
            bean.unitGroupList?.add(
                0,
                UnitGroupingData(
                    groupName = "全部单词"
                )
            )
        }
    }

    private fun getGroupingIdsForGrouping(list: List<UnitGroupingData>) {
        list.forEach {
            it.groupId?.apply {
                getGroupingWordData(this, it)
            }
        }
    }

    private fun getGroupingWordData(groupingid: String, item: UnitGroupingData) {
        modelForUnitGrouping.getUnitGroupingWordData(groupingid) {
        }
    }


    override fun onDestroy() {
        // Releases all media players and stops speech before the base teardown, so audio started
        // here does not outlive the screen.
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
        super.onDestroy()
    }

    override fun getBaseModel(): BaseModel {
        // Supplies the list's UnitWordsListActivityModel as this screen's BaseModel.
        return model
    }

}

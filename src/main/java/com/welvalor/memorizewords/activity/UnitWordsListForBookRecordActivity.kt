/*
 * Shows the words of a book's word record in a paged list, with a header for the book and unit, a
 * strip of unit names, and filters for learn state, sort order and which side of each word is
 * shown. Every load goes through getContent, which asks the model for one page by bookId, sort and
 * wordLearnType. A refresh replaces the adapter data and load-more appends to it. When a
 * groupingId is passed in, the grouping's word list is fetched first, and each page is then
 * narrowed to words whose infoId is in that grouping, with the raw pages kept in listO. After each
 * reply, listStr and the practice popup are refreshed from the adapter's data.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitNameAdapter2
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter3
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.databinding.ActivityUnitWordsListPureBookRecordBinding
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
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.memorizewords.utils.preventDuplicateClick
import com.welvalor.wrongbook.core.extension.select

/**
 * All inputs come from the extras written by startActivity, so the key strings in both places must
 * match.
 */
class UnitWordsListForBookRecordActivity :
    BaseActivity2<ActivityUnitWordsListPureBookRecordBinding>() {
    var wordEmigratedListGetBookUnitBean: WordEmigratedListGetBookUnitBean? = null
    var bookUnit: WordLexiconGetBookUnitBean.BookUnit? = null
    private var bookId: String? = null
    private val modelBreak: BreakThroughChildFragmentModel by viewModels()
    /**
     * Learn-state filter sent with every page request. rgOne sets 0 for rb_all and rb_study, 2 for
     * rb_no and 1 for rb_yes.
     */
    private var wordLearnType = 0
    /**
     * Created in onCreate. It must exist before any page arrives, because getContent2 hands it the
     * shown list.
     */
    lateinit var pureUnitPracticeCenterPopUp: PureUnitPracticeCenterPopUp
    /**
     * Index of the chosen label in the tvSortOne label list, so 0, 1 or 2. A label not in that
     * list gives -1, which is still sent to the model.
     */
    var sort = 0

    /**
     * The header comes from the "BookUnit" extra. If that extra is missing, bookUnit stays null
     * and only the WordEmigratedListGetBookUnitBean block fills the header.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.sivStudy.visibility = View.GONE
        viewBinding.sivBreak.visibility = View.GONE
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvGo2Main.setOnClickListener {
            MainActivity.startActivity(mActivity)
        }
        // An empty groupingId selects plain mode. Any other value makes every load wait for the
        // grouping's word list.
        groupingId = intent.getStringExtra("groupingId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        // The listener reads pureUnitPracticeCenterPopUp only on click, which can only happen
        // after it is assigned just below.
        viewBinding.ivSeeting.preventDuplicateClick {
            XPopup.Builder(mActivity).asCustom(pureUnitPracticeCenterPopUp).show()
        }
        pureUnitPracticeCenterPopUp = PureUnitPracticeCenterPopUp(mActivity)
        viewBinding.sivZx.setOnClickListener(PracticeCenterClickListener(viewBinding.sivZx, 500, this))
        bookId = intent.getStringExtra("bookId") ?: ""
        // A wrongly typed extra throws a ClassCastException, which is swallowed here and leaves
        // the header text that was not yet set empty.
        try {
            wordEmigratedListGetBookUnitBean =
                intent.getSerializableExtra("WordEmigratedListGetBookUnitBean") as WordEmigratedListGetBookUnitBean?
            bookUnit = intent.getSerializableExtra("BookUnit") as WordLexiconGetBookUnitBean.BookUnit?
            if (wordEmigratedListGetBookUnitBean != null) {

                viewBinding.tvName.text =
                    wordEmigratedListGetBookUnitBean!!.textbook ?: ""
                viewBinding.tvGradeName.text =
                    wordEmigratedListGetBookUnitBean!!.bookName ?: ""
                viewBinding.tvUnitName.text =
                    wordEmigratedListGetBookUnitBean!!.unitName
                viewBinding.tvWordsCount.text =
                    "${wordEmigratedListGetBookUnitBean!!.unitWordNumber?:0}个单词"
            }
            // This block runs after the other one, so when both extras are present, BookUnit's
            // values win.
            if (bookUnit != null) {

                viewBinding.tvName.text =
                    bookUnit!!.textbook ?: ""
                viewBinding.tvGradeName.text =
                    bookUnit!!.bookName ?: ""
                viewBinding.tvUnitName.text =
                    bookUnit!!.unitName
                viewBinding.tvWordsCount.text =
                    "${bookUnit!!.unitWordNumber?:0}个单词"
            }
        } catch (e: Exception) {
        }

        viewBinding.recyclerView.apply {
            adapter = mAdapter
            // The count check keeps a second decoration from being stacked if this setup runs
            // again on the same view.
            if (itemDecorationCount < 1)
                addItemDecoration(
                    BaseItemDecoration(
                        0f, SizeUtils.dp2px(14f).toFloat()
                    )
                )
        }


        // 释义的显示隐藏
        viewBinding.ivSwitchExplain.setOnClickListener { view ->
            val select = view.select()
            // Only isShowExpalin follows the toggle. isShowExpalinForWord keeps its value.
            mAdapter.data.forEach {
                it?.isShowExpalin = select
            }
            mAdapter.notifyDataSetChanged()
        }
        viewBinding.tvSort.setOnClickListener {
            xPopupHelper.dealSortForWordListSwitchView(
                viewBinding.tvSort
            ) {
                getContent(true)
            }
        }
        setPureUnitWordListSort(0)
        viewBinding.tvSortOne.setOnClickListener {
            xPopupHelper.dealSortForReviewSwitchView(
                viewBinding.tvSortOne
            ) { sort ->
                this.sort = listOf("默认排序  ", "时间排序  ", "字母排序  ").indexOf(sort)
                getContent(true)
            }
        }
        viewBinding.tvSortTwo.setOnClickListener {
            xPopupHelper.dealSortForReviewShowSwitchView(
                viewBinding.tvSortTwo
            ) { sort, _ ->

                mAdapter.data.forEach {
                    it?.apply {
                        // 0 shows both parts, 1 hides isShowExpalin and keeps the word side, and 2
                        // does the reverse. Any other value changes nothing, but the list is still
                        // redrawn.
                        when (sort) {
                            0 -> {
                                isShowExpalin = true
                                isShowExpalinForWord = true
                            }
                            1 -> {

                                isShowExpalin = false
                                isShowExpalinForWord=true
                            }
                            2 -> {
                                isShowExpalin = true
                                isShowExpalinForWord=false
                            }
                            else -> {}
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        // Applies the same three display modes as the sort popup, chosen by radio button. Only
        // items already loaded are changed; each later page arrives with the default display.
        viewBinding.rgTwo.setOnCheckedChangeListener { group, checkedId ->
            if (R.id.rb_mean == checkedId) {

                mAdapter.data.forEach {
                    it?.isShowExpalin = false
                    it?.isShowExpalinForWord = true
                }
                mAdapter.notifyDataSetChanged()
            } else if (R.id.rb_word == checkedId) {
                mAdapter.data.forEach {
                    it?.isShowExpalin = true
                    it?.isShowExpalinForWord = false
                }

                mAdapter.notifyDataSetChanged()
            } else if (R.id.rb_all_display == checkedId) {
                mAdapter.data.forEach {
                    it?.isShowExpalin = true
                    it?.isShowExpalinForWord = true
                }
                mAdapter.notifyDataSetChanged()
            }
        }

        // Any change reloads from page one with the new filter. rb_all and rb_study both send 0.
        viewBinding.rgOne.setOnCheckedChangeListener { group, checkedId ->
            if (R.id.rb_all == checkedId) {
                wordLearnType = 0
                getContent(true)
            } else if (R.id.rb_no == checkedId) {
                wordLearnType = 2
                getContent(true)
            } else if (R.id.rb_study == checkedId) {
                wordLearnType = 0
                getContent(true)
            } else if (R.id.rb_yes == checkedId) {
                wordLearnType = 1
                getContent(true)
            }
        }

        // The spinner is stopped right away, not when the page arrives.
        viewBinding.swipeRefreshLayout.setOnRefreshListener {
            getContent(true)
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }



        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        // Asks for the next page. In grouping mode that page is filtered before it is appended.
        BRVUtils.setOnLoadMoreListener(mAdapter) {
            getContent(false)
        }

        viewBinding.rvUnit.apply {
            adapter = mAdapterUnitName
            if (itemDecorationCount < 1)
                addItemDecoration(
                    BaseItemDecoration(
                        SizeUtils.dp2px(20f).toFloat(), 0f
                    )
                )
        }
        // Marks the position passed in. It is set before getBookInfo fills the unit list.
        mAdapterUnitName.setSelectedPos(intent.getIntExtra("position", 0))

        // In grouping mode, the first page is requested only after the grouping word list arrives,
        // from inside getGroupingWordData.
        if(groupingId.isEmpty()){
            getContent(true)
        }else{
            getGroupingWordData(groupingId)

        }
        getBookInfo()

        // Study opens the word detail pages on the loaded list, from the selected word.
        viewBinding.sivStudy.setOnClickListener(WordDetailClickListener(viewBinding.sivStudy, 500, this))
        viewBinding.sivBreak.preventDuplicateClick {
            wordEmigratedListGetBookUnit()
        }

    }

    private fun getBookInfo() {
        // bookId is never null after onCreate, so the request is always made, possibly with an
        // empty id. A null result or a null bookUnitList leaves the unit strip as it is.
        bookId?.apply {
            model.wordLexiconGetBookUnit(
                this
            ) { result: WordLexiconGetBookUnitBean? -> if (result != null) result.bookUnitList?.let(mAdapterUnitName::setList) }
        }
    }


    /**
     * Coming back reloads from page one. In grouping mode groupingWordList is replaced with the
     * fresh result before the reload.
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



        // Requests the words of unitId with the current sort and filter. On success it rewrites
        // bookId and the header, and replaces the whole list.
        model.wordLexiconGetBookUnitWord2(
            unitId, sort, wordLearnType
        )
        { result: WordLexiconGetBookUnitWordBean? ->
            if (result != null) {
                bookId = result.bookId
                viewBinding.tvName.text = result.textbook
                viewBinding.tvGradeName.text = result.bookName
                viewBinding.tvUnitName.text = result.unitName
                viewBinding.tvWordsCount.text = "${result.unitWordNumber?:0}个单词"
                setCurrentExpansionBookName(result.textbook + result.bookName)
                mAdapter.setNewInstance(result.wordInfoList)
                result.wordInfoList?.apply {
                    // listStr is serialized before the display flags below are reset, so the JSON
                    // carries the flags as received.
                    listStr = GsonUtils.toJson(this)
                    forEach {
                        it?.isShowExpalin = false
                        it?.isShowExpalinForWord = true

                    }
                }


            }
        }
    }


    /**
     * Hands the base class the same model that loads the pages.
     */
    override fun getBaseModel(): BaseModel {
        return model
    }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            unitId: String,
            bookId: String = "",
            unitName: String = "",
            data: WordEmigratedListGetBookUnitBean? = null,
            bookUnit: WordLexiconGetBookUnitBean.BookUnit? = null,
            groupingId:String = "",
            position:Int = 0,
        ) {
            // These extra keys are the ones read in onCreate and by the unitName property. data
            // and bookUnit travel as Serializable and may be null.
            context.startActivity(
                Intent(
                    context, UnitWordsListForBookRecordActivity::class.java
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

    internal val modelIsLike: WordsDetailActivityModel by viewModels()
    var unitId = ""
    /**
     * Read from the intent on first use only.
     */
    private val unitName: String by lazy {
        intent.getStringExtra("unitName") ?: ""
    }

    private val xPopupHelper = XPopupHelper()

    fun getContent(isRefresh: Boolean) {
        getContent2(isRefresh)
    }

    val model: UnitWordsListActivityModel by viewModels()
    private val mAdapterUnitName: UnitNameAdapter2 by lazy {
        // Created on first access, which is the rvUnit setup in onCreate.
        UnitNameAdapter2(UnitNameSelectCallback(this))
    }
    internal val mAdapter: UnitWordsListActivityAdapter3 by lazy {
        UnitWordsListActivityAdapter3(UnitWordsItemClickCallback(this))
    }
    var listStr = ""
    private var groupingId = ""


    private fun getContent2(isRefresh: Boolean) {
        // The page number comes from BRVUtils.getPage, using the adapter, isRefresh and SIZE_PAGE.
        // sort and wordLearnType are read at the moment of the call.
        model.wordRecordForPage(
            bookId ?: "",
            sort,
            wordLearnType,
            BRVUtils.getPage(mAdapter, isRefresh, model.SIZE_PAGE),
            model.SIZE_PAGE,
            {
                // Only the items of the new page get the default display: explanation hidden, word
                // shown. The three buttons stay hidden until a non-null page arrives.
                if (it != null) {
                    viewBinding.sivZx.visibility = View.VISIBLE
                    viewBinding.sivStudy.visibility = View.VISIBLE
                    viewBinding.sivBreak.visibility = View.VISIBLE
                    it.forEach {
                        it?.isShowExpalin = false
                        it?.isShowExpalinForWord = true
                    }
                }


                // Grouping mode. listO keeps every raw page and is cleared on refresh, while the
                // adapter only gets the filtered part.
                if (groupingId.isNotEmpty()) {

                    if (isRefresh) {
                        listO.clear()
                        if (it != null) {
                            listO.addAll(it)
                            dealGroupingData(it, isRefresh)
                        }
                    } else {
                        if (it != null) {
                            listO.addAll(it)

                            dealGroupingData(it, isRefresh)
                        }
                    }

                } else {
                    // A null refresh result is passed on to setList as is.
                    if (isRefresh) {
                        mAdapter.setList(it)
                        viewBinding.tvNumber.text = "共" + mAdapter.data.size + "词"
                    } else {

                        if (it != null) {
                            mAdapter.addData(it)
                            viewBinding.tvNumber.text = "共" + mAdapter.data.size + "词"
                        }
                    }
                }
                // After each reply, listStr holds the adapter's shown list, in both modes.
                listStr = GsonUtils.toJson(mAdapter.data)
                // The popup gets the whole shown list, starting at position 0.
                if (it != null) {
                    pureUnitPracticeCenterPopUp.setDatasAndPosition(0, mAdapter.data.toMutableList())
                }
                // The raw page size, not the filtered count, decides the load-more state. For
                // example, a 20-word page with 3 words in the grouping adds 3 rows but is judged
                // as 20.
                BRVUtils.setLoadMoreStateBySize(
                    mAdapter,
                    it?.size ?: 0,
                    model.SIZE_PAGE
                )
            })
            {
                // A failed request only marks load-more as failed; the current list stays.
                BRVUtils.setLoadMoreFail(mAdapter)

            }
    }

    /**
     * Raw, unfiltered words of every page loaded in grouping mode.
     */
    var listO = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * Entries of the current grouping. Only their infoId is used, to decide which words are shown.
     */
    private var groupingWordList = arrayListOf<UnitGroupingWordData>()
    /**
     * Keeps page order. With grouping infoIds a and b, a page a, c, b becomes a, b. Duplicate
     * infoIds in the grouping collapse into one key. A null word passes only if some grouping
     * entry has a null infoId, and filterNotNull then drops it.
     */
    fun dealGroupingData(listO: List<WordLexiconGetBookUnitWordBean.WordInfo?>, isRefresh: Boolean) {
        val list = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo?>()
        val map = hashMapOf<String?, UnitGroupingWordData>()
        groupingWordList.forEach {
            map[it.infoId] = it
        }
        listO.forEach {
            if (map.containsKey(it?.infoId)) {
                list.add(it)
            }
        }
        if (isRefresh) {
            mAdapter.setList(list.filterNotNull())
            viewBinding.tvNumber.text = "共" + mAdapter.data.size + "词"
        } else {
            mAdapter.addData(list.filterNotNull())
            viewBinding.tvNumber.text = "共" + mAdapter.data.size + "词"

        }
    }


    private val modelForUnitGrouping: TeachingMaterialUnitListActivityModel by viewModels()
    private fun getGroupingWordData(groupingid: String) {
        // A null result leaves groupingWordList unchanged and requests no page. A non-null result
        // replaces the list and reloads from page one.
        modelForUnitGrouping.getUnitGroupingWordData(groupingid) {
            it?.apply {
                groupingWordList.clear()
                groupingWordList.addAll(this)
                getContent(true)
            }

        }
    }


    private fun wordEmigratedListGetBookUnit() {
        bookId?.apply {
            // Failures go to the empty second callback.
            modelBreak.wordEmigratedListGetBookUnit(this, { dealGroupingData(it) })
                    { }
        }
    }

    /**
     * For each unit, requests the word list of every grouping, then puts a new entry labeled 全部单词
     * at the front of its unitGroupList. The insert comes after the requests, so that entry is
     * never passed to getGroupingIdsForGrouping. A unit with a null unitGroupList gets neither
     * step.
     */
    fun dealGroupingData(it: java.util.ArrayList<WordEmigratedListGetBookUnitBean>?) {
        it?.forEach {
            it.unitGroupList?.apply {
                getGroupingIdsForGrouping(this)
            }
            it.unitGroupList?.add(
                0,
                UnitGroupingData(
                    null,
                    "全部单词",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null

                )
            )
        }
    }
    /**
     * Entries without a groupId are skipped.
     */
    fun getGroupingIdsForGrouping(list: List<UnitGroupingData>) {
        list.forEach {
            it.groupId?.apply {
                getGroupingWordData(this,it)
            }
        }
    }

     /**
      * Unlike the one-argument form, this leaves groupingWordList and the shown list untouched,
      * because the reply goes to an empty callback.
      */
     private fun getGroupingWordData(groupingid: String, item: UnitGroupingData) {
        modelForUnitGrouping.getUnitGroupingWordData(groupingid) { }
    }
}

/*
 * Shows the words of one textbook unit in a paged list. Each row can reveal its meaning or
 * spelling, be made a favorite, be marked with a learning status, or open the word detail screen.
 * The header is filled first from serializable intent extras and then from server responses. The
 * list is loaded through getContent, which the sort menu, status filter, pull-to-refresh,
 * load-more, row marking and onRestart all call with a refresh flag. When a grouping id is passed,
 * that grouping's words are fetched first, pages are requested 500 at a time, and each page is
 * filtered to those words before display.
 */
package com.welvalor.memorizewords.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.databinding.ActivityUnitWordsListBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.getReviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.getUserVip
import com.welvalor.memorizewords.mmkv.setCurrentExpansionBookName
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean.BookUnit
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo
import com.welvalor.memorizewords.utils.XPopupHelper
import com.welvalor.wrongbook.core.extension.select

@SuppressLint("SetTextI18n")
class UnitWordsListActivity : BaseActivity2<ActivityUnitWordsListBinding>() {

    /**
     * Filled from the intent, then replaced by the book id from a whole-unit response; sent with
     * the study record before the detail screen opens.
     */
    private var bookId: String? = null
    /**
     * Order sent with every word request: 0 for the first sort label and 1 for the second, set
     * from the sort popup.
     */
    private var sort = 0
    var wordEmigratedListGetBookUnitBean: WordEmigratedListGetBookUnitBean? = null
    var bookUnit: BookUnit?=null
    /**
     * Status filter sent with every request, set by rgOne: 0 for both the all and studying
     * buttons, 2 for not known, 1 for known. These are the same codes the row buttons send when
     * marking a word.
     */
    private var wordLearnType = 0
    /**
     * JSON of the rows currently shown, rewritten after each load and passed with the tapped
     * position to WordsDetailActivity.
     */
    private var listStr: String = ""
    private val xPopupHelper = XPopupHelper()


    private val modelIsLike: WordsDetailActivityModel by viewModels()
    private val unitId: String by lazy { intent.getStringExtra("unitId")?:"" }
    private val unitName:String by lazy {intent.getStringExtra("unitName")?:""}
    /**
     * Empty means plain paged mode; any other value switches getContent to grouping mode with
     * 500-word pages and filtering.
     */
    private var groupingId = ""
    private  val modelForUnitGrouping:TeachingMaterialUnitListActivityModel by viewModels()
    private  val model: UnitWordsListActivityModel by viewModels()

    /**
     * Built on first access in onCreate. Only the child ids registered here send clicks to the
     * listener below, and each branch looks its row up again by position.
     */
    private val mAdapter:UnitWordsListActivityAdapter by lazy {
        val adapter = UnitWordsListActivityAdapter()
        adapter.addChildClickViewIds(
            R.id.stv_mask,
            R.id.item_one,
            R.id.rb_no,
            R.id.rb_study,
            R.id.rb_yes,
            R.id.stv_mask_for_word,
            R.id.iv_add_like
        )
        adapter.setOnItemChildClickListener { _, view, position: Int ->
            if (view.id == R.id.iv_add_like) {
                // The heart's selected state records whether the word is already a favorite. If
                // selected, it is removed by favoritesId; otherwise it is added and the returned
                // id is kept.
                if (view.isSelected) {
                    modelIsLike.deleteWordInBook(adapter.getItem(position)?.favoritesId?:"")
                    view.isSelected = false
                } else {
                    // The callback result is untyped, so the row counts as a favorite only when
                    // the result is a non-empty list whose first element is the add response. Its
                    // id is stored so that a later tap can delete it.
                    modelIsLike.addHomeGXCK(
                        null,
                        3,
                        adapter.getItem(position)?.english,
                        adapter.getItem(position)?.infoId?:"",
                        2
                    ) {
                        if (it != null) {
                            if (it is ArrayList<*>) {
                                if (it.isNotEmpty()) {
                                    if (it[0] is ReciteWordBookVocabularyAddWordBookVocabularyBean) {
                                        val bean = (it[0] as ReciteWordBookVocabularyAddWordBookVocabularyBean)
                                        adapter.getItem(position)?.favoritesId = bean.id
                                        view.isSelected = true
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (view.id == R.id.stv_mask) {
                // Reveals only this row's meaning; it stays revealed until a reload or a global
                // display switch resets it.
                adapter.getItem(position)?.isShowExpalin = true
                adapter.notifyItemChanged(position)
            } else if (view.id == R.id.stv_mask_for_word) {
                adapter.getItem(position)?.isShowExpalinForWord = true
                adapter.notifyItemChanged(position)
            } else if (view.id == R.id.item_one) {
                // Opening a word is allowed for VIP users, in review mode, when the textbook title
                // contains the free marker, or in debug builds; in every other case the VIP dialog
                // appears.
                if (getUserVip().or(getReviewModeAndLatestVersion()).or(viewBinding.tvName.text.contains("免费")).or(AppUtils.isAppDebug())) {
                    val item = adapter.getItem(position)
                    item?.run {
                        // The study record is sent first, and the detail screen opens only from
                        // its callback, with the row position and listStr, so the detail screen
                        // sees the list in its shown order.
                        model.reciteBookStudyNewEdit(this@UnitWordsListActivity.bookId?:"",unitId?:"",this@UnitWordsListActivity.unitName){
                            adapter.getItem(position)?.run {
                                unitId?.let {
                                    WordsDetailActivity.startActivity(adapter.context,it, position,this@UnitWordsListActivity.listStr)
                                }
                            }
                        }
                    }
                } else {
                    SelectBookVipDialog(mActivity).show()
                }
            } else if (view.id == R.id.rb_no) {
                adapter.getItem(position)?.run {
                    // Sends "2" (not known). On success the row takes status 2; on failure it is
                    // set back to 0. Both paths reload from page one, so rows that no longer match
                    // the filter drop out.
                    model.markWordStatus(infoId?:"",english,"2", {
                        adapter.getItem(position)?.wordLearnType = 2
                        adapter.notifyItemChanged(position)
                        getContent(true)
                    }, {
                        adapter.getItem(position)?.wordLearnType = 0
                        adapter.notifyItemChanged(position)
                        getContent(true)
                    })
                }
            } else if (view.id == R.id.rb_study) {
                adapter.getItem(position)?.run {
                    // A successful "0" sets the row back to studying and reloads the list.
                    model.markWordStatus(infoId?:"",english,"0", {
                        adapter.getItem(position)?.wordLearnType = 0
                        adapter.notifyItemChanged(position)
                        getContent(true)
                    }, {
                        adapter.getItem(position)?.wordLearnType = 0
                        adapter.notifyItemChanged(position)
                        getContent(true)
                    })
                }
            } else if (view.id == R.id.rb_yes) {
                adapter.getItem(position)?.run {
                    // Sends "1" (known). As with the other buttons, failure resets the row to 0,
                    // and either outcome reloads page one.
                    model.markWordStatus(infoId?:"",english,"1", {
                        adapter.getItem(position)?.wordLearnType = 1
                        adapter.notifyItemChanged(position)
                        getContent(true)
                    }, {
                        adapter.getItem(position)?.wordLearnType = 0
                        adapter.notifyItemChanged(position)
                        getContent(true)
                    })
                }
            }
        }
        adapter
    }
    fun gets(){
        wordLexiconGetBookUnitWord()
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener { finish() }
        viewBinding.tvGo2Main.setOnClickListener { MainActivity.startActivity(mActivity) }
        groupingId = intent.getStringExtra("groupingId")?:""
        bookId = intent.getStringExtra("bookId")?:""
        try {
            // Either header bean may be passed. When both are present, the BookUnit values are
            // written last and win. A failing cast is logged, and the screen keeps the layout's
            // default header text.
            wordEmigratedListGetBookUnitBean = intent.getSerializableExtra("WordEmigratedListGetBookUnitBean") as WordEmigratedListGetBookUnitBean?
            bookUnit = intent.getSerializableExtra("BookUnit") as BookUnit?
            wordEmigratedListGetBookUnitBean?.let {
                viewBinding.tvName.text = it.textbook?:""
                viewBinding.tvGradeName.text = it.bookName?:""
                viewBinding.tvUnitName.text = it.unitName
                // For example, a unitWordNumber of 25 shows as 25 followed by the word-count
                // suffix; a null count shows 0.
                viewBinding.tvWordsCount.text = "${it.unitWordNumber?:0}个单词"
            }
            bookUnit?.let {
                viewBinding.tvName.text = it.textbook?:""
                viewBinding.tvGradeName.text = it.bookName?:""
                viewBinding.tvUnitName.text = it.unitName
                viewBinding.tvWordsCount.text = "${it.unitWordNumber?:0}个单词"
            }
        } catch (e: Exception) {
            LogUtils.error(null, e)
        }
        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = mAdapter
        val spaceHeight = SizeUtils.dp2px(14f).toFloat()
        // Adds the 14dp vertical spacing only when the list has no decoration yet, so the spacing
        // is never doubled.
        if (recyclerView.itemDecorationCount < 1) recyclerView.addItemDecoration(
            BaseItemDecoration(0f, spaceHeight)
        )
        viewBinding.ivSwitchExplain.setOnClickListener {
            // select() returns the toggled state, and every loaded row's meaning visibility
            // follows it. Rows loaded later start hidden again because getContent resets their
            // flags.
            val isSelect = it.select()
            for (info in mAdapter.data) {
                info?.isShowExpalin = isSelect
            }
            mAdapter.notifyDataSetChanged()
        }
        viewBinding.tvSort.setOnClickListener {
            xPopupHelper.dealSortForWordListSwitchView(viewBinding.tvSort) {
                // The popup reports the label text itself, so these matches depend on its exact
                // padding spaces; an unmatched label changes nothing.
                if (it == "  正序  ") {
                    sort = 0
                    viewBinding.tvSort.text = "  正序  "
                    getContent(true)
                } else if (it == "  乱序  ") {
                    sort = 1
                    viewBinding.tvSort.text = "  乱序  "
                    getContent(true)
                }
            }
        }
        // Display modes affect only rows already loaded. rb_mean masks meanings and shows words,
        // rb_word does the reverse, and rb_all_display shows both. Any reload returns the rows to
        // meanings hidden and words shown.
        viewBinding.rgTwo.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rb_mean) {
                for (info in mAdapter.data) {
                    info?.isShowExpalin = false
                    info?.isShowExpalinForWord = true
                }
                mAdapter.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_word) {
                for (info in mAdapter.data) {
                    info?.isShowExpalin = true
                    info?.isShowExpalinForWord = false
                }
                mAdapter.notifyDataSetChanged()
            } else if (checkedId == R.id.rb_all_display) {
                for (info in mAdapter.data) {
                    info?.isShowExpalin = true
                    info?.isShowExpalinForWord = true
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        // Each filter change reloads from page one with the new status code; the studying button
        // sends the same 0 as the all button.
        viewBinding.rgOne.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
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
            // The spinner is cleared as soon as the request starts, not when it returns.
            viewBinding.swipeRefreshLayout.isRefreshing = false
        }
        BRVUtils.setEmptyView(
            mAdapter,
            R.layout.layout_for_empty2
        )
        // Asks for the next page without refresh, so its results are appended.
        BRVUtils.setOnLoadMoreListener(mAdapter) { getContent(false) }
        // In grouping mode the first load waits until the grouping words arrive, because filtering
        // needs them.
        if(groupingId.isEmpty()){
            getContent(true)
        }else{
            getGroupingWordData(groupingId)
        }
    }
    /**
     * Collects every unfiltered word returned in grouping mode across pages and is cleared on
     * refresh; the adapter holds only the filtered rows.
     */
    var listO =ArrayList<WordInfo>()
    /**
     * Words of the chosen grouping, used as a whitelist keyed by infoId. getGroupingWordData
     * appends to it, and nothing in this class clears it.
     */
    private var groupingWordList = ArrayList<UnitGroupingWordData>()

    override fun onRestart() {
        super.onRestart()
        // Reloads page one whenever the activity returns to the foreground after being stopped.
        getContent(true)
    }

    /**
     * Loads the whole unit in a single non-paged request. It refreshes the header from the
     * response, stores the book name, replaces the adapter data, and then resets every row to
     * meaning hidden and word shown. The flags are set after setNewInstance, but on the same
     * objects the adapter holds.
     */
    private fun wordLexiconGetBookUnitWord() {
        model.wordLexiconGetBookUnitWord2(
            unitId,
            sort,
            wordLearnType
        ) { bean: WordLexiconGetBookUnitWordBean? ->
            bean?.run {
                this@UnitWordsListActivity.bookId = bookId
                viewBinding.tvName.text = textbook
                viewBinding.tvGradeName.text = bookName
                viewBinding.tvUnitName.text = unitName
                viewBinding.tvWordsCount.text = "${unitWordNumber?:0}个单词"
                // Saved as textbook and book name joined with no separator.
                setCurrentExpansionBookName(textbook + bookName)
                mAdapter.setNewInstance(wordInfoList)
                wordInfoList?.let {
                    listStr = GsonUtils.toJson(it)
                    for (info in it) {
                        info?.isShowExpalin = false
                        info?.isShowExpalinForWord = true
                    }
                }
            }
        }
    }

    private fun getContent(isRefresh: Boolean) {
        // The page size is model.SIZE_PAGE normally and 500 in grouping mode. The same size goes
        // to the page calculation, the request and the load-more check.
        val page = BRVUtils.getPage(mAdapter, isRefresh, if(groupingId.isEmpty()) model.SIZE_PAGE else 500)
        model.wordLexiconGetBookUnitWordForPage(
            unitId,
            sort,
            wordLearnType, page, if(groupingId.isEmpty()) model.SIZE_PAGE else 500,
            { list ->
                if (list != null) {
                    for (info in list) {
                        info?.isShowExpalin = false
                        info?.isShowExpalinForWord = true
                    }
                }
                if(groupingId.isEmpty()) {
                    if (isRefresh) {
                        mAdapter.setList(list)
                    } else if (list != null) {
                        mAdapter.addData(list)
                    }
                }else{
                    if (isRefresh) {
                        listO.clear()
                        if (list != null) {
                            listO.addAll(list)
                            // Each page is filtered on its own and then set or appended. A
                            // grouping whose words span several pages therefore fills in as each
                            // page arrives.
                            dealGroupingData(list,isRefresh)
                        }
                    } else if (list != null) {
                        listO.addAll(list)
                        dealGroupingData(list,isRefresh)
                    }
                }
                // Serialized after the adapter update, so the detail screen receives exactly the
                // visible rows, including the filtered rows in grouping mode.
                listStr = GsonUtils.toJson(mAdapter.data)
                // In grouping mode the size check uses the grouping list, not the page. For
                // example, a 30-word grouping with a 500 page size always passes 30 against 500,
                // whatever the page returned.
                val realPageSize = if(groupingId.isEmpty()) (list?.size ?: 0) else groupingWordList.size
                BRVUtils.setLoadMoreStateBySize(
                    mAdapter,
                    realPageSize,
                    if(groupingId.isEmpty()) model.SIZE_PAGE else 500
                )
            }
        ) { BRVUtils.setLoadMoreFail(mAdapter) }
    }

    /**
     * Keeps only the words whose infoId appears in groupingWordList, in the page's own order. The
     * map makes each lookup constant time, and duplicate grouping entries collapse to one key. The
     * parameter shadows the listO field. On refresh the matches replace the adapter data, and an
     * empty result empties the list; otherwise they are appended.
     */
    fun dealGroupingData(listO: List<WordInfo>, isRefresh: Boolean){
        val result = ArrayList<WordInfo>()
        val groupHashMap = HashMap<String?, UnitGroupingWordData>()
        for (data in groupingWordList) {
            groupHashMap[data.infoId] = data
        }
        for (info in listO) {
            if (groupHashMap.containsKey(info.infoId)){
                result.add(info)
            }
        }
        if (isRefresh) {
            mAdapter.setList(result)
        } else {
            mAdapter.addData(result)
        }
    }
    /**
     * Fetches the grouping's words and only then starts the first page load; a null result means
     * no first load happens.
     */
    private fun getGroupingWordData(groupingid:String){
        modelForUnitGrouping.getUnitGroupingWordData(groupingid){
            if (it != null) {
                groupingWordList.addAll(it)
                getContent(true)
            }
        }
    }
    companion object {
        /**
         * @param unitId 单元id
         * @param bookId 课本id
         * @param unitName 课本单元名称
         */
        @JvmStatic
        fun startActivity(context: Context, unitId: String?,   bookId: String? = "",unitName:String? = "",
                          data: WordEmigratedListGetBookUnitBean? = null,bookUnit:WordLexiconGetBookUnitBean.BookUnit? = null,groupingId:String?= "") {
            // Every argument, nulls included, goes into the intent under the key this activity
            // reads. unitId and unitName are read lazily on first use; the rest are read in
            // onCreate.
            context.startActivity(
                Intent(context, UnitWordsListActivity::class.java).putExtra("unitId", unitId).putExtra("bookId", bookId).putExtra("unitName", unitName).putExtra("WordEmigratedListGetBookUnitBean",data).putExtra("BookUnit",bookUnit).putExtra("groupingId",groupingId)
            )
        }
    }
}

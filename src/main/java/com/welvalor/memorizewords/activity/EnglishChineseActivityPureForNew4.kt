/*
 * Runs a word-practice screen for one unit: it loads the unit's words page by page into a side
 * popup list and shows them in a single-page pager built around one practice fragment. The start
 * method packs the settings into Intent extras, and onCreate reads them back into fields.
 * getContent(true) then fetches the first page, fills the popup and popListData, stores that page
 * as JSON in list, and only after that attaches the pager adapter, so the fragment is built from
 * the first page. Later pages reach only the popup and popListData. The title is rebuilt from
 * currentPosition and the size of popListData after each change.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2
import com.welvalor.memorizewords.databinding.ActivityEnglishChinesePure4Binding
import com.welvalor.memorizewords.fragment.EnglishChineseFragmentPure4
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.mmkv.isSelectedNewWords
import com.welvalor.memorizewords.popup_window.PureEnglishChineseListDataLeftPopUp
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class EnglishChineseActivityPureForNew4 : BaseActivity2<ActivityEnglishChinesePure4Binding>() {

    internal var isRelearning = false
    internal var modelId = ""
    internal var isSwitchNextPrevious = true
    internal var isFromTextbook = false
    internal var unitId = ""
    internal var currentPosition = 0
    private var isfirst = true
    private var wordJson: String? = null
    /**
     * JSON of the first loaded page, passed to the fragment; it is set on refresh only, so pages
     * added later never appear in it.
     */
    internal var list: String = ""
    private var clickPosi = 0
    internal var type = 1
    private val titles = arrayOf("英文选义")
    /**
     * Holds every loaded page in order; its size is the total shown in the title.
     */
    internal var popListData: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>? = ArrayList()
    internal lateinit var pureUnitListDataLeftPopUp: PureEnglishChineseListDataLeftPopUp
    /**
     * Created on first access; getItem reads the activity's fields when the fragment is made, so
     * it sees whatever values they hold at that moment. With one title only position 0 is
     * requested, and both branches build the same fragment.
     */
    private val mAdapter by lazy {
        val activity = this@EnglishChineseActivityPureForNew4
        object : BaseFragmentStatePagerAdapter2(supportFragmentManager, titles) {
            override fun getItem(position: Int): Fragment {
                when (position) {
                    0 -> {
                        return EnglishChineseFragmentPure4.newInstance(
                            activity.modelId,
                            activity.isSwitchNextPrevious,
                            activity.isRelearning,
                            activity.isFromTextbook,
                            activity.unitId,
                            activity.currentPosition,
                            activity.list,
                            activity.type
                        )
                    }

                    else -> {
                        return EnglishChineseFragmentPure4.newInstance(
                            activity.modelId,
                            activity.isSwitchNextPrevious,
                            activity.isRelearning,
                            activity.isFromTextbook,
                            activity.unitId,
                            activity.currentPosition,
                            activity.list,
                            activity.type
                        )
                    }
                }

            }
        }
    }

    private val model: HomeFragmentModel by viewModels()
    /**
     * Returns null, so no BaseModel is handed to the base activity; the two view models are used
     * directly.
     */
    override fun getBaseModel(): BaseModel? {
        return null
    }

    internal val modelUnitList: UnitWordsListActivityModel by viewModels()

    companion object {
        @JvmStatic
        fun start(
            context: Context, modelId: String, isSwitch: Boolean = true, isRelearning: Boolean = false,
            isFromTextbook:Boolean=false,unitId:String="",
            currentPosition: Int=0,
            word:  ReciteVocabularyListGetWordBean?=null,
            list:String?=null,
            clickPosi: Int=0,
            type: Int=1
        ) {
            // The word is serialized to a JSON string, and a null word stores a null extra;
            // onCreate reads each key back with the same defaults used here.
            context.startActivity(
                Intent(context, EnglishChineseActivityPureForNew4::class.java)
                    .putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
                    .putExtra("word", word?.let { GsonUtils.toJson(it) })
                    .putExtra("list",list)
                    .putExtra("clickPosi",clickPosi)
                    .putExtra("type",type)
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)
        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id")?:""
        list=intent.getStringExtra("list")?:""
        clickPosi = intent.getIntExtra("clickPosi", 0)
        type=intent.getIntExtra("type",1)
        wordJson = intent.getStringExtra("word")
        val word = GsonUtils.fromJson<ReciteVocabularyListGetWordBean>(
            wordJson,
            ReciteVocabularyListGetWordBean::class.java
        )
        currentPosition = intent.getIntExtra("current_position", 0)
        // The home-setting request is made only when relearning.
        if (isRelearning) getHomeSetting(true)

        // Choosing a popup row moves currentPosition to that row and refreshes the title counter.
        pureUnitListDataLeftPopUp =
            PureEnglishChineseListDataLeftPopUp(
                mActivity
            ) { position, _ ->
                currentPosition = position
                setTitle()
            }
        // Refresh is requested first; the load-more listener then fetches each further page
        // through the same method with isRefresh false.
        getContent(true)
        BRVUtils.setOnLoadMoreListener(pureUnitListDataLeftPopUp.adapter) {
            getContent(false)
        }
        // modelId is assigned only here, after the first request is issued, so the fragment
        // receives it only if the adapter creates the fragment after this line.
        modelId = intent.getStringExtra("infoId") ?: ""
    }



    /**
     * The page number comes from BRVUtils.getPage: a refresh starts again from the first page, and
     * load-more moves to the next one. Each returned item has its explanation hidden and its
     * per-word explanation flag turned on before it is shown.
     */
    private fun getContent(isRefresh: Boolean) {
        modelUnitList.wordLexiconGetBookUnitWordForPage(
            unitId,
            0,
            0,
            BRVUtils.getPage(pureUnitListDataLeftPopUp.adapter, isRefresh, modelUnitList.SIZE_PAGE),
            listener = {
                it?.forEach { item ->
                    item?.isShowExpalin=false
                }
                it?.forEach { item ->item?.isShowExpalinForWord = true }
                if (isRefresh) {
                    pureUnitListDataLeftPopUp.adapter.setList(it)
                    if (it != null) {
                        // A short first page, for example 7 items against a page size of 10, means
                        // the list has ended, so clicking the load-more footer is turned off.
                        if (it.size < modelUnitList.SIZE_PAGE) {
                            pureUnitListDataLeftPopUp.adapter.loadMoreModule.enableLoadMoreEndClick =
                                false
                        }
                    }

                    popListData?.clear()
                    it?.let { it1 -> popListData?.addAll(it1)
                    }
                    // A null result serializes to the JSON text null, and that text is what the
                    // fragment then receives.
                    list=GsonUtils.toJson(it)
                    setViewPageAdapter()
                    // Highlights the first row even when currentPosition came from the Intent.
                    pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
                } else {
                    if (it != null) {
                        pureUnitListDataLeftPopUp.adapter.addData(it)
                        popListData?.addAll(it)
                    }
                }
                setTitle()
                BRVUtils.setLoadMoreStateBySize(pureUnitListDataLeftPopUp.adapter, it, modelUnitList.SIZE_PAGE);
            },
            error = {
                BRVUtils.setLoadMoreFail(pureUnitListDataLeftPopUp.adapter);
            }
        )
    }

    internal fun setViewPageAdapter() {
        viewBinding.viewPager.adapter = mAdapter
        // Horizontal scrolling is disabled, so the single page cannot be swiped away.
        viewBinding.viewPager.offscreenPageLimit = 0
        viewBinding.viewPager.setHorizontalScrollable(false)

        isfirst = false
    }

    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting {
            if (it != null) {
                isSelectedNewWords
            }
        }
    }

    /**
     * Builds the counter as position plus one over the loaded total: with currentPosition 2 and 15
     * loaded words the counter reads (3/15). A type other than 1 or 2 leaves the title unchanged.
     */
    internal fun setTitle() {
        if (type==1){
            viewBinding.ttvTitle.text = "英文选义" + "(" + (currentPosition + 1) + "/" + popListData?.size + ")"
        }else if (type==2){
            viewBinding.ttvTitle.text = "中文选词" + "(" + (currentPosition + 1) + "/" + popListData?.size + ")"
        }

    }

    /**
     * Keeps the popup highlight, the stored position and the title counter in step when the
     * position changes.
     */
    fun setcurrentPosition(currentPosition: Int) {
        pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
        this@EnglishChineseActivityPureForNew4.currentPosition = currentPosition
        setTitle()
    }
}

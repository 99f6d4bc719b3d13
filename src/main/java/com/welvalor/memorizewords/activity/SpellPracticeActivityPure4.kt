/*
 * Runs a three-step spelling practice screen: a ViewPager holding split, natural and letter
 * spelling fragments, a title showing position and word count, and a left-side popup listing the
 * words. The words arrive in one of two ways. With no unit id, start() posts the list on a sticky
 * LiveEventBus channel. With a unit id, the list is fetched page by page through
 * UnitWordsListActivityModel. Both paths keep popListData, the popup adapter and the JSON string
 * list in step, and pass position 0 plus that JSON to any registered SelectForUnitDataLeftPopup.
 * clickPosi == -1 shows the step switcher and lets taps change pages; any other value hides it and
 * pins every page to one fragment kind.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.actor.myandroidframework.utils.BRVUtils
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.BaseFragmentStatePagerAdapter2
import com.welvalor.memorizewords.databinding.ActivitySpellPracticePure4Binding
import com.welvalor.memorizewords.fragment.LetterSpellFragmentPure4
import com.welvalor.memorizewords.fragment.NatrualSpellFragmentPure4
import com.welvalor.memorizewords.fragment.SplitSpellFragmentPure4
import com.welvalor.memorizewords.mmkv.isSelectedNewWords
import com.welvalor.memorizewords.mmkv.pureUnitWordListSort
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.HomeFragmentModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.popup_window.PureUnitListDataLeftPopUp
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

//新拼写练习的页面
class SpellPracticeActivityPure4 : BaseActivity2<ActivitySpellPracticePure4Binding>() {

    /**
     * Index of the selected step (0, 1 or 2). switchMode writes it and setTitle reads it to pick
     * the title prefix. In fixed mode switchMode returns early, so it stays 0.
     */
    private var currentFragment = 0
    /**
     * Handed to the pager adapter; the three entries match the three page kinds built in getItem.
     */
    private val titles = arrayOf("拆分拼写", "自然拼写", "字母拼写")

    /**
     * Read from the "infoId" extra only in the unit branch of onCreate, so without a unit id the
     * fragments receive an empty string.
     */
    private var modelId = ""
    private var isfirst = true

    /**
     * These three intent flags are not used by the activity itself; they are forwarded unchanged
     * to every fragment's newInstance.
     */
    private var isSwitchNextPrevious = true
    private var isRelearning = false
    private var isFromTextbook = false

    /**
     * The ?. calls on this field mean any selection made before a fragment registers a listener is
     * skipped, not queued.
     */
    private var selectForUnitDataLeftPopup: SelectForUnitDataLeftPopup? = null//切单元返回逻辑
    /**
     * Zero-based index into popListData. Titles show it plus one, so index 4 of 20 words reads
     * (5/20).
     */
    private var currentPosition = 0//当前定位
    /**
     * Parsed from wordJson in onCreate. When present, its wordsCode pre-fills etInput.
     */
    var wordBean: ReciteVocabularyListGetWordBean? = null
    var wordJson: String? = null
    /**
     * Assigned in onCreate. The sticky observer, setcurrentPosition, getContent and
     * showWordListPop all dereference it, so none of them may run before that assignment.
     */
    private lateinit var pureUnitListDataLeftPopUp: PureUnitListDataLeftPopUp
    /**
     * -1 means free switching between the three steps; 0, 1 or 2 fixes the page kind. The extra
     * defaults to 0, so a caller that omits it gets fixed split spelling.
     */
    var clickPosi = 0

    private val model: HomeFragmentModel by viewModels()//首页设置
    val modelUnitList: UnitWordsListActivityModel by viewModels()//单元单词列表

    private var unitId = "" // 单元ID 传进来空字符串即不进行单元获取数据

    var isShowZR = true//是否显示自然拼读
    var isShowCF = true//是否显示CF拼读

    /**
     * JSON snapshot of the current words, handed to fragments and to onSelect. It is rebuilt from
     * datas or popListData whenever they change, so a fragment created later receives the newest
     * snapshot.
     */
    private var list = ""//当前数据的集合

    //传入的单词列表
    private val datas = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()
    /**
     * Its size is the denominator in every title string, and getPopListDataStr serialises it.
     */
    private val popListData = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()//单元列表

    // 渐变色
    private val gradientColors = intArrayOf(0xFFFACC22.toInt(), 0xFFFEA228.toInt())
    private val solidColor = intArrayOf(0xFFFFF2E2.toInt(), 0xFFFFF2E2.toInt())

    override fun getBaseModel(): BaseModel? = null

    companion object {
        /**
         * A single channel for all instances. Because delivery is sticky, a newly opened screen
         * receives whatever list was posted last.
         */
        private const val key = "SpellPracticeActivityPure4_key"

        /**
         * Posts the list before starting the activity so the new instance's sticky observer can
         * pick it up. A null list is posted as an empty one, so the observer still runs and clears
         * datas. A null word is stored as a null string extra, which onCreate reads back as null
         * and skips parsing.
         */
        @JvmStatic
        fun start(
            context: Context,
            modelId: String,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0,
            word: ReciteVocabularyListGetWordBean? = null,
            list: MutableList<WordLexiconGetBookUnitWordBean.WordInfo>?,
            clickPosi: Int = 0
        ) {
            LiveEventBus.get<MutableList<WordLexiconGetBookUnitWordBean.WordInfo>>(key).post(list ?: mutableListOf())
            context.startActivity(
                Intent(context, SpellPracticeActivityPure4::class.java)
                    .putExtra("infoId", modelId)
                    .putExtra("is_switch_spell_practice", isSwitch)
                    .putExtra("is_relearning", isRelearning)
                    .putExtra("is_from_textbook", isFromTextbook)
                    .putExtra("unit_id", unitId)
                    .putExtra("current_position", currentPosition)
                    .putExtra("word", if (word == null) null else GsonUtils.toJson(word))
                    .putExtra("clickPosi", clickPosi)
            )
        }
    }

    /**
     * The order of steps matters here. Intent flags and clickPosi are read first, then the popup
     * is built, and the pager adapter is attached last, so fragments are created with the values
     * set above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        isSwitchNextPrevious = intent.getBooleanExtra("is_switch_spell_practice", true)

        isRelearning = intent.getBooleanExtra("is_relearning", false)
        isFromTextbook = intent.getBooleanExtra("is_from_textbook", false)
        unitId = intent.getStringExtra("unit_id") ?: ""
        LiveEventBus.get<MutableList<WordLexiconGetBookUnitWordBean.WordInfo>>(key)
            .observeSticky(this) {
                // Clearing before addAll means a repeated delivery replaces the list instead of
                // appending to it.
                datas.clear()
                datas.addAll(it)
                list = GsonUtils.toJson(datas)
                // The sticky list arrives only once onCreate has returned, so without a unit the
                // side list and the word count are filled here.
                if (unitId.isEmpty()) {
                    pureUnitListDataLeftPopUp.adapter.setList(datas)
                    popListData.clear()
                    popListData.addAll(datas)
                    setTitle()
                }
            }
        // Any value other than -1 hides the whole step switcher, and switchMode, setTabVisible and
        // switchModeForNext then return immediately.
        clickPosi = intent.getIntExtra("clickPosi", 0)
        if (clickPosi != -1) {
            setViewGone()
        }
        // This does nothing unless clickPosi is -1. When it does run, popListData may still be
        // empty and currentPosition is still 0, so the title can briefly read (1/0) until setTitle
        // runs again.
        switchMode(0)
        wordJson = intent.getStringExtra("word")
        wordBean =
            if (wordJson == null) null else GsonUtils.fromJson<ReciteVocabularyListGetWordBean>(
                wordJson,
                ReciteVocabularyListGetWordBean::class.java
            )
        if (wordBean != null) {
            viewBinding.etInput.setText(wordBean?.wordsCode)
        }
        currentPosition = intent.getIntExtra("current_position", 0)

        //获取配置
        if (isRelearning) {//重学单词
            getHomeSetting(true)
        }

        //设置单元列表数据
        pureUnitListDataLeftPopUp = PureUnitListDataLeftPopUp(mActivity) { i, _ ->
            currentPosition = i
            selectForUnitDataLeftPopup?.onSelect(i, list)
            setTitle()
        }
        pureUnitListDataLeftPopUp.setParentActivity(this)
        // Without a unit, the popup shows whatever datas holds now, the highlight is reset to the
        // first row, and the sticky observer refills everything when the list arrives.
        if (unitId.isEmpty()) {
            pureUnitListDataLeftPopUp.adapter.setList(datas)
            popListData.clear()
            popListData.addAll(datas)
            pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
            selectForUnitDataLeftPopup?.onSelect(0, list)
            setTitle()

        } else {
            // Requests the first page. modelId is read right after, still before the adapter
            // creates any fragment.
            getContent(true)
            modelId = intent.getStringExtra("infoId") ?: ""
            //加载更多
            BRVUtils.setOnLoadMoreListener(pureUnitListDataLeftPopUp.adapter) {
                getContent(false)
            }
        }
        viewBinding.apply {
            // Taps change the page only in free mode. In fixed mode these views are hidden by
            // setViewGone anyway.
            cfSp.setOnClickListener {
                if (clickPosi == -1) viewPager.currentItem = 0
            }
            zrSp.setOnClickListener {
                if (clickPosi == -1) viewPager.currentItem = 1
            }
            zmSp.setOnClickListener {
                if (clickPosi == -1) viewPager.currentItem = 2
            }
        }


        // The adapter is attached last, so getItem sees the final modelId, currentPosition and
        // list values.
        setViewPageAdapter()
    }

    fun getcurrentPosition(): Int {
        return currentPosition
    }

    /**
     * Moves the popup highlight, stores the index and rewrites the title. It needs the popup to
     * exist, so it must not be called before onCreate assigns it.
     */
    fun setcurrentPosition(currentPosition: Int) {
        pureUnitListDataLeftPopUp.adapter.setSlePosi(currentPosition)
        this.currentPosition = currentPosition
        setTitle()
    }

    /**
     * Hides the three step buttons, their labels and both connector lines, leaving only the pinned
     * page kind visible.
     */
    private fun setViewGone() {
        viewBinding.apply {
            spSwitch.visibility = View.GONE
            cfSp.visibility = View.GONE
            cfStv.visibility = View.GONE
            zrSp.visibility = View.GONE
            zrStv.visibility = View.GONE
            zmSp.visibility = View.GONE
            zmStv.visibility = View.GONE
            line1Sp.visibility = View.GONE
            line2Sp.visibility = View.GONE
        }
    }

    //    single_word列表
    fun showWordListPop() {
        // The popup opens only when its adapter has rows, so an empty or still-loading list opens
        // nothing.
        if (pureUnitListDataLeftPopUp.adapter.data.isNotEmpty())
            XPopup.Builder(mActivity).hasShadowBg(true)
                .popupPosition(PopupPosition.Left)
                .enableDrag(false)
                .dismissOnTouchOutside(true)
                .asCustom(pureUnitListDataLeftPopUp)
                .show()
    }

    //获取单元全部单词列表
    private fun wordLexiconGetBookUnitWord() {
        // Fetches the whole unit in one request and gives the rows to the popup through setDatas.
        // Each row is set to show the word form rather than its explanation.
        modelUnitList.wordLexiconGetBookUnitWord3(unitId, pureUnitWordListSort ?: 0, 0) {
            val list = it?.wordInfoList?.onEach { item ->
                item?.isShowExpalin = false
                item?.isShowExpalinForWord = true
            }
            list?.let { data ->
                pureUnitListDataLeftPopUp.setDatas(data)
            }
        }
    }
    /**
     * The page number comes from BRVUtils.getPage, based on the refresh flag and SIZE_PAGE. A
     * refresh replaces the adapter rows and popListData, re-highlights row 0 and notifies the
     * listener. A load-more appends instead. Either way, list and the title are rebuilt
     * afterwards. For example, two pages of 20 rows give popListData a size of 40 and a title of
     * (n/40).
     */
    fun getContent(isRefresh: Boolean) {
        modelUnitList.wordLexiconGetBookUnitWordForPage(
            unitId,
            pureUnitWordListSort ?: 0,
            0,
            BRVUtils.getPage(
                pureUnitListDataLeftPopUp.adapter,
                isRefresh,
                modelUnitList.SIZE_PAGE
            ), listener = { dataList ->
                dataList?.onEach { item ->
                    item?.isShowExpalin = false
                    item?.isShowExpalinForWord = true
                }
                if (isRefresh) {
                    pureUnitListDataLeftPopUp.adapter.setList(dataList)
                    popListData.clear()
                    // Copies into a new ArrayList so popListData does not share a list instance
                    // with the adapter.
                    dataList?.let { popListData.addAll(ArrayList(it)) }
                    list = GsonUtils.toJson(popListData)
                    pureUnitListDataLeftPopUp.adapter.setSlePosi(0)
                    selectForUnitDataLeftPopup?.onSelect(0, list)
                } else if (dataList != null) {
                    pureUnitListDataLeftPopUp.adapter.addData(dataList)
                    popListData.addAll(ArrayList(dataList))
                }
                list = GsonUtils.toJson(popListData)
                setTitle()
                BRVUtils.setLoadMoreStateBySize(
                    pureUnitListDataLeftPopUp.adapter,
                    dataList,
                    modelUnitList.SIZE_PAGE
                )
            }, error = {
                BRVUtils.setLoadMoreFail(pureUnitListDataLeftPopUp.adapter)
            }
        )
    }

    /**
     * Serialises on every call, so the result reflects popListData at that moment rather than the
     * cached list string.
     */
    fun getPopListDataStr(): String {
        return GsonUtils.toJson(popListData)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    //选择单个单词后的回调
    fun setSelectForUnitDataLeftPopup(listener: SelectForUnitDataLeftPopup) {
        selectForUnitDataLeftPopup = listener
    }

    /**
     * posi is a zero-based index into the word list, and list is the JSON of the current words.
     */
    interface SelectForUnitDataLeftPopup {
        fun onSelect(posi: Int, list: String)
    }

    private fun setViewPageAdapter() {

        val mViewPager = viewBinding.viewPager
        mViewPager.adapter = mAdapter
        // A ViewPager treats limits below 1 as 1, so neighbouring pages are still created ahead of
        // time.
        mViewPager.offscreenPageLimit = 0
        //设置禁止viewpager左右的滑动事件
        mViewPager.setHorizontalScrollable(false)
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Pages change only through code or step taps. Each change rewrites the title and step
            // icons through switchMode.
            override fun onPageSelected(position: Int) {
                switchMode(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        isfirst = false
        viewBinding.viewPager.postDelayed({
        }, 1000)
    }

    /**
     * Runs in free mode only. It shows or hides the split and natural steps according to the two
     * flags, then taps the first visible step so the pager lands there. If split is visible it
     * goes to page 0; if only natural is visible, page 1; if neither, page 2. The letter step is
     * never hidden.
     */
    fun setTabVisible() {
        if (clickPosi != -1) return
        if (!isShowCF) {
            viewBinding.cfSp.visibility = View.GONE
            viewBinding.line1Sp.visibility = View.GONE
            viewBinding.cfStv.visibility = View.GONE
        } else {
            viewBinding.cfSp.visibility = View.VISIBLE
            viewBinding.line1Sp.visibility = View.VISIBLE
            viewBinding.cfStv.visibility = View.VISIBLE
        }
        if (!isShowZR) {
            viewBinding.zrSp.visibility = View.GONE
            viewBinding.line2Sp.visibility = View.GONE
            viewBinding.zrStv.visibility = View.GONE
        } else {
            viewBinding.zrSp.visibility = View.VISIBLE
            viewBinding.line2Sp.visibility = View.VISIBLE
            viewBinding.zrStv.visibility = View.VISIBLE
        }
        if (isShowCF && isShowZR) viewBinding.cfSp.callOnClick()
        else if (!isShowCF && isShowZR) viewBinding.zrSp.callOnClick()
        else if (!isShowCF && !isShowZR) viewBinding.zmSp.callOnClick()
        else if (isShowCF && !isShowZR) viewBinding.cfSp.callOnClick()
        else if (isShowCF && isShowZR) viewBinding.cfSp.callOnClick()
    }

    /**
     * Applies the same visibility as setTabVisible, but ignores clickPosi and leaves the current
     * page unchanged.
     */
    fun setTabVisibleForJudge() {
        if (!isShowCF) {
            viewBinding.cfSp.visibility = View.GONE
            viewBinding.line1Sp.visibility = View.GONE
            viewBinding.cfStv.visibility = View.GONE
        } else {
            viewBinding.cfSp.visibility = View.VISIBLE
            viewBinding.line1Sp.visibility = View.VISIBLE
            viewBinding.cfStv.visibility = View.VISIBLE
        }
        if (!isShowZR) {
            viewBinding.zrSp.visibility = View.GONE
            viewBinding.line2Sp.visibility = View.GONE
            viewBinding.zrStv.visibility = View.GONE
        } else {
            viewBinding.zrSp.visibility = View.VISIBLE
            viewBinding.line2Sp.visibility = View.VISIBLE
            viewBinding.zrStv.visibility = View.VISIBLE
        }
    }

    /**
     * Position 0 re-enables both steps and returns to split. Position 1 goes to natural, or to
     * letter if natural is hidden. Position 2 goes to letter.
     */
    fun switchModeForNext(position: Int) {
        if (clickPosi != -1) return
        when (position) {
            0 -> {
                isShowCF = true
                isShowZR = true
                setTabVisible()
                if (!isShowCF && isShowZR) viewBinding.zrSp.callOnClick()
                else if (!isShowCF && !isShowZR) viewBinding.zmSp.callOnClick()
                else viewBinding.cfSp.callOnClick()
            }

            1 -> {
                if (!isShowZR) viewBinding.zmSp.callOnClick()
                else viewBinding.zrSp.callOnClick()
            }

            2 -> {
                viewBinding.zmSp.callOnClick()
            }
        }
    }

    /**
     * Created lazily on first access in setViewPageAdapter. Each fragment receives currentPosition
     * and list as they are when its page is created, not when the activity starts.
     */
    private val mAdapter by lazy {
        object : BaseFragmentStatePagerAdapter2(supportFragmentManager, titles) {
            override fun getItem(position: Int): Fragment {
                // In free mode, positions 0, 1 and 2 map to split, natural and letter; any other
                // position yields letter.
                if (clickPosi == -1) return when (position) {
                    0 -> SplitSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )

                    1 -> NatrualSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )

                    2 -> LetterSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )

                    else -> LetterSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )
                }
                // In each fixed mode, both branches build the same fragment kind, so every page
                // shows that one kind.
                if (clickPosi == 0) return if (position == 0)
                    SplitSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )
                else SplitSpellFragmentPure4.newInstance(
                    modelId,
                    isSwitchNextPrevious,
                    isRelearning,
                    isFromTextbook,
                    unitId,
                    currentPosition,
                    list
                )
                if (clickPosi == 1) return if (position == 1)
                    NatrualSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious, isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition, list
                    )
                else NatrualSpellFragmentPure4.newInstance(
                    modelId,
                    isSwitchNextPrevious, isRelearning,
                    isFromTextbook,
                    unitId,
                    currentPosition, list
                )
                if (clickPosi == 2) return if (position == 2)
                    LetterSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )
                else LetterSpellFragmentPure4.newInstance(
                    modelId,
                    isSwitchNextPrevious,
                    isRelearning,
                    isFromTextbook,
                    unitId,
                    currentPosition,
                    list
                )
                // Reached only when clickPosi is not -1, 0, 1 or 2, and then maps positions the
                // same way as free mode.
                return when (position) {
                    0 -> SplitSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )

                    1 -> NatrualSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious, isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition, list
                    )

                    2 -> LetterSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )

                    else -> LetterSpellFragmentPure4.newInstance(
                        modelId,
                        isSwitchNextPrevious,
                        isRelearning,
                        isFromTextbook,
                        unitId,
                        currentPosition,
                        list
                    )
                }
            }

        }
    }

    fun getHomeSetting(isRelearning: Boolean) {
        model.getHomeSetting { info ->
            info?.let {
                isSelectedNewWords
            }
        }
    }

    /**
     * Picks the title prefix from currentFragment. In fixed mode currentFragment stays 0, so the
     * inner when chooses the prefix from clickPosi instead. For example, clickPosi 2,
     * currentPosition 3 and 10 words give 拼写练习(4/10).
     */
    fun setTitle() {
        when (currentFragment) {
            0 -> {
                viewBinding.ttvTitle.text = "拆分拼写(${currentPosition + 1}/${popListData.size})"
                when (clickPosi) {
                    0 -> viewBinding.ttvTitle.text =
                        "拆分拼写(${currentPosition + 1}/${popListData.size})"

                    1 -> viewBinding.ttvTitle.text =
                        "自然拼读(${currentPosition + 1}/${popListData.size})"

                    2 -> viewBinding.ttvTitle.text =
                        "拼写练习(${currentPosition + 1}/${popListData.size})"
                }
            }

            1 -> viewBinding.ttvTitle.text = "自然拼读(${currentPosition + 1}/${popListData.size})"
            2 -> viewBinding.ttvTitle.text = "拼写练习(${currentPosition + 1}/${popListData.size})"
        }
    }

    /**
     * Free mode only. It records the step, writes the matching title, and gives the selected step
     * icon_now_step while the other two get icon_no_2_step.
     */
    private fun switchMode(position: Int) {
        if (clickPosi != -1) return
        when (position) {
            0 -> {
                currentFragment = 0
                viewBinding.ttvTitle.text = "拆分拼写(${currentPosition + 1}/${popListData.size})"
                viewBinding.apply {
                    cfSp.setImageResource(R.drawable.icon_now_step)
                    zrSp.setImageResource(R.drawable.icon_no_2_step)
                    zmSp.setImageResource(R.drawable.icon_no_2_step)
                }
            }

            1 -> {
                currentFragment = 1
                viewBinding.ttvTitle.text = "自然拼读(${currentPosition + 1}/${popListData.size})"
                viewBinding.apply {
                    cfSp.setImageResource(R.drawable.icon_no_2_step)
                    zrSp.setImageResource(R.drawable.icon_now_step)
                    zmSp.setImageResource(R.drawable.icon_no_2_step)
                }
            }

            2 -> {
                currentFragment = 2
                viewBinding.ttvTitle.text = "拼写练习(${currentPosition + 1}/${popListData.size})"
                viewBinding.apply {
                    cfSp.setImageResource(R.drawable.icon_no_2_step)
                    zrSp.setImageResource(R.drawable.icon_no_2_step)
                    zmSp.setImageResource(R.drawable.icon_now_step)
                }
            }
        }
    }

    private fun selectedItem(pos: Int) {
    }

}

/*
 * Lets the user manage the word groups of one unit of a book: it lists the unit's groups, shows
 * the words of the selected group, adds ungrouped words to that group, creates new groups and
 * deletes selected words. onCreate reads the bookId, unitId and unitName extras, builds the
 * popups, wires the click listeners and then calls wordLexiconGetBookUnit. That call fills
 * groupingAdapter and loads the selected group's words into wordAdapter. Most server calls go
 * through modelForUnitGrouping, and each reply updates the two adapters and then the visibility
 * helpers setDataUi or setDataUiForGrouping. Deletion happens in two steps: stvDel fills delList,
 * and the confirm popup then consumes it.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter7
import com.welvalor.memorizewords.adapter.WordGroupingAdapter
import com.welvalor.memorizewords.bean.UnitGroupingData
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.databinding.ActivityUnitWordGroupingBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.getCurrentBook
import com.welvalor.memorizewords.mmkv.getReviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.getUserVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.TXActivityModel
import com.welvalor.memorizewords.model.TeachingMaterialUnitListActivityModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.popup_window.TipsCenterPopUp
import com.welvalor.memorizewords.popup_window.UnitWordGroupingListDataLeftPopUp
import com.welvalor.memorizewords.popup_window.WordGroupingCenterPopUp
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.preventDuplicateClick
import java.util.Random
import java.util.regex.Pattern

class UnitWordGroupingActivity : BaseActivity2<ActivityUnitWordGroupingBinding>() {

    private val model: TXActivityModel by viewModels()

    private val modelUnitList: UnitWordsListActivityModel by viewModels()
    private var currentPosition = 0
    private var isAddScore = false

    /**
     * Created in onCreate before getContent runs, because getContent's callback writes into this
     * popup's adapter.
     */
    private lateinit var pureUnitListDataLeftPopUp: UnitWordGroupingListDataLeftPopUp

    private var popListData = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    private var popListDataStr = ""


    private var bookId = ""
    private var unitId = ""
    private var unitName = ""


    private val modelForUnitGrouping: TeachingMaterialUnitListActivityModel by viewModels()
    private lateinit var wordGroupingCenterPopUp: WordGroupingCenterPopUp
    lateinit var tipsCenterPopUp: TipsCenterPopUp

    /**
     * Holds the groupRelationId values picked by the stvDel click until the user confirms the
     * deletion in tipsCenterPopUp.
     */
    var delList = arrayListOf<String>()


    var wordAdapter = UnitWordsListActivityAdapter7()
    var groupingAdapter = WordGroupingAdapter()
    private lateinit var layoutManagers: FlexboxLayoutManager

    var wordsCodeT = ""
    var soundT = ""
    var pronUkT = ""
    var wordsNameT = ""

    /**
     * Uses the first unit whose unitId matches and stops after it. If no unit matches, or the
     * reply has no unit list, the screen is left as it is. A unit with no groups hides the group
     * list through setDataUiForGrouping(false).
     */
    private fun wordLexiconGetBookUnit() {
        modelForUnitGrouping.wordLexiconHomeBookUnit() {
            val listData = it?.bookUnitList ?: return@wordLexiconHomeBookUnit
            for (data in listData) {
                if (data?.unitId == unitId) {
                    val recordList = data.unitGroupList
                    if (recordList != null && recordList.size > 0) {
                        groupingAdapter.setList(data.unitGroupList)
                        // Shows the empty state first; getGroupingWordData switches to the word
                        // list only if the selected group turns out to have words.
                        setDataUi(false)
                        groupingAdapter.getSelgroupingId()?.let { selid ->
                            getGroupingWordData(selid)
                        }
                    } else {
                        setDataUiForGrouping(false)
                    }
                    return@wordLexiconHomeBookUnit
                }
            }
        }
    }


    /**
     * On a null or empty reply the word list is hidden, but wordAdapter keeps its previous items
     * because setList is not called.
     */
    fun getGroupingWordData(groupingId: String) {
        modelForUnitGrouping.getUnitGroupingWordData(groupingId) {
            if (it != null && it.size > 0) {
                setDataUi(true)
                wordAdapter.setList(it)
            } else {
                setDataUi(false)
            }
        }
    }


    /**
     * Adds gold once per activity instance: 20% of model.count, truncated, so a count of 12 gives
     * 2.4, which becomes 2.
     */
    private fun addScore() {
        if (!isAddScore) {
            model.virtualShopAddGold((model.count * 0.2f).toInt())
            isAddScore = true
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // A missing extra becomes an empty string instead of null.
        bookId = intent.getStringExtra("bookId") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        unitName = intent.getStringExtra("unitName") ?: ""


        // The first callback records the clicked row in currentPosition. The second receives the
        // rows the user picked and adds them to the selected group.
        pureUnitListDataLeftPopUp = UnitWordGroupingListDataLeftPopUp(
            mActivity,
            { position, _ -> currentPosition = position }, {
                addWordForGrouping(it)
            })
        pureUnitListDataLeftPopUp.setParentActivity(this)


        // Sends the popup's result together with unitId. A non-null reply is appended to the group
        // list, and the group at selPosiss is then reloaded; the selection index is not moved to
        // the new group.
        wordGroupingCenterPopUp = WordGroupingCenterPopUp(mActivity) {
            modelForUnitGrouping.addUnitGroupingData(unitId, it) { unitdata ->
                unitdata?.let {
                    groupingAdapter.addData(it)
                }
                (groupingAdapter.data[groupingAdapter.selPosiss] as UnitGroupingData?)?.groupId?.let {
                    getGroupingWordData(it)
                }
            }
        }
        // Confirming runs delWordGroupingData on whatever delList holds at that moment.
        tipsCenterPopUp = TipsCenterPopUp(mActivity, { delWordGroupingData() }, "确定删除所选单词？")


        layoutManagers = FlexboxLayoutManager(mActivity)
        layoutManagers.flexDirection = FlexDirection.ROW //主轴为水平方向，子项按照从左到右的顺序排列
        layoutManagers.justifyContent = JustifyContent.FLEX_START //实现了子项左对齐方式


        // 初始加载数据
        getContent(true)


        viewBinding.ivAddGrouping.setOnClickListener {
            XPopup.Builder(mActivity).hasShadowBg(true).enableDrag(false).dismissOnTouchOutside(true).asCustom(wordGroupingCenterPopUp).show()
        }

        viewBinding.tvAdd.preventDuplicateClick {
            showWordListPop()
        }
        // Toggles delete mode by flipping the selected state, the colours, the select-all and
        // delete buttons, the bottom background and the adapter's delete mode. After a deletion,
        // delWordGroupingData calls callOnClick on this view so that this toggle leaves delete
        // mode.
        viewBinding.tvDel.preventDuplicateClick {
            if (!viewBinding.tvDel.isSelected) {
                viewBinding.tvDel.isSelected = true
                viewBinding.tvDel.setTextColor(Color.parseColor("#ffffff"))
                viewBinding.tvDel.setBackgroundColor(Color.parseColor("#DA0000"))
                viewBinding.stvAll.visibility = View.VISIBLE
                viewBinding.stvDel.visibility = View.VISIBLE
                viewBinding.ivBottomBg.visibility = View.VISIBLE
                wordAdapter.setDelMode(true)
            } else {
                viewBinding.tvDel.isSelected = false
                viewBinding.tvDel.setTextColor(Color.parseColor("#3d3d3d"))
                viewBinding.tvDel.setBackgroundColor(Color.parseColor("#ffffff"))
                viewBinding.stvAll.visibility = View.GONE
                viewBinding.stvDel.visibility = View.GONE
                viewBinding.ivBottomBg.visibility = View.GONE
                wordAdapter.setDelMode(false)
            }
        }
        // Sets isSleCb on every non-null item and also updates the adapter's own selection through
        // setAllSle or clearSelAll. A full refresh then redraws the checkboxes.
        viewBinding.stvAll.preventDuplicateClick {
            if (!viewBinding.stvAll.isSelected) {
                viewBinding.stvAll.isSelected = true
                wordAdapter.data.forEach {
                    it?.isSleCb = true
                }
                wordAdapter.setAllSle()
            } else {
                viewBinding.stvAll.isSelected = false
                wordAdapter.data.forEach {
                    it?.isSleCb = false
                }
                wordAdapter.clearSelAll()
            }
            wordAdapter.notifyDataSetChanged()
        }
        // Collects the groupRelationId of each non-null selected entry in selHash and skips
        // entries that have none. delList is then replaced by this new list, so clearing it first
        // only matters when nothing is collected.
        viewBinding.stvDel.preventDuplicateClick {

            delList.clear()
            val selhash = wordAdapter.selHash
            val collectID = arrayListOf<String>()
            for (entry in selhash) {
                val value = entry.value as UnitGroupingWordData?
                if (value != null) {
                    value.groupRelationId?.let { collectID.add(it) }
                }
            }
            if (collectID.size > 0) {
                delList = collectID
                XPopup.Builder(mActivity).hasShadowBg(true).enableDrag(false).dismissOnTouchOutside(true).asCustom(tipsCenterPopUp).show()
            } else {
                ToasterUtilsI.warning("请选择需要删除的单词")
            }

        }

        viewBinding.rvGrouping.setAdapter(groupingAdapter)
        val rv = viewBinding.rvWord

        rv.setAdapter(wordAdapter)
        // Adds the 6dp vertical spacing only when the list has no decoration yet, so the spacing
        // is never added twice.
        if (rv.getItemDecorationCount() < 1) {
            val dividerHeight = SizeUtils.dp2px(6f)
            rv.addItemDecoration(BaseItemDecoration(0f, dividerHeight.toFloat()))
        }

        // Unlike getGroupingWordData, this path calls the model's getGroupingWordData and sets the
        // list even when it is null or empty. An empty group therefore clears the old words
        // instead of keeping them.
        groupingAdapter.setOnItemClickListener(object :OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                groupingAdapter.setSelPosi(position)
                (groupingAdapter.getItem(position) as UnitGroupingData?)?.groupId?.let {
                    modelForUnitGrouping.getGroupingWordData(it) {list ->
                        wordAdapter.setList(list)
                        if (list == null || list.size == 0){
                            setDataUi(false)
                        }else{
                            setDataUi(true)
                        }
                    }
                }
            }
        })

        // The book id is stored on the model before the unit request is made;
        // wordLexiconHomeBookUnit itself takes no book argument.
        bookId?.let {
            modelForUnitGrouping.bookId = it
            wordLexiconGetBookUnit()
        }
    }

    /**
     * Matches any single character that is not an ASCII letter or digit; setSentenceData uses it.
     */
    private val pattern = Pattern.compile("[^a-zA-Z0-9]")

    /**
     * After the server replies, it reloads the selected group, leaves delete mode and then empties
     * the adapter's selection map, so the next delete starts with nothing selected.
     */
    private fun delWordGroupingData() {
        modelForUnitGrouping.delGroupingWordData(delList) {
            ToasterUtilsI.warning("操作成功")
            groupingAdapter.getSelgroupingId()?.let { getGroupingWordData(it) }
            viewBinding.tvDel.callOnClick()
            wordAdapter.selHash.clear()
        }
    }


    /**
     * Null rows and rows without an infoId are dropped from the request. After the add, the group
     * is fetched again, and the list is replaced only if that fetch returns words.
     */
    private fun addWordForGrouping(listSel: List<UnitGroupingWordData?>) {
        val idList = arrayListOf<String>()
        listSel.forEach {
            it?.infoId?.let {
                idList.add(it)
            }
        }

        (groupingAdapter.data[groupingAdapter.selPosiss] as UnitGroupingData?)?.let {
            it.groupId?.let { gid ->
                modelForUnitGrouping.addWordUnitGroupingData(gid, idList) {
                    modelForUnitGrouping.getGroupingWordData(gid) {
                        if (it == null || it.size <= 0) {
                            setDataUi(false)
                        } else {
                            setDataUi(true)
                            wordAdapter.setList(it)
                        }
                    }
                }
            }
        }
    }


    /**
     * Both branches keep tvAdd and the group list visible and hide the delete-mode controls. true
     * shows the word list; false shows the tips with the "add words" hint.
     */
    fun setDataUi(isHasData: Boolean) {
        if (isHasData) {
            viewBinding.tvAdd.visibility = View.VISIBLE
            viewBinding.tvDel.visibility = View.VISIBLE
            viewBinding.stvAll.visibility = View.GONE
            viewBinding.stvDel.visibility = View.GONE
            viewBinding.ivBottomBg.visibility = View.GONE
            viewBinding.ivTips.visibility = View.GONE
            viewBinding.tvTips.visibility = View.GONE
            viewBinding.rvGrouping.visibility = View.VISIBLE
            viewBinding.rvWord.visibility = View.VISIBLE
        } else {
            viewBinding.tvAdd.visibility = View.VISIBLE
            viewBinding.tvDel.visibility = View.GONE
            viewBinding.stvAll.visibility = View.GONE
            viewBinding.stvDel.visibility = View.GONE
            viewBinding.ivBottomBg.visibility = View.GONE
            viewBinding.ivTips.visibility = View.VISIBLE
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.rvGrouping.visibility = View.VISIBLE
            viewBinding.rvWord.visibility = View.GONE
            viewBinding.tvTips.text = "暂无单词\n点击左上角增加 可增加分组单词"
        }
    }

    /**
     * The false branch, used when the unit has no groups, hides every list and button and shows
     * only the tips. tvTips text is not set here, so it keeps whatever it last held.
     */
    fun setDataUiForGrouping(isHasData: Boolean) {
        if (!isHasData) {
            viewBinding.tvAdd.visibility = View.GONE
            viewBinding.tvDel.visibility = View.GONE
            viewBinding.stvAll.visibility = View.GONE
            viewBinding.stvDel.visibility = View.GONE
            viewBinding.ivBottomBg.visibility = View.GONE
            viewBinding.ivTips.visibility = View.VISIBLE
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.rvGrouping.visibility = View.GONE
            viewBinding.rvWord.visibility = View.GONE
        } else {
            viewBinding.tvAdd.visibility = View.VISIBLE
            viewBinding.tvDel.visibility = View.GONE
            viewBinding.stvAll.visibility = View.GONE
            viewBinding.stvDel.visibility = View.GONE
            viewBinding.ivBottomBg.visibility = View.GONE
            viewBinding.ivTips.visibility = View.VISIBLE
            viewBinding.tvTips.visibility = View.VISIBLE
            viewBinding.rvGrouping.visibility = View.VISIBLE
            viewBinding.rvWord.visibility = View.GONE
        }

    }


    /**
     * Clears the popup's old rows before fetching again so stale words do not show; the popup
     * opens at once while the request is still in flight.
     */
    fun showWordListPop() {
        pureUnitListDataLeftPopUp.adapter?.data?.clear()
        getContent(true)

        XPopup.Builder(mActivity).hasShadowBg(true).popupPosition(PopupPosition.Left)
            .enableDrag(false).dismissOnTouchOutside(true).asCustom(pureUnitListDataLeftPopUp).show()
    }

    /**
     * Fetches the unit's words that are in no group and clears isSleCb on each, so the popup opens
     * with nothing ticked. A null reply leaves the popup unchanged, and an empty list triggers its
     * tips.
     */
    fun getContent(isRefresh: Boolean, ishow: Boolean = false) {
        modelForUnitGrouping.getUnitNoGroupingWordData(unitId) {
            if (it != null) {
                it.forEach {
                    if (it != null) {
                        it.isSleCb = false
                    }
                }
                pureUnitListDataLeftPopUp.adapter?.setList(it)
                if(it.size==0){pureUnitListDataLeftPopUp.setTips()}
            }
        }

    }
    /**
     * Removes every plain-text occurrence of each entry in array order, so earlier entries can
     * change what later ones match. For example, "adv. quickly" loses "v." first and becomes "ad
     * quickly"; the "adv." entry then no longer matches, and the final "ad" entry leaves "
     * quickly".
     */
    fun clearStrPartOfSpeech(str:String):String{
        var splitData = str
        for(ch in arrryPartOfSpeech){
            splitData = splitData.replace(ch,"")
        }
        return splitData
    }
    /**
     * Declared after the function but initialised when the object is built, so it is set before
     * any call.
     */
    var arrryPartOfSpeech:Array<String> = arrayOf("pron.","n.","v.","adj.","adv.","num.","art.","prep.","conj.","int.","ad","pron")

    /**
     * Speech is stopped before the activity is torn down, so it does not keep playing after the
     * screen closes.
     */
    override fun onDestroy() {
        TTSUtils.stopSpeaking()
        super.onDestroy()

    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            bookId: String,
            unitId: String,
            unitName:String,
            isShowChangeBook: Boolean = false
        ) {

            // Opens the screen if any one of these holds: the user is a VIP, the review-mode flag
            // is set, the current book's description contains the marker text, or this is a debug
            // build. Otherwise a VIP dialog is shown instead. The extra keys must match those read
            // in onCreate.
            if (getUserVip() || getReviewModeAndLatestVersion() || getCurrentBook()?.des.orEmpty()
                    .contains("免费") || AppUtils.isAppDebug()
            ) {
                context.startActivity(
                    Intent(
                        context,
                        UnitWordGroupingActivity::class.java
                    ).putExtra("bookId", bookId).putExtra("unitId", unitId).putExtra("unitName",unitName)
                        .putExtra("isShowChangeBook", isShowChangeBook)
                )
            } else {
                SelectBookVipDialog(context, "您的会员已过期, 请开通VIP后继续使用。").show()
            }
        }
    }
    /**
     * Five opaque ARGB colours; setSentenceData draws one of them at random for each plain token.
     */
    private val textColorZrpdTrans = arrayOf(
        0xFF666666.toInt(),
        0xFFFF0D2D.toInt(),
        0xFF0D7AFF.toInt(),
        0xFF2DCE00.toInt(),
        0xFFFF8400.toInt()
    )

    private var totalCount = 0
    private var wordSpoken: WordSpoken? = null

    /**
     * Parses the JSON into wordSpoken. A null result or null token list leaves every token
     * unchanged. A token whose text contains no character outside ASCII letters and digits gets a
     * random palette colour, so "hello" is coloured at random. A token such as "it's" contains a
     * match and gets the fixed colour, which equals the palette's first entry.
     */
    fun setSentenceData(wordSpokens: String) {
        wordSpoken = ReciteWordPhonicsUtils.json2EntityForWordSpoken(wordSpokens)
        wordSpoken?.let { spk ->
            spk.tokens?.forEach {
                val m = pattern.matcher(it.text)
                val isMatch = m.find()
                if(!isMatch){
                    // A token gets any one of the colors in textColorZrpdTrans.
                    it.color = textColorZrpdTrans[Random().nextInt(textColorZrpdTrans.size)]
                }else{
                    it.color = 0xFF666666.toInt()
                }
            }
        }
    }
}

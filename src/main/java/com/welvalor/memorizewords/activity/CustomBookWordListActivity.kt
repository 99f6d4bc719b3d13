/*
 * Shows a user-built word book one unit at a time, with a horizontal unit list above a list of
 * that unit's words. On create and on every resume it queries the book's units, selects the first
 * one and loads its words into the word adapter; tapping another unit reloads the words for that
 * unit. The fields unitId and unitName hold the current unit and are read by every word query,
 * move and delete request. Each loaded word list is also kept as a JSON string, which the study
 * and practice screens receive along with a start position. Row taps play audio, reveal hidden
 * text, toggle favorites, mark a word's status or start recitation. Delete and move actions on the
 * selected words end by refreshing the list and leaving edit mode.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.utils.preventDuplicateClick
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitNameAdapter4
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter11
import com.welvalor.memorizewords.bean.CustomBookUnitResponse
import com.welvalor.memorizewords.bean.DelReviewWordData
import com.welvalor.memorizewords.databinding.ActivityCustomBookWordListBinding
import com.welvalor.memorizewords.dialog.SelectBookVipDialog
import com.welvalor.memorizewords.mmkv.getReviewModeAndLatestVersion
import com.welvalor.memorizewords.mmkv.getUserVip
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.CustomWordsBookActivityModel
import com.welvalor.memorizewords.model.CustomWordsBookDetailActivityModel
import com.welvalor.memorizewords.model.FXDCActivityModel2
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.popup_window.PureUnitPracticeCenterPopUp
import com.welvalor.memorizewords.popup_window.TipsCenterForDelRedPopUp
import com.welvalor.memorizewords.popup_window.TipsCenterPopUp
import com.welvalor.memorizewords.popup_window.TipsCenterPopUp3
import com.welvalor.memorizewords.popup_window.TipsRecyclerViewCenterPopUp
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean.WordInfo
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.XPopupHelper
import kotlin.jvm.JvmStatic

//自定义词库 单词列表
class CustomBookWordListActivity : BaseActivity2<ActivityCustomBookWordListBinding>() {
    /**
     * Returned as the base model; the radio group writes its wordLearnType, and the delete-review
     * confirm callback sends its request through it.
     */
    val modelForWord by viewModels<FXDCActivityModel2>()

    override fun getBaseModel(): BaseModel {
        return modelForWord
    }

    private val modelIsLike: WordsDetailActivityModel by viewModels()
    private val xPopupHelper: XPopupHelper = XPopupHelper()
    private val modelCustom by viewModels<CustomWordsBookActivityModel>()
    private val modelCustomWordDetail by viewModels<CustomWordsBookDetailActivityModel>()
    private val unitWordsListActivityModel by viewModels<UnitWordsListActivityModel>()
    /**
     * Set from the intent in onCreate; requests pass an empty string when it is null.
     */
    var bookId: String? = ""
    /**
     * Lazy, so the intent is read on first access; it is false when the extra is absent.
     */
    val isBookDefault by lazy {
        intent.getBooleanExtra("isBookDefault", false)
    }
    private var wordLearnType = "0"
    private var sort = "0"
    /**
     * JSON of the last loaded word list, rewritten on every load and handed to the study and
     * practice screens so they get the same words in the same order.
     */
    var listStr = ""
    /**
     * Ids sent by the confirm callback of tipsCenterPopUp when deleting review words.
     */
    val listIdForDel = arrayListOf<String>()

    /**
     * Current unit: taken from the first unit after units load, or from the tapped unit in the
     * unit list.
     */
    private var unitId: String = ""
    private var unitName: String = ""
    var bookName: String? = ""
    /**
     * selPosiData is set and all rows are redrawn before the null check, so the highlight moves to
     * the tapped row even if no bean is found there; only a found bean switches the unit and
     * reloads the words.
     */
    private val mAdapterUnitName: UnitNameAdapter4 by lazy {
        UnitNameAdapter4().apply {
            setOnItemClickListener { _, view, position ->
                selPosiData = position
                notifyDataSetChanged()
                val bean = getItem(position) ?: return@setOnItemClickListener
                this@CustomBookWordListActivity.unitId = bean.unitId
                this@CustomBookWordListActivity.unitName = bean.unitName

                getBookUnitWordList()
            }
        }
    }
    /**
     * Only the child views registered in addChildClickViewIds reach the child click listener
     * below.
     */
    val mAdapter: UnitWordsListActivityAdapter11 by lazy {
        UnitWordsListActivityAdapter11(mActivity).apply {
            addChildClickViewIds(
                R.id.iv,
                R.id.stv_mask,
                R.id.item_one,
                R.id.rb_no,
                R.id.rb_study,
                R.id.rb_yes,
                R.id.stv_mask_for_word,
                R.id.iv_add_like,
                R.id.atv1
            )
            setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    // Marks the row as selected; selPosi is later used by the study and practice
                    // buttons as the start position. The recorded phonetic audio is played when
                    // present, otherwise the English word is spoken by TTS, and on completion
                    // audioSleStr is reset to "0" and the row is redrawn.
                    R.id.item_one,R.id.atv1 ->{
                        getItem(position)?.run {
                            isSleCb = true
                            this@apply.selPosi = position
                            notifyDataSetChanged()

                            if (phoneticEnAudio != null) {
                                MediaPlayerUtils.getInstance().play(phoneticEnAudio, object : MediaPlayerCallback() {
                                    override fun onCompletion(mp: MediaPlayer?) {
                                        audioSleStr = "0"
                                        notifyItemChanged(position)
                                    }
                                })
                            } else {
                                TTSUtils.startSpeaking(english, object : MediaPlayerCallback() {
                                    override fun onCompletion(mp: MediaPlayer?) {
                                        getItem(position)?.audioSleStr = "0"
                                        notifyItemChanged(position)
                                    }
                                })

                            }

                        }
                    }

                    // An unselected heart adds the word with its infoId and passes the item and
                    // view to AddLikeSuccessCallback; a selected heart deletes by favoritesId and
                    // clears the selected state at once, without waiting for the result.
                    R.id.iv_add_like ->{
                        if (!view.isSelected){
                            modelIsLike.addHomeGXCK(type = 3, word1 = getItem(position)?.english, id = getItem(position)?.infoId ?: "", wordBankType = 2, listener = AddLikeSuccessCallback(getItem(position), view))
                        }else{
                            modelIsLike.deleteWordInBook(getItem(position)?.favoritesId ?: "")

                            view.isSelected = false

                        }
                    }

                    // These flags are reset by dealOriginData on every reload, so a revealed row
                    // is masked again after the list refreshes.
                    R.id.stv_mask ->{
                        getItem(position)?.isShowExpalin = true
                        notifyItemChanged(position)
                    }
                    R.id.stv_mask_for_word ->{
                        getItem(position)?.isShowExpalinForWord = true
                        notifyItemChanged(position)
                    }
                    // Recitation is allowed if any of four checks holds: VIP, the review-mode
                    // flag, tvName text containing "免费", or a debug build. Booleans joined with or
                    // are not short-circuited, so all four checks run. Otherwise the VIP dialog is
                    // shown.
                    R.id.iv ->{
                        //背诵没权限提示升级会员
                        if (getUserVip() or getReviewModeAndLatestVersion() or viewBinding.tvName.text.contains("免费") or AppUtils.isAppDebug()){
                            getItem(position)?.run {
                                // Inside run the receiver is the WordInfo, so the unqualified
                                // unitId below is the word's own unitId, while unitName is the
                                // activity's. When the listener gets type "1", the detail screen
                                // opens with the whole adapter data as JSON and this position; for
                                // any other type the word is spoken and the animation flag is
                                // cleared when speech ends.
                                val ref = infoId
                                unitWordsListActivityModel.reciteBookStudyNewEdit(this@CustomBookWordListActivity.bookId ?: "", unitId ?: "", this@CustomBookWordListActivity.unitName, listener = { type ->
                                    reciteType = type
                                    showImgAnim = true
                                    notifyItemChanged(position)

                                    if (type == "1"){
                                        //自动跳转
                                        DetailJDForPureActivity2.start(mActivity, ref ?: "", listWord = GsonUtils.toJson(this@apply.data),
                                            position = position, bookId = this@CustomBookWordListActivity.bookId)
                                    }else{
                                        TTSUtils.startSpeaking(english, object : MediaPlayerCallback() {
                                            override fun onCompletion(mp: MediaPlayer?) {
                                                showImgAnim = false
                                                notifyItemChanged(position)
                                            }
                                        })
                                    }
                                })
                            }

                        }else{
                            SelectBookVipDialog(mActivity).show()
                        }
                    }
                    // The status codes sent are "2" for not known, "0" for study again and "1" for
                    // known, with the word's infoId and English text; this case redraws the row on
                    // both success and error.
                    R.id.rb_no ->{
                        //不认识
                        getItem(position)?.run {
                            unitWordsListActivityModel.markWordStatus(
                                infoId ?: "",
                                english, "2", onSuccess = {
                                    notifyItemChanged(position)
                                },
                                onError = {
                                    notifyItemChanged(position)
                                }
                            )
                        }
                    }
                    // On success nothing is redrawn; only an error redraws the row.
                    R.id.rb_study ->{
                        //再学一次
                        getItem(position)?.run {
                            unitWordsListActivityModel.markWordStatus(
                                infoId ?: "",
                                english, "0", onSuccess = {
                                },
                                onError = {
                                    notifyItemChanged(position)
                                }
                            )
                        }
                    }
                    R.id.rb_yes ->{
                        //认识
                        getItem(position)?.run {
                            unitWordsListActivityModel.markWordStatus(
                                infoId ?: "",
                                english, "1", onSuccess = {
                                    notifyItemChanged(position)
                                },
                                onError = {
                                    notifyItemChanged(position)
                                }
                            )
                        }
                    }
                }

            }
        }
    }

    companion object{
        @JvmStatic
        fun startActivity(context:Context,bookId: String,bookName: String,isDefaultBook: Boolean){
            context.startActivity(Intent(context,CustomBookWordListActivity::class.java)
                    .putExtra("bookId",bookId)
                    .putExtra("bookName",bookName)
                    .putExtra("isBookDefault",isDefaultBook)
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.ivBack.setOnClickListener {
            this.finish()
        }

        viewBinding.recyclerView.adapter = mAdapter
        // The decoration is added only when none is present, so the spacing is never applied
        // twice.
        if (viewBinding.recyclerView.itemDecorationCount < 1) {
            viewBinding.recyclerView.addItemDecoration(BaseItemDecoration(0f, SizeUtils.dp2px(20f).toFloat()))
        }

        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
        // Load more reissues the same unit query rather than fetching a next page.
        BRVUtils.setOnLoadMoreListener(mAdapter) {
                getBookUnitWordList()
        }

        bookId = intent.getStringExtra("bookId")
        bookName = intent.getStringExtra("bookName")
        viewBinding.tvTitle.text = intent.getStringExtra("bookName")

        viewBinding.tvSortOne.setOnClickListener {
            xPopupHelper.dealSortForReviewSwitchView(viewBinding.tvSortOne) {
            }
        }

        // The selected sort index is stored as a string and parsed with toInt when words load;
        // choosing a sort does not reload, so it takes effect on the next load.
        viewBinding.tvSortTwo.setOnClickListener {
            xPopupHelper.dealSortForReviewShowSwitchView(viewBinding.tvSortTwo) { select, str ->
                sort = select.toString()
            }
        }

        // The checked button sets wordLearnType: rb_all and rb_study give 0, rb_no gives 1, rb_yes
        // gives 2.
        viewBinding.rgOne.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_all -> {
                    modelForWord.wordLearnType = 0
                }

                R.id.rb_no -> {
                    modelForWord.wordLearnType = 1
                }

                R.id.rb_study -> {
                    modelForWord.wordLearnType = 0
                }

                R.id.rb_yes -> {
                    modelForWord.wordLearnType = 2
                }
            }
        }
            // Leaves edit mode by swapping the bottom groups back and turning off delete state in
            // the adapter.
            viewBinding.stvCancel.setOnClickListener {
                viewBinding.groupBottom.visibility = View.GONE
                viewBinding.groupBottom1.visibility = View.VISIBLE
                mAdapter.setIsDel(false)
            }

        // Built once here; on a non-null result it clears the selection and leaves edit mode, and
        // on a null result it shows an error built from null.
        tipsCenterPopUp = TipsCenterPopUp(mActivity,{
            modelForWord.delReviewWordData(DelReviewWordData(listIdForDel)) { data ->
                    if (data != null) {
                        ToasterUtilsI.success(data.toString())
                        mAdapter.selData.clear()
                        mAdapter.setIsDel(false)
                        mAdapter.notifyDataSetChanged()
                        viewBinding.groupBottom.visibility = View.GONE
                        viewBinding.groupBottom1.visibility = View.VISIBLE
                    } else {
                        ToasterUtilsI.error(data?.toString())
                    }
            }
        },"确定删除所选单词？")
        viewBinding.stvDel.preventDuplicateClick {
                XPopup.Builder(mActivity)
                        .hasShadowBg(true)
                        .enableDrag(false)
                        .dismissOnTouchOutside(true)
                        .asCustom(tipsCenterPopUp)
                        .show()

        }


        // Must be created before any word load finishes, since getBookUnitWordList calls
        // setDatasAndPosition on this lateinit.
        pureUnitPracticeCenterPopUp = PureUnitPracticeCenterPopUp(mActivity)
        viewBinding.sivZx.setOnClickListener {
            XPopup.Builder(mActivity).hasShadowBg(true).dismissOnTouchOutside(true).asCustom(pureUnitPracticeCenterPopUp).show()
        }

        // Does nothing on an empty list; it starts at the tapped row, or at position 0 when
        // selPosi is still -1, and passes listStr.
        viewBinding.sivStudy.setOnClickListener {
            if (mAdapter.data.size > 0) {
                if (mAdapter.selPosi != -1) {
                    DetailJDForPureActivity2.start(mActivity, mAdapter.data[mAdapter.selPosi]?.infoId, false, listWord = listStr, position = mAdapter.selPosi, bookId = bookId)
                } else {
                    DetailJDForPureActivity2.start(mActivity, mAdapter.data[0]?.infoId, false, listWord = listStr, position = 0, bookId = bookId)
                }

            }
        }

        // Same start-position rule as the study button; the unitId comes from the chosen word,
        // bookId is null and clickPosi is -1.
        viewBinding.sivBreak.setOnClickListener {
            if (mAdapter.data.size > 0) {
                if (mAdapter.selPosi != -1) {
                    BreakPracticeActivityPure4.start(mActivity,mAdapter.data[mAdapter.selPosi]?.infoId, unitId = mAdapter.data[mAdapter.selPosi]?.unitId?:"",currentPosition = this@CustomBookWordListActivity.mAdapter.selPosi, bookId = null, list = listStr, clickPosi = -1)
                } else {
                    BreakPracticeActivityPure4.start(mActivity, mAdapter.data[0]?.infoId, unitId = mAdapter.data[0]?.unitId ?: "", currentPosition = 0, bookId = null, list = listStr, clickPosi = -1)
                }

            }
        }

        // Stays hidden until a unit loads with at least one word, as decided by
        // getDataIsNullForUi.
        viewBinding.groupBottom1.visibility = View.GONE

        viewBinding.rvUnit.adapter = mAdapterUnitName
        if (viewBinding.rvUnit.itemDecorationCount < 1) {
            viewBinding.rvUnit.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(20f).toFloat(), 0f))
        }

        // onResume always follows onCreate, so on first show the units, and then the words, are
        // queried twice.
        getBookUnitData()

        viewBinding.ivDrop.setOnClickListener {
            // Menu index 0 opens the book editor, index 1 asks to delete the book.
            xPopupHelper.dealNewCustomBook(viewBinding.ivDrop) { select ->
                when (select) {
                    0 -> {
                        //编辑词书
                        CustomWordsBookDetailActivity.start(mActivity, bookId.toString(), bookName.toString(), null, null)
                    }

                    1 -> {
                        //删除词书
                        showDelBook()
                    }
                }
            }
        }
            // The button text picks the action: "删除" deletes and "移动" moves; any other text does
            // nothing.
            viewBinding.stvDel.setOnClickListener {
                if (viewBinding.stvDel.text.toString() == "删除") {
                    delUnitWord()
                } else if (viewBinding.stvDel.text.toString() == "移动") {
                    moveWordToUnit()
                }
            }

        // Picking the current unit only warns. Otherwise the values of the selection are collected
        // and moved, and on a non-null result the list is reloaded and edit mode is left.
        tipsRecyclerViewCenterPopUp = TipsRecyclerViewCenterPopUp(mActivity, listener = {
            //移动单词
            if (unitId == it.unitId) {
                ToasterUtilsI.warning("不能移动到原单元")
            } else {
                val itemList = arrayListOf<String>()
                mAdapter.selData?.forEach {
                    itemList.add(it.value)
                }

                modelCustomWordDetail.customBookMovingWord(unitId, it.unitId, itemList) { data ->
                        if (data != null) {
                            ToasterUtilsI.success(data.toString())

                            //移动之后，都要从新刷新
                            getBookUnitWordList()

                            mAdapter.selData.clear()
                            mAdapter.setIsDel(false)
                            mAdapter.notifyDataSetChanged()
                            viewBinding.groupBottom.visibility = View.GONE
                            viewBinding.groupBottom1.visibility = View.VISIBLE

                        } else {
                            ToasterUtilsI.error(data?.toString())
                        }
                }


            }
        }, "", "选择移动到", bookName?:"")
    }

    /**
     * Sends the values of the current selection for the current unit. The callback reloads the
     * words and resets the selection and bottom bar without inspecting the result.
     */
    private fun delUnitWord() {
        val itemList = arrayListOf<String>()
        mAdapter.selData?.forEach {
            itemList.add(it.value)
        }
        modelCustomWordDetail.customBookDelete(unitId, itemList) {
            getBookUnitWordList()

            mAdapter.selData.clear()
            mAdapter.setIsDel(false)
            mAdapter.notifyDataSetChanged()
            viewBinding.groupBottom.visibility = View.GONE
            viewBinding.groupBottom1.visibility = View.VISIBLE
        }
    }

    /**
     * Assigned in onCreate before its click handler can show it.
     */
    lateinit var tipsCenterPopUp: TipsCenterPopUp
    private lateinit var tipsCenterForDelRedPopUp: TipsCenterForDelRedPopUp
    /**
     * A new popup is built on each call; a non-null delete result closes this screen.
     */
    fun showDelBook() {
        tipsCenterForDelRedPopUp = TipsCenterForDelRedPopUp(mActivity, {
            modelCustom.customBookDeleteBook(bookId ?: "") { data ->
                    if (data != null) {
                        ToasterUtilsI.success(data.toString())
                        this@CustomBookWordListActivity.finish()
                    } else {
                        ToasterUtilsI.error(data?.toString())
                    }
            }
        }, "您确定要删除词书吗", "")
        XPopup.Builder(mActivity).hasShadowBg(true).enableDrag(false).dismissOnTouchOutside(true).asCustom(tipsCenterForDelRedPopUp).show()
    }

    /**
     * At least one selected word is required; the target-unit popup gets its unit list from
     * getBookUnitData.
     */
    private fun moveWordToUnit() {
        var size = mAdapter.selData.size
        if (size < 1) {
            ToasterUtilsI.warning("请选择需要移动的单词")
        } else {
            XPopup.Builder(mActivity).hasShadowBg(true).enableDrag(false).dismissOnTouchOutside(true).asCustom(tipsRecyclerViewCenterPopUp).show()
        }
    }

    private lateinit var tipsCenterPopUp3: TipsCenterPopUp3
    /**
     * Sends the book id and name with the value 1 and only toasts the result.
     */
    fun showDefaultBook() {
        tipsCenterPopUp3 = TipsCenterPopUp3(mActivity, {
            modelCustom.customBookEdit(bookId ?: "", bookName ?: "", 1) { data ->
                    if (data != null) {
                        ToasterUtilsI.success(data.toString())
                    } else {
                        ToasterUtilsI.error(data?.toString())
                    }
            }
        }, "您确定要将其设置为默认词书吗", "")
        XPopup.Builder(mActivity).hasShadowBg(true).enableDrag(false).dismissOnTouchOutside(true).asCustom(tipsCenterPopUp3).show()
    }

    /**
     * A null result leaves everything unchanged. Otherwise listUnit gets a copy and the unit list
     * highlights position 0 even when it is empty. A non-empty result makes the first unit current
     * and loads its words, then the move popup gets the unit list. Because onResume calls this,
     * returning to the screen always switches back to the first unit.
     */
    private fun getBookUnitData() {
        modelCustom.customBookQueryUnit(bookId ?: "") { it ->
            if (it != null) {
                listUnit = ArrayList(it)

                mAdapterUnitName.setList(it)
                mAdapterUnitName.setSelPosi(0)
                if (it.isNotEmpty()) {
                    unitId = it[0].unitId
                    unitName = it[0].unitName
                    getBookUnitWordList()
                }
                tipsRecyclerViewCenterPopUp.setUnitList(list = listUnit)
            }
        }
    }

    /**
     * Assigned in onCreate.
     */
    private lateinit var pureUnitPracticeCenterPopUp: PureUnitPracticeCenterPopUp

    /**
     * Replaced with a copy of the server list on each unit load.
     */
    var listUnit = arrayListOf<CustomBookUnitResponse>()

    /**
     * sort always comes from a select index or "0", so toInt gets a numeric string. On success the
     * display flags are reset, the adapter and listStr are replaced, and the practice popup gets
     * the list at position 0. The bottom bar then follows the list size. On failure the adapter's
     * load-more state is set to failed.
     */
    fun getBookUnitWordList() {
        modelCustomWordDetail.customBookQueryUnitWords2(unitId, sort.toInt(), { lists ->
                dealOriginData(lists)
                mAdapter.setList(lists)
                listStr = GsonUtils.toJson(lists)

                pureUnitPracticeCenterPopUp.setDatasAndPosition(0, lists)
                getDataIsNullForUi(lists)
                // 999999 is the size the returned list is compared against, so a whole unit comes
                // from one request.
                BRVUtils.setLoadMoreStateBySize(mAdapter, lists, 999999)
        },{
            BRVUtils.setLoadMoreFail(mAdapter)
        })
    }

    /**
     * After each load every word's meaning starts hidden and its word text starts shown.
     */
    private fun dealOriginData(lists: List<WordInfo>?) {
        lists?.forEach {
            it.isShowExpalin = false
            it.isShowExpalinForWord = true
        }
    }

    /**
     * A null or empty list hides the bottom action group; any words show it.
     */
    private fun getDataIsNullForUi(lists: List<WordInfo>?) {
        if (lists == null || lists.isEmpty()) {
            viewBinding.groupBottom1.visibility = View.GONE
        } else {
            viewBinding.groupBottom1.visibility = View.VISIBLE

        }
    }

    override fun onResume() {
        super.onResume()
        getBookUnitData()
    }

    /**
     * Releases all media players and stops TTS so audio started from rows does not continue after
     * the screen closes.
     */
    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerUtils.getInstance().releaseAll()
        TTSUtils.stopSpeaking()
    }

    /**
     * Assigned in onCreate and given its unit list each time units load.
     */
    private lateinit var tipsRecyclerViewCenterPopUp: TipsRecyclerViewCenterPopUp
}

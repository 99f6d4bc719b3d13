/*
 * Shows one unit's word list in a RecyclerView for a print-and-share screen, with an optional page
 * indicator, and lets the host activity switch which parts of each row are shown. Arguments
 * written by newInstance are read in onCreate. onViewCreated then decodes the optional word-list
 * JSON, copies the current book ids into the view model, observes content updates and attaches the
 * adapter. Each onResume reloads data through one of two fragment-scoped view models, chosen by
 * isFromTextbook. Loaded words pass through setContent, which picks the audio URL and repeat
 * count. The familiar, favourite and word-book toggles change the flags on the shared beans and
 * then post contentSuccess so the observer renders again.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.actor.myandroidframework.widget.StateListImageView
import com.blankj.utilcode.util.GsonUtils
import com.welvalor.memorizewords.activity.UnitWordPrintAndShareActivityPure4
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter5
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentUnitWordPrintAndSharePureBinding
import com.welvalor.memorizewords.dialog.SLCTSDialog
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentSetting
import com.welvalor.memorizewords.mmkv.isPlayUsPhonetic
import com.welvalor.memorizewords.mmkv.isPlayVoice
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.UnitWordsListActivityModel
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.ReciteWordBookVocabularyAddWordBookVocabularyBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper2
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 * The host must be UnitWordPrintAndShareActivityPure4, because the delayed callback in
 * onViewCreated casts requireActivity() to that type to report the list height.
 */
class UnitWordPrintAndShareFragmentPure :
    BaseFragment<FragmentUnitWordPrintAndSharePureBinding>() {

    private var reStart = 0
    private var page = 0
    private var size = 0
    private var position = 0
    /**
     * This is the adapter attached to the RecyclerView; setDataForAdapter and the setData* toggles
     * change its rows in place.
     */
    var mAdapter3: UnitWordsListActivityAdapter5 = UnitWordsListActivityAdapter5()
    private var param2: String? = null
    /**
     * Both view models are scoped to this fragment. model serves the home-list path, the sound
     * state and the familiar/favourite requests; modelSignle serves the textbook path and holds
     * the current word.
     */
    internal val model: DetailJDActivity2Model2 by viewModels()
    internal val modelSignle: WordsDetailActivityModel by viewModels()
    private val modelForWord: UnitWordsListActivityModel by viewModels()
    var vb: FragmentUnitWordPrintAndSharePureBinding? = null
    private val mAdapter = NaturalSpellReadFragmentAdapter2()
    private val mAdapter2 = NaturalSpellReadFragmentAdapter2()

    var json: String? = null


    /**
     * Read from the "infoId" argument and copied into model.id and model.wordId; an empty value
     * makes the observer use the model's selected content instead of a word detail.
     */
    private var modelId: String = ""
    private var isSwitch: Boolean = true
    private var isRelearning: Boolean = false
    /**
     * Chooses the branch in getData, addKnow, addLick and addBook: true uses modelSignle and the
     * unit word list, false uses model's home list.
     */
    private var isFromTextbook: Boolean = false
    private var unitId: String = ""
    /**
     * Index into datas used by wordLexiconGetWordInfo; a value not below datas.size loads nothing.
     */
    private var currentPosition: Int = 0
    /**
     * JSON array of WordInfo supplied by the caller; when it is non-empty, datas comes from it and
     * wordLexiconGetBookUnitWord keeps it rather than replacing it.
     */
    private var list = ""
    var bean :ZiRanPingDuBean?=null
    private var isShowGifEffectPlayMusic = isPlayVoice

    /**
     * Keys and defaults mirror newInstance. Bundle.getString with a default returns that default
     * when the stored value is null, so a null list argument becomes "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            modelId = it.getString("infoId", "")
            isSwitch = it.getBoolean("is_switch_spell_practice", true)
            isRelearning = it.getBoolean("is_relearning", false)
            isFromTextbook = it.getBoolean("is_from_textbook", false)
            unitId = it.getString("unit_id", "")
            currentPosition = it.getInt("current_position", 0)
            list = it.getString("list", "")
            page = it.getInt("page", 0)
            size = it.getInt("size", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        model.isRelearning = isRelearning
        // Gson needs the explicit list type from getListType to build WordInfo elements rather
        // than generic maps.
        if (list.isNotEmpty()) {
            list?.let {
                datas = GsonUtils.fromJson<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>>(
                    it, GsonUtils.getListType(WordLexiconGetBookUnitWordBean.WordInfo::class.java)
                )
            }
        }
        // Exposes the binding to outside callers; it stays null until the view is created.
        vb = viewBinding
        // 布局完成后把列表高度交给宿主Activity
        viewBinding.recyclerView.postDelayed({
            // The delay can outlast the fragment, and requireActivity() throws once it is no
            // longer added, so the callback stops early in that case.
            if (!isAdded || view == null) return@postDelayed
            LogUtils.info("one.vb?.recyclerView?.height"+viewBinding.recyclerView.height)
            LogUtils.info("one.vb?.recyclerView?.height11111"+viewBinding.cl.height)

            (requireActivity() as UnitWordPrintAndShareActivityPure4).heightData = viewBinding.recyclerView.height
        }, 1000L)
        // 拿到当前用户的学习书籍。
        currentBook?.let {
            // The book ids are set before any request that getData starts in onResume.
            model.learnDayId = it.did
            model.userBooksId = it.uid
            model.englishBooksId = it.eid
        }

        val wordId = modelId
        model.id = wordId
        model.wordId = wordId

        if (model.id.isEmpty()) {
        }

        // Fires every time contentSuccess is set, including after addKnow and addLick set it to
        // true, so toggled flags are rendered again from the model.
        model.contentSuccess.observe(viewLifecycleOwner) {
            // id为空时取当前选中的待学习单词, 否则取指定单词的详情
            if (model.id.isEmpty()){
                val selectedContent = model.getSelectedContent()
                if (selectedContent == null) {
                    ToasterUtilsI.warning("您已完成今日的学习计划")
                    return@observe
                }
                setContent(selectedContent)
            }else{
                model.wordDetail?.let { setContent(null,it) }
            }
        }
        setAdapter()

        // Shown only when both values are non-zero. page is passed as count and size as num, so
        // page=2 and size=10 display " 10/2".
        if (page!=0&&size!=0){

            setPageNum(page,size)
        }
    }


    /**
     * 显示页码 "num/count"
     */
    fun setPageNum(count:Int,num:Int){

        viewBinding?.tvPagesNum?.text = " "+num.toString() +"/" +  count.toString()
    }


    /**
     * Safe to call again on the same view: the decoration is added only when none is present, so
     * repeated calls do not stack spacing.
     */
    fun setAdapter(){
        val recyclerView = viewBinding.recyclerView
        recyclerView.adapter = mAdapter3
        val itemDecorationCount: Int = recyclerView.getItemDecorationCount()

        if (itemDecorationCount < 1) {
            recyclerView.addItemDecoration(BaseItemDecoration(0f, 0f))
        }

    }




    /**
     * Exactly one of item and item2 is normally given; each sets model.soundUrl and posts the
     * repeat count only when the URL actually changes, so reloading the same word leaves
     * model.sound untouched.
     */
    private fun setContent(item: KSBDCResponse.ListBean? = null,item2:ReciteVocabularyListGetWordBean?=null) {


        judgeIsVisible(item,item2,null)

        if (item != null) {
            val word = item.vocabularyObject
            val soundUrl_UK = word?.soundUk
            // Prefers the US URL and falls back to UK. With US playback off, the next block
            // overwrites it with the UK URL. Example: soundUs="a", soundUk="b", flag off: soundUrl
            // becomes "a" and then "b", and sound is posted twice.
            val soundUrl2 = word?.soundUs ?: word?.soundUk

            // 判断是否播放,美式还是英式音频
            if (soundUrl2 != model.soundUrl) {
                model.soundUrl = soundUrl2 ?: ""
                // The repeat count comes from the current setting, or 3 when there is no setting.
                model.sound.value = currentSetting?.fycs ?: 3
            }
            if (!isPlayUsPhonetic){
                if (soundUrl_UK != model.soundUrl) {
                    model.soundUrl = soundUrl_UK ?: ""
                    model.sound.value = currentSetting?.fycs ?: 3
                }
            }
        }
        // Same selection rule as above, applied to a ReciteVocabularyListGetWordBean whose fields
        // are read directly.
        if (item2 != null) {
            val word = item2
            val soundUrl_UK = word.soundUk
            val soundUrl2 = word.soundUs ?: word.soundUk

            // 判断是否播放,美式还是英式音频
            if (soundUrl2 != model.soundUrl) {
                model.soundUrl = soundUrl2 ?: ""
                model.sound.value = currentSetting?.fycs ?: 3
            }
            if (!isPlayUsPhonetic){
                if (soundUrl_UK != model.soundUrl) {
                    model.soundUrl = soundUrl_UK ?: ""
                    model.sound.value = currentSetting?.fycs ?: 3
                }
            }
        }


    }



    fun setDataForAdapter(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        // Replaces the whole adapter list; datas is left as it is.
        mAdapter3.setList(list)
    }

    /**
     * Word and explanation visibility are set as opposites, and the phonetic flag is left
     * unchanged. Rows may be null, hence it?.
     */
    fun setDataWord(ishow: Boolean) {
        mAdapter3.data.forEach {
            it?.isShowExpalinForWord = ishow
            it?.isShowExpalin = !ishow
        }
        mAdapter3.notifyDataSetChanged()
    }

    /**
     * Mirror of setDataWord: the explanation gets ishow and the word flag gets its inverse.
     */
    fun setDataExplain(ishow: Boolean){
        mAdapter3.data.forEach {
            it?.isShowExpalin = ishow
            it?.isShowExpalinForWord = !ishow
        }
        mAdapter3.notifyDataSetChanged()
    }

    /**
     * Sets all three display flags to true on every row.
     */
    fun setDataNone(){
        mAdapter3.data.forEach {
            it?.isShowExpalin = true
            it?.isShowPhonetic = true
            it?.isShowExpalinForWord = true
        }
        mAdapter3.notifyDataSetChanged()
    }
    /**
     * Changes only the phonetic flag; notifyDataSetChanged redraws every row.
     */
    fun setDataPhontic(ishow: Boolean){
        mAdapter3.data.forEach {
            it?.isShowPhonetic = ishow
        }
        mAdapter3.notifyDataSetChanged()
    }

    /**
     * Filled either from the list argument in onViewCreated or from the unit fetch in
     * wordLexiconGetBookUnitWord.
     */
    private var datas = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()


    /**
     * Loads details for datas[currentPosition]. Nothing happens when the list is shorter than that
     * index, for example an empty list, or when the word has no infoId.
     */
    private fun wordLexiconGetWordInfo( ) {
        getCurrentPostion( )

        if (datas.size > currentPosition){
            totalCount = datas.size
            var word = datas.getOrNull( currentPosition)
            word?.let {
                word.infoId?.let {
                    // The inner lambda's it is the fetched word info, which shadows the infoId
                    // string. Its infoId is kept in wordIdForWordStatus.
                    modelSignle.wordLexiconGetWordInfo(it) {
                        setContent(it )
                        it?.infoId?.let {
                            wordIdForWordStatus = it
                        }
                    }
                    modelSignle.getHomeKSBDCBJ(it,true)
                }

            }
        }
    }

    /**
     * Fetches the unit's words and then chains into wordLexiconGetWordInfo. A null response or a
     * null word list stops the chain.
     */
    private fun wordLexiconGetBookUnitWord() {
        unitId?.let {
            modelSignle.wordLexiconGetBookUnitWord(it) { books ->
                books?.let {
                    books.wordInfoList?.let { wordInfoList ->
                        if (list.isEmpty()) {
                            // Clear and then add, so a repeated fetch replaces the list rather
                            // than appending to it.
                            datas.clear()
                            datas.addAll(wordInfoList)
                        }
                        totalCount = datas.size
                        wordLexiconGetWordInfo( )
                    }
                }
            }
        }
    }
    private var totalCount = 0


    private val naturalPhonicsHelper = NaturalPhonicsHelper2()
    private val splitPronounceHelper = SplitPronounceHelper3()
    fun judgeIsVisible(item: KSBDCResponse.ListBean? = null,item2: ReciteVocabularyListGetWordBean? = null, wordInfo: WordLexiconGetWordInfoBean?){

    }
    fun getCurrentPostion() {

    }

    fun setCurrentPostion(currentPosition: Int) {


    }

    private var wordIdForWordStatus = ""

    /**
     * Storing the word in modelSignle.currentWord is what lets addKnow, addLick and addBook act on
     * it in textbook mode.
     */
    private fun setContent(wordInfo: WordLexiconGetWordInfoBean?) {
        judgeIsVisible(null,null,wordInfo)
        modelSignle.currentWord = wordInfo
        val soundUrl = if (isPlayUsPhonetic) wordInfo?.phoneticUsAudio ?: wordInfo?.phoneticEnAudio else wordInfo?.phoneticEnAudio

        // 判断是否播放,美式还是英式音频
        // The UK audio URL is used, or with US playback on the US one with the UK one as fallback.
        if (soundUrl != model.soundUrl) {
            // A null URL is stored as an empty string.
            model.soundUrl = soundUrl ?: ""
            model.sound.value = currentSetting?.fycs ?: 3
        }


    }


    /**
     * Builds a ReciteVocabularyListGetWordBean by position. It copies only the split phonetic,
     * both audio URLs, the spell list, the phonics, the English word and the split, passes 0 in
     * one slot and null everywhere else. The order must follow the constructor, and reordering
     * adjacent String arguments would compile without error.
     */
    fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean):ReciteVocabularyListGetWordBean{

        return   ReciteVocabularyListGetWordBean(
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            wordInfo.phoneticUsSplit,
             null,
             null,
             null,
             null,
             null,
            wordInfo.phoneticEnAudio,
            wordInfo.phoneticUsAudio,
             null,
             null,
             null,
             null,
             null,
             null,
             null,
            wordInfo.wordInfoSpellList,
             null,
            wordInfo.wordPhonics,
            wordInfo.english,
             null,
            wordInfo.wordSplit,
             null,
             null,
             0,
             null
        )

    }


    /**
     * 教材模式下读取当前单词详情, 否则重新请求首页单词列表
     */
    private fun getData(isRefresh: Boolean, ) {
        // Home mode clears model.contents before getHomeKSBDC so the fetched list is rebuilt
        // rather than appended to. Textbook mode reloads the word at currentPosition.
        if (!isFromTextbook)
        {
            model.contents.clear()
            model.getHomeKSBDC()
        }
        else
            wordLexiconGetWordInfo()
    }

    override fun getBaseModel(): BaseModel {

       // Gives BaseFragment the home-list model rather than modelSignle.
       return model
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume, not only the first, so changes made on other screens show up
        // when returning.
        getData(true)
        countDownTimer.resume()
    }

    override fun onPause() {
        super.onPause()
        // The timer is paused and resumed in step with the fragment and cancelled in onDestroy
        // before super runs.
        countDownTimer.pause()
    }

    override fun onDestroy() {
        countDownTimer.cancel()
        super.onDestroy()
    }

    /* 音频播放 */
    private val mediaPlayerCallback = object : MediaPlayerCallback() {


        override fun onCompletion2(mp: MediaPlayer?) {
            LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
            // Passes the repeat count from model.sound, or 0 when it has no value, to
            // model.repeatSound.
            model.repeatSound(model.sound.value ?: 0)
        }
    }

    /* 倒计时 */
    private val countDownTimer by lazy {
        // Runs 3000 ms in 1000 ms ticks. It is lazy, so it is first built when onResume calls
        // resume().
        object : BaseCountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
            }
        }
    }


    companion object {

        /**
         * The bundle keys must match the ones read in onCreate; a renamed key silently falls back
         * to its default there.
         */
        @JvmStatic
        fun newInstance(
            modelId: String ,
            isSwitch: Boolean = true,
            isRelearning: Boolean = false,
            isFromTextbook: Boolean = false,
            unitId: String = "",
            currentPosition: Int = 0 ,
            list:String? = null,
            page:Int=0,
            size:Int = 0
        ): UnitWordPrintAndShareFragmentPure =
            UnitWordPrintAndShareFragmentPure().apply {
                arguments = Bundle().apply {
                    putString("infoId", modelId)
                    putBoolean("is_switch_spell_practice", isSwitch)
                    putBoolean("is_relearning", isRelearning)
                    putBoolean("is_from_textbook", isFromTextbook)
                    putString("unit_id", unitId)
                    putInt("current_position", currentPosition)
                    // A null list is stored as a null String, and onCreate turns it into "".
                    putString("list", list)
                    putInt("page", page)
                    putInt("size", size)
                }
            }
    }

    /**
     * 添加或取消熟词
     */
    private fun addKnow() {

        if (!isFromTextbook)
        {
            if (model.id.isEmpty()) {
                // Without a selected word there is nothing to toggle, and no re-render is posted.
                val bean = model.getSelectedContent() ?: return
                if (bean.isFamiliar != 1){
                    // 已加入熟词, 取消
                    bean.isFamiliar = 1
                    model.deleteWordInBook(bean.familiarId ?: "")}
                else {
                    // 未加入熟词, 添加
                    bean.isFamiliar = 2
                    model.addHomeGXCK(type = 2,
                        word = bean.vocabularyObject?.wordsCode,
                        id = bean.vocabularyId ?: "",
                        wordBankType = 2){
                        // Runs only in the add request's callback; the SLCTSDialog follows only
                        // when the setting's slcts equals 1.
                        ToasterUtilsI.success("添加熟词成功")
                        currentSetting?.let {
                            if (it.slcts == 1) {
                                val dialog = SLCTSDialog()
                                dialog.show(childFragmentManager)
                            }
                        }
                    }
                }


                // 通知界面刷新
                model.contentSuccess.value = true
            }
            else {
                val bean = model.wordDetail ?: return

                if (bean.isFamiliar != 1){
                    // 已加入熟词, 取消
                    bean.isFamiliar = 1
                    model.deleteWordInBook(bean.familiarId ?: "")
                }
                else {
                    // 未加入熟词, 添加
                    bean.isFamiliar = 2
                    model.addHomeGXCK(type = 2,
                        word = bean.wordsCode,
                        id = bean.id ?: "",
                        wordBankType = 2
                    ){
                        ToasterUtilsI.success("添加熟词成功")
                        currentSetting?.let {
                            if (it.slcts == 1) {
                                val dialog = SLCTSDialog()
                                dialog.show(childFragmentManager)
                            }
                        }
                    }
                }

                // 通知界面刷新
                model.contentSuccess.value = true
            }
        }
        else{
            // In textbook mode currentWord is toggled first, and then modelSignle.word is toggled
            // as well.
            val word = modelSignle.currentWord
            if (word != null) {

                if (word.isFamiliar != 1){
                    // 已加入熟词, 取消
                    word.isFamiliar = 1
                    model.deleteWordInBook(word.familiarId ?: "")
                }
                else {
                    // 未加入熟词, 添加
                    word.isFamiliar = 2
                    model.addHomeGXCK(type = 2,
                        word = word.english,
                        id = word.infoId ?: "",
                        wordBankType = 2
                    ){
                        ToasterUtilsI.success("添加熟词成功")
                        currentSetting?.let {
                            if (it.slcts == 1) {
                                val dialog = SLCTSDialog()
                                dialog.show(childFragmentManager)
                            }
                        }
                    }
                }

                // 通知界面刷新
                model.contentSuccess.value = true
            }
            // When modelSignle.word is null the method returns here, after any currentWord toggle
            // and its re-render.
            val modelWord = modelSignle.word ?: return
            if (modelWord.isFamiliar != 1){
                // 已加入熟词, 取消
                modelWord.isFamiliar = 1
                model.deleteWordInBook(modelWord.familiarId ?: "")}
            else {
                // 未加入熟词, 添加
                modelWord.isFamiliar = 2
                model.addHomeGXCK(type = 2,
                    word = modelWord.wordsCode,
                    id = modelWord.id ?: "",
                    wordBankType = 2
                ){
                    ToasterUtilsI.success("添加熟词成功")
                    currentSetting?.let {
                        if (it.slcts == 1) {
                            val dialog = SLCTSDialog()
                            dialog.show(childFragmentManager)
                        }
                    }
                }
            }

            // 通知界面刷新
            model.contentSuccess.value = true
        }

    }

    /**
     * 收藏或取消收藏单词
     */
    private fun addLick(it: StateListImageView) {
        if (!isFromTextbook)
        {
            if (model.id.isEmpty()) {
                val bean = model.getSelectedContent() ?: return
                if (bean.isFavorites != 1){
                    // 已收藏, 取消
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")}
                else {
                    // 未收藏, 添加
                    bean.isFavorites = 2
                    model.addHomeGXCK(type = 3,
                        word = bean.vocabularyObject?.wordsCode,
                        id = bean.vocabularyId ?: "",
                        wordBankType = 2){

                        // Keeps the new favoritesId from the first element of the response list,
                        // so a later removal can pass it to deleteWordInBook.
                        val first = (it as? ArrayList<*>)?.firstOrNull()
                        if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) bean.favoritesId = first.id

                    }
                }


                // The icon is selected when isFavorites is 2. This branch sets the icon directly
                // and posts no contentSuccess, while the word-detail branch below posts it.
                it.isSelected = bean.isFavorites == 2
            }
            else {
                val bean = model.wordDetail ?: return

                if (bean.isFavorites != 1){
                    // 已收藏, 取消
                    bean.isFavorites = 1
                    model.deleteWordInBook(bean.favoritesId ?: "")
                }
                else {
                    // 未收藏, 添加
                    bean.isFavorites = 2
                    model.addHomeGXCK(type = 3,
                        word = bean.wordsCode,
                        id = bean.id ?: "",
                        wordBankType = 2
                    ) {
                        val first = (it as? ArrayList<*>)?.firstOrNull()
                        if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) bean.favoritesId = first.id
                    }
                }

                // 通知界面刷新
                model.contentSuccess.value = true
            }
        }
        else{
            val word = modelSignle.currentWord
            if (word != null) {

                if (word.isFavorites != 1){
                    // 已收藏, 取消
                    word.isFavorites = 1
                    model.deleteWordInBook(word.favoritesId ?: "")
                }
                else {
                    // 未收藏, 添加
                    word.isFavorites = 2
                    model.addHomeGXCK(type = 3,
                        word = word.english,
                        id = word.infoId ?: "",
                        wordBankType = 2
                    ){ val first = (it as? ArrayList<*>)?.firstOrNull()
                        if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) word.favoritesId = first.id }
                }

                // Only currentWord's state drives the icon; the modelSignle.word toggle below
                // changes data and then posts a re-render.
                it.isSelected = word.isFavorites == 2
            }
            val modelWord = modelSignle.word ?: return
            if (modelWord.isFavorites != 1){
                // 已收藏, 取消
                modelWord.isFavorites = 1
                model.deleteWordInBook(modelWord.favoritesId ?: "")}
            else {
                // 未收藏, 添加
                modelWord.isFavorites = 2
                model.addHomeGXCK(type = 3,
                    word = modelWord.wordsCode,
                    id = modelWord.id ?: "",
                    wordBankType = 2
                ) { val first = (it as? ArrayList<*>)?.firstOrNull()
                    if (first is ReciteWordBookVocabularyAddWordBookVocabularyBean) modelWord.favoritesId = first.id }
            }

            // 通知界面刷新
            model.contentSuccess.value = true
        }

    }

    /**
     * 添加单词到指定单词本
     */
    private fun addBook() {


        if (!isFromTextbook)
        {
            val wordId = model.wordDetail?.id ?: model.getSelectedContent()?.vocabularyId
            var isCustom = model.wordDetail?.isCustom
                ?: model.getSelectedContent()?.isCustom ?: 1


            wordId?.let {
                model.customBookAddWord(it) {
                    // 成功后切换状态 (1 <-> 2)
                    isCustom = 3 - isCustom
                    model.wordDetail?.isCustom = isCustom
                    // Both home-mode sources are updated so they agree whichever one the observer
                    // reads next.
                    model.getSelectedContent()?.isCustom = isCustom
                }
            }
        }
        else{
            val wordId = modelSignle.word?.id ?: modelSignle.currentWord?.infoId
            var isCustom = modelSignle.word?.isCustom
                ?: modelSignle.currentWord?.isCustom ?: 1


            wordId?.let {
                modelSignle.customBookAddWord(it) {
                    // 成功后切换状态 (1 <-> 2)
                    isCustom = 3 - isCustom
                    // In textbook mode only modelSignle.word receives the new value; currentWord
                    // keeps its old isCustom.
                    modelSignle.word?.isCustom = isCustom
                }
            }
        }
    }


}

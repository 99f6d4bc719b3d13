/*
 * Shows the natural-phonics page for one word inside the word-expansion screen: it loads the word,
 * plays its pronunciation and lists other words that share the selected spelling-to-sound pair.
 * Words come from DetailJDActivity2Model2 by default, or from a textbook unit through
 * WordsDetailActivityModel when isFromTextbook is set. Data flows from onResume through getData, a
 * model request, a setContent overload and naturalPhonicsHelper into setSomeBookIpaAdapter, which
 * pages through in-book matches (query type 1). When the last in-book page is reached, or page 1
 * is empty, it moves on to setOtherBookIpaAdapter (type 2). The pageSome and pageOther counters,
 * the model's soundUrl fields and the word index held by WordExpansionActivity are shared across
 * these steps.
 */
package com.welvalor.memorizewords.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.WordExpansionActivity
import com.welvalor.memorizewords.activity.WordsDetailActivity
import com.welvalor.memorizewords.adapter.ItemEtymologyWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemExampleSentenceWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemFixedPhraseWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemSpellSentenceAdapter
import com.welvalor.memorizewords.adapter.ItemWordDeformationWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemWordRootWordExpansionAdapter
import com.welvalor.memorizewords.adapter.ItemWordZRPDIpaWordExpansionAdapter
import com.welvalor.memorizewords.adapter.NaturalSpellReadFragmentAdapter2
import com.welvalor.memorizewords.bean.ExampleSentence
import com.welvalor.memorizewords.bean.FixedPhrase
import com.welvalor.memorizewords.bean.RootAffix
import com.welvalor.memorizewords.bean.WordExspansionIpaItem
import com.welvalor.memorizewords.bean.WordSpoken
import com.welvalor.memorizewords.bean.ZiRanPingDuBean
import com.welvalor.memorizewords.databinding.FragmentZrpdForWordExpansionBinding
import com.welvalor.memorizewords.mmkv.currentBook
import com.welvalor.memorizewords.mmkv.currentExpansionBookName
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.DetailJDActivity2Model2
import com.welvalor.memorizewords.model.WordsDetailActivityModel
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.utils.NaturalPhonicsHelper
import com.welvalor.memorizewords.utils.SplitPronounceHelper3
import com.welvalor.memorizewords.utils.TTSUtils
import com.welvalor.memorizewords.utils.ToasterUtilsI
import com.welvalor.memorizewords.utils.lastClickTime

/**
 * 单词扩展中的自然拼读页面
 */
class WordForZRPDFragment : BaseFragment<FragmentZrpdForWordExpansionBinding>() {
  /**
   * newInstance writes each option under a string key, and onCreate reads it back under the same
   * key with the same default, so the two key lists must change together.
   */
  companion object {
    @JvmStatic
    fun newInstance(
        modelId: String,
        isSwitch: Boolean = true,
        isRelearning: Boolean = false,
        isFromTextbook: Boolean = false,
        unitId: String = "",
        currentPosition: Int = 0,
    ): WordForZRPDFragment {
      return WordForZRPDFragment().apply {
        arguments = Bundle().apply {
          putString("infoId", modelId)
          putBoolean("is_switch_spell_practice", isSwitch)
          putBoolean("is_relearning", isRelearning)
          putBoolean("is_from_textbook", isFromTextbook)
          putString("unit_id", unitId)
          putInt("current_position", currentPosition)
        }
      }
    }
  }

  private var param2: String? = null


  /**
   * Fragment arguments survive re-creation, so reading them here restores the options after the
   * fragment is rebuilt; with no arguments the field defaults stay.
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
    }
  }

  private val model: DetailJDActivity2Model2 by viewModels()
  /**
   * Both WordsDetailActivityModel delegates use this fragment as owner and the default key, so
   * they resolve to the same ViewModel instance.
   */
  private val modelSignle: WordsDetailActivityModel by viewModels()
  private val modelWordDetail: WordsDetailActivityModel by viewModels()

  private val mAdapter = NaturalSpellReadFragmentAdapter2()

  var json: String? = null
  var bean: ZiRanPingDuBean? = null
  private var totalCount = 0
  private var position = 0
  private var reStart = 0
  /**
   * Starts from the argument, but wordLexiconGetWordInfo overwrites it with the activity's index
   * before each textbook load.
   */
  private var currentPosition: Int = 0
  private var wordSpoken: WordSpoken? = null

  private var modelId: String = ""
  private var isSwitch: Boolean = true
  private var isRelearning: Boolean = false
  private var isFromTextbook: Boolean = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The callback given to init2 puts both list page counters back to 1 and rebuilds the in-book
    // list from the helper's currently selected spelling item.
    naturalPhonicsHelper.init2(requireContext(), viewBinding.recyclerViewZrpdf) {
      pageSome = 1
      pageOther = 1
      setSomeBookIpaAdapter()
    }
    naturalPhonicsHelper.setModel(model)

    viewBinding.tvRootDesc.text = "本书中同类单词《${currentExpansionBookName ?: ""}》"

    // Both "look more" sections stay hidden until the first query result decides which of them to
    // show.
    viewBinding.tvLookMoreTips.visibility = View.GONE
    viewBinding.tvLookMore.visibility = View.GONE

    viewBinding.tvLookMoreTips1.visibility = View.GONE
    viewBinding.tvLookMore1.visibility = View.GONE
    viewBinding.recyclerView1.visibility = View.GONE

    // With no current book, the model's book and day ids keep whatever values they already had.
    currentBook?.apply {
      model.learnDayId = did
      model.userBooksId = uid
      model.englishBooksId = eid
    }
    // An empty modelId makes model.id empty, which sends the contentSuccess observer down the
    // selected-content branch instead of wordDetail.
    model.apply {
      id = modelId
      wordId = modelId
    }

    // Cancelling soundJob first stops a pending automatic repeat from overlapping this manual
    // play; the icon stays selected until playback completes.
    viewBinding.ivPlay.setOnClickListener {
      model.soundJob?.cancel()
      viewBinding.ivPlay.isSelected = true

      MediaPlayerUtils.getInstance().play(model.soundUrl, object : MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
          viewBinding.ivPlay.isSelected = false
        }
      })
    }

    // With a word id, the fetched wordDetail is shown; without one, the model's selected list
    // entry is shown, and when there is none the user is told today's plan is finished and nothing
    // changes.
    model.contentSuccess.observe(viewLifecycleOwner) { b ->
      if (model.id.isNotEmpty()) {
        model.wordDetail?.let {
          setContent(reciter2 = it)
        }
      } else {
        val item = model.getSelectedContent() ?: kotlin.run {
          ToasterUtilsI.warning("您已完成今日的学习计划")
          return@observe
        }

        setContent(item)
      }
    }


    model.fxcydcda.observe(viewLifecycleOwner) { list ->
      viewBinding.root.isSelected = true
      model.getSelectedContent()?.let {
        setContent(item = it)
      }
      list.size
    }

    // When the repeat count is positive and the word has no audio URL, the displayed word is read
    // by TTS instead. The check runs 100 ms later, so it uses whatever soundUrl and stvWord text
    // hold at that moment.
    model.sound.observe(viewLifecycleOwner) {
      if (it > 0) {
        viewBinding.stvWord.postDelayed({
          if (model.soundUrl.isNullOrEmpty()) {
            TTSUtils.startSpeaking(viewBinding.stvWord.text.toString(), mediaPlayerCallback)
          }
        }, 100L)
      }
    }

  }

  override fun onResume() {
    super.onResume()

    // Runs on every resume, so returning from WordsDetailActivity reloads the word and rebuilds
    // both lists.
    getData(true)
  }

  private fun getData(isRefresh: Boolean) {
    if (!isFromTextbook) {
      // Contents are cleared before getWordDetail2 refetches, so the observers never pick an entry
      // left over from an earlier load.
      model.contents.clear()
      model.getWordDetail2()
    } else {
      wordLexiconGetBookUnitWord()
    }
  }

  /**
   * A null response or null word list leaves datas unchanged and loads nothing; otherwise datas is
   * replaced by the unit's words before the current one is fetched.
   */
  private fun wordLexiconGetBookUnitWord() {
    val id = unitId ?: return
    modelSignle.wordLexiconGetBookUnitWord(id) { b ->
      b?.wordInfoList?.let {
        datas.clear()
        datas.addAll(it)

        totalCount = datas.size

        wordLexiconGetWordInfo()

      }
    }
  }

  /**
   * The index is re-read from the activity, which holds the authoritative position. An
   * out-of-range index returns silently, for example 5 words with index 5.
   */
  private fun wordLexiconGetWordInfo() {
    getCurrentPostion()

    if (datas.size <= currentPosition) return
    val item = datas.getOrNull(currentPosition) ?: return

    val id = item.infoId ?: return
    modelSignle.wordLexiconGetWordInfo(id) { b ->
      setContent(b)
    }

    modelSignle.getHomeKSBDCBJ(id, true)
  }


  /**
   * Each argument is handled independently, so if both are passed, the reciter2 block runs second
   * and its sound URLs and word text win.
   */
  private fun setContent(
      item: KSBDCResponse.ListBean? = null,
      reciter2: ReciteVocabularyListGetWordBean? = null,
  ) {
    item?.let {
      val wordsCode = item?.vocabularyObject?.wordsCode
      val pronUk = item?.vocabularyObject?.pronUk
      val phoneticSound = item?.vocabularyObject?.soundUs ?: item?.vocabularyObject?.soundUk
      val isFamiliar = item?.isFamiliar
      val isFavorites = item?.isFavorites

      // soundUrl first takes the US URL, or the UK one when US is null. With the US preference off
      // it then switches to the UK URL. If the UK URL is null and soundUrl was non-empty, it ends
      // up "", which leads the sound observer to fall back to TTS.
      if (phoneticSound != model.soundUrl) {
        model.soundUrl = phoneticSound ?: ""
        model.soundUrlUs = phoneticSound ?: ""
      }
      val uk = item?.vocabularyObject?.soundUk
      if (!getIsPlayUsPhonetic() && uk != model.soundUrl) {
        model.soundUrl = uk ?: ""
        model.soundUrlUk = uk ?: ""
      }
      // These assignments override the conditional ones above, so soundUrlUs and soundUrlUk always
      // mirror the raw fields, with "" for null.
      model.soundUrlUs = item?.vocabularyObject?.soundUs ?: ""
      model.soundUrlUk = item?.vocabularyObject?.soundUk ?: ""


      viewBinding.stvWord.text = wordsCode

      // The helper's data must be set before setSomeBookIpaAdapter, which reads the helper's
      // selected spelling item.
      naturalPhonicsHelper.setData4(item?.vocabularyObject)
      setSomeBookIpaAdapter()
    }

    reciter2?.let {
      val wordsCode = reciter2.wordsCode
      viewBinding.stvWord.text = wordsCode

      val pronUk = reciter2.pronUk
      val phoneticSound = reciter2.soundUs ?: reciter2.soundUk
      val isFamiliar = reciter2.isFamiliar
      val isFavorites = reciter2.isFavorites

      // Same sound choice as the item branch. With both URLs present and the US preference off,
      // soundUrl ends as the UK URL.
      if (phoneticSound != model.soundUrl) model.soundUrl = phoneticSound ?: ""
      val soundUk = reciter2.soundUk
      if (!getIsPlayUsPhonetic() && soundUk != model.soundUrl) model.soundUrl = soundUk ?: ""
      model.soundUrlUs = reciter2.soundUs ?: ""
      model.soundUrlUk = reciter2.soundUk ?: ""

      splitPronounceHelper.setData3(reciter2)
      splitPronounceHelper.setWord2(1)

      naturalPhonicsHelper.setData3(reciter2)
      setSomeBookIpaAdapter()
    }
  }


  private val naturalPhonicsHelper = NaturalPhonicsHelper()
  private val splitPronounceHelper = SplitPronounceHelper3()


  /**
   * Handles completion of TTS playback started by the sound observer and asks the model to repeat
   * using the current count, or 0 when that is unset.
   */
  internal val mediaPlayerCallback = object : MediaPlayerCallback() {
    override fun onCompletion2(mp: MediaPlayer?) {
      LogUtils.info("sound: 播放完成 count ${model.sound.value} url ${model.soundUrl}")
      model.repeatSound(model.sound.value ?: 0)
    }
  }


  private val mAdapter2 = NaturalSpellReadFragmentAdapter2()

  /**
   * Requires naturalPhonicsHelper's list to contain its selected position, since a direct index on
   * an empty list throws. The item is captured here, so later "look more" clicks page that same
   * spelling until this method runs again.
   */
  private fun setSomeBookIpaAdapter() {
    val item = naturalPhonicsHelper.getZRPDDatas()[naturalPhonicsHelper.getZRPDAdapterSelPos()]
    pageSome = 1
    viewBinding.tvLookMoreTips.visibility = View.GONE

    viewBinding.tvLookMore.visibility = View.VISIBLE
    viewBinding.tvLookMore.setOnClickListener {
      // 500ms 内的重复点击不处理
      val currentTimeMillis = System.currentTimeMillis()
      // A click within 500 ms of the previous one is ignored but still moves the timestamp. With
      // clicks at 0, 300 and 700 ms, only the first is handled, because 700 is only 400 ms after
      // 300. Checkable views are never debounced.
      if (currentTimeMillis - it.lastClickTime <= 500L && it !is Checkable) {
        it.lastClickTime = currentTimeMillis
        return@setOnClickListener
      }
      it.lastClickTime = currentTimeMillis
      // A visible end tip means the last in-book page has been loaded, so no further page is
      // requested.
      if (viewBinding.tvLookMoreTips.visibility == View.VISIBLE) return@setOnClickListener

      pageSome++
      getSomeIpaData(item)
    }

    getSomeIpaData(item)
  }

  private var pageCountSome: Int = 1
  /**
   * The 1-based in-book page. It is incremented before each request and decremented again if that
   * request fails.
   */
  internal var pageSome: Int = 1

  fun getSomeIpaData(wordInfo: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
    viewBinding.wordRoot.text = wordInfo.spellEn ?: ""
    model.wordExpansionIpaQuery(
        pageSome,
        wordInfo.spellEn ?: "",
        wordInfo.spellIpa ?: "",
        1,
        {
          // Reaching the page count marks the end of the in-book results: the tip appears, the
          // label changes to introduce the out-of-book words, and that list starts loading. A null
          // response never matches.
          if (it?.pages == pageSome) {
            viewBinding.tvLookMoreTips.visibility = View.VISIBLE
            viewBinding.tvLookMore.apply {
              text = "以下书外同类单词"
              setTextColor(0xFF3D3D3D.toInt())
            }
            setOtherBookIpaAdapter()
          }

          //第一页
          if (pageSome == 1) {
            // An empty first page also skips straight to the out-of-book list.
            if (it?.list.isNullOrEmpty()) {
              viewBinding.tvLookMoreTips.visibility = View.VISIBLE
              viewBinding.tvLookMore.apply {
                text = "以下书外同类单词"
                setTextColor(0xFF3D3D3D.toInt())
              }
              setOtherBookIpaAdapter()
            }


            itemWordZRPDIpaWordExpansionAdapter.setAffix(wordInfo.spellEn ?: "")

            // Page 1 rebuilds the list with a fresh layout manager and replaces its data, while
            // later pages append through addData below.
            viewBinding.recyclerView.adapter = null
            viewBinding.recyclerView.layoutManager = null
            viewBinding.recyclerView.apply {
              layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
              adapter = itemWordZRPDIpaWordExpansionAdapter
              // The decoration is added only once, so reloading page 1 does not stack extra
              // spacing.
              if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(6f)))
              }
            }
            itemWordZRPDIpaWordExpansionAdapter.apply {
              setList(it?.list)
              // The first child view plays the UK audio (phoneticEnAudio) and the second plays the
              // US audio. The third loads the word detail and opens WordsDetailActivity, which
              // requires the host activity to be WordExpansionActivity for the cast to hold.
              addChildClickViewIds(R.id.view1_bg, R.id.view2_bg, R.id.view3_bg)
              setOnItemChildClickListener { adapter, view, position ->
                val item2 = adapter.data[position] as WordExspansionIpaItem
                when (view.id) {
                  R.id.view1_bg -> {
                    item2.phoneticEnAudio?.let {
                      MediaPlayerUtils.getInstance().play(it, null)
                    }
                  }

                  R.id.view2_bg -> {
                    item2.phoneticUsAudio?.let {
                      MediaPlayerUtils.getInstance().play(it, null)
                    }
                  }

                  R.id.view3_bg -> {
                    model.getWordDetail(item2.infoId ?: "") {
                      WordsDetailActivity.start2(
                          requireActivity() as WordExpansionActivity,
                          it, false, viewBinding.etInput, true
                      )
                    }
                  }
                }
              }
            }

            // Returning here keeps page 1's items from being appended a second time below.
            return@wordExpansionIpaQuery
          }

          it?.list?.let {
            itemWordZRPDIpaWordExpansionAdapter.addData(it)
          }
        },
        {
          // A failed later page rolls the counter back, so the next click retries the same page; a
          // failed page 1 shows no warning.
          if (pageSome > 1) {
            pageSome--
            ToasterUtilsI.warning("加载失败")
          }
        }
    )
  }


  /**
   * Mirrors setSomeBookIpaAdapter with query type 2, but pageOther is not reset here; it returns
   * to 1 only in the callback given to init2.
   */
  private fun setOtherBookIpaAdapter() {
    val item = naturalPhonicsHelper.getZRPDDatas()[naturalPhonicsHelper.getZRPDAdapterSelPos()]

    viewBinding.tvLookMore1.visibility = View.VISIBLE
    viewBinding.recyclerView1.visibility = View.VISIBLE
    viewBinding.tvLookMore1.setOnClickListener {
      // 500ms 内的重复点击不处理
      val currentTimeMillis = System.currentTimeMillis()
      if (currentTimeMillis - it.lastClickTime <= 500L && it !is Checkable) {
        it.lastClickTime = currentTimeMillis
        return@setOnClickListener
      }
      it.lastClickTime = currentTimeMillis
      if (viewBinding.tvLookMoreTips1.visibility == View.VISIBLE) return@setOnClickListener

      pageOther++
      getOtherIpaData(item)
    }

    getOtherIpaData(item)
  }

  internal var pageOther: Int = 1
  private var pageCountOther: Int = 1

  fun getOtherIpaData(wordInfo: WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList) {
    viewBinding.wordRoot.text = wordInfo.spellEn ?: ""
    model.wordExpansionIpaQuery(
        pageOther,
        wordInfo.spellEn ?: "",
        wordInfo.spellIpa ?: "",
        2,
        {
          // On the last out-of-book page the "look more" link is hidden entirely rather than
          // relabelled.
          if (it?.pages == pageOther) {
            viewBinding.tvLookMoreTips1.visibility = View.VISIBLE
            viewBinding.tvLookMore1.visibility = View.GONE
          }

          //第一页
          if (pageOther == 1) {
            if (it?.list.isNullOrEmpty()) {
              viewBinding.tvLookMoreTips1.visibility = View.VISIBLE
              viewBinding.tvLookMore1.visibility = View.GONE
            }

            itemWordZRPDIpaWordExpansionAdapterOther.setAffix(wordInfo.spellEn ?: "")

            viewBinding.recyclerView1.adapter = null
            viewBinding.recyclerView1.layoutManager = null
            viewBinding.recyclerView1.apply {
              layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
              adapter = itemWordZRPDIpaWordExpansionAdapterOther
              if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(0f), SizeUtils.dp2px(6f)))
              }
            }
            itemWordZRPDIpaWordExpansionAdapterOther.apply {
              setList(it?.list)
              addChildClickViewIds(R.id.view1_bg, R.id.view2_bg, R.id.view3_bg)
              setOnItemChildClickListener { adapter, view, position ->
                val item2 = adapter.data[position] as WordExspansionIpaItem
                when (view.id) {
                  R.id.view1_bg -> {
                    item2.phoneticEnAudio?.let {
                      MediaPlayerUtils.getInstance().play(it, null)
                    }
                  }

                  R.id.view2_bg -> {
                    item2.phoneticUsAudio?.let {
                      MediaPlayerUtils.getInstance().play(it, null)
                    }
                  }

                  R.id.view3_bg -> {
                    model.getWordDetail(item2.infoId ?: "") {
                      WordsDetailActivity.start2(
                          requireActivity() as WordExpansionActivity,
                          it, false, viewBinding.etInput, true
                      )
                    }
                  }
                }
              }
            }


            return@wordExpansionIpaQuery
          }

          it?.list?.let {
            itemWordZRPDIpaWordExpansionAdapterOther.addData(it)
          }
        },
        {
          if (pageOther > 1) {
            pageOther--
            ToasterUtilsI.warning("加载失败")
          }
        }
    )
  }

  /**
   * The word is stored in modelSignle before display. A null item leaves the word text null and
   * soundUrl as "", and does not rebuild the lists.
   */
  private fun setContent(item: WordLexiconGetWordInfoBean?) {
    modelSignle.currentWord = item

    // phoneticEnAudio is used as the UK audio: with the US preference on, soundUrl takes the US
    // audio, or this one if US is null; with it off, soundUrl takes this UK audio.
    val phoneticSound = item?.phoneticEnAudio

    // soundUrl takes the UK sound when the UK preference is set, and the US sound otherwise.
    model.soundUrl = (if (getIsPlayUsPhonetic()) item?.phoneticUsAudio ?: phoneticSound else phoneticSound) ?: ""
    model.soundUrlUs = item?.phoneticUsAudio ?: ""
    model.soundUrlUk = phoneticSound ?: ""

    viewBinding.stvWord.text = item?.english

    item?.let {
      // The word info is converted first so naturalPhonicsHelper receives the same bean type as
      // the reciter2 path.
      naturalPhonicsHelper.setData3(assmbaleData(item))
      setSomeBookIpaAdapter()
    }


  }

  /**
   * Maps textbook word info onto the bean used by the reciter path: phoneticEnAudio becomes
   * soundUk, phoneticUsSplit becomes pronUs and english becomes wordsCode.
   */
  fun assmbaleData(wordInfo: WordLexiconGetWordInfoBean): ReciteVocabularyListGetWordBean {
    return ReciteVocabularyListGetWordBean(
        pronUs = wordInfo.phoneticUsSplit,
        soundUs = wordInfo.phoneticUsAudio,
        soundUk = wordInfo.phoneticEnAudio,
        wordInfoSpellList = wordInfo.wordInfoSpellList,
        wordPhonics = wordInfo.wordPhonics,
        wordsCode = wordInfo.english,
        wordSplit = wordInfo.wordSplit
    )
  }


  private val itemSpellSentenceAdapter = ItemSpellSentenceAdapter()


  private val itemFixedPhraseWordExpansionAdapter = ItemFixedPhraseWordExpansionAdapter()
  private val itemExampleSentenceWordExpansionAdapter = ItemExampleSentenceWordExpansionAdapter()
  private val itemEtymologyWordExpansionAdapter = ItemEtymologyWordExpansionAdapter()
  private val textColorZrpdTrans = arrayOf(-10066330, -62163, -15893761, -13775360, -31744)
  private var itemWordDeformationWordExpansionAdapter = ItemWordDeformationWordExpansionAdapter()
  private var itemWordRootWordExpansionAdapter = ItemWordRootWordExpansionAdapter()


  fun setWordSpokenAdapter(
      wordInfo: WordLexiconGetWordInfoBean?,
      type: Int = 1,
      english: String?,
  ) {

  }


  fun setWordSpokenAdapter1(
      wordInfo: KSBDCResponse.ListBean.VocabularyObject?,
      type: Int = 1,
      english: String?,
  ) {

  }


  fun setWordSpokenAdapter2(
      wordInfo: ReciteVocabularyListGetWordBean?,
      type: Int = 1,
      english: String?,
  ) {

  }

  fun setWordDeformationAdapter(wordInfo: String?) {

  }

  /**
   * Null or empty input returns null without calling Gson; otherwise the text is parsed as a JSON
   * array of strings.
   */
  fun json2EntityForWordDeformation(str: String?): List<String>? {
    return if (str.isNullOrEmpty()) {
      null
    } else {
      GsonUtils.fromJson(str, GsonUtils.getListType(String::class.java))
    }
  }

  fun setWordRootAdapter(wordInfo: String?) {

  }

  /**
   * Parses a single RootAffix object rather than a list, with the same null-or-empty short cut.
   */
  fun json2EntityForWordRoot(str: String?): RootAffix? {
    return if (str.isNullOrEmpty()) {
      null
    } else {
      GsonUtils.fromJson(str, GsonUtils.getType(RootAffix::class.java))
    }
  }


  private var unitId: String = ""


  // 数据集合
  private val datas: MutableList<WordLexiconGetBookUnitWordBean.WordInfo> = mutableListOf()
  /**
   * Each list gets its own adapter instance, so their data, paging and click handlers stay
   * separate.
   */
  private var itemWordZRPDIpaWordExpansionAdapter = ItemWordZRPDIpaWordExpansionAdapter()
  private var itemWordZRPDIpaWordExpansionAdapterOther = ItemWordZRPDIpaWordExpansionAdapter()
  fun json2EntityForWordFixedPhrase(str: String?): List<FixedPhrase>? {
    return if (str.isNullOrEmpty()) {
      null
    } else {
      GsonUtils.fromJson(str, GsonUtils.getListType(FixedPhrase::class.java))
    }
  }

  fun json2EntityForWordExampleSentence(str: String?): List<ExampleSentence>? {
    return if (str.isNullOrEmpty()) {
      null
    } else {
      GsonUtils.fromJson(str, GsonUtils.getListType(ExampleSentence::class.java))
    }
  }

  /**
   * The index lives on WordExpansionActivity, and getCurrentPostion copies it back into this
   * fragment before each textbook load.
   */
  fun setCurrentPostion(currentPosition: Int) {
    (requireActivity() as WordExpansionActivity).currentPosition = currentPosition
  }

  fun getCurrentPostion() {
    currentPosition = (requireActivity() as WordExpansionActivity).currentPosition
  }

  /**
   * Every player held by the shared MediaPlayerUtils instance is released as the view goes away,
   * so playback started from this page stops with it.
   */
  override fun onDestroyView() {
    MediaPlayerUtils.getInstance().releaseAll()
    super.onDestroyView()
  }

  /**
   * Hands DetailJDActivity2Model2 to the base fragment as its model.
   */
  override fun getBaseModel(): BaseModel = model
}

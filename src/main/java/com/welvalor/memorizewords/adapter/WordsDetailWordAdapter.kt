/*
 * Shows one word as a row of coloured text items and plays its audio under one of five mutually
 * exclusive modes, chosen through the setWord* entry points. The word, its phonics JSON, its spell
 * list and its syllable JSON come from whichever of the four setData sources holds a value first,
 * so those setters are called before a setWord* method. Phonics mode plays clips one after another
 * through completion callbacks and recolours the letters at each step. Split mode lists the
 * syllables and flashes each in turn. In a flash, wordTwinkle plays the word audio, and a periodic
 * timer cuts playback at endTime. startTime, endTime and audioSessionId are shared with
 * WordTwinkleCallback and the timer.
 */
package com.welvalor.memorizewords.adapter

import android.app.Activity
import android.media.MediaPlayer
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.utils.BaseCountDownTimer
import com.actor.myandroidframework.utils.LogUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.bean.MineItem
import com.welvalor.memorizewords.bean.WordPhonicsBean
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import com.welvalor.memorizewords.response.WordSyllableBean
import com.welvalor.memorizewords.utils.ReciteWordPhonicsUtils

class WordsDetailWordAdapter(
    isGameMode: Boolean,
    private val onCffyWordClick: () -> Unit
) :
    BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_words_detail_word) {

    init {
        // A tap flashes that item once. Further taps are ignored until isTwinklePlayFinished is
        // true again, which the flash's completion or setCffy(false) sets back.
        setOnItemClickListener { adapter, view, position ->
            if (isTwinklePlayFinished) {
                isTwinklePlayFinished = false
                // The count starts at 1, and wordTwinkle stops once it passes 2, so a tap plays
                // the flash twice before the gate reopens.
                wordTwinkle(position, 1) {
                    //播放完成
                    isTwinklePlayFinished = true
                }
            }
        }
    }

    /**
     * Alternative word sources. Every lookup tries them in this order and takes the first non-null
     * value, so a set stemWord hides the other three.
     */
    private var stemWord: StemWord? = null
    private var lexiconWord: WordLexiconGetWordInfoBean? = null
    private var reciteWord: ReciteVocabularyListGetWordBean? = null
    private var ksbdcWord: KSBDCResponse.ListBean.VocabularyObject? = null

    /**
     * Segment bounds for the current split-mode flash. wordTwinkle sets them to the finesse values
     * times 1000, WordTwinkleCallback clamps endTime to the duration, and the timer compares
     * playback position against endTime.
     */
    internal var startTime: Int = 0
    internal var endTime: Int = 0
    /**
     * Session of the player now flashing, used to look up its position and callback. The timer
     * sets it back to 0 after releasing that player.
     */
    internal var audioSessionId: Int = 0

    /**
     * isZrpdf starts true. The mode setters below keep at most one of these five flags true.
     */
    private var isZrpdf = true  //是否自然拼读法
    private var is123MomentRemember = false //是否123记忆法
    private var isCffy = false  //是否拆分发音
    private var isCgczf = false  //是否词根词缀
    private var isNote = false  //是否笔记

    /**
     * setCffy(false) resets this gate, so leaving split mode in the middle of a flash does not
     * leave item taps blocked.
     */
    private var isTwinklePlayFinished = true    //拆分发音播放是否完成

    /**
     * Values stored in MineItem.resId and applied as text colour by convert. Each palette is
     * indexed modulo its size, and each *Trans array is read with the same index as its base array
     * for items not currently highlighted.
     */
    private val textColorNormal = -9620960  //记忆法
    private val textColorZrpd = arrayOf(-15735245, -28648, -12212737)
    private val textColorZrpdTrans = arrayOf(-4724321, -12393, -3679513)
    private val textColorCffy = arrayOf(-16446142, -947442)
    private val textColorCffyTrans = arrayOf(-14935012, -26368)

    /**
     * Turning a mode on calls the other four setters with false. Those calls only assign their own
     * flag, so the cascade never recurses back. Turning a mode off clears only its flag.
     */
    private fun setZrpdf(value: Boolean) {
        if (value) {
            set123MomentRemember(false)
            setCffy(false)
            setCgczf(false)
            setNote(false)
        }
        isZrpdf = value
    }

    private fun set123MomentRemember(value: Boolean) {
        if (value) {
            setZrpdf(false)
            setCffy(false)
            setCgczf(false)
            setNote(false)
        }
        is123MomentRemember = value
    }

    private fun setCffy(value: Boolean) {
        if (value) {
            setZrpdf(false)
            set123MomentRemember(false)
            setCgczf(false)
            setNote(false)
        } else {
            // Only this mode's off path also reopens the tap gate.
            isTwinklePlayFinished = true
        }
        isCffy = value
    }

    private fun setCgczf(value: Boolean) {
        if (value) {
            setZrpdf(false)
            set123MomentRemember(false)
            setCffy(false)
            setNote(false)
        }
        isCgczf = value
    }

    private fun setNote(value: Boolean) {
        if (value) {
            setZrpdf(false)
            set123MomentRemember(false)
            setCffy(false)
            setCgczf(false)
        }
        isNote = value
    }


    /**
     * Draws one item as its name in the colour held in resId. Items with an empty name are the
     * spacer entries added by setZrpdWordNormal, and for them the iv_point view is shown instead
     * of text.
     */
    override fun convert(holder: BaseViewHolder, item: MineItem) {
        LogUtils.error(GsonUtils.toJson(item))
        holder.setVisible(R.id.iv_point, item.name == "")
        val tvWord: ShapeTextView = holder.getView(R.id.tv_word)
        tvWord.text = item.name
        tvWord.textColorBuilder.setTextColor(item.resId).intoTextColor()
    }

    /**
     * Runs for as long as the adapter is attached and acts only in split mode. When the player
     * passes endTime, it invokes the onCompletion2 of the callback registered under
     * audioSessionId, passing null. For WordTwinkleCallback this starts the next flash. The timer
     * then releases that player and zeroes the session, so a flash plays only the segment between
     * startTime and endTime.
     */
    private val countDownTimer: BaseCountDownTimer =
        object : BaseCountDownTimer(Long.MAX_VALUE, 100L) {
            override fun onTick(millisUntilFinished: Long) {
                if (!isCffy) return
                val currentPosition: Int =
                    MediaPlayerUtils.getInstance().getCurrentPosition(audioSessionId)
                if (currentPosition >= endTime) {//播放完成
                    val callback: MediaPlayerCallback? =
                        MediaPlayerUtils.getInstance().allPlayers[audioSessionId]
                    callback?.onCompletion2(null)
                    MediaPlayerUtils.getInstance().release(audioSessionId)
                    audioSessionId = 0
                }
            }

            override fun onFinish() {}
        }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The timer runs only while attached to a RecyclerView; detaching pauses it, so no ticks
        // poll a player then.
        countDownTimer.start()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        countDownTimer.pause()
    }

    /**
     * Any source may be null; every lookup then falls through to the next one.
     */
    fun setData(word: StemWord?) {
        stemWord = word
    }

    fun setData2(word: WordLexiconGetWordInfoBean?) {
        lexiconWord = word
    }

    fun setData3(word: ReciteVocabularyListGetWordBean?) {
        reciteWord = word
    }

    fun setData4(word: KSBDCResponse.ListBean.VocabularyObject?) {
        ksbdcWord = word
    }

    /**
     * Shows the whole word as a single item in textColorNormal and starts no playback. With one
     * item, wordTwinkle skips recolouring, but a tap still plays the word.
     */
    fun setWord123MomentRemember() {
        LogUtils.error("123瞬记法")
        set123MomentRemember(true)

        data.clear()
        val item = MineItem(0, textColorNormal, getEnglish() ?: "")
        data.add(item)
        setList(data)
    }

    /**
     * Same single-item layout as the 123 mode, under the Cgczf flag.
     */
    fun setWordCgczf() {
        LogUtils.error("词根词缀法")
        setCgczf(true)
        data.clear()
        val item = MineItem(0, textColorNormal, getEnglish() ?: "")
        data.add(item)
        setList(data)
    }

    /**
     * Same single-item layout as the 123 mode, under the Note flag.
     */
    fun setWordNote() {
        LogUtils.error("笔记")
        setNote(true)
        data.clear()
        val item = MineItem(0, textColorNormal, getEnglish() ?: "")
        data.add(item)
        setList(data)
    }

    /**
     * Maps a letter index to a colour index for phonics mode. It is handed to calcSplitZrpds in
     * setWordZrpdf and read back with a default of 0 for unmapped letters, then reduced modulo the
     * palette size.
     */
    private val splitZrpds: LinkedHashMap<Int, Int> = linkedMapOf()
    private val useColorVersion: Int = 2

    /**
     * 设置单词，开始播放自然拼读法
     */
    fun setWordZrpdf(onPlayFinished: () -> Unit) {
        LogUtils.error("自然拼读法")
        setZrpdf(true)
        val english = getEnglish()
        // With no word, the list is emptied and no playback starts.
        if (english.isNullOrEmpty()) {
            setList(null)
            return
        }
        // Parsed into a list whose entries carry the letter positions that are coloured in at each
        // playback step.
        val wordPhonics: String? = stemWord?.wordPhonics
            ?: lexiconWord?.wordPhonics ?: reciteWord?.wordPhonics ?: ksbdcWord?.wordPhonics
        val wordPhonicsList: ArrayList<WordPhonicsBean>? =
            ReciteWordPhonicsUtils.json2ColorList(wordPhonics)
        ReciteWordPhonicsUtils.word = english
        // Each entry's ipaAudio is one clip, and the number of entries sets how many playback
        // steps run.
        val wordInfoSpellList: List<StemWord.WordInfoSpellList>? =
            stemWord?.wordInfoSpellList ?: lexiconWord?.wordInfoSpellList
            ?: reciteWord?.wordInfoSpellList ?: ksbdcWord?.wordInfoSpellList
        ReciteWordPhonicsUtils.setWordInfoSpellList(wordInfoSpellList?.let(::ArrayList))

        //计算拆分字母索引
        ReciteWordPhonicsUtils.calcSplitZrpds(wordPhonicsList, useColorVersion, splitZrpds)

        // Without phonics data, the word is shown as one item in the first palette colour and
        // completion is reported at once.
        if (wordPhonicsList.isNullOrEmpty()) {
            data.clear()
            data.add(MineItem(0, textColorZrpd[0], english))
            setList(data)
            onPlayFinished()
        } else {
            val wordSyllable = stemWord?.finesseWordMore?.wordSyllable
                ?: lexiconWord?.finesseWordMore?.wordSyllable
                ?: reciteWord?.finesseWordMore?.wordSyllable
                ?: ksbdcWord?.finesseWordMore?.wordSyllable
            startZrpdPhoneticPlayAndChangeColor(
                english,
                wordSyllable,
                wordInfoSpellList,
                wordPhonicsList,
                0,
                onPlayFinished
            )
        }
    }

    /**
     * 设置单词，开始播放拆分发音
     */
    fun setWordCffy() {
        LogUtils.error("拆分发音")
        setCffy(true)
        val english = getEnglish()
        val wordSyllable = stemWord?.finesseWordMore?.wordSyllable
            ?: lexiconWord?.finesseWordMore?.wordSyllable
            ?: reciteWord?.finesseWordMore?.wordSyllable
            ?: ksbdcWord?.finesseWordMore?.wordSyllable
        // Without syllable data, the whole word becomes one item and onCffyWordClick runs straight
        // away, with no flashes.
        if (wordSyllable.isNullOrEmpty()) {
            data.clear()
            val item = MineItem(0, textColorCffy[0], english ?: "")
            data.add(item)
            setList(data)
            onCffyWordClick()
        } else {
            val bean: WordSyllableBean? =
                GsonUtils.fromJson(wordSyllable, WordSyllableBean::class.java)
            // ws holds the syllables joined by a hyphen. For example, ba-na-na gives three items
            // coloured textColorCffy[0], [1] and [0], by index modulo 2.
            val list: List<String>? = bean?.ws?.split("-")
            if (!list.isNullOrEmpty()) {
                data.clear()
                list.forEachIndexed { index, item ->
                    val mItem = MineItem(index, textColorCffy[index % textColorCffy.size], item)
                    data.add(mItem)
                }
                setList(data)

                // Flashes the syllables in order from index 0, and reports through onCffyWordClick
                // when done.
                startCffyTwinkleList()
            }
        }
    }

    /**
     * 开始播放-自然拼读发音
     *
     * @param word 单词
     * @param wordSyllable 单词的css
     * @param wordInfoSpellList 单词的数据，包含css
     * @param wordPhonics 自然拼读json
     * @param position 自然拼读json的索引
     * @param onPlayFinished 全部播放完成
     */
    private fun startZrpdPhoneticPlayAndChangeColor(
        word: String,
        wordSyllable: String?,
        wordInfoSpellList: List<StemWord.WordInfoSpellList>?,
        wordPhonics: ArrayList<WordPhonicsBean>?,
        position: Int,
        onPlayFinished: () -> Unit
    ) {
        // If another mode was chosen meanwhile, the chain ends here without calling
        // onPlayFinished.
        if (!isZrpdf) return
        LogUtils.error(
            "开始播放&变色, position=$position, wordInfoSpellList.size=${
                wordInfoSpellList?.size
            }"
        )
        LogUtils.error("wordInfoSpellList=${GsonUtils.toJson(wordInfoSpellList)}")
        // Steps run from 0 to size - 1. Past the end, the word is redrawn in its rest state and
        // completion is reported.
        if (wordInfoSpellList.isNullOrEmpty() || position >= wordInfoSpellList.size) {//为空，播放完成
            setZrpdWordNormal(word, wordSyllable)
            onPlayFinished()
        } else {
            val audio = wordInfoSpellList.getOrNull(position)?.ipaAudio
            LogUtils.error("audio=$audio")
            // The next step starts from this clip's completion, so the clips play in sequence. The
            // chain stops if the adapter's context is not an Activity or that Activity is
            // destroyed.
            MediaPlayerUtils.getInstance().play(audio, object : MediaPlayerCallback() {

                override fun onCompletion2(mp: MediaPlayer?) {//播放完成
                    LogUtils.error("播放完成, context is Activity: ${context is Activity}, isDestroyed=${(context as? Activity)?.isDestroyed}")
                    if (context is Activity && !(context as Activity).isDestroyed) {
                        startZrpdPhoneticPlayAndChangeColor(
                            word,
                            wordSyllable,
                            wordInfoSpellList,
                            wordPhonics,
                            position + 1,
                            onPlayFinished
                        )
                    }
                }
            })

            // Recolours right after starting the clip, without waiting for it to finish. Letters
            // covered by phonics entries 0 through position take textColorZrpd, and the rest take
            // textColorZrpdTrans. For example, with the word cat and entries covering [0], [1] and
            // [2], at position 1 the letters c and a are full colour and t is dimmed.
            if (splitZrpds.isNotEmpty()) {
                val positionList: MutableList<Int> = mutableListOf()//记录播放过的索引
                if (position >= 0) {
                    for (i in 0..position) {
                        wordPhonics?.getOrNull(i)?.position?.let { positionList.addAll(it) }
                    }
                }

                data.clear()
                val length = word.length
                for (i in 0 until length) {
                    // Unmapped letters use colour index 0.
                    val ci = splitZrpds[i] ?: 0
                    if (positionList.contains(i)) {
                        data.add(MineItem(i, textColorZrpd[ci % textColorZrpd.size], word[i].toString()))
                    } else {
                        data.add(
                            MineItem(
                                i,
                                textColorZrpdTrans[ci % textColorZrpdTrans.size],
                                word[i].toString()
                            )
                        )
                    }
                }
                setList(data)
            }
        }
    }

    /**
     * 播放完成，设置自然拼读Normal状态
     */
    private fun setZrpdWordNormal(word: String?, wordSyllable: String?) {
        LogUtils.error("设置自然拼读Normal状态")
        LogUtils.error("splitZrpds=${GsonUtils.toJson(splitZrpds)}")
        data.clear()
        // Without a word or a colour map, the whole word becomes one item.
        if (word.isNullOrEmpty() || splitZrpds.isEmpty()) {
            data.add(MineItem(0, textColorZrpd[0], word ?: ""))
        } else {
            // Each point p adds an empty spacer right after letter p-1, with that letter's
            // position and colour. For example, points [3] on basket put the spacer between s and
            // k.
            val pointsInfo: List<Int> = ReciteWordPhonicsUtils.json2PointsInfo(wordSyllable)
            val length = word.length
            for (i in 0 until length) {
                val ci: Int = splitZrpds[i] ?: 0
                data.add(MineItem(i, textColorZrpd[ci % textColorZrpd.size], word[i].toString()))
                pointsInfo.forEach {//音标间隔
                    if (i + 1 == it) {//检查当前索引是否需要添加间隔
                        data.add(MineItem(i, textColorZrpd[ci % textColorZrpd.size], ""))
                    }
                }
            }
        }
        setList(data)
    }

    /**
     * 闪读播放
     *
     * @param position list索引
     * @param twinkleCount 闪读次数
     * @param onTwinkleFinished 闪读播放结束
     */
    internal fun wordTwinkle(position: Int, twinkleCount: Int, onTwinkleFinished: () -> Unit) {
        LogUtils.error("wordTwinkle, position=$position, twinkleCount=$twinkleCount")
        // Counts 1 and 2 play. The call with 3, made from the second completion, reports the end
        // instead.
        if (twinkleCount > 2) {//播放2次
            onTwinkleFinished()
            return
        }
        // Highlights the flashed item and dims the rest, unless there is only one item or the
        // flashed item already carries maxColor. For example, in split mode with three syllables
        // and position 1, item 1 gets textColorCffy[1], and items 0 and 2 get
        // textColorCffyTrans[0].
        if (data.size >= 2) {
            val maxColor = if (isCffy) {
                textColorCffy.maxOrNull()
            } else {
                textColorNormal
            }
            if (data.getOrNull(position)?.resId != maxColor) {
                // apply changes the items in place; the list that mapIndexed returns is not kept,
                // so notifyItemRangeChanged redraws from the same data.
                data.mapIndexed { index, mineItem ->
                    if (isCffy) {
                        val pos = mineItem.position % textColorCffy.size
                        val textColor =
                            if (index == position) textColorCffy[pos] else textColorCffyTrans[pos]
                        mineItem.apply { resId = textColor }
                    } else {
                        val ci = splitZrpds[mineItem.position] ?: 0
                        val textColor =
                            if (index == position) textColorZrpd[ci % textColorZrpd.size]
                            else textColorZrpdTrans[ci % textColorZrpdTrans.size]
                        mineItem.apply { resId = textColor }
                    }
                }
                notifyItemRangeChanged(0, data.size)
            }
        }

        // Split mode plays only this syllable's segment. For example, finesse times 0.42 and 0.8
        // give startTime 420 and endTime 800. An index past the end of finesses keeps the previous
        // bounds.
        if (isCffy) {
            val wordSyllable = stemWord?.finesseWordMore?.wordSyllable
                ?: lexiconWord?.finesseWordMore?.wordSyllable
                ?: reciteWord?.finesseWordMore?.wordSyllable
                ?: ksbdcWord?.finesseWordMore?.wordSyllable
            val bean: WordSyllableBean? =
                GsonUtils.fromJson(wordSyllable, WordSyllableBean::class.java)
            if (!bean?.finesses.isNullOrEmpty()) {
                if (position < bean?.finesses?.size ?: 0) {
                    startTime = (bean!!.finesses[position].startTime * 1000f).toInt()
                    endTime = (bean.finesses[position].endTime * 1000f).toInt()
                }
            }
        }

        // Same fallback order as getEnglish, used as the play source. The new callback seeks to
        // startTime and chains the next flash on completion.
        val audioUrl = stemWord?.english ?: lexiconWord?.english ?: reciteWord?.wordsCode
        ?: ksbdcWord?.wordsCode
        MediaPlayerUtils.getInstance()
            .play(
                audioUrl,
                WordTwinkleCallback(this, position, twinkleCount, onTwinkleFinished)
            )
    }

    /**
     * 拆分发音结束后，播放音频
     * 假如有2段音频，需要连续播放
     *
     * @param position list索引
     */
    private fun startCffyTwinkleList(position: Int = 0) {
        if (!isCffy) return
        LogUtils.error("拆分发音 闪读")
        // Each item finishes its two plays before the next item starts. Past the last item, or
        // with only one item, onCffyWordClick is called. Leaving split mode stops the chain
        // without that call.
        if (data.size > 1 && position < data.size) {
            wordTwinkle(position, 1) {
                startCffyTwinkleList(position + 1)
            }
        } else {
            onCffyWordClick()
        }
    }

    /**
     * Takes english from the first two sources and wordsCode from the other two, whichever holds a
     * value first.
     */
    fun getEnglish(): String? {
        return stemWord?.english ?: lexiconWord?.english ?: reciteWord?.wordsCode
        ?: ksbdcWord?.wordsCode
    }

}

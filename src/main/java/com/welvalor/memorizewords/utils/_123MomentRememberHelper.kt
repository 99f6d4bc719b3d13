/*
 * Binds one word card view to data from any of four word-record types, plays its combination and
 * example audio on tap, and keeps an IseContent record of the example text and audio locations for
 * other code to read. init must run first: it stores the binding and lifecycle owner, installs
 * click listeners and creates the adapter that every setData method writes to. Each setData method
 * copies the record's three audio URLs into shared fields, fills the views, then calls setVisible.
 * setVisible hides views for missing audio and fills iseContent's play locations, starting
 * background downloads for files not yet cached. The click listeners read the same audio fields at
 * tap time, and mediaPlayerCallback clears the playing highlight when playback completes.
 */
package com.welvalor.memorizewords.utils

import android.media.MediaPlayer
import android.view.View
import androidx.core.view.isInvisible
import androidx.lifecycle.LifecycleOwner
import com.actor.myandroidframework.utils.FileUtils
import com.actor.myandroidframework.utils.audio.MediaPlayerCallback
import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.welvalor.memorizewords.adapter.WordsDetailActivity2Adapter
import com.welvalor.memorizewords.bean.IseContent
import com.welvalor.memorizewords.databinding.ItemCleverRemember123MomentRemember2Binding
import com.welvalor.memorizewords.response.KSBDCResponse.ListBean
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean
import java.io.File

class _123MomentRememberHelper {
    /**
     * Created in init; every setData method calls setNewInstance on it, so calling one before init
     * throws because the lateinit property is unset.
     */
    private lateinit var mAdapter: WordsDetailActivity2Adapter

    /**
     * Stays null until init; all later view access goes through safe calls, so the view updates
     * are skipped when it is null.
     */
    private var viewBinding: ItemCleverRemember123MomentRemember2Binding? = null

    /**
     * Audio URLs for the combination text, the example and the slow example, overwritten by each
     * setData call and read by the click listeners when tapped, so a tap plays the audio of the
     * most recently bound record. Null or empty means no recorded audio: the combination and the
     * example then fall back to text-to-speech, and the slow example does nothing.
     */
    private var comboAudio: String? = null

    private var exampleAudio: String? = null

    private var exampleSlowAudio: String? = null
    /**
     * Set in init and used by setVisible to scope background downloads, so setVisible throws if it
     * is called before init.
     */
    lateinit var lcOwner: LifecycleOwner

    /**
     * Each of these is assigned only by the setData method of the matching type and is never
     * cleared; getSpliteData checks them in this declaration order.
     */
    private var currentWord: StemWord? = null
    private var currentWord2: WordLexiconGetWordInfoBean? = null;

    private var currentWord3: ReciteVocabularyListGetWordBean? = null;

    private var currentWord4: ListBean.VocabularyObject? = null;

    /**
     * onItemWordClick is passed to the adapter of split word parts, and onIvPicClick is attached
     * directly to the picture.
     */
    fun init(
        lifecycleOwner: LifecycleOwner,
        viewBinding: ItemCleverRemember123MomentRemember2Binding,
        onItemWordClick: (StemWord.WordInfoSplit) -> Unit,
        onIvPicClick: View.OnClickListener
    ) {

        this.viewBinding = viewBinding
        this.lcOwner = lifecycleOwner

        // Marks the view selected while sound plays; mediaPlayerCallback clears it on completion.
        // Without combination audio the visible explanation is read aloud by TTS, and an empty
        // explanation makes the tap do nothing.
        viewBinding.dtvExplain.setOnClickListener { view ->
            if (comboAudio.isNullOrEmpty()) {
                viewBinding.dtvExplain.text.toString().let {
                    if (it.isNotEmpty()) {
                        view.isSelected = true
                        TTSUtils.startSpeaking(
                            it,
                            mediaPlayerCallback
                        )
                    }
                }
            } else {
                // Cached audio lives under the app's external music folder in a comboAudio
                // subfolder, named by the file name taken from the URL, so a repeated tap on the
                // same URL plays the local copy instead of downloading again.
                view.isSelected = true
                val infoAudio = File(
                    PathUtils.getExternalAppMusicPath() + "/comboAudio/" + FileUtils.getFileNameFromUrl(
                        comboAudio
                    )
                )
                if (infoAudio.exists()) {
                    MediaPlayerUtils.getInstance().play(infoAudio.absolutePath, mediaPlayerCallback)
                } else {
                    // The non-null assertion holds because this branch runs only when comboAudio
                    // is non-empty; the download is written to infoAudio, the same path the exists
                    // check looks at.
                    TTSUtils.downloadAndPlay(
                        lifecycleOwner,
                        infoAudio,
                        comboAudio!!,
                        mediaPlayerCallback
                    )
                }
            }
        }
        viewBinding.ivPic.setOnClickListener(onIvPicClick)
        // Same pattern as the explanation, but the TTS fallback speaks the example followed by a
        // newline and its meaning text, and each branch also records what was played in
        // iseContent.playUrl.
        viewBinding.tvExamples.setOnClickListener { view ->
            if (exampleAudio.isNullOrEmpty()) {
                viewBinding.tvExamples.text.toString().let {
                    if (it.isNotEmpty()) {
                        val content = it + "\n" + viewBinding.tvExamplesMean.text
                        view.isSelected = true
                        TTSUtils.startSpeaking(
                            content,
                            mediaPlayerCallback
                        )
                        // Here playUrl holds spoken text rather than a file path, matching what
                        // setVisible stores when there is no example audio.
                        iseContent.playUrl = content

                    }
                }
            } else {
                view.isSelected = true
                val exampleAudioFile = File(
                    PathUtils.getExternalAppMusicPath() + "/exampleAudio/" + FileUtils.getFileNameFromUrl(
                        exampleAudio
                    )
                )
                if (exampleAudioFile.exists()) {
                    MediaPlayerUtils.getInstance()
                        .play(exampleAudioFile.absolutePath, mediaPlayerCallback)
                    iseContent.playUrl = exampleAudioFile.absolutePath

                } else {
                    TTSUtils.downloadAndPlay(
                        lifecycleOwner,
                        exampleAudioFile,
                        exampleAudio!!,
                        mediaPlayerCallback
                    )
                    // playUrl is set to the target path right after the download starts, so it may
                    // name a file that does not exist yet.
                    iseContent.playUrl = exampleAudioFile.absolutePath

                }
            }
        }
        // The slow example has no TTS fallback: with no slow audio URL the tap is ignored, and
        // setData keeps the icon invisible in that case.
        viewBinding.ivExamplesSlow.setOnClickListener { view ->
            if (!exampleSlowAudio.isNullOrEmpty()) {
                view.isSelected = true
                val exampleSlowAudioFile = File(
                    PathUtils.getExternalAppMusicPath() + "/exampleSlowAudio/" + FileUtils.getFileNameFromUrl(
                        exampleSlowAudio
                    )
                )
                if (exampleSlowAudioFile.exists()) {
                    MediaPlayerUtils.getInstance()
                        .play(exampleSlowAudioFile.absolutePath, mediaPlayerCallback)
                    iseContent.playUrlSlow = exampleSlowAudioFile.absolutePath

                } else {
                    TTSUtils.downloadAndPlay(
                        lifecycleOwner,
                        exampleSlowAudioFile,
                        exampleSlowAudio!!,
                        mediaPlayerCallback
                    )
                    iseContent.playUrlSlow = exampleSlowAudioFile.absolutePath

                }
            }

        }


        mAdapter = WordsDetailActivity2Adapter(onItemWordClick)
        viewBinding.recyclerView.apply {
            adapter = mAdapter
            addItemDecoration(
                BaseItemDecoration(
                    SizeUtils.dp2px(14f),
                    0f,
                )
            )
        }
    }

    /**
     * Binds a StemWord; setData2 to setData4 follow the same steps for their record types and
     * differ only where noted.
     */
    fun setData(item: StemWord) {
        this.currentWord = item
        // Restores views and play flags that setVisible may have hidden or cleared for a
        // previously bound record, before the new audio fields decide them again.
        resetExampleViews()
        comboAudio = item.comboAudio
        exampleAudio = item.exampleAudio
        exampleSlowAudio = item.exampleSlowAudio
        viewBinding?.dtvExplain?.text = item.combinatorial
        viewBinding?.ivPic?.let {
            Glide.with(it)
                .load(item.image)
                .into(it)
        }
        mAdapter.setNewInstance(item.wordInfoSplitList)
        // Examples are shown when either the English or the Chinese sentence of finesseWord is
        // non-empty, yet the text shown and parsed is combinatorialText, not those sentences.
        if (item.finesseWord?.sentenceEn.isNullOrEmpty() && item.finesseWord?.sentenceCn.isNullOrEmpty()
        ) {
            viewBinding?.groupExamples?.visibility = View.GONE
            viewBinding?.tvExamples?.text = ""
        } else {
            viewBinding?.groupExamples?.visibility = View.VISIBLE
            viewBinding?.tvExamples?.text = item.combinatorialText
            viewBinding?.ivContentIse?.visibility = View.VISIBLE

            item.combinatorialText?.let {
                if (it.split("\n").size > 1) {
                    iseContent.playContentEn = it.split("\n")[0]
                    iseContent.playContentCn = it.split("\n")[1]


                } else if (it.split("\n").size == 1) {
                    iseContent.playContentEn = it.split("\n")[0]
                    iseContent.playContentCn = ""


                }
            }


        }
        // Set before setVisible, which may hide the icon again along with the meaning text when no
        // slow audio exists.
        viewBinding?.ivExamplesSlow?.isInvisible = exampleSlowAudio.isNullOrEmpty()
        setVisible()
    }

    /**
     * Same as setData, but the record may be null. In that case every audio field becomes null,
     * the split list is null and the example group is hidden.
     */
    fun setData2(item: WordLexiconGetWordInfoBean?) {
        this.currentWord2 = item
        resetExampleViews()
        comboAudio = item?.comboAudio
        exampleAudio = item?.exampleAudio
        exampleSlowAudio = item?.exampleSlowAudio
        viewBinding?.dtvExplain?.text = item?.combinatorial
        viewBinding?.ivPic?.let {
            Glide.with(it)
                .load(item?.image)
                .into(it)
        }
        mAdapter.setNewInstance(item?.wordInfoSplitList)
        if (item?.finesseWord?.sentenceEn.isNullOrEmpty() && item?.finesseWord?.sentenceCn.isNullOrEmpty()
        ) {
            viewBinding?.groupExamples?.visibility = View.GONE
            viewBinding?.tvExamples?.text = ""
        } else {
            viewBinding?.groupExamples?.visibility = View.VISIBLE
            viewBinding?.tvExamples?.text = item?.combinatorialText
            viewBinding?.ivContentIse?.visibility = View.VISIBLE

            item?.combinatorialText?.let {
                if (it.split("\n").size > 1) {
                    iseContent.playContentEn = it.split("\n")[0]
                    iseContent.playContentCn = it.split("\n")[1]


                } else if (it.split("\n").size == 1) {
                    iseContent.playContentEn = it.split("\n")[0]
                    iseContent.playContentCn = ""


                }
            }


        }
        viewBinding?.ivExamplesSlow?.isInvisible = exampleSlowAudio.isNullOrEmpty()
        setVisible()

    }

    /**
     * Reads its split list from vocabularySplitList rather than wordInfoSplitList.
     */
    fun setData3(item: ReciteVocabularyListGetWordBean?) {
        this.currentWord3 = item
        resetExampleViews()
        comboAudio = item?.comboAudio
        exampleAudio = item?.exampleAudio
        exampleSlowAudio = item?.exampleSlowAudio
        viewBinding?.dtvExplain?.text = item?.combinatorial
        viewBinding?.ivPic?.let {
            Glide.with(it)
                .load(item?.image)
                .into(it)
        }
        mAdapter.setNewInstance(item?.vocabularySplitList)
        if (item?.finesseWord?.sentenceEn.isNullOrEmpty() && item?.finesseWord?.sentenceCn.isNullOrEmpty()
        ) {
            viewBinding?.groupExamples?.visibility = View.GONE
            viewBinding?.tvExamples?.text = ""
        } else {
            viewBinding?.groupExamples?.visibility = View.VISIBLE
            viewBinding?.tvExamples?.text = item?.combinatorialText
            viewBinding?.ivContentIse?.visibility = View.VISIBLE

            if (item?.combinatorialText?.startsWith("\n") == true) {
                item.combinatorialText = item.combinatorialText?.replaceFirst("\n", "")

            }
            item?.combinatorialText?.let {
                if (it.split("\n").size > 1) {
                    iseContent.playContentEn = it.split("\n")[0]
                    iseContent.playContentCn = it.split("\n")[1]


                } else if (it.split("\n").size == 1) {
                    iseContent.playContentEn = it.split("\n")[0]
                    iseContent.playContentCn = ""


                }
            }


        }
        viewBinding?.ivExamplesSlow?.isInvisible = exampleSlowAudio.isNullOrEmpty()
        setVisible()

    }

    /**
     * Like setData3 without the newline stripping, plus handling for a record whose sentence
     * fields are set but whose combinatorialText is empty.
     */
    fun setData4(item: ListBean.VocabularyObject?) {
        this.currentWord4 = item
        resetExampleViews()
        comboAudio = item?.comboAudio
        exampleAudio = item?.exampleAudio
        exampleSlowAudio = item?.exampleSlowAudio
        viewBinding?.dtvExplain?.text = item?.combinatorial
        viewBinding?.ivPic?.let {
            Glide.with(it)
                .load(item?.image)
                .into(it)
        }
        mAdapter.setNewInstance(item?.vocabularySplitList)
        if (item?.finesseWord?.sentenceEn.isNullOrEmpty() && item?.finesseWord?.sentenceCn.isNullOrEmpty(

            )
        ) {
            viewBinding?.groupExamples?.visibility = View.GONE
            viewBinding?.tvExamples?.text = ""
        } else {
            viewBinding?.groupExamples?.visibility = View.VISIBLE
            viewBinding?.tvExamples?.text = item?.combinatorialText
            viewBinding?.ivContentIse?.visibility = View.VISIBLE
            item?.combinatorialText?.let {
                if (it.split("\n").size > 1) {
                    iseContent.playContentEn = it.split("\n")[0]
                    iseContent.playContentCn = it.split("\n")[1]


                } else if (it.split("\n").size == 1) {
                    iseContent.playContentEn = it.split("\n")[0]
                    iseContent.playContentCn = ""


                }
            }

            // The example rows are then hidden but keep their space, since the group itself stays
            // visible.
            if (item?.combinatorialText.isNullOrEmpty()) {
                viewBinding?.tvExamples?.visibility = View.INVISIBLE
                viewBinding?.tvLj?.visibility = View.INVISIBLE
                viewBinding?.tvExamplesMean?.visibility = View.INVISIBLE
                viewBinding?.ivExamplesSlow?.visibility = View.INVISIBLE
            }
        }
        // The slow icon is hidden when either the slow audio or the example text is missing.
        viewBinding?.ivExamplesSlow?.isInvisible =
            exampleSlowAudio.isNullOrEmpty() || item?.combinatorialText.isNullOrEmpty()
        setVisible()

    }

    /**
     * Shared by every play and download call here; on completion it clears the selected state of
     * all three playable views, whichever one started the sound.
     */
    private val mediaPlayerCallback: MediaPlayerCallback = object : MediaPlayerCallback() {

        override fun onCompletion2(mp: MediaPlayer?) {
            viewBinding?.dtvExplain?.isSelected = false
            viewBinding?.tvExamples?.isSelected = false
            viewBinding?.ivExamplesSlow?.isSelected = false
        }

    }

    /**
     * Returns the split list of the first non-null current record, checked in the order StemWord,
     * WordLexiconGetWordInfoBean, ReciteVocabularyListGetWordBean, VocabularyObject, or null if
     * none has been bound. Because earlier fields are never cleared, a helper that once bound a
     * StemWord keeps returning that record's list after setData2 to setData4.
     */
    fun getSpliteData(): ArrayList<StemWord.WordInfoSplit>? {
        currentWord?.let {
            return it.wordInfoSplitList
        }
        currentWord2?.let {
            return it.wordInfoSplitList
        }
        currentWord3?.let {
            return it.vocabularySplitList
        }
        currentWord4?.let {
            return it.vocabularySplitList
        }
        return null
    }

    /**
     * Mutated in place by the setData methods, setVisible and the click listeners; the same
     * instance is handed out by getIseContentForIse.
     */
    var iseContent = IseContent()

    /**
     * Does not touch ivExamplesSlow or ivContentIse; the setData methods set those directly.
     */
    private fun resetExampleViews() {
        viewBinding?.tvExamples?.visibility = View.VISIBLE
        viewBinding?.tvLj?.visibility = View.VISIBLE
        viewBinding?.tvExamplesMean?.visibility = View.VISIBLE
        iseContent.isPlay = true
        iseContent.isSlowPlay = true
    }

    /**
     * Called at the end of every setData method, after the audio fields are updated. isPlay and
     * isSlowPlay end false exactly when the matching audio URL is null or empty, since
     * resetExampleViews set both true first.
     */
    fun setVisible() {
        if (exampleAudio.isNullOrEmpty()) {
            viewBinding?.tvExamples?.visibility = View.INVISIBLE
            viewBinding?.tvLj?.visibility = View.INVISIBLE
            iseContent.isPlay = false
        }
        if (exampleSlowAudio.isNullOrEmpty()) {
            viewBinding?.ivExamplesSlow?.visibility = View.INVISIBLE
            viewBinding?.tvExamplesMean?.visibility = View.INVISIBLE
            iseContent.isSlowPlay = false
        }
        // The speech-evaluation icon is removed only when both example audio URLs are missing;
        // setData made it visible whenever example sentences exist.
        if (exampleSlowAudio.isNullOrEmpty() && exampleAudio.isNullOrEmpty()) {
            viewBinding?.ivContentIse?.visibility = View.GONE

        }
        // Decided from the text already set by setData, so an empty combination explanation hides
        // its view while keeping its space.
        if (viewBinding?.dtvExplain?.text.isNullOrEmpty()) {
            viewBinding?.dtvExplain?.visibility = View.INVISIBLE
        } else {
            viewBinding?.dtvExplain?.visibility = View.VISIBLE
        }
        // Prefetches the slow example audio without playing it and records its path in playUrlSlow
        // before the download finishes, so a later slow tap finds a cached file once the download
        // succeeds.
        if (!exampleSlowAudio.isNullOrEmpty()) {
            val exampleSlowAudioFile = File(
                PathUtils.getExternalAppMusicPath() + "/exampleSlowAudio/" + FileUtils.getFileNameFromUrl(
                    exampleSlowAudio
                )
            )
            if (exampleSlowAudioFile.exists()) {
                iseContent.playUrlSlow = exampleSlowAudioFile.absolutePath

            } else {
                TTSUtils.downloadNoPlay(
                    lcOwner,
                    exampleSlowAudioFile,
                    exampleSlowAudio!!,
                    mediaPlayerCallback
                )
                iseContent.playUrlSlow = exampleSlowAudioFile.absolutePath

            }
        }


        // Without example audio, playUrl becomes the example text plus a newline plus the meaning
        // text, the same string the example tap speaks by TTS. If the example text is empty,
        // playUrl is left unchanged.
        if (exampleAudio.isNullOrEmpty()) {
            viewBinding?.tvExamples?.text.toString().let {
                if (it.isNotEmpty()) {
                    val content = it + "\n" + viewBinding?.tvExamplesMean?.text
                    iseContent.playUrl = content
                }
            }
        } else {
            val exampleAudioFile = File(
                PathUtils.getExternalAppMusicPath() + "/exampleAudio/" + FileUtils.getFileNameFromUrl(
                    exampleAudio
                )
            )

            // Otherwise the example audio is prefetched like the slow audio above, and playUrl
            // holds its local path whether or not the file exists yet.
            if (exampleAudioFile.exists()) {
                iseContent.playUrl = exampleAudioFile.absolutePath

            } else {
                TTSUtils.downloadNoPlay(
                    lcOwner,
                    exampleAudioFile,
                    exampleAudio!!,
                    mediaPlayerCallback
                )
                iseContent.playUrl = exampleAudioFile.absolutePath

            }
        }

    }

    /**
     * Returns the live shared instance, not a copy, so the caller sees later changes made by
     * setData, setVisible and the click listeners.
     */
    fun getIseContentForIse(): IseContent {
        return iseContent
    }
}

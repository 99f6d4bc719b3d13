/*
 * Plays a word's explanation, example sentence and slow example audio when their views are tapped,
 * and fills the shared IseContent with the example text and the audio path or text to play. One of
 * the two init overloads must run first: the full one wires the click listeners and the adapter,
 * while the short one only sets the lifecycle owner. Each setData variant stores the three audio
 * URLs, fills the views from one response type, then calls setVisible, which resolves cached file
 * paths into iseContent. Playback through MediaPlayerUtils or TTSUtils reports back to
 * mediaPlayerCallback, which clears the selected state of the three play views.
 */
package com.welvalor.memorizewords.utils

import android.media.MediaPlayer
import android.view.View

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
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

import java.io.File

/**
 * 释义、例句（原音/慢音）的播放，以及评测内容（IseContent）的准备。
 */
class _123MomentRememberHelper2 {
    /**
     * Null until the full init runs, so the setData methods and the callback skip view updates
     * through safe calls when only the short init was used.
     */
    private var viewBinding: ItemCleverRemember123MomentRemember2Binding?=null
    /**
     * Holds the URL for the explanation audio; when null or empty, the explanation text is spoken
     * through TTSUtils instead.
     */
    private var comboAudio:String?=null
    private var exampleAudio:String?=null
    private var exampleSlowAudio:String?=null
    /**
     * Created only by the full init, so setData, setData3 and setData4 fail on first access unless
     * that init ran first; setData2 does not touch it.
     */
    private lateinit var mAdapter: WordsDetailActivity2Adapter
    /**
     * Replaced by resetData, so a reference obtained earlier from getIseContentForIse keeps the
     * old object.
     */
    var iseContent=IseContent()
    /**
     * Needed by setVisible for downloadNoPlay, so either init must run before any setData call.
     */
    lateinit var lcOwner:LifecycleOwner
    fun init(lifecycleOwner: LifecycleOwner, viewBinding: ItemCleverRemember123MomentRemember2Binding, onItemWordClick: (WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSplit) -> Unit, onIvPicClick: View.OnClickListener) {
        this.viewBinding=viewBinding
        lcOwner=lifecycleOwner
        //点击播放释义
        viewBinding.dtvExplain.setOnClickListener {view->
            if (comboAudio.isNullOrEmpty()){
                // Without a combo audio URL the visible explanation text is spoken, and an empty
                // text view plays nothing and leaves the view unselected.
                val content=viewBinding.dtvExplain.text.toString()
                if (content.isNotEmpty()){
                    // Selected marks this view as playing until mediaPlayerCallback clears it on
                    // completion.
                    view.isSelected=true
                    TTSUtils.startSpeaking(content,mediaPlayerCallback)
                }
            }else{
                view.isSelected=true
                // Audio is cached per kind in its own folder under the app music path, named from
                // the URL, so the same URL reuses the file on later taps.
                val path=File(PathUtils.getExternalAppMusicPath() + "/comboAudio/" + FileUtils.getFileNameFromUrl(comboAudio))
                if (path.exists()){
                    MediaPlayerUtils.getInstance().play(path.absolutePath,mediaPlayerCallback)
                }else{
                    // The file is missing, so the target file and URL are passed to
                    // downloadAndPlay with the same callback.
                    TTSUtils.downloadAndPlay(lifecycleOwner,path,comboAudio!!,mediaPlayerCallback)
                }
            }
        }

        viewBinding.ivPic.setOnClickListener(onIvPicClick)

        viewBinding.tvExamples.setOnClickListener {v->
            if (exampleAudio.isNullOrEmpty()){
                val exampleText=viewBinding.tvExamples.text.toString()
                if (exampleText.isNotEmpty()){
                    // The spoken text joins the example and its meaning with a newline, and
                    // iseContent.playUrl then holds this text rather than a file path.
                    val content=exampleText+"\n"+viewBinding.tvExamplesMean.text
                    v.isSelected=true
                    TTSUtils.startSpeaking(content,mediaPlayerCallback)
                    iseContent.playUrl=content
                }
            }else{
                v.isSelected=true
                val path=File(PathUtils.getExternalAppMusicPath() + "/exampleAudio/" + FileUtils.getFileNameFromUrl(exampleAudio))
                if (path.exists()){
                    MediaPlayerUtils.getInstance().play(path.absolutePath,mediaPlayerCallback)
                    // playUrl is set to the cache path both when the file exists and when it is
                    // only being fetched, so it may name a file that is not written yet.
                    iseContent.playUrl=path.absolutePath
                }else{
                    TTSUtils.downloadAndPlay(lifecycleOwner,path,exampleAudio!!,mediaPlayerCallback)
                    iseContent.playUrl=path.absolutePath
                }
            }
        }
        //例句慢
        viewBinding.ivExamplesSlow.setOnClickListener {v ->
            if (exampleSlowAudio.isNullOrEmpty()){
            }else{
                v.isSelected=true
                val path=File(PathUtils.getExternalAppMusicPath() + "/exampleSlowAudio/" + FileUtils.getFileNameFromUrl(exampleSlowAudio))
                if (path.exists()){
                    MediaPlayerUtils.getInstance().play(path.absolutePath,mediaPlayerCallback)
                    // Mirrors the normal example flow but fills playUrlSlow from the
                    // exampleSlowAudio folder.
                    iseContent.playUrlSlow=path.absolutePath
                }else{
                    TTSUtils.downloadAndPlay(lifecycleOwner,path,exampleSlowAudio!!,mediaPlayerCallback)
                    iseContent.playUrlSlow=path.absolutePath
                }
            }
        }

        // Tapping a word part in the split list is passed straight to onItemWordClick.
        mAdapter = WordsDetailActivity2Adapter(onItemWordClick)
        viewBinding.recyclerView.adapter = mAdapter
        viewBinding.recyclerView.addItemDecoration(BaseItemDecoration(SizeUtils.dp2px(14f),0f))
    }


    fun init(lifecycleOwner: LifecycleOwner) {
        lcOwner=lifecycleOwner

    }

    /**
     * Shared by every playback and download call in this class, so one completion clears all three
     * selected states at once.
     */
    private val mediaPlayerCallback= object :MediaPlayerCallback() {
        override fun onCompletion2(mp: MediaPlayer?) {
            viewBinding?.dtvExplain?.isSelected=false
            viewBinding?.tvExamples?.isSelected=false
            viewBinding?.ivExamplesSlow?.isSelected=false
        }
    }

    /**
     * Order matters: the URLs are stored first because the visibility checks below and setVisible
     * read them.
     */
    fun setData(currentWord: WordEmigratedListGetWordEmigratedBean.StemWord) {
        this.comboAudio=currentWord.comboAudio
        this.exampleAudio=currentWord.exampleAudio
        this.exampleSlowAudio=currentWord.exampleSlowAudio
        viewBinding?.dtvExplain?.text=currentWord.combinatorial
        viewBinding?.ivPic?.let {
            Glide.with(it).load(currentWord.image).into(it)
        }
        mAdapter.setNewInstance(currentWord.wordInfoSplitList)
        // The example group shows if either the English or the Chinese sentence of finesseWord is
        // non-empty, though the displayed text comes from combinatorialText.
        if (!currentWord.finesseWord?.sentenceEn.isNullOrEmpty() || !currentWord.finesseWord?.sentenceCn.isNullOrEmpty()) {
            viewBinding?.groupExamples?.visibility=View.VISIBLE
            viewBinding?.tvExamples?.text=currentWord.combinatorialText
            viewBinding?.ivContentIse?.visibility=View.VISIBLE

            // combinatorialText is split on newlines: for "Hello.\n你好。" the parts become
            // playContentEn "Hello." and playContentCn "你好。"; a third part is ignored; a null text
            // matches neither branch and leaves the earlier values in place.
            if ((currentWord.combinatorialText?.split("\n")?.size ?: 0) >1){
                iseContent.playContentEn=currentWord.combinatorialText?.split("\n")!![0]
                iseContent.playContentCn=currentWord.combinatorialText?.split("\n")!![1]
            }else if (currentWord.combinatorialText?.split("\n")?.size==1){
                // An empty but non-null text splits into one empty part, so playContentEn becomes
                // an empty string.
                iseContent.playContentEn=currentWord.combinatorialText?.split("\n")!![0]
            }
        } else {
            viewBinding?.groupExamples?.visibility=View.GONE
            viewBinding?.tvExamples?.text=""
        }
        // INVISIBLE rather than GONE keeps the slow button's space in the layout when there is no
        // slow audio.
        viewBinding?.ivExamplesSlow?.visibility = if (exampleSlowAudio.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        setVisible()
    }

    /**
     * Only stores URLs and fills iseContent without touching any view, so it works after the short
     * init.
     */
    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        this.comboAudio=currentWord?.comboAudio
        this.exampleAudio=currentWord?.exampleAudio
        this.exampleSlowAudio=currentWord?.exampleSlowAudio

        if (!currentWord?.finesseWord?.sentenceEn.isNullOrEmpty() || !currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()) {
            if ((currentWord?.combinatorialText?.split("\n")?.size ?: 0) >1){
                iseContent.playContentEn=currentWord?.combinatorialText?.split("\n")!![0]
                iseContent.playContentCn=currentWord?.combinatorialText?.split("\n")!![1]
            }else if (currentWord?.combinatorialText?.split("\n")?.size==1){
                iseContent.playContentEn=currentWord?.combinatorialText?.split("\n")!![0]
            }
        }
        setVisible()
    }

    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        this.comboAudio=currentWord?.comboAudio
        this.exampleAudio=currentWord?.exampleAudio
        this.exampleSlowAudio=currentWord?.exampleSlowAudio
        viewBinding?.dtvExplain?.text = currentWord?.combinatorial
        viewBinding?.ivPic?.let {
            Glide.with(it).load(currentWord?.image).into(it)
        }
        // Uses vocabularySplitList as the adapter's list, where setData uses wordInfoSplitList.
        mAdapter.setNewInstance(currentWord?.vocabularySplitList)
        if (!currentWord?.finesseWord?.sentenceEn.isNullOrEmpty() || !currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()) {
            //原音、慢音按钮显示
            viewBinding?.groupExamples?.visibility=View.VISIBLE
            viewBinding?.tvExamples?.text=currentWord?.combinatorialText
            //ise按钮显示
            viewBinding?.ivContentIse?.visibility=View.VISIBLE
            if ((currentWord?.combinatorialText?.split("\n")?.size ?: 0) >1){
                iseContent.playContentEn=currentWord?.combinatorialText?.split("\n")!![0]
                iseContent.playContentCn=currentWord?.combinatorialText?.split("\n")!![1]
            }else if (currentWord?.combinatorialText?.split("\n")?.size==1){
                iseContent.playContentEn=currentWord?.combinatorialText?.split("\n")!![0]
            }
        }else {
            viewBinding?.groupExamples?.visibility=View.GONE
        }
        viewBinding?.ivExamplesSlow?.visibility = if (exampleSlowAudio.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        setVisible()
    }

    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        this.comboAudio=currentWord?.comboAudio
        this.exampleAudio=currentWord?.exampleAudio
        this.exampleSlowAudio=currentWord?.exampleSlowAudio
        viewBinding?.dtvExplain?.text = currentWord?.combinatorial
        viewBinding?.ivPic?.let {
            Glide.with(it).load(currentWord?.image).into(it)
        }
        mAdapter.setNewInstance(currentWord?.vocabularySplitList)
        if (!currentWord?.finesseWord?.sentenceEn.isNullOrEmpty() || !currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()) {
            //原音、慢音按钮显示
            viewBinding?.groupExamples?.visibility=View.VISIBLE
            viewBinding?.tvExamples?.text=currentWord?.combinatorialText
            //ise按钮显示
            viewBinding?.ivContentIse?.visibility=View.VISIBLE
            if ((currentWord?.combinatorialText?.split("\n")?.size ?: 0) >1){
                iseContent.playContentEn=currentWord?.combinatorialText?.split("\n")!![0]
                iseContent.playContentCn=currentWord?.combinatorialText?.split("\n")!![1]
            }else if (currentWord?.combinatorialText?.split("\n")?.size==1){
                iseContent.playContentEn=currentWord?.combinatorialText?.split("\n")!![0]
            }
            // With example sentences but no combinatorialText, the example views are hidden while
            // their space is kept.
            if (currentWord?.combinatorialText.isNullOrEmpty()){
                viewBinding?.apply {
                    tvExamples.visibility=View.INVISIBLE
                    tvLj.visibility=View.INVISIBLE
                    tvExamplesMean.visibility=View.INVISIBLE
                    ivExamplesSlow.visibility=View.INVISIBLE
                }
            }
        }else {
            viewBinding?.groupExamples?.visibility=View.GONE
        }
        // Runs after the block above, so the slow button's visibility always follows
        // exampleSlowAudio here.
        viewBinding?.ivExamplesSlow?.visibility = if (exampleSlowAudio.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        setVisible()
    }

    /**
     * isPlay and isSlowPlay are only ever cleared here, never set to true, so a true value must
     * come from elsewhere.
     */
    fun setVisible() {
        //原音、慢音按钮显示
        if (exampleAudio.isNullOrEmpty()){
            iseContent.isPlay=false
        }

        if (exampleSlowAudio.isNullOrEmpty()){
            iseContent.isSlowPlay=false
        }

        if (exampleSlowAudio.isNullOrEmpty() && (exampleAudio?.length?:0)>0){
        }

        if (!exampleSlowAudio.isNullOrEmpty()){
            val path=File(
                PathUtils.getExternalAppMusicPath() + "/exampleSlowAudio/" + FileUtils.getFileNameFromUrl(exampleSlowAudio)
            )
            if (path.exists()){
                iseContent.playUrlSlow=path.absolutePath
            }else{
                // Missing slow audio is fetched without playback so it is ready for later;
                // playUrlSlow gets the target path right away either way.
                TTSUtils.downloadNoPlay(lcOwner,path,exampleSlowAudio!!,mediaPlayerCallback)
                iseContent.playUrlSlow=path.absolutePath
            }
        }


        if (exampleAudio.isNullOrEmpty()){
            // Without example audio, playUrl falls back to the example text plus newline plus
            // meaning, the same text the click handler speaks.
            val content=viewBinding?.tvExamples?.text?.toString().orEmpty()
            if (content.isNotEmpty()){
                iseContent.playUrl=content+"\n"+viewBinding?.tvExamplesMean?.text
            }
        }else{
            val path=File(PathUtils.getExternalAppMusicPath() + "/exampleAudio/" + FileUtils.getFileNameFromUrl(exampleAudio))
            if (path.exists()){
                iseContent.playUrl=path.absolutePath
            }else{
                TTSUtils.downloadNoPlay(lcOwner,path,exampleAudio!!,mediaPlayerCallback)
                iseContent.playUrl=path.absolutePath
            }
        }

    }

    /**
     * Returns the live object, so later setData calls change what the caller holds until resetData
     * swaps in a new one.
     */
    fun getIseContentForIse(): IseContent {
        return iseContent
    }

    fun resetData() {
        iseContent= IseContent()
    }
}

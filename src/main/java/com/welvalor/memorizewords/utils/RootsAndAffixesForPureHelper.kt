/*
 * Fills one roots-and-affixes card from the finesseWord part of a word, and guards its evaluation
 * button against fast repeat taps. The view binding is stored by init and read by every other
 * method through safe calls. The four setData variants take four different word response types but
 * apply the same rules: the explanation is always written, the etyma group shows only when etyma
 * text exists, and the examples group shows when either example sentence exists.
 */
package com.welvalor.memorizewords.utils

import android.view.View
import android.widget.Checkable

import com.welvalor.memorizewords.databinding.ItemCleverRememberRootsAndAffixesForPureBinding
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * 词源的一些共同方法
 */
class RootsAndAffixesForPureHelper {

    /**
     * Null until init runs; before that, every other method silently changes nothing.
     */
    private var viewBinding : ItemCleverRememberRootsAndAffixesForPureBinding? = null

    /**
     * Call before speechIseListener or any setData variant; a later call rebinds the helper to a
     * different card.
     */
    fun init(viewBinding : ItemCleverRememberRootsAndAffixesForPureBinding){
        this.viewBinding = viewBinding
    }

    /**
     * 评测按钮点击,500毫秒内防重复点击
     */
    fun speechIseListener(onIseClick: () -> Unit) {
        // Only the click on ivContentIse is handled; the caller's callback runs only when the
        // check below passes.
        viewBinding?.ivContentIse?.setOnClickListener {
            with(it) {
                val now = System.currentTimeMillis()
                // Example: a tap at 1000 ms followed by one at 1300 ms gives 300, which is not
                // over 500, so the second tap is ignored. A view implementing Checkable always
                // passes.
                val canClick = now - getLastClickTime(it) > 500 || this is Checkable
                // The time is stored even for an ignored tap, so taps every 300 ms keep being
                // ignored until a gap longer than 500 ms.
                setLastClickTime(it, now)
                if (canClick) {
                    onIseClick.invoke()
                }
            }
        }
    }

    /**
     * 设置数据,finesseWord包含的数据
     */
    fun setData(currentWord:WordEmigratedListGetWordEmigratedBean.StemWord){
        // Written with no visibility check, so a missing ancillary just leaves this text empty.
        viewBinding?.tvExplain2?.text=currentWord.finesseWord?.ancillary
        // A null or empty etyma hides the whole group, so no empty label is shown.
        if (currentWord.finesseWord?.etyma.isNullOrEmpty()){
            viewBinding?.groupEtyma?.visibility=View.GONE
        }else{
            viewBinding?.groupEtyma?.visibility=View.VISIBLE
        viewBinding?.tvEtyma?.text=currentWord.finesseWord?.etyma
        }

        // Hidden only when both sentences are missing; if just one exists, both views are still
        // set and the other one shows blank.
        if (currentWord.finesseWord?.sentenceEn.isNullOrEmpty()&&currentWord.finesseWord?.sentenceCn.isNullOrEmpty()){
            viewBinding?.groupExamples?.visibility=View.GONE
        }else{
            viewBinding?.groupExamples?.visibility=View.VISIBLE
            viewBinding?.tvExamples?.text=currentWord.finesseWord?.sentenceEn
            viewBinding?.tvExamplesMean?.text=currentWord.finesseWord?.sentenceCn
        }
    }

    /**
     * 设置数据,finesseWord包含的数据
     */
    fun setData2(currentWord: WordLexiconGetWordInfoBean?){
        // A null word reaches the hide branches for both groups and clears the explanation text.
        viewBinding?.tvExplain2?.text=currentWord?.finesseWord?.ancillary
        if (currentWord?.finesseWord?.etyma.isNullOrEmpty()){
            viewBinding?.groupEtyma?.visibility=View.GONE
        }else{
            viewBinding?.groupEtyma?.visibility=View.VISIBLE
            viewBinding?.tvEtyma?.text=currentWord?.finesseWord?.etyma
        }

        if (currentWord?.finesseWord?.sentenceEn.isNullOrEmpty()&&currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()){
            viewBinding?.groupExamples?.visibility=View.GONE
        }else{
            viewBinding?.groupExamples?.visibility=View.VISIBLE
            viewBinding?.tvExamples?.text=currentWord?.finesseWord?.sentenceEn
            viewBinding?.tvExamplesMean?.text=currentWord?.finesseWord?.sentenceCn
        }
    }

    /**
     * 设置数据,finesseWord包含的数据
     */
    fun setData3(currentWord: ReciteVocabularyListGetWordBean?){
        // Same rules as setData, applied to the recite-list word type.
        viewBinding?.tvExplain2?.text=currentWord?.finesseWord?.ancillary
        if (currentWord?.finesseWord?.etyma.isNullOrEmpty()){
            viewBinding?.groupEtyma?.visibility=View.GONE
        }else{
            viewBinding?.groupEtyma?.visibility=View.VISIBLE
            viewBinding?.tvEtyma?.text=currentWord?.finesseWord?.etyma
        }

        if (currentWord?.finesseWord?.sentenceEn.isNullOrEmpty()&&currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()){
            viewBinding?.groupExamples?.visibility=View.GONE
        }else{
            viewBinding?.groupExamples?.visibility=View.VISIBLE
            viewBinding?.tvExamples?.text=currentWord?.finesseWord?.sentenceEn
            viewBinding?.tvExamplesMean?.text=currentWord?.finesseWord?.sentenceCn
        }
    }

    /**
     * 设置数据,finesseWord包含的数据
     */
    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?){
        // Same rules again; a null vocabulary object hides both groups.
        viewBinding?.tvExplain2?.text=currentWord?.finesseWord?.ancillary
        if (currentWord?.finesseWord?.etyma.isNullOrEmpty()){
            viewBinding?.groupEtyma?.visibility=View.GONE
        }else{
            viewBinding?.groupEtyma?.visibility=View.VISIBLE
            viewBinding?.tvEtyma?.text=currentWord?.finesseWord?.etyma
        }

        if (currentWord?.finesseWord?.sentenceEn.isNullOrEmpty()&&currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()){
            viewBinding?.groupExamples?.visibility=View.GONE
        }else{
            viewBinding?.groupExamples?.visibility=View.VISIBLE
            viewBinding?.tvExamples?.text=currentWord?.finesseWord?.sentenceEn
            viewBinding?.tvExamplesMean?.text=currentWord?.finesseWord?.sentenceCn
        }
    }
}

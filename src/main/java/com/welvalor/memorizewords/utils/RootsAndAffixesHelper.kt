/*
 * Fills one item layout with a word's explanation, etymology and example sentences, and wires a
 * throttled click on one of its icons. init stores the binding that every other method reads; each
 * method reaches the views through a null-safe chain, so calls made before init change nothing and
 * raise no error. The four setData variants apply the same rules to four response types, each read
 * through its finesseWord. The etymology and example groups are hidden whenever they would have
 * nothing to show.
 */
package com.welvalor.memorizewords.utils

import android.view.View
import android.widget.Checkable

import com.welvalor.memorizewords.databinding.ItemCleverRememberRootsAndAffixesBinding
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.response.ReciteVocabularyListGetWordBean
import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean
import com.welvalor.memorizewords.response.WordLexiconGetWordInfoBean

/**
 * 词根
 * */
class RootsAndAffixesHelper {

    /**
     * Held after init and reused by every call; it stays null until init runs.
     */
    private var viewBinding: ItemCleverRememberRootsAndAffixesBinding? = null

    /**
     * Call this before the other methods. Calling it again points all later calls at the new
     * binding.
     */
    fun init(viewBinding: ItemCleverRememberRootsAndAffixesBinding) {
        this.viewBinding = viewBinding
    }

    /**
     * A new listener replaces any earlier one on the same view, so only the last callback passed
     * here runs.
     */
    fun speechIseListener(onIseClick: () -> Unit) {
        viewBinding?.ivContentIse?.let { view ->
            view.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore clicks within 500 ms of the previous one, unless the view is checkable
                if (currentTimeMillis - view.lastClickTime <= 500L && view !is Checkable) {
                    // Ignored clicks also update the timestamp, so steady fast tapping keeps being
                    // dropped. For example, with clicks at 1000, 1400 and 1800 ms, the first fires
                    // if it comes more than 500 ms after the one before it. The other two are 400
                    // ms apart and are dropped.
                    view.lastClickTime = currentTimeMillis
                    return@setOnClickListener
                }
                view.lastClickTime = currentTimeMillis
                onIseClick()
            }
        }
    }

    /**
     * The word must not be null, unlike the other variants. Only its finesseWord may be missing,
     * and then the explanation is cleared and both groups are hidden.
     */
    fun setData(currentWord: WordEmigratedListGetWordEmigratedBean.StemWord) {
        // This is set without a check, so a null ancillary clears text left over from an earlier
        // word.
        viewBinding?.tvExplain2?.text = currentWord.finesseWord?.ancillary
        if (!currentWord.finesseWord?.etyma.isNullOrEmpty()) {
            viewBinding?.groupEtyma?.visibility = View.VISIBLE
            viewBinding?.tvEtyma?.text = currentWord.finesseWord?.etyma
        } else {
            viewBinding?.groupEtyma?.visibility = View.GONE
        }

        // The group is shown if either sentence has text, and both views are then filled. With an
        // English sentence but no Chinese one, tvExamplesMean gets null and shows nothing.
        if (!currentWord.finesseWord?.sentenceEn.isNullOrEmpty() || !currentWord.finesseWord?.sentenceCn.isNullOrEmpty()) {
            viewBinding?.groupExamples?.visibility = View.VISIBLE
            viewBinding?.tvExamples?.text = currentWord.finesseWord?.sentenceEn
            viewBinding?.tvExamplesMean?.text = currentWord.finesseWord?.sentenceCn
        } else {
            viewBinding?.groupExamples?.visibility = View.GONE
        }
    }

    /**
     * A null word or finesseWord clears the explanation and hides both groups.
     */
    fun setData2(currentWord: WordLexiconGetWordInfoBean?) {
        viewBinding?.tvExplain2?.text = currentWord?.finesseWord?.ancillary
        if (!currentWord?.finesseWord?.etyma.isNullOrEmpty()) {
            viewBinding?.groupEtyma?.visibility = View.VISIBLE
            viewBinding?.tvEtyma?.text = currentWord?.finesseWord?.etyma
        } else {
            viewBinding?.groupEtyma?.visibility = View.GONE
        }

        if (!currentWord?.finesseWord?.sentenceEn.isNullOrEmpty() || !currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()) {
            viewBinding?.groupExamples?.visibility = View.VISIBLE
            viewBinding?.tvExamples?.text = currentWord?.finesseWord?.sentenceEn
            viewBinding?.tvExamplesMean?.text = currentWord?.finesseWord?.sentenceCn
        } else {
            viewBinding?.groupExamples?.visibility = View.GONE
        }
    }

    /**
     * Applies the same rules as setData2 to the recited-vocabulary bean.
     */
    fun setData3(currentWord: ReciteVocabularyListGetWordBean?) {
        viewBinding?.tvExplain2?.text = currentWord?.finesseWord?.ancillary
        if (!currentWord?.finesseWord?.etyma.isNullOrEmpty()) {
            viewBinding?.groupEtyma?.visibility = View.VISIBLE
            viewBinding?.tvEtyma?.text = currentWord?.finesseWord?.etyma
        } else {
            viewBinding?.groupEtyma?.visibility = View.GONE
        }

        if (!currentWord?.finesseWord?.sentenceEn.isNullOrEmpty() || !currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()) {
            viewBinding?.groupExamples?.visibility = View.VISIBLE
            viewBinding?.tvExamples?.text = currentWord?.finesseWord?.sentenceEn
            viewBinding?.tvExamplesMean?.text = currentWord?.finesseWord?.sentenceCn
        } else {
            viewBinding?.groupExamples?.visibility = View.GONE
        }
    }

    /**
     * Applies the same rules as setData2 to the vocabulary object nested in the list response.
     */
    fun setData4(currentWord: KSBDCResponse.ListBean.VocabularyObject?) {
        viewBinding?.tvExplain2?.text = currentWord?.finesseWord?.ancillary
        if (!currentWord?.finesseWord?.etyma.isNullOrEmpty()) {
            viewBinding?.groupEtyma?.visibility = View.VISIBLE
            viewBinding?.tvEtyma?.text = currentWord?.finesseWord?.etyma
        } else {
            viewBinding?.groupEtyma?.visibility = View.GONE
        }

        if (!currentWord?.finesseWord?.sentenceEn.isNullOrEmpty() || !currentWord?.finesseWord?.sentenceCn.isNullOrEmpty()) {
            viewBinding?.groupExamples?.visibility = View.VISIBLE
            viewBinding?.tvExamples?.text = currentWord?.finesseWord?.sentenceEn
            viewBinding?.tvExamplesMean?.text = currentWord?.finesseWord?.sentenceCn
        } else {
            viewBinding?.groupExamples?.visibility = View.GONE
        }
    }
}

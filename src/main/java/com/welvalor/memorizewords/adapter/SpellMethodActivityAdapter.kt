/*
 * Lists words for a spelling pattern, paged through LoadMoreModule, and highlights the pattern
 * inside each word and its phonetic. convert reads the pattern that setSpellInfo stores on every
 * bind, so it should be set before items are bound; rows already on screen keep the old highlight
 * until they are rebound. Tapping the word plays its US audio, and tapping elsewhere on the row
 * opens the word's detail screen.
 */
package com.welvalor.memorizewords.adapter

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.athkalia.emphasis.EmphasisTextView
import com.athkalia.emphasis.HighlightMode
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.config.IGetShapeDrawableBuilder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.DetailJDActivity2
import com.welvalor.memorizewords.response.WordLexiconGetSpellWordBean

class SpellMethodActivityAdapter :
    BaseQuickAdapter<WordLexiconGetSpellWordBean.ListBean, BaseViewHolder>(R.layout.item_spell_method_activity),
    LoadMoreModule {

    private var spellEn: String? = null
    private var spellIpa: String? = null
    /**
     * A background colour is picked at random on each bind, so a row can change colour whenever it
     * is rebound.
     */
    private val colors = arrayOf(-1247746, -133392, -1182466, -1443585)
    init {
        addChildClickViewIds(R.id.etv_word)
        // Only etv_word is registered as a child view. A word with no phoneticUsAudio does nothing
        // when tapped.
        setOnItemChildClickListener { _, _, position ->
            getItem(position).phoneticUsAudio?.let {
                MediaPlayerUtils.getInstance().play(it, null)
            }
        }
        setOnItemClickListener { _, _, position ->
            val item = getItem(position)
            DetailJDActivity2.start(context, item.infoId)
        }
    }

    override fun convert(holder: BaseViewHolder, item: WordLexiconGetSpellWordBean.ListBean) {
        holder.setText(R.id.tv_means, item.chinese)
            .getView<EmphasisTextView>(R.id.etv_word).apply {
                text = item.english
                // A null pattern becomes an empty string. Matching in the word is case-sensitive,
                // while the phonetic below matches case-insensitively.
                setTextToHighlight(spellEn ?: "")
                textHighlightColor = "#E57623"
                isCaseInsensitive = false
                highlightMode = HighlightMode.TEXT
                highlight()
            }
         holder.getView<EmphasisTextView>(R.id.etv_phonetic).apply {
            // A slash is appended only when a phonetic exists, so "ə" shows as "ə/". A null or
            // empty phonetic shows nothing.
            text = item.phoneticUs.takeIf { !it.isNullOrEmpty() }?.let { "$it/" } ?: ""
            setTextToHighlight(spellIpa ?: "")
            textHighlightColor = "#E57623"
            isCaseInsensitive = true
            highlightMode = HighlightMode.TEXT
             highlight()
        }
        (holder.itemView as? IGetShapeDrawableBuilder)?.shapeDrawableBuilder?.apply {
            solidColor = colors[(Math.random() * colors.size).toInt()]
        }?.intoBackground()
    }

    fun setSpellInfo(spellEn: String,spellIpa:String){
        this.spellEn = spellEn
        this.spellIpa = spellIpa
    }
}

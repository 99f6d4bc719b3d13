/*
 * Shows words that share one spelling pattern, eight per page, and highlights the pattern inside
 * each word. onCreate wires the eight fixed slots, sets up highlighting and requests page one
 * through SpellMethodActivityModel. Each successful response appends to datas, and setContent
 * fills the slots from the slice that starts at currentPage * 8. The Next button asks for another
 * page while fewer than total items are loaded; after that it returns to, or opens,
 * NaturalSpellReadActivity. Tapping a filled slot opens DetailJDActivity2 for that word's infoId.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.R
import com.actor.myandroidframework.widget.MarqueeTextView
import com.athkalia.emphasis.EmphasisTextView
import com.athkalia.emphasis.HighlightMode
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.shape.layout.ShapeLinearLayout
import com.welvalor.memorizewords.databinding.ActivityWordFastRememberBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.SpellMethodActivityModel
import com.welvalor.memorizewords.response.WordLexiconGetSpellWordBean
import com.welvalor.memorizewords.view.EmphasisMarqueeTextView

class WordFastRememberActivity : BaseActivity2<ActivityWordFastRememberBinding>() {

    private val model: SpellMethodActivityModel by viewModels<SpellMethodActivityModel>()

    companion object {
        @JvmStatic
        fun start(context: Context, spellEn: String?, spellIpa: String?) {
            // Nothing is started when spellEn is null or empty, so this screen always has a
            // pattern to query and highlight.
            if (spellEn.isNullOrEmpty()) return
            context.startActivity(
                Intent(context, WordFastRememberActivity::class.java)
                    .putExtra("spellEn", spellEn)
                    .putExtra("spellIpa", spellIpa)
            )
        }
    }

    /**
     * Zero-based page index: the request sends currentPage + 1, and the slots read datas from
     * index currentPage * 8.
     */
    private var currentPage = 0
    /**
     * Set only by the first (refresh) response, and compared with datas.size to decide when paging
     * stops.
     */
    var total = 0
    var datas = arrayListOf<WordLexiconGetSpellWordBean.ListBean>()

    private val spellEn by lazy {
        intent.getStringExtra("spellEn") ?: ""
    }

    private val spellIpa by lazy {
        intent.getStringExtra("spellIpa") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.tvNext.setOnClickListener {
            // Example: with total 20 and 16 items loaded, 16 < 20, so page index 2 is requested.
            // Once 20 are loaded the check fails, and Next leaves this screen.
            if (datas.size < total) {
                currentPage++
                getList(false)
            } else {
                if (ActivityUtils.isActivityExistsInStack(NaturalSpellReadActivity::class.java)) {
                    // The false argument keeps NaturalSpellReadActivity and finishes only the
                    // activities above it, so a second copy is not started.
                    ActivityUtils.finishToActivity(NaturalSpellReadActivity::class.java, false)
                } else {
                    NaturalSpellReadActivity.start(mActivity)
                }
            }
        }

        viewBinding.sll0.setOnClickListener { dealItemCLick(0) }

        viewBinding.sll1.setOnClickListener { dealItemCLick(1) }

        viewBinding.sll2.setOnClickListener { dealItemCLick(2) }

        viewBinding.sll3.setOnClickListener { dealItemCLick(3) }

        viewBinding.sll4.setOnClickListener { dealItemCLick(4) }

        viewBinding.sll5.setOnClickListener { dealItemCLick(5) }

        viewBinding.sll6.setOnClickListener { dealItemCLick(6) }

        viewBinding.sll7.setOnClickListener { dealItemCLick(7) }

        setTextToHigh(viewBinding.etvEnglish0)
        setTextToHigh(viewBinding.etvEnglish1)
        setTextToHigh(viewBinding.etvEnglish2)
        setTextToHigh(viewBinding.etvEnglish3)
        setTextToHigh(viewBinding.etvEnglish4)
        setTextToHigh(viewBinding.etvEnglish5)
        setTextToHigh(viewBinding.etvEnglish6)
        setTextToHigh(viewBinding.etvEnglish7)

        viewBinding.stvSpellEn.text = spellEn

        getList(true)
    }

    /**
     * Marks exact-case occurrences of spellEn in each English text, because case-insensitive
     * matching is turned off.
     */
    private fun setTextToHigh(textView: EmphasisTextView) {
        textView.setTextToHighlight(spellEn)
        textView.setTextHighlightColor(R.color.red)
        textView.setCaseInsensitive(false)
        textView.setHighlightMode(HighlightMode.TEXT)
    }

    private fun getList(isRefresh: Boolean) {
        model.wordLexiconGetSpellWord(
            spellEn,
            spellIpa,
            currentPage + 1,
            8,
            {
                // Only the first load clears the list and records total. Later pages append, so an
                // item's index in datas matches page * 8 + slot when every page returns eight
                // items.
                if (isRefresh) {
                    datas.clear()
                    total = it?.total ?: 0
                }

                it?.list?.let { datas.addAll(it.filterNotNull()) }
                setContent()
            },
            {
                // On failure the page index is stepped back, which undoes the increment made by
                // Next.
                currentPage--
            })
    }

    fun setContent() {
        setContentItem(viewBinding.sll0, viewBinding.etvEnglish0, viewBinding.etvChinese0, 0)
        setContentItem(viewBinding.sll1, viewBinding.etvEnglish1, viewBinding.etvChinese1, 1)
        setContentItem(viewBinding.sll2, viewBinding.etvEnglish2, viewBinding.etvChinese2, 2)
        setContentItem(viewBinding.sll3, viewBinding.etvEnglish3, viewBinding.etvChinese3, 3)
        setContentItem(viewBinding.sll4, viewBinding.etvEnglish4, viewBinding.etvChinese4, 4)
        setContentItem(viewBinding.sll5, viewBinding.etvEnglish5, viewBinding.etvChinese5, 5)
        setContentItem(viewBinding.sll6, viewBinding.etvEnglish6, viewBinding.etvChinese6, 6)
        setContentItem(viewBinding.sll7, viewBinding.etvEnglish7, viewBinding.etvChinese7, 7)
    }

    private fun setContentItem(
        sll: ShapeLinearLayout,
        emtv: EmphasisMarqueeTextView,
        mtv: MarqueeTextView,
        position: Int
    ) {
        // Slots with no loaded item become INVISIBLE and keep their space in the layout. Example:
        // on page index 1 with 13 items, slots 0–4 show indexes 8–12 and slots 5–7 are hidden.
        val bean = datas.getOrNull(currentPage * 8 + position)
        if (bean == null) {
            sll.visibility = View.INVISIBLE
        } else {
            sll.visibility = View.VISIBLE
            emtv.text = bean.english
            mtv.text = bean.chinese
            // Highlighting runs after the new text is set, so it applies to the current word.
            emtv.highlight()
        }
    }

    private fun dealItemCLick(position: Int) {
        // Uses the same index formula as setContentItem, so a tap opens the word shown in that
        // slot. Hidden slots resolve to null and do nothing.
        val bean = datas.getOrNull(currentPage * 8 + position)
        bean?.let {
            DetailJDActivity2.start(
                mActivity,
                bean.infoId,
                false,
                false,
                false,
                null,
                0,
                false
            )
        }
    }

    override fun getBaseModel(): BaseModel {
        return model
    }
}

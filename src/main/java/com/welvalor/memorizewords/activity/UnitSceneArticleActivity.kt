/*
 * Shows a unit's scene article under three tabs: the article with its translation, and a shared
 * list the adapter renders in grammar or non-grammar mode. It is opened through start, which
 * passes the unit id that the activity later reads lazily from the intent. onCreate wires the tabs
 * so that a click selects its tab, clears the other two and switches visibility between the text
 * views and the recycler view. One model query by unit id then fills the title, article,
 * translation and list together.
 */
package com.welvalor.memorizewords.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.welvalor.memorizewords.adapter.UnitSceneArticleAdapter
import com.welvalor.memorizewords.databinding.ActivityUnitSceneArticleBinding
import com.welvalor.memorizewords.model.BaseModel
import com.welvalor.memorizewords.model.UnitWordsListActivityModel

class UnitSceneArticleActivity : BaseActivity2<ActivityUnitSceneArticleBinding>() {
    companion object {
        fun start(context: Context, unitId: String?) {
            // A null or empty id starts nothing, so this entry point never sends a blank id.
            if (unitId.isNullOrEmpty()) return
            context.startActivity(
                Intent(context, UnitSceneArticleActivity::class.java).putExtra("unitId", unitId)
            )
        }
    }

    /**
     * Becomes an empty string when the extra is absent.
     */
    private val unitId by lazy { intent.getStringExtra("unitId") ?: "" }
    private val mAdapter = UnitSceneArticleAdapter()
    private val model: UnitWordsListActivityModel by viewModels()

    override fun getBaseModel(): BaseModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewBinding.ivBack.setOnClickListener {
            finish()
        }

        viewBinding.stv0.setOnClickListener() {
            // Re-tapping the current tab exits early, skipping repeat view and adapter updates.
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            viewBinding.stv1.isSelected = false
            viewBinding.stv2.isSelected = false
            viewBinding.tvArticle.visibility = View.VISIBLE
            viewBinding.tvTranslate.visibility = View.VISIBLE
            viewBinding.recyclerView.visibility = View.GONE
        }
        viewBinding.stv1.setOnClickListener() {
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            viewBinding.stv0.isSelected = false
            viewBinding.stv2.isSelected = false
            viewBinding.tvArticle.visibility = View.GONE
            viewBinding.tvTranslate.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
            // Tabs 1 and 2 show the same list and differ only in this flag.
            mAdapter.setIsGrammar(true)
        }
        viewBinding.stv2.setOnClickListener() {
            if (it.isSelected) return@setOnClickListener
            it.isSelected = true
            viewBinding.stv0.isSelected = false
            viewBinding.stv1.isSelected = false
            viewBinding.tvArticle.visibility = View.GONE
            viewBinding.tvTranslate.visibility = View.GONE
            viewBinding.recyclerView.visibility = View.VISIBLE
            mAdapter.setIsGrammar(false)
        }
        // Setting the selection directly does not run the click listener, so visibility stays as
        // the layout defines it.
        viewBinding.stv0.isSelected = true

        viewBinding.recyclerView.run {
            // SizeUtils converts 4 dp to pixels; the decoration receives that value and twice it.
            val spacing = SizeUtils.dp2px(4f).toFloat()
            addItemDecoration(BaseItemDecoration(spacing, spacing * 2))
            adapter = mAdapter
        }

        model.wordLexiconQueryArticle(unitId) {
            viewBinding.tvTitle.text = it?.title
            viewBinding.tvArticle.text = it?.article
            viewBinding.tvTranslate.text = it?.translate
            // Null items are dropped; a null result passes null, and the text views show nothing.
            mAdapter.setList(it?.articleSplitList?.filterNotNull())
        }
    }
}

/*
 * Binds one word entry per row: convert fills the row's views from a KSBDCResponse.ListBean, and
 * taps on registered child views reach the caller's callback with a fresh binding of the tapped
 * row. Each bind rebuilds the row's dynamic child lists, so a recycled row keeps no children from
 * an earlier item.
 */
package com.welvalor.memorizewords.adapter

import android.graphics.Color
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.databinding.ItemDetailJdActivity3AdapterBinding
import com.welvalor.memorizewords.response.KSBDCResponse
import com.welvalor.memorizewords.view.ItemBJView
import com.welvalor.memorizewords.view.ItemLJView
import com.evrorel.display.extension.getDp
import com.evrorel.drawable.RoundRectDrawable

class DetailJDActivity3Adapter(val onItemChildClickListener: (ItemDetailJdActivity3AdapterBinding, View, Int) -> Unit) :
    BaseQuickAdapter<KSBDCResponse.ListBean, BaseViewHolder>(R.layout.item_detail_jd_activity3_adapter) {

    /**
     * Overwritten on every convert call, so it holds the binding of whichever row was bound last.
     */
    private lateinit var viewBinding: ItemDetailJdActivity3AdapterBinding

    init {
        // Only views listed here fire the child-click listener below; a new clickable view in the
        // layout needs its id added here.
        addChildClickViewIds(
            R.id.stv_mark_skilled,
            R.id.iv_collect,
            R.id.jbj,
            R.id.jc,
            R.id.stv_smart_method,
            R.id.tv_phonetic_us,
            R.id.iv_jbj,
            R.id.iv_add_2_custom_words_book
        )
        setOnItemChildClickListener { adapter, view, i ->
            val itemView = recyclerView.findContainingItemView(view) ?: return@setOnItemChildClickListener
            onItemChildClickListener(ItemDetailJdActivity3AdapterBinding.bind(itemView),view,i)
        }
    }

    override fun convert(holder: BaseViewHolder, item: KSBDCResponse.ListBean) {
        viewBinding = ItemDetailJdActivity3AdapterBinding.bind(holder.itemView)

        //将该单词标记为熟练词 1 未标记 2 标记熟练词
        var maskType = item.isFamiliar
        var sc = item.isFavorites
        var yb = item.vocabularyObject?.wordsCode ?: ""
        var yr =
            item.vocabularyObject?.soundUs ?: item.vocabularyObject?.soundUk ?: ""
        // Prefers the US pronunciation, then the UK one, and shows an empty string when both are
        // null.
        var yp = item.vocabularyObject?.pronUs ?: item.vocabularyObject?.pronUk ?: ""
        var name = item.vocabularyObject?.wordsName ?: ""
        var dt = item.vocabularyObject?.easyWord
        //是否在自定义单词本 1未添加 2已添加
        var custom = item.isCustom
        viewBinding.ivAdd2CustomWordsBook.isSelected = custom == 2
        // Only value 2 counts as marked; 1, null or any other value shows the unmarked text and
        // blue button.
        if (maskType == 2) {
            viewBinding.tv1.text = "该单词已标记为太简单，从此不再安排复习"
            viewBinding.stvMarkSkilled.text = "撤销"
            viewBinding.stvMarkSkilled.setTextColor(Color.parseColor("#999999"))
            viewBinding.stvMarkSkilled.background = RoundRectDrawable(Color.WHITE, 26F.getDp())
        } else {
            viewBinding.tv1.text = "将该单词标记为熟练词"
            viewBinding.stvMarkSkilled.text = "标记为熟练词"
            viewBinding.stvMarkSkilled.setTextColor(Color.parseColor("#ffffff"))
            viewBinding.stvMarkSkilled.background = RoundRectDrawable(0xFF055FFD.toInt(), 26F.getDp())
        }
        viewBinding.ivCollect.isSelected = sc == 2
        viewBinding.name.text = yb
        viewBinding.tvPhoneticUs.text = yp
        viewBinding.tvExplain.text = name
        viewBinding.stvSmartMethod.isVisible = dt == 2
        val lj = viewBinding.lj
        // Cleared first because the holder may be recycled from another word; each bookWordsList
        // entry then adds one child showing original and translation. This section stays visible
        // even when the list is null or empty.
        viewBinding.lj.content.removeAllViews()
        item.bookWordsList?.forEach {
            viewBinding.lj.content.addView(ItemLJView.ChildView(lj.context).apply {
                this.name.text = it.original ?: ""
                explain.text = it.translation ?: ""
            })
        }

        val bj = viewBinding.bj
        // Unlike the section above, this one is hidden when bjs is null or empty, and its old
        // children are cleared only in the non-empty branch.
        if (item.bjs.isNullOrEmpty()) {
            viewBinding.bj.isVisible = false
        } else {
            viewBinding.bj.content.removeAllViews()
            item.bjs?.forEach {
                viewBinding.bj.content.addView(ItemBJView.ChildView(bj.context).apply {
                    this.name.text = it.content ?: ""
                })
            }
            viewBinding.bj.isVisible = true
        }
    }
}

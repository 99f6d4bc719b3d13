/*
 * Lays out four blocks from top to bottom with 16dp gaps between them: a practice card, a tools
 * box, an ItemStatisticsView2 and an ItemZJWDView. The tools box pairs four tab buttons with a
 * 4-column grid fed by one shared adapter. Each tab swaps the adapter to its own MineItem list and
 * restyles itself as selected, while oldView and tabPosition remember the current choice. Callers
 * fill tab1List to tab4List and can call selectPosition to go back to the first tab. Tapping a
 * grid item runs that item's onClick.
 */
package com.welvalor.qxb.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvalor.qxb.R
import com.welvalor.qxb.bean.MineItem
import com.welvalor.qxb.databinding.ItemHomeTab1Binding
import com.welvalor.qxb.databinding.LayoutToolsBoxBinding
import com.evrorel.display.extension.dp
import com.evrorel.extension.setLayoutParams
import kotlin.math.max

class ContentView7 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {

    /**
     * The tab TextView currently styled as selected; it stays null until a tab is clicked or
     * selectPosition runs.
     */
    private var oldView: TextView? = null
    /**
     * A value of 0 means no tab was picked by a click, both at the start and after selectPosition;
     * 1 to 4 name the clicked tab. The click handlers use it to skip a repeat click on the tab
     * that is already selected.
     */
    private var tabPosition = 0
    val tab1List: MutableList<MineItem> = mutableListOf()
    val tab2List: MutableList<MineItem> = mutableListOf()
    val tab3List: MutableList<MineItem> = mutableListOf()
    val tab4List: MutableList<MineItem> = mutableListOf()

    /**
     * One adapter serves every tab; each row binds only an icon resource and a name from its
     * MineItem.
     */
    val adapter: BaseQuickAdapter<MineItem, BaseViewHolder> =
        object : BaseQuickAdapter<MineItem, BaseViewHolder>(R.layout.item_tools_item) {
            override fun convert(holder: BaseViewHolder, item: MineItem) {
                val imageView = holder.getView<AppCompatImageView>(R.id.imageView)
                val text = holder.getView<TextView>(R.id.text)
                imageView.setImageResource(item.iconResourceId)
                text.text = item.name
            }
        }

    val practice: ItemHomeTab1Binding by lazy { ItemHomeTab1Binding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Built on first access, which is the addView call in the init block during construction, so
     * adapter and the tab lists above it must already be initialized.
     */
    val toolsBox: LayoutToolsBoxBinding by lazy {
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MineItem
            item.onClick.invoke()
        }
        val binding = LayoutToolsBoxBinding.inflate(LayoutInflater.from(context), this, false)
        binding.tab1.setOnClickListener {
            // A repeat tap on the selected tab does nothing. Otherwise the previous tab gets the
            // unselected background and dark text back before this tab turns white on the selected
            // background.
            if (tabPosition != 1) {
                tabPosition = 1
                oldView?.setBackgroundResource(R.drawable.bg_home_tab_select1)
                oldView?.setTextColor(Color.parseColor("#3D3D3D"))
                oldView = it as TextView
                oldView!!.setBackgroundResource(R.drawable.bg_home_tab_select2)
                oldView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                adapter.setList(tab1List)
            }
        }
        binding.tab2.setOnClickListener {
            if (tabPosition != 2) {
                tabPosition = 2
                oldView?.setBackgroundResource(R.drawable.bg_home_tab_select1)
                oldView?.setTextColor(Color.parseColor("#3D3D3D"))
                oldView = it as TextView
                oldView!!.setBackgroundResource(R.drawable.bg_home_tab_select2)
                oldView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                adapter.setList(tab2List)
            }
        }
        binding.tab3.setOnClickListener {
            if (tabPosition != 3) {
                tabPosition = 3
                oldView?.setBackgroundResource(R.drawable.bg_home_tab_select1)
                oldView?.setTextColor(Color.parseColor("#3D3D3D"))
                oldView = it as TextView
                oldView!!.setBackgroundResource(R.drawable.bg_home_tab_select2)
                oldView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                adapter.setList(tab3List)
            }
        }
        binding.tab4.setOnClickListener {
            if (tabPosition != 4) {
                tabPosition = 4
                oldView?.setBackgroundResource(R.drawable.bg_home_tab_select1)
                oldView?.setTextColor(Color.parseColor("#3D3D3D"))
                oldView = it as TextView
                oldView!!.setBackgroundResource(R.drawable.bg_home_tab_select2)
                oldView!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                adapter.setList(tab4List)
            }
        }
        binding.recycler.layoutManager = GridLayoutManager(context, 4)
        binding.recycler.adapter = adapter
        // At construction tabPosition is still 0, so the grid starts with tab1List while no tab
        // button is styled as selected yet.
        when (tabPosition) {
            0, 1 -> adapter.setList(tab1List)
            2 -> adapter.setList(tab2List)
            3 -> adapter.setList(tab3List)
            4 -> adapter.setList(tab4List)
        }
        binding
    }
    val statistics: ItemStatisticsView2 by lazy { ItemStatisticsView2(context) }
    val zjwd: ItemZJWDView by lazy { ItemZJWDView(context) }

    /**
     * This block must stay below the property declarations, because the lazy blocks read adapter
     * and the lists, which are set only once their initializers have run.
     */
    init {
        addView(practice.root)
        addView(toolsBox.root)
        addView(statistics)
        addView(zjwd)
    }

    /**
     * Highlights tab1 and shows tab1List but sets tabPosition to 0, not 1. A later tap on tab1
     * therefore still passes the click guard and repeats the restyle and setList.
     */
    fun selectPosition() {
        tabPosition = 0
        adapter.setList(tab1List)
        oldView?.setBackgroundResource(R.drawable.bg_home_tab_select1)
        oldView?.setTextColor(Color.parseColor("#3D3D3D"))
        toolsBox.tab1.setBackgroundResource(R.drawable.bg_home_tab_select2)
        toolsBox.tab1.setTextColor(ContextCompat.getColor(context, R.color.white))
        oldView = toolsBox.tab1
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        practice.root.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        toolsBox.root.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        statistics.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        zjwd.setLayoutParams(720.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        var height = 0
        height += statistics.measuredHeight
        height += zjwd.measuredHeight
        // The practice card adds to the height only while it is VISIBLE.
        if (practice.root.visibility == View.VISIBLE) height += practice.root.measuredHeight
        height += toolsBox.root.measuredHeight
        // Adds a fixed 24dp + 68dp + 100dp = 192dp on top of the children. For example, blocks of
        // 100, 300, 200 and 150dp give 750 + 192 = 942dp; a larger default size from the spec
        // replaces this on the next line.
        height += 6.dp * 4 + 68.dp + 100.dp
        height = max(height, getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var top = 0
        var bottom = top + practice.root.measuredHeight
        // Every child uses the tools box width; onMeasure gives them all 720dp.
        val width = toolsBox.root.measuredWidth
        practice.root.layout(0, top, width, bottom)
        // Each pair of blocks is separated by a 16dp gap.
        top = bottom + 16.dp
        bottom = top + toolsBox.root.measuredHeight
        toolsBox.root.layout(0, top, width, bottom)
        top = bottom + 16.dp
        bottom = top + statistics.measuredHeight
        statistics.layout(0, top, width, bottom)
        top = bottom + 16.dp
        bottom = top + zjwd.measuredHeight
        zjwd.layout(0, top, width, bottom)
    }

}

/*
 * Shows a bottom sheet listing grade-book beans. Data is pushed in from outside through setDatas.
 * Tapping an item's view_click child reports its position and bean to selListener and then
 * dismisses the sheet. Pull-to-refresh asks the attached fragment to reload. Width is capped at
 * the full screen width and height at 70% of the screen height.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.SelectTeachingMaterialFragmentAdapter1ForPopup
import com.welvalor.memorizewords.fragment.SelectTeachingMaterialFragment
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean

class SelectTeachingMaterialBottomPopUp(
    context: Context,
    selListener: (pos: Int, bean: WordLexiconGetGradeBookBean) -> Unit  //选择了哪一项
) :
    BottomPopupView(context) {

    /**
     * Optional. If it is not set, a pull-to-refresh only clears the spinner.
     */
    var fragment: SelectTeachingMaterialFragment? = null
    /**
     * Built lazily on first use, whether that comes from setDatas, the adapter getter or onCreate.
     * Clicks are handled only for the view_click child, which is registered through
     * addChildClickViewIds.
     */
    private val mAdapter by lazy {
        SelectTeachingMaterialFragmentAdapter1ForPopup().apply {
            addChildClickViewIds(R.id.view_click)
            setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.view_click) {
                    selListener.invoke(position, getItem(position))
                    dismiss()
                }
            }
        }
    }

    val adapter: SelectTeachingMaterialFragmentAdapter1ForPopup
        get() = mAdapter

    private val list = arrayListOf<WordLexiconGetGradeBookBean>()
    override fun getImplLayoutId(): Int {
        return R.layout.popup_teaching_material
    }

    /**
     * A null argument leaves the private list copy unchanged. The adapter is always given the
     * caller's own list, not that copy.
     */
    fun setDatas(
        list: ArrayList<WordLexiconGetGradeBookBean>?
    ) {
        if (null != list) {
            this.list.clear()
            this.list.addAll(list)
        }

        mAdapter.setList(list)
        mAdapter.notifyDataSetChanged()

    }

    override fun onCreate() {
        super.onCreate()
        val stv_retract = findViewById<ShapeTextView>(R.id.stv_retract)
        val recycler_view = findViewById<RecyclerView>(R.id.recycler_view)
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)

        recycler_view.adapter = mAdapter
        recycler_view.addItemDecoration(
            BaseItemDecoration(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f))
        )
        swipeRefreshLayout.setOnRefreshListener {
            fragment?.wordLexiconGetGradeBook2(true)
            // The spinner is cleared as soon as the reload is requested, not when the reload
            // finishes.
            swipeRefreshLayout.isRefreshing = false
        }
        // The empty layout is set on the adapter for when it has no items.
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 1f).toInt()
    }

    override fun getMaxHeight(): Int {
        // For example, on a screen 2000 px tall the sheet is at most 1400 px tall.
        return (XPopupUtils.getScreenHeight(context) * 0.7f).toInt()
    }
}

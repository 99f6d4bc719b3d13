/*
 * Shows a side popup with a unit's word list for TX2PureActivity. Row taps are reported through
 * selListener, and a pull-down triggers a reload through the parent activity. The lazily created
 * adapter holds the rows and the highlighted position, so data and selection calls can come before
 * onCreate binds it to the RecyclerView. A tap on view_click runs setCurrent, then the listener,
 * then dismiss, in that order.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.actor.myandroidframework.utils.BRVUtils
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.TX2PureActivity
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class PureTXUnitListDataLeftPopUp(
    context: Context, selListener: ((Int, WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit)
) : PositionPopupView(context) {

    /**
     * The click handler captures selListener from the constructor; tv_word is registered but its
     * branch is empty.
     */
    private val mAdapter: UnitWordsListActivityAdapter4 by lazy {
        UnitWordsListActivityAdapter4().apply {
            addChildClickViewIds(R.id.tv_word, R.id.view_click)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_word -> {}
                    R.id.view_click -> {
                        setCurrent(position)
                        selListener.invoke(position, getItem(position))
                        dismiss()
                    }
                }
            }
        }
    }


    override fun getImplLayoutId(): Int = R.layout.popup_pure_unit_list_data_left


    private var currentPosition = 0
    private var list = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()

    /**
     * Stores the list reference itself, not a copy, and only records the position without
     * redrawing.
     */
    fun setDatasAndPosition(current: Int, list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        currentPosition = current
        this.list = list
    }

    fun setCurrent(current: Int) {
        currentPosition = current
        mAdapter.setSlePosi(currentPosition)
        mAdapter.notifyDataSetChanged()
    }

    fun setDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>?) {
        // The copy is skipped when the caller passes the held instance, because clear() would
        // otherwise empty the source before addAll reads it. A null argument changes nothing in
        // the held list.
        list?.takeIf { it !== this.list }?.let {
            this.list.clear()
            this.list.addAll(it)
        }

        // The adapter receives the argument itself, which may be null, not the held copy.
        mAdapter.setList(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only grows the held list; call setNotify to make the adapter redraw.
     */
    fun addDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        this.list.addAll(list)
    }

    val adapter: UnitWordsListActivityAdapter4
        get() = mAdapter

    private var activity: TX2PureActivity? = null
    fun setParentActivity(activity: TX2PureActivity) {
        this.activity = activity
    }

    fun setNotify() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * If setParentActivity was never called, pull-to-refresh only hides the spinner. Otherwise it
     * requests getContent(true) and hides the spinner immediately.
     */
    override fun onCreate() {
        super.onCreate()
        val rv: RecyclerView = findViewById(R.id.recycler_view)
        val srl: SwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        rv.adapter = mAdapter
        SizeUtils.dp2px(14f).apply {
            // The guard stops a second decoration being stacked when onCreate runs again.
            if (rv.itemDecorationCount < 1) rv.addItemDecoration(
                BaseItemDecoration(
                    0f,
                    0f
                )
            )
        }

        // 添加下拉刷新监听
        srl.setOnRefreshListener {
            // 刷新数据
            activity?.getContent(true)
            // 关闭刷新状态
            srl.isRefreshing = false
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
    }

    override fun getMaxWidth(): Int {
        // Width is 85% of the screen, so a 720 px wide screen gives 612 px.
        return (XPopupUtils.getScreenWidth(context) * .85f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 1f).toInt()
    }

}

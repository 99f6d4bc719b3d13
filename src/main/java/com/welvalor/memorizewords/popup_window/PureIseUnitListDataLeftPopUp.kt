/*
 * Shows a side popup listing a unit's words in a RecyclerView. A tapped row is reported to the
 * constructor's selListener, and a pull-down asks SpeechIsePureActivity to reload. Callers push
 * rows with setDatas or addDatas and move the highlight with setCurrent. The adapter is built
 * lazily on first use, so these calls can come before onCreate attaches it to the list. Tapping a
 * row's view_click highlights that row, passes its position and item to selListener, then
 * dismisses the popup.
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
import com.welvalor.memorizewords.activity.SpeechIsePureActivity
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class PureIseUnitListDataLeftPopUp(
    context: Context, selListener: ((Int, WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit)
) : PositionPopupView(context) {

    /**
     * Taps on tv_word are registered but do nothing; only view_click selects a row.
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
     * Keeps the given list by reference, so a later setDatas with that same instance skips the
     * copy. The position is only stored here; setCurrent is what pushes a position to the adapter.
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
        // The identity check matters because clearing this.list and then adding from the same
        // object would leave it empty. A null argument leaves the held list untouched.
        list?.takeIf { it !== this.list }?.let {
            this.list.clear()
            this.list.addAll(it)
        }
        mAdapter.setList(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Appends without notifying the adapter; setNotify or setDatas redraws the list.
     */
    fun addDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        this.list.addAll(list)
    }

    val adapter: UnitWordsListActivityAdapter4
        get() = mAdapter

    private var activity: SpeechIsePureActivity? = null
    fun setParentActivity(activity: SpeechIsePureActivity) {
        this.activity = activity
    }

    fun setNotify() {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Pull-to-refresh calls getContent(true) only after setParentActivity has set the activity. It
     * clears the spinner at once rather than waiting for the reload.
     */
    override fun onCreate() {
        super.onCreate()
        val rv: RecyclerView = findViewById(R.id.recycler_view)
        val srl: SwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        rv.adapter = mAdapter
        SizeUtils.dp2px(14f).apply {
            // The count check keeps a single decoration if onCreate runs again on the same
            // RecyclerView.
            if (rv.itemDecorationCount < 1) rv.addItemDecoration(
                BaseItemDecoration(0f, 0f)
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
        // Caps width at 85% of the screen, for example 918 px on a 1080 px wide screen; the height
        // may fill the whole screen.
        return (XPopupUtils.getScreenWidth(context) * .85f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 1f).toInt()
    }

}

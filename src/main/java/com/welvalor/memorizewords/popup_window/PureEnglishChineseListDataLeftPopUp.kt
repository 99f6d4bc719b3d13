/*
 * Positioned XPopup panel that lists the words of a unit in a RecyclerView and reports the word
 * the user taps. The host supplies data through setDatasAndPosition, setDatas or addDatas, and a
 * selection through setCurrent. Tapping an item's click area updates the highlighted position,
 * calls selListener with the index and item, and dismisses the panel. Pull-to-refresh asks the
 * parent activity, set by setParentActivity, to reload content.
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
import com.welvalor.memorizewords.activity.EnglishChineseActivityPure4
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class PureEnglishChineseListDataLeftPopUp(
    context: Context,
    selListener: (Int, WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit
) : PositionPopupView(context) {
    /**
     * Local copy of the words; only setDatas forwards data to the adapter.
     */
    private var list = ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>()
    private val mAdapter: UnitWordsListActivityAdapter4 by lazy {
        UnitWordsListActivityAdapter4().apply {
            addChildClickViewIds(
                R.id.tv_word, R.id.view_click
            )
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tv_word -> {

                    }

                    R.id.view_click -> {
                        setCurrent(position)
                        selListener.invoke(position, getItem(position))
                        dismiss()
                    }
                }
            }
        }
    }
    private var activity: EnglishChineseActivityPure4? = null
    private var currentPosition = 0

    override fun getImplLayoutId(): Int {
        return R.layout.popup_pure_unit_list_data_left
    }

    /**
     * Stores the list reference and position only; the adapter is not updated until setDatas or
     * setCurrent is called.
     */
    fun setDatasAndPosition(
        current: Int,
        list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>
    ) {
        this.currentPosition = current
        this.list = list
    }

    fun setCurrent(current: Int) {
        this.currentPosition = current
        this.mAdapter?.setSlePosi(this.currentPosition)
        this.mAdapter?.notifyDataSetChanged()
    }

    fun setDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>?) {
        // Copies into the local list unless the caller passed that same list, since clearing first
        // would empty it before addAll.
        if (list != null && list !== this.list) {
            this.list.clear()
            this.list.addAll(list)
        }
        // The adapter receives the caller's list, not the local copy.
        this.mAdapter?.setList(list)
        this.mAdapter?.notifyDataSetChanged()
    }

    /**
     * Appends to the local list only; the adapter and the screen stay unchanged.
     */
    fun addDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        this.list.addAll(list)
    }

    val adapter: UnitWordsListActivityAdapter4
        get() = mAdapter

    fun setParentActivity(activity: EnglishChineseActivityPure4) {
        this.activity = activity
    }

    fun setNotify() {
        mAdapter?.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        recyclerView.adapter = mAdapter
        SizeUtils.dp2px(14f)
        // The count check keeps onCreate from stacking a second decoration on the same
        // RecyclerView.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(BaseItemDecoration(0f, 0f))
        }

        // 设置刷新监听
        swipeRefreshLayout.setOnRefreshListener {
            activity?.getContent(true)
            // The spinner is cleared right after the request starts, without waiting for the
            // reload; with no parent activity set, a pull only clears it.
            swipeRefreshLayout.isRefreshing = false
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
    }

    override fun getMaxWidth(): Int {
        // Example: a screen 1080 px wide gives a maximum width of 918 px.
        return (XPopupUtils.getScreenWidth(context) * .85f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 1f).toInt()
    }
}

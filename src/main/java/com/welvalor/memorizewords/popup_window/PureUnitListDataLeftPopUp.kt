/*
 * Lists the words of a unit in a side popup capped at 85% of screen width. Tapping a row's click
 * area marks it as selected, hands its index and word to selListener, then dismisses the popup.
 * Data comes in through setDatas and the selection through setCurrent, both routed to a single
 * adapter that is created on first use and bound to the RecyclerView in onCreate. Pulling to
 * refresh asks the SpellPracticeActivityPure4 passed to setParentActivity to reload with
 * getContent(true).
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
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class PureUnitListDataLeftPopUp(
    context: Context, selListener: (Int, WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit
) : PositionPopupView(context) {

    private var currentPosition: Int = 0
    private var list = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    override fun getImplLayoutId(): Int {
        return R.layout.popup_pure_unit_list_data_left
    }

    /**
     * Only records the position and the caller's list by reference; the adapter is not updated
     * here.
     */
    fun setDatasAndPosition(
        current: Int, list: java.util.ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>
    ) {
        currentPosition = current
        this.list = list
    }

    fun setCurrent(current: Int) {
        currentPosition = current
        if (mAdapter != null) {
            mAdapter.setSlePosi(currentPosition)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Created lazily, so setCurrent or setDatas called before onCreate build it early; onCreate
     * then attaches that same instance.
     */
    private val mAdapter: UnitWordsListActivityAdapter4 by lazy {
        UnitWordsListActivityAdapter4().apply {
            addChildClickViewIds(R.id.tv_word, R.id.view_click)
            setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    R.id.tv_word -> {
                    }

                    R.id.view_click -> {
                        // Order matters: the row is highlighted before the listener runs, and the
                        // popup closes last.
                        setCurrent(i)
                        selListener.invoke(i, getItem(i))
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * A non-null list that is not already the stored one is copied in, but the adapter receives
     * the argument itself, null included.
     */
    fun setDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>?) {
        if (list != null && list !== this.list) {
            this.list.clear()
            this.list.addAll(list)
        }

        mAdapter.setList(list)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Only extends the stored list; call setNotify or setDatas to show the change.
     */
    fun addDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        this.list.addAll(list)
    }

    val adapter: UnitWordsListActivityAdapter4
        get() = mAdapter

    private var activity: SpellPracticeActivityPure4? = null
    fun setParentActivity(activity: SpellPracticeActivityPure4) {
        this.activity = activity
    }

    fun setNotify() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        val swipeRefreshLayout: SwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView.adapter = mAdapter
        //间距
        val s14 = SizeUtils.dp2px(14f)
        // Adds the zero-spacing decoration only once per RecyclerView.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(
                BaseItemDecoration(
                    0f,
                    0f
                )
            )
        }
        // With no parent activity set, a pull just shows and immediately hides the spinner.
        swipeRefreshLayout.setOnRefreshListener {
            activity?.getContent(true)
            swipeRefreshLayout.isRefreshing = false
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
    }


    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.85f).toInt()
    }

    /**
     * Height cap is the full screen height, e.g. 2340 px stays 2340 px.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 1f).toInt()
    }
}

/*
 * Shows a unit's word list in a side popup where tapping a row's click area highlights that row,
 * passes its position and word to selListener and closes the popup. The owner loads words with
 * setDatas and moves the highlight with setCurrent, and both act on one lazily built adapter that
 * onCreate attaches to the RecyclerView. A pull-to-refresh calls getContent(true) on the activity
 * given to setParentActivity, if one was set.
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
import com.welvalor.memorizewords.activity.TXIE2PureActivity
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class PureTXieUnitListDataLeftPopUp(
    context: Context, selListener: (Int, WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit
) : PositionPopupView(context) {

    private var currentPosition: Int = 0
    private var list = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    override fun getImplLayoutId(): Int {
        return R.layout.popup_pure_unit_list_data_left
    }

    /**
     * Keeps the caller's list by reference along with the position, but tells the adapter nothing
     * until setDatas or setCurrent runs.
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

    private val mAdapter: UnitWordsListActivityAdapter4 by lazy {
        UnitWordsListActivityAdapter4().apply {
            addChildClickViewIds(R.id.tv_word, R.id.view_click)
            setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    R.id.tv_word -> {
                    }

                    R.id.view_click -> {
                        // Highlight first, then report, then close; getItem(i) reads the adapter's
                        // own data, not the stored list.
                        setCurrent(i)
                        selListener.invoke(i, getItem(i))
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Copies a non-null, different list into the stored one, yet gives the argument itself to the
     * adapter, so a null argument passes straight through to setList.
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
     * Appends to the stored list only; the adapter is not notified.
     */
    fun addDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        this.list.addAll(list)
    }

    val adapter: UnitWordsListActivityAdapter4
        get() = mAdapter

    private var activity: TXIE2PureActivity? = null
    fun setParentActivity(activity: TXIE2PureActivity) {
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
        // Keeps a re-run of onCreate on the same RecyclerView from stacking a second decoration.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(
                BaseItemDecoration(
                    0f,
                    0f
                )
            )
        }
        // The spinner is cleared at once rather than when getContent finishes.
        swipeRefreshLayout.setOnRefreshListener {
            activity?.getContent(true)
            swipeRefreshLayout.isRefreshing = false
        }
        BRVUtils.setEmptyView(mAdapter, R.layout.layout_for_empty2)
    }


    /**
     * Caps width at 85% of the screen, e.g. a 1080 px wide screen gives 918 px.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.85f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 1f).toInt()
    }
}

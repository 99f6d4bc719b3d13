/*
 * Presents a unit's words in a side popup without pull-to-refresh, using its own layout. Choosing
 * a row's click area highlights it, sends its index and word to selListener and closes the popup.
 * setDatas fills and setCurrent highlights through one lazily created adapter, which onCreate
 * binds to the RecyclerView.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.SpellPracticeActivityPure4
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter4
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

class PureUnitListDataLeftPopUp2(
    context: Context, selListener: (Int, WordLexiconGetBookUnitWordBean.WordInfo?) -> Unit
) : PositionPopupView(context) {

    private var currentPosition: Int = 0
    private var list = arrayListOf<WordLexiconGetBookUnitWordBean.WordInfo>()
    override fun getImplLayoutId():Int{
        return R.layout.popup_pure_unit_list_data_left2
    }

    /**
     * Stores the position and keeps the caller's list by reference; the adapter sees neither until
     * setDatas or setCurrent runs.
     */
    fun setDatasAndPosition(
        current: Int,
        list: java.util.ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>
    ) {
        currentPosition = current
        this.list = list
    }

    fun setCurrent(current : Int){
        currentPosition = current
        if (mAdapter != null) {
            mAdapter.setSlePosi(currentPosition)
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * First access creates the adapter, even if that happens in setCurrent or setDatas before
     * onCreate.
     */
    private val mAdapter: UnitWordsListActivityAdapter4 by lazy {
        UnitWordsListActivityAdapter4().apply {
            addChildClickViewIds(R.id.tv_word, R.id.view_click)
            setOnItemChildClickListener { adapter, view, i ->
                when (view.id) {
                    R.id.tv_word -> {
                    }
                    R.id.view_click -> {
                        // The highlight is set before selListener runs, and dismiss comes last.
                        setCurrent(i)
                        selListener.invoke(i,getItem(i))
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Copies only a non-null list that differs from the stored one, while the adapter gets the
     * argument itself, including null.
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
     * Changes the stored list only; the adapter is not refreshed.
     */
    fun addDatas(list: ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>) {
        this.list.addAll(list)
    }

    val adapter: UnitWordsListActivityAdapter4
        get() = mAdapter

    private var activity:SpellPracticeActivityPure4? = null
    fun setParentActivity(activity: SpellPracticeActivityPure4){
        this.activity = activity
    }

    fun setNotify(){
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.adapter = mAdapter
        //间距
        val s14 = SizeUtils.dp2px(14f)
        // Prevents a second decoration if onCreate runs again on the same RecyclerView.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(
                BaseItemDecoration(
                    0f,
                    0f
                )
            )
        }
    }


    /**
     * Width is 85% of the screen, e.g. 1080 px becomes 918 px, and height may use the whole
     * screen.
     */
    override fun getMaxWidth(): Int {
        return (XPopupUtils.getScreenWidth(context) * 0.85f).toInt();
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(context) * 1f).toInt();
    }
}

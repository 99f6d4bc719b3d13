/*
 * Shows a side-positioned dialog listing a unit's word groupings, and it is used in two ways.
 * Tapping a row's click area makes that row current, reports its position and item to selListener,
 * and closes the dialog. Confirm collects the entries the adapter holds in selHash, passes them to
 * sureListener, clears them and closes, or shows a warning if none are chosen. The popup's own
 * list is changed by setDatasAndPosition, setDatas and addDatas, but only setDatas gives data to
 * the adapter. Width is capped at 85% of the screen and height at the full screen.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.actor.myandroidframework.widget.BaseItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.UnitWordGroupingActivity
import com.welvalor.memorizewords.adapter.UnitWordsListActivityAdapter8
import com.welvalor.memorizewords.bean.UnitGroupingWordData
import com.welvalor.memorizewords.utils.ToasterUtilsI

class UnitWordGroupingListDataLeftPopUp(
    context: Context,
    selListener: (Int, UnitGroupingWordData?) -> Unit,
    private val sureListener: (List<UnitGroupingWordData?>) -> Unit = {},
) : PositionPopupView(context) {
    override fun getImplLayoutId(): Int {

        return R.layout.popup_pure_unit_list_data_left_and_sure
    }

    // setDatasAndPosition replaces this reference with the caller's list, while setDatas copies
    // items into it.
    private var list = java.util.ArrayList<UnitGroupingWordData>()
    private var currentPosition = 0
    private var activity: UnitWordGroupingActivity? = null

    private val mAdapter by lazy {
        UnitWordsListActivityAdapter8().apply {
            addChildClickViewIds(R.id.tv_word, R.id.view_click)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_word -> {
                    }
                    R.id.view_click -> {
                        // The current row is set before the callback runs, so the adapter
                        // highlights the tapped row.
                        setCurrent(position)
                        selListener(position, getItem(position))
                        this@UnitWordGroupingListDataLeftPopUp.dismiss()
                    }
                }
            }
        }
    }

    fun setDatasAndPosition(
        currentPosition: Int,
        list: java.util.ArrayList<UnitGroupingWordData>,
    ) {
        this.currentPosition = currentPosition
        // Keeps the caller's list object itself, so later setDatas or addDatas calls change that
        // same list; the adapter is not updated here.
        this.list = list

    }

    fun setCurrent(currentPosition: Int) {
        this.currentPosition = currentPosition
        // The first access here creates the adapter lazily.
        mAdapter?.let {
            it.setSlePosi(this.currentPosition)
            it.notifyDataSetChanged()
        }
    }

    fun setDatas(list: java.util.ArrayList<UnitGroupingWordData>?) {
        // The identity check skips the copy when the caller passes this.list itself, since clear()
        // would empty it before addAll.
        list?.takeIf { it !== this.list }?.let {
            this.list.clear()
            this.list.addAll(it)
        }
        mAdapter.setList(list)
        mAdapter.notifyDataSetChanged()
    }

    fun setTips() {
        val tvTips = findViewById<TextView>(R.id.tv_tips)
        tvTips.visibility = View.VISIBLE
    }

    fun addDatas(list: java.util.ArrayList<UnitGroupingWordData>) {
        // Changes only the popup's own list; the adapter is not notified here.
        this.list.addAll(list)
    }

    val adapter: UnitWordsListActivityAdapter8?
        get() = mAdapter

    fun setParentActivity(activity: UnitWordGroupingActivity) {
        this.activity = activity;
    }

    fun setNotify() {
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val sure = findViewById<ShapeTextView>(R.id.stv_sure)
        recyclerView.apply {
            adapter = mAdapter
            val dp14 = SizeUtils.dp2px(14f)
            // The guard keeps a repeated onCreate from stacking more than one decoration.
            if (itemDecorationCount < 1) {
                addItemDecoration(BaseItemDecoration(0f, 0f))
            }

        }

        sure .setOnClickListener {
            // The order of the handed-over entries follows the iteration order of selHash.
            if (mAdapter.selHash != null && mAdapter.selHash.size>0){
                val list:ArrayList<UnitGroupingWordData?> = ArrayList()
                for (mutableEntry in mAdapter.selHash) {
                    list.add(mutableEntry.value)
                }
                sureListener.invoke(list)
                // The selection is cleared after the callback, so the next confirm starts with
                // nothing selected.
                mAdapter.selHash.clear()
                dismiss()
            }else{
                ToasterUtilsI.warning("请选择需要分组的单词")
            }
        }

    }


    override fun getMaxWidth(): Int {
        // For example, a screen 1080 px wide gives a maximum width of 918 px.
        return (XPopupUtils.getScreenWidth(getContext()) * .85f).toInt()
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getScreenHeight(getContext()) * 1f).toInt()
    }

}

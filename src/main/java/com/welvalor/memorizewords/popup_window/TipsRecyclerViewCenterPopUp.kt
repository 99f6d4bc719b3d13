/*
 * Shows a centered dialog with a list of a book's units, from which the user picks one unit.
 * setUnitList fills listUnit and picks the first unit by default. Tapping a row in the adapter
 * changes the selection and the label that names the next unit. Confirm hands the selection to
 * listener and closes the dialog. tvNextUnit exists only after onCreate, so label updates made
 * earlier are skipped, and onCreate fills the label from the list itself.
 */
package com.welvalor.memorizewords.popup_window

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.shape.view.ShapeTextView
import com.lxj.xpopup.core.CenterPopupView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.adapter.UnitPickerAdapter2
import com.welvalor.memorizewords.bean.CustomBookUnitResponse
import com.welvalor.memorizewords.utils.ToasterUtilsI

/**
 *@title:提示
 */
class TipsRecyclerViewCenterPopUp(
    context: Context,
    val listener: (CustomBookUnitResponse) -> Unit,
    var tips: String,
    var title: String,
    var bookName: String,
) : CenterPopupView(context) {

    var listUnit = ArrayList<CustomBookUnitResponse>()
    var selCustomBookUnitResponse: CustomBookUnitResponse? = null
    lateinit var tvNextUnit: AppCompatTextView
    override fun getImplLayoutId(): Int {
        return R.layout.popup_recyclerview_cancel_and_sure
    }

    private val unitPickerAdapter2 by lazy {
        // Each tap stores the tapped unit and shows the name of the unit after it. For example,
        // with 3 units, tapping position 0 shows listUnit[1], and tapping position 2 (the last)
        // clears the label.
        UnitPickerAdapter2(listUnit) { bean, pos ->
            selCustomBookUnitResponse = bean
            if (listUnit.size - 1 == pos) {
                tvNextUnit.text = ""
            }else{
                tvNextUnit.text = listUnit[pos + 1]?.unitName
            }
        }
    }

    /**
     * Needs a non-empty list, because index 0 is read. Before onCreate the label is set there
     * instead of here. The first unit becomes the default selection.
     */
    fun setUnitList(list: ArrayList<CustomBookUnitResponse>) {
        // The copy is needed because a caller may pass listUnit itself; without it, clear() would
        // empty the source before addAll and leave the list empty.
        val items = ArrayList(list)
        listUnit.clear()
        listUnit.addAll(items)
        unitPickerAdapter2.notifyDataSetChanged()
        this.selCustomBookUnitResponse = listUnit[0]
        if (listUnit.size>1 && this::tvNextUnit.isInitialized){
            tvNextUnit.setText(listUnit.get(1)?.unitName)
        }
    }

    /**
     * Reads the lateinit tvNextUnit, so it must only be called after onCreate has assigned it.
     */
    fun setNextUnitName(){
        if (listUnit.size>1){
            tvNextUnit.setText(listUnit.get(1)?.unitName)
        }
    }


    override fun onCreate() {
        super.onCreate()
        val rv = findViewById<RecyclerView>(R.id.rv_unit)
        val cancel = findViewById<ShapeTextView>(R.id.stv_cancel)
        val sure = findViewById<ShapeTextView>(R.id.stv_sure)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val tvBookName = findViewById<ShapeTextView>(R.id.stv_book_name)
        tvNextUnit = findViewById(R.id.tv_xc_count)
        // Shows the second unit, matching the first-unit default that setUnitList picks.
        if (listUnit.size>1){
            tvNextUnit.setText(listUnit.get(1)?.unitName)
        }

        tvBookName.text = bookName

        if (title.isNullOrEmpty()) {
            tvTitle.visibility = View.GONE
        }
        rv.apply {
            adapter = unitPickerAdapter2
            unitPickerAdapter2.scrollToPosition(0)
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            clipToPadding = false
            layoutManager = LinearLayoutManager(context)
        }
        cancel.setOnClickListener { dismiss() }

        //这里处理确认按钮事件
        sure.setOnClickListener {
            // The selection stays null until setUnitList or a row tap sets it.
            if (selCustomBookUnitResponse == null) {
                ToasterUtilsI.warning("请选择单元")
            } else {
                selCustomBookUnitResponse?.let {
                    listener.invoke(it)
                    dismiss()
                }
            }


        }

    }
}

/*
 * Shows a textbook's units as a list. Each row has a name, a word count, an optional progress
 * label and a nested list of group names. A row tap opens a unit word list, and getModeType()
 * picks which of two screens opens. A tap on the tv_grouping child opens the grouping screen
 * instead. convert fills each row and passes the row's unitGroupList to setGroupingForUnit, which
 * attaches a fresh GroupingNameAdapter to the nested RecyclerView.
 */
package com.welvalor.memorizewords.adapter

import android.view.View
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.shape.view.ShapeTextView
import com.welvalor.memorizewords.R
import com.welvalor.memorizewords.activity.UnitWordGroupingActivity
import com.welvalor.memorizewords.activity.UnitWordsListActivity
import com.welvalor.memorizewords.activity.UnitWordsListForPureActivity
import com.welvalor.memorizewords.mmkv.getModeType
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitBean
import com.welvalor.memorizewords.utils.BaseItemDecoration1

class TeachingMaterialUnitListActivityAdapter :
    BaseQuickAdapter<WordLexiconGetBookUnitBean.BookUnit?, BaseViewHolder>(R.layout.item_teaching_material_unit_list_activity) {


    init {
        // Null items are skipped, so a tap on a null row does nothing. Only the mode-4 branch
        // passes the tapped position on to the next screen.
        setOnItemClickListener { _, _, position ->
            if (getModeType() == 4) {
                getItem(position)?.let {
                    //纯享版
                    UnitWordsListForPureActivity.startActivity(
                        context,
                        it.unitId,
                        it.bookId,
                        it.unitName,
                        bookUnit = it,
                        position = position
                    )
                }
            } else {
                getItem(position)?.let {
                    UnitWordsListActivity.startActivity(
                        context,
                        it.unitId,
                        bookId = it.bookId,
                        unitName = it.unitName,
                        bookUnit = it
                    )
                }
            }
        }

        // The id must be registered for the child listener below to receive taps on that view.
        addChildClickViewIds(R.id.tv_grouping)
        setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                getItem(position)?.let {
                    // Null bookId, unitId and unitName are passed on as empty strings.
                    UnitWordGroupingActivity.start(
                        context, it.bookId ?: "", it.unitId ?: "", it.unitName ?: "", false
                    )
                }
            }

        })
    }

    override fun convert(helper: BaseViewHolder, item: WordLexiconGetBookUnitBean.BookUnit?) {
        // pos is used to read data[pos] for the grouping list, while item drives the text fields.
        val pos = helper.absoluteAdapterPosition

        val layout = helper.getView<ConstraintLayout>(R.id.cl_content)
        helper.setText(R.id.tv_unit_name, item?.unitName)
            .setText(R.id.stv_learned_to, item?.studyName)
            .setText(R.id.tv_words_count, "${item?.unitWordNumber ?: 0}个单词")
            .setVisible(R.id.stv_learned_to, item?.underway == 1)

        val stv = helper.getView<ShapeTextView>(R.id.stv_learned_to)
        val spaceView = helper.getView<Space>(R.id.space1)

        // The label is set to GONE rather than just hidden, so a row whose underway is anything
        // but 1 (a null item included) leaves no gap for it.
        if (item?.underway == 1) {
            stv.visibility = View.VISIBLE
        } else {
            stv.visibility = View.GONE
        }

        // The nested adapter is rebuilt only when a group list exists. Otherwise the recycled
        // RecyclerView keeps its previous adapter, but the next step hides it.
        if (data[pos] != null && data[pos]?.unitGroupList != null) {
            setGroupingForUnit(helper, data[pos])
        }

        val rvGrouping = helper.getView<RecyclerView>(R.id.rv_grouping)
        // A null or empty group list hides both the nested list and the spacer, so rows without
        // groups stay compact.
        if (data[pos]?.unitGroupList.isNullOrEmpty()) {
            spaceView.visibility = View.GONE
            rvGrouping.visibility = View.GONE
        } else {
            spaceView.visibility = View.VISIBLE
            rvGrouping.visibility = View.VISIBLE
        }

    }

    /**
     * Each call builds a new GroupingNameAdapter and sets it on the row's RecyclerView. Nothing
     * happens when the item or its unitGroupList is null.
     */
    fun setGroupingForUnit(helper: BaseViewHolder, item: WordLexiconGetBookUnitBean.BookUnit?) {
        val rvGrouping = helper.getView<View>(R.id.rv_grouping)
        val grouping = GroupingNameAdapter()
        item?.unitGroupList?.let { list ->
            rvGrouping.let { view ->
                view as RecyclerView
                view.adapter = grouping
                // The holder's RecyclerView is reused across binds, so the spacing decoration is
                // added only the first time. Adding it on every bind would stack the offsets.
                if (view.itemDecorationCount < 1) {
                    view.addItemDecoration(
                        BaseItemDecoration1(
                            SizeUtils.dp2px(4F), SizeUtils.dp2px(10F)
                        )
                    )
                }
                grouping.setList(list)
                if (list.isEmpty()) {
                    grouping.data.clear()
                }
                grouping.notifyDataSetChanged()
            }
        }
    }


}

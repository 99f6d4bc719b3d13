/*
 * Shows the Paper2 list passed in under "picture" as rows that a long press can drag into a new
 * order, and on save returns that list under the same key. The adapter and the drag callback hold
 * the same ArrayList, so every drag reorders the data the rows show. The companion's dragSort and
 * result are also used by SortActivity2 and SortActivity3, so a change to them changes all three
 * screens. Back leaves through onBackPressed without calling setResult.
 */
package com.welvalor.qxb.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.welvalor.qxb.adapter.SortAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.SortActivityContainer
import java.util.Collections

/**
 * 长按拖动排序：传入的图片（"picture"）排好后保存，按新顺序返回
 */
class SortActivity : BaseActivity() {

    companion object {
        /**
         * 长按拖动 recyclerView 的条目，同时调整 papers 的顺序；放下后刷新序号
         */
        fun dragSort(recyclerView: RecyclerView, papers: ArrayList<Paper2>) {
            // All four drag directions let grids as well as lists reorder; the swipe flags are 0,
            // so swiping is off and onSwiped is never called.
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
            ) {
                override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                    val from = viewHolder.bindingAdapterPosition
                    val to = target.bindingAdapterPosition
                    // Removing and then inserting shifts the items in between, matching
                    // notifyItemMoved. For example, [A,B,C,D] moved from 0 to 2 becomes [B,C,D]
                    // and then [B,C,A,D].
                    papers.add(to, papers.removeAt(from))
                    // This only animates the one move; rows that shifted keep the content bound
                    // for their old positions until the full rebind in clearView.
                    recyclerView.adapter?.notifyItemMoved(from, to)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    // Posted so the full rebind runs after ItemTouchHelper's own cleanup of the
                    // dropped view, not during it; this redraws every row with its new position.
                    recyclerView.post { recyclerView.adapter?.notifyDataSetChanged() }
                }
            }).attachToRecyclerView(recyclerView)
        }

        /**
         * Uses the same "picture" key that the activities read, so a caller reads its result the
         * way it wrote its request.
         */
        fun result(papers: ArrayList<Paper2>): Intent = Intent().putParcelableArrayListExtra("picture", papers)
    }

    private val container by lazy { SortActivityContainer(this) }

    /**
     * With no "picture" extra the list is empty, so the screen shows no rows and save returns an
     * empty list.
     */
    private val papers by lazy { intent.getParcelableArrayListExtra<Paper2>("picture") ?: arrayListOf() }

    override fun getContainer(): View = container

    override fun getStatusBarView(): View = container.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }
        // The adapter and dragSort must get this same papers instance, or drags would reorder a
        // list the rows do not show.
        container.content.adapter = SortAdapter(papers)
        dragSort(container.content, papers)
        container.save.setOnClickListener {
            setResult(RESULT_OK, result(papers))
            finish()
        }
    }
}

/*
 * Deletes one paper: it removes the paper from the local list at its stored position, redraws the
 * list, then asks the model to delete it by name.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.response.GetPaper

class DeletePaperAction(
    private val fragment: WrongBookFragment,
    private val item: GetPaper.GetPaperItem
) : () -> Unit {
    override fun invoke() {
        // item.position must still equal the paper's index in the list; an index out of range
        // throws.
        fragment.paperModel.paper.removeAt(item.position)
        val adapter =
            fragment.content.swipeRefreshLayout.content.zjjl.content.adapter
        adapter?.notifyDataSetChanged()
        // A null paperName is passed on as an empty string.
        fragment.paperModel.delete(item.paperName.orEmpty())
    }
}

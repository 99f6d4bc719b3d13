/*
 * Shows the papers of one subject so they can be managed. Grade and subject values come from the
 * intent into EditActivity4Model, and PaperAdapter3 renders model.paper. The model's LiveData
 * results either redraw the list or open the export dialog with model.papers. The list is
 * refetched in onResume and extended when the adapter calls more(). Select-all and delete both act
 * through the same model.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.welvalor.qxb.adapter.PaperAdapter3
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.base.CoreModel
import com.welvalor.qxb.container.EditActivity4Container
import com.welvalor.qxb.dialog.export.ExportDialog
import com.welvalor.qxb.model.EditActivity4Model
import com.welvalor.qxb.response.ResourceListResponse

class EditActivity4 : BaseActivity(), PaperAdapter3.Listener {

    private val editContainer by lazy { EditActivity4Container(this) }
    private val model: EditActivity4Model by viewModels()
    private val adapter by lazy { PaperAdapter3(model.paper, this) }

    override fun getStatusBarView(): View {
        return editContainer.statusBar
    }

    override fun getContainer(): View {
        return editContainer
    }

    override fun getBaseModel(): CoreModel {
        return model
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model.type = intent.getIntExtra("type", 0)
        model.gradeId = intent.getStringExtra("gradeId") ?: ""
        model.gradeName = intent.getStringExtra("gradeName") ?: ""
        // Clearing first keeps subjectId at exactly one entry, even when the ViewModel outlives a
        // recreated activity and onCreate runs again.
        model.subjectId.clear()
        model.subjectId.add(intent.getStringExtra("subjectId") ?: "")
        model.subjectName = intent.getStringExtra("subjectName") ?: ""
        editContainer.title.text = model.subjectName
        editContainer.back.setOnClickListener {
            onBackPressed()
        }
        model.paperSuccess.observe(this) {
            editContainer.content.adapter?.notifyDataSetChanged()
        }
        model.updatePaper.observe(this) {
            editContainer.content.adapter?.notifyDataSetChanged()
        }
        model.export.observe(this) {
            ExportDialog.show(supportFragmentManager, it, model.papers)
        }
        editContainer.content.adapter = adapter
        // This only marks items currently in model.paper, then redraws every row since any of them
        // may have changed.
        editContainer.switch.setOnClickListener {
            //全选
            for (p in model.paper) {
                p.isSelected = true
            }
            editContainer.content.adapter?.notifyDataSetChanged()
        }
        editContainer.button.setOnClickListener {
            model.deletePaper()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only on first start, so the list is
        // refetched after coming back from another screen.
        model.getPaperList()
    }

    /**
     * Callback from PaperAdapter3 through its Listener; it forwards to the model's
     * getPaperListMore.
     */
    override fun more() {
        model.getPaperListMore()
    }

    override fun onPaperClick(paper: ResourceListResponse.Record) {

    }

    override fun onPaperEditClick(paper: ResourceListResponse.Record) {

    }
}

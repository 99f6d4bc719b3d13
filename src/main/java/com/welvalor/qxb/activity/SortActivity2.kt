/*
 * Works like SortActivity, with SortActivity2Adapter rows and the shared dragSort and result. Save
 * returns the reordered list. Export returns the same list with an "export" extra set to true, so
 * the caller can export at once. Back returns no result.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.adapter.SortActivity2Adapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.SortActivity2Container

/**
 * 拼PDF的排序：保存返回新顺序；底部按钮保存后直接导出（"export"）
 */
class SortActivity2 : BaseActivity() {

    private val container by lazy { SortActivity2Container(this) }

    private val papers by lazy { intent.getParcelableArrayListExtra<Paper2>("picture") ?: arrayListOf() }

    override fun getContainer(): View = container

    override fun getStatusBarView(): View = container.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }
        container.content.adapter = SortActivity2Adapter(papers)
        SortActivity.dragSort(container.content, papers)
        container.save.setOnClickListener {
            setResult(RESULT_OK, SortActivity.result(papers))
            finish()
        }
        container.export.setOnClickListener {
            // Only this button sets "export"; a caller reading it with a default of false can tell
            // a save from an export.
            setResult(RESULT_OK, SortActivity.result(papers).putExtra("export", true))
            finish()
        }
    }
}

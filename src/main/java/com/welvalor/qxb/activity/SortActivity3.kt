/*
 * Works like SortActivity, with SortAdapter rows and the shared dragSort and result: drags reorder
 * the received "picture" list in place, save returns it in the new order, and back returns no
 * result.
 */
package com.welvalor.qxb.activity

import android.os.Bundle
import android.view.View
import com.welvalor.qxb.adapter.SortAdapter
import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.bean.Paper2
import com.welvalor.qxb.container.SortActivity3Container

/**
 * 拼长图的排序：保存后按新顺序返回
 */
class SortActivity3 : BaseActivity() {

    private val container by lazy { SortActivity3Container(this) }

    private val papers by lazy { intent.getParcelableArrayListExtra<Paper2>("picture") ?: arrayListOf() }

    override fun getContainer(): View = container

    override fun getStatusBarView(): View = container.statusBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container.back.setOnClickListener { onBackPressed() }
        container.content.adapter = SortAdapter(papers)
        // Gets the same papers instance as the adapter, so drags reorder the rows shown.
        SortActivity.dragSort(container.content, papers)
        container.save.setOnClickListener {
            setResult(RESULT_OK, SortActivity.result(papers))
            finish()
        }
    }
}

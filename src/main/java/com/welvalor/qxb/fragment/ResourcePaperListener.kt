/*
 * Handles resource list events. A paper click shows loading and downloads the record through
 * resourceModel, and DownloadResultAction then hides the loading and opens the file. An edit click
 * opens EditActivity4, and more() has an empty body.
 */
package com.welvalor.qxb.fragment

import android.content.Intent
import com.welvalor.qxb.activity.EditActivity4
import com.welvalor.qxb.adapter.PaperAdapter3
import com.welvalor.qxb.response.ResourceListResponse

class ResourcePaperListener(private val fragment: HomeFragment) : PaperAdapter3.Listener {
    override fun more() {
    }

    override fun onPaperClick(paper: ResourceListResponse.Record) {
        fragment.showLoading()
        fragment.resourceModel.download(paper, DownloadResultAction(fragment))
    }

    override fun onPaperEditClick(paper: ResourceListResponse.Record) {
        fragment.startActivity(Intent(fragment.requireActivity(), EditActivity4::class.java))
    }
}

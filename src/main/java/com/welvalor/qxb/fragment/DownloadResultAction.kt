/*
 * Callback for a finished resource download. It hides the fragment's loading indicator, then opens
 * the downloaded file as a paper or warns that the file is damaged.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.base.BaseActivity
import com.welvalor.qxb.common.Goto
import com.welvalor.qxb.extension.getUri
import com.welvalor.qxb.extension.toastWarning
import com.welvalor.qxb.response.ResourceListResponse

class DownloadResultAction(private val fragment: HomeFragment) : (ResourceListResponse.Record) -> Unit {
    override fun invoke(download: ResourceListResponse.Record) {
        fragment.hideLoading()
        // An empty path is treated as a failed download.
        if (download.path.isNotEmpty()) {
            Goto.byUriGotoPaper(
                fragment.requireActivity() as BaseActivity,
                download.path.getUri("com.welvalor.qxb.PaperFileProvider"),
                false
            )
        } else {
            "文件已损坏".toastWarning()
        }
    }
}

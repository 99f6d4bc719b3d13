/*
 * Opens the WPS file picker for a PDF through the fragment's wpsFileResult launcher, so the chosen
 * file comes back to that launcher's callback. Any exception, such as the WPS component being
 * absent, ends in a warning toast.
 */
package com.welvalor.qxb.fragment

import android.content.ComponentName
import android.content.Intent
import com.welvalor.qxb.extension.getFileType
import com.welvalor.qxb.extension.toastWarning

class OpenWpsAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        try {
            val launcher = fragment.wpsFileResult //获取launcher对象
            val intent = Intent() //意图，配置东西
            intent.action = Intent.ACTION_GET_CONTENT
            intent.type = ".pdf".getFileType()
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            // The explicit component makes the intent skip the system chooser.
            intent.component = ComponentName(
                "cn.wps.moffice_eng",
                "cn.wps.moffice.main.fileselect.FileSelectActivity"
            ) //打开WPS的文件选择界面
            launcher.launch(intent)
        } catch (e: Exception) {
            "打开WPS失败".toastWarning()
        }
    }
}

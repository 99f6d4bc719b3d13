/*
 * Stateless action that delegates to WeChatUtils1.uploadFile2MiniProgram.
 */
package com.welvalor.qxb.fragment

import com.welvalor.memorizewords.utils.WeChatUtils1

object UploadMiniProgramAction : () -> Unit {
    override fun invoke() {
        WeChatUtils1.uploadFile2MiniProgram()
    }
}

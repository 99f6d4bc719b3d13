package com.welvalor.qxb.fragment

import com.welvalor.qxb.utils.WeChatUtils1

/**
 * Holds no state, so a single object serves every caller.
 */
object OfficialServiceAction : () -> Unit {
    override fun invoke() {
        WeChatUtils1.gotoOfficialService()
    }
}

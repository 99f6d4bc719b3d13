/*
 * Stateless action that opens the official service through WeChatUtils1.
 */
package com.welvalor.qxb.fragment

import com.welvalor.memorizewords.utils.WeChatUtils1

object OfficialServiceAction : () -> Unit {
    override fun invoke() {
        WeChatUtils1.gotoOfficialService()
    }
}

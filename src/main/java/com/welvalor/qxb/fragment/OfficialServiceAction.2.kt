/*
 * Calls WeChatUtils1.gotoOfficialService when invoked and holds no state of its own.
 */
package com.welvalor.qxb.fragment

import com.welvalor.memorizewords.utils.WeChatUtils1

object OfficialServiceAction : () -> Unit {
    override fun invoke() {
        WeChatUtils1.gotoOfficialService()
    }
}

/*
 * Callback for a chosen book entry that ignores the entry, including null, and only shows the
 * fixed message through ToasterUtilsI.warning.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.response.CustomBookPagingQueryBean
import com.welvalor.memorizewords.utils.ToasterUtilsI

object DefaultBookSetCallback : Function1<CustomBookPagingQueryBean.ListBean?, Unit> {
    override fun invoke(p1: CustomBookPagingQueryBean.ListBean?) {
        ToasterUtilsI.warning("设置成功")
    }
}

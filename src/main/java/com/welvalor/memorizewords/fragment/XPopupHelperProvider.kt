/*
 * Creates a new XPopupHelper on every call instead of sharing one instance.
 */
package com.welvalor.memorizewords.fragment

import com.welvalor.memorizewords.utils.XPopupHelper

object XPopupHelperProvider : () -> XPopupHelper {
    override fun invoke(): XPopupHelper {
        return XPopupHelper()
    }
}

/*
 * Border callback that accepts a border and ignores it, doing nothing.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.bean.Paper2

internal object PaperActivityAdapterBorderNoOp : (Paper2.Border) -> Unit {
    override fun invoke(border: Paper2.Border) = Unit
}

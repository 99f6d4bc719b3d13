/*
 * Private Label callback that ignores its label and returns Unit.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Label

private object EmptyLabelHandler4 : (Label) -> Unit {
    override fun invoke(label: Label) = Unit
}

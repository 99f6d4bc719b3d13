package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Label

/**
 * Fills a (Label) -> Unit slot and ignores the label it receives.
 */
internal object BookModelGetLabel5 : (Label) -> Unit {
    override fun invoke(label: Label) {
        // No action needed for this label.
    }
}

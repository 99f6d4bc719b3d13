/*
 * Builds a new IndicatorAdapter on every call, so no instance is shared.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.adapter.IndicatorAdapter

object IndicatorAdapterProvider : () -> IndicatorAdapter {
    override fun invoke(): IndicatorAdapter {
        return IndicatorAdapter()
    }
}

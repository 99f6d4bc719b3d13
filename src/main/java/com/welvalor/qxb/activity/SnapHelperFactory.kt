/*
 * Creates a fresh LinearSnapHelper on each call, so none is shared.
 */
package com.welvalor.qxb.activity

import androidx.recyclerview.widget.LinearSnapHelper

private object SnapHelperFactory : () -> LinearSnapHelper {
    override fun invoke(): LinearSnapHelper {
        return LinearSnapHelper()
    }
}

/*
 * Produces a new empty Paper2 list on every call.
 */
package com.welvalor.qxb.activity

import com.welvalor.qxb.bean.Paper2

private object PapersFactory : () -> ArrayList<Paper2> {
    override fun invoke(): ArrayList<Paper2> {
        return arrayListOf()
    }
}

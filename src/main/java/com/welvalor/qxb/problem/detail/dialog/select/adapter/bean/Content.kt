/*
 * Pairs a title with its list of com.welvalor.qxb.bean.Content entries; same simple name,
 * different package.
 */
package com.welvalor.qxb.problem.detail.dialog.select.adapter.bean

import java.util.ArrayList

data class Content(val title:String,val content: ArrayList<com.welvalor.qxb.bean.Content>)

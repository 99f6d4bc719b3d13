/*
 * One list entry: an id, a display name and whether it is selected.
 */
package com.welvalor.qxb.problem.detail.popup.more.adapter.bean

data class Content(var id: String, var name: String, var selected: Boolean = false)

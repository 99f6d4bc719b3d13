/*
 * Holds two nullable string fields returned by the server.
 */
package com.welvalor.qxb.response

data class ShareApplyData (val dictValue: String?, val isPrompt: String?)

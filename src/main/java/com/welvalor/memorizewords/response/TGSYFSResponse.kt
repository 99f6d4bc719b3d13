/*
 * Holds one user record's access, follow, binding and timestamp fields as an immutable value
 * object.
 */
package com.welvalor.memorizewords.response

/**
 * Every field is nullable, so callers must handle null for each one.
 */
data class TGSYFSResponse(val accessType: Int?, val appUseSys: Int?, val createTime: String?, val followReceiveMemStatus: Int?, val followStatus: Int?, val id: String?, val telephone: String?, val updateTime: String?, val userId: String?, val wxBindId: String?)

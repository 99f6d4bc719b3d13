/*
 * Wraps a single nullable integer status without data-class equality or copy.
 */
package com.welvalor.qxb.response

class UserRegressTaskInfo(
    val regressStatus: Int?
)

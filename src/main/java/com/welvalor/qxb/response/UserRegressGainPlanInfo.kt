/*
 * Wraps one nullable message string; plain class with identity equality.
 */
package com.welvalor.qxb.response

class UserRegressGainPlanInfo(
    val message: String?
)

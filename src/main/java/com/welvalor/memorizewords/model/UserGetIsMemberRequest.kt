/*
 * A suspending BaseModel extension that delegates to coreApi.userGetIsMember and returns its
 * result.
 */
package com.welvalor.memorizewords.model

suspend fun BaseModel.userGetIsMemberRequest() = coreApi.userGetIsMember()

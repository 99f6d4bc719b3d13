/*
 * Sends the AddProblem request through the model's api and returns its result.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.camera.title.dialog.request.AddProblem

suspend fun Model.addProblemRequest(param: AddProblem) = api.addProblem(param)

/*
 * Copies the four arguments into an AddUserFightingScoreParam and submits it, hiding the loading
 * indicator on both success and failure. Only success reaches onSuccess, which defaults to a
 * no-op.
 */
package com.welvalor.memorizewords.model

fun BaseModel.userFightingAdd(score:Int,teamId:Int,userId: String,type:Int,onSuccess: (Any?) -> Unit = {})
{
    val  param= AddUserFightingScoreParam()
    param.teamId=teamId
    param.score=score
    param.type=type
    param.userId=userId
    launch(
        api ={coreApi.addUserFightingScore(param)},
        success = {
            hideLoading()
            onSuccess(it)
        },
        error = {
            hideLoading()

        })
}

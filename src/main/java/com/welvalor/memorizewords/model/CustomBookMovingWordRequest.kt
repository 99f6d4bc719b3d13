/*
 * Builds a CustomBookMovingWord body from the old unit id, new unit id and word ids, then sends it
 * through mainApi and returns its BaseInfo.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.request.CustomBookMovingWord

/**
 * 移动单词的请求
 */
suspend fun CustomWordsBookDetailActivityModel.customBookMovingWordRequest(oldUnitId: String,newUnitId: String, workIds:ArrayList<String>
) : BaseInfo<Any> {
    // Named arguments tie each parameter to its field, so swapping the two unit ids reverses the
    // move.
    return mainApi.customBookMovingWord(CustomBookMovingWord(oldUnitId= oldUnitId,newUnitId=newUnitId,workIds=workIds))
}

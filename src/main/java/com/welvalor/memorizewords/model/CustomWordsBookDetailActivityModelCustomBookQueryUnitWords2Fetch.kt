/*
 * Calls customBookQueryUnitWords2 on the model's mainApi with the unit id and sort value, and
 * returns the BaseInfo-wrapped list of WordInfo entries without changing it.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordLexiconGetBookUnitWordBean

internal suspend fun CustomWordsBookDetailActivityModel.customBookQueryUnitWords2Fetch(
    unitId: String,
    sort: Int
): BaseInfo<ArrayList<WordLexiconGetBookUnitWordBean.WordInfo>> {
    return mainApi.customBookQueryUnitWords2(unitId, sort)
}

/*
 * Fetches the unit list for one book through the receiver's coreApi; bookId is passed on as a raw
 * string without any check.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordEmigratedListGetBookUnitBean
import java.util.ArrayList

private suspend fun BaseModel.wordEmigratedListGetBookUnit22(bookId: String): BaseInfo<ArrayList<WordEmigratedListGetBookUnitBean>> {
                            return coreApi.wordEmigratedListGetBookUnit(bookId)
                        }

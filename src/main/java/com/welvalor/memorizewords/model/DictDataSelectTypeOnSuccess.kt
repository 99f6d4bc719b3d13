/*
 * Hands the ArrayList of DictDataSelectTypeBean to onSuccess as the same object, so any change the
 * callback makes is made to that list.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.response.DictDataSelectTypeBean
import java.util.ArrayList

internal fun dictDataSelectTypeOnSuccess(
    onSuccess: (ArrayList<DictDataSelectTypeBean>) -> Unit,
    list: ArrayList<DictDataSelectTypeBean>,
) = onSuccess(list)

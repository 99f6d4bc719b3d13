/*
 * Returns the api's class label response unchanged, wrapped in BaseInfo.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.ClassLabel

suspend fun Model.getClassLabelRequest(): BaseInfo<ClassLabel> {
    return api.getClassLabel()
}

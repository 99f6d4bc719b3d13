/*
 * Fetches class label data through the suspend call model.api.getClassLabel.
 */
package com.welvalor.wrongbook.camera.title.dialog

/**
 * 获取圈子数据
 */
class GetClassLabelCall(private val model: Model) {

    suspend operator fun invoke() = model.api.getClassLabel()

}

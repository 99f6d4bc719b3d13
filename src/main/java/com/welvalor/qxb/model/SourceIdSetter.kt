/*
 * Copies the chosen content's id into the current problem as its sourceId.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.bean.Content

class SourceIdSetter(private val model: ProblemModel) {
    operator fun invoke(content: Content) {
        model.problem.sourceId = content.id
    }
}

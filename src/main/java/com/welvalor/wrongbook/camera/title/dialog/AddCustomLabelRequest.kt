/*
 * Posts the typed text as a source label under the model's subject, custom parent id and alias.
 */
package com.welvalor.wrongbook.camera.title.dialog

import com.welvalor.wrongbook.core.request.SourceLabel

suspend fun Model.addCustomLabelRequest(text: String) =
    api.addSourceLabel(SourceLabel(subjectId = subjectId, content = text, parentId = customParentId, contentAlias = customContentAlias))

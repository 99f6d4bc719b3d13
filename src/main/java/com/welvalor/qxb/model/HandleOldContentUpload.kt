/*
 * Collects old-content picture urls, widths and heights as comma-separated strings, one upload per
 * paper. Each paper's upload chains to the next until the last, then the chain ends with a grade
 * change or addPaper.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.mmkv.userGrade
import com.welvalor.qxb.mmkv.userGradeSelected
import com.welvalor.qxb.response.Upload

internal fun PaperActivityModel.handleOldContentUpload(index: Int, upload: Upload) {
	if (oldContentPicture.length > 0) {
		// Unlike the reset branch, these values have no empty-string fallback, so a null is
		// written as the text null.
		oldContentPicture += ",${upload.url}"
		oldContentWidth += ",${upload.width}"
		oldContentHeight += ",${upload.height}"
	} else {
		oldContentPicture = upload.url ?: ""
		oldContentWidth = upload.width ?: ""
		oldContentHeight = upload.height ?: ""
	}
	// As with content, each appended url gets the current paper's problemIds query.
	if (oldContentPicture.length > 0) {
		val paper = papers[index]
		oldContentPicture += "?id=${paper.problemIds}"
	}
	if (index + 1 < papers.size) {
		uploadOldContent(index + 1)
	} else {
		val gradeSelected = userGradeSelected
		val id = gradeSelected?.id ?: ""
		// With no saved grade id, all grades' childs are searched for gradeId, and the last match
		// is kept. Its id, or empty if none, is passed to changeGrade instead of calling addPaper.
		if (id.isEmpty()) {
			var id = ""
			val grades = userGrade
			if (grades != null) {
				for (i in grades) {
					val childs = i.childs
					if (childs != null) {
						for (j in childs) {
							if (j.id == gradeId) {
								selectedGrade = j
							}
						}
					}
				}
			}
			val s = selectedGrade
			if (s != null) {
				val sid = s.id
				if (sid != null) {
					id = sid
				}
			}
			changeGrade(id)
		} else {
			addPaper()
		}
	}
}

internal fun PreviewActivityModel.handleOldContentUpload(index: Int, upload: Upload) {
    // Index 0 resets the fields, which drops strings left from an earlier pass.
    if (index > 0) {
        oldContentPicture += ",${upload.url}"
        oldContentWidth += ",${upload.width}"
        oldContentHeight += ",${upload.height}"
    } else {
        oldContentPicture = upload.url ?: ""
        oldContentWidth = upload.width ?: ""
        oldContentHeight = upload.height ?: ""
    }
    if (index + 1 < papers.size) {
        uploadOldContent(index + 1)
    } else {
        // This chain always ends in addPaper, with no grade lookup.
        addPaper()
    }
}

/*
 * Stores the picked Content as model.grade, then calls updateUser, so updateUser sees the new
 * grade.
 */
package com.welvalor.qxb.fragment

import com.welvalor.qxb.bean.Content

class GradeUpdater2(private val fragment: WrongBookFragment) : (Content) -> Unit {
    override fun invoke(content: Content) {
        fragment.model.grade = content
        fragment.updateUser()
    }
}

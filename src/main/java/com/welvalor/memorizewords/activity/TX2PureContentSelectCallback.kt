/*
 * Handles picking a content entry: it clears the selection flag on every entry in the model's
 * list, marks the chosen one, shows its description in both title views, saves its id as the
 * current book and reloads content.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.mmkv.setCurrentTINGXXUEBook

internal class TX2PureContentSelectCallback(private val activity: TX2PureActivity) : Function1<Content, Unit> {
    override fun invoke(it: Content) {
        activity.model.xzsjContent.forEach {
            it.isSelected = false
        }
        it.isSelected = true
        activity.viewBinding.tvTitle.setText(it.des)
        activity.viewBinding.tvUnit.setText(it.des)
        activity.model.eid = it.id
        setCurrentTINGXXUEBook(activity.model.eid)
        activity.model.getContent()
    }
}

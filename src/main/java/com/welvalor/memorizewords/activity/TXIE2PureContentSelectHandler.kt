/*
 * Handles picking a content entry: clears every selection in the model's list, marks the picked
 * one, shows its des in both title views, stores its id as the current book and reloads content.
 */
package com.welvalor.memorizewords.activity

import com.welvalor.memorizewords.bean.Content
import com.welvalor.memorizewords.mmkv.setCurrentTINGXXUEBook

class TXIE2PureContentSelectHandler(private val activity: TXIE2PureActivity): (Content) -> Unit {

    override fun invoke(content: Content) {
        activity.model.xzsjContent.forEach {
            it.isSelected = false
        }
        content.isSelected = true
        activity.viewBinding.tvTitle.text = content.des
        activity.viewBinding.tvUnit.text = content.des
        activity.model.eid = content.id
        setCurrentTINGXXUEBook(activity.model.eid)
        activity.model.getContent()
    }


}

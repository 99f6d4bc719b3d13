/*
 * Marks the action as user-made, deletes the word for model.bjId, then reloads vocabulary through
 * DetailJDActivity2WordBookCallback.
 */
package com.welvalor.memorizewords.activity

class DetailJDActivity2DeleteWordHandler(private val activity: DetailJDActivity2) : () -> Unit {

    override fun invoke() {
        activity.isUserOperateNote = true
        //删除单个单词
        activity.model.deleteWordInBook(activity.model.bjId,
            DetailJDActivity2WordBookCallback(activity)
        )
    }
}

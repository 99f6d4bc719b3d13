/*
 * Wraps one home-list word as a multi-type adapter item.
 */
package com.welvalor.memorizewords.response

import com.chad.library.adapter.base.entity.MultiItemEntity

data class VocabularyGetHomeWordListBean(
    val bankType: Int?,
    val id: String?,
    val pronUk: String?,
    val pronUs: String?,
    val soundUk: String?,
    val soundUs: String?,
    val translation: String?,
    val wordsCode: String?,
    val wordsName: String?
):MultiItemEntity{
    /**
     * A null bankType gives type 1; otherwise bankType itself is the type.
     */
    override val itemType: Int
        get()= if (bankType==null) 1 else bankType
    /**
     * Declared in the body, so equals and copy ignore it.
     */
    var maxLines:Int=2
}

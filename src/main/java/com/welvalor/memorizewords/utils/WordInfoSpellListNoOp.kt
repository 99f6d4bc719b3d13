package com.welvalor.memorizewords.utils

import com.welvalor.memorizewords.response.WordEmigratedListGetWordEmigratedBean.StemWord.WordInfoSpellList

/** Callback for a spell list item that does nothing. */
internal object WordInfoSpellListNoOp : (WordInfoSpellList) -> Unit {
    /**
     * One shared instance; calling it leaves the item unchanged.
     */
    override fun invoke(item: WordInfoSpellList) {}
}

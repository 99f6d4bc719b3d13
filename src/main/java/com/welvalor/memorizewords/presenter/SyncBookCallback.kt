/*
 * Settles which book is synced. It then asks the model for that book's progress preview, which
 * ProgressBindingCallback draws.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.databinding.FragmentHomeGamePureBinding
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean

internal class SyncBookCallback(
    private val homeFragment: HomeFragment,
    private val viewBinding: FragmentHomeGamePureBinding
):Function1<ArrayList<WordLexiconGetGradeBookBean>?, Unit> {

    override fun invoke(data: ArrayList<WordLexiconGetGradeBookBean>?) {
        // A stored pureSyncBookId is kept. Only an empty one is replaced by the first book's id. A
        // null or empty list leaves it empty.
        if (pureSyncBookId.isEmpty()) {
            pureSyncBookId = data?.getOrNull(0)?.bookId ?: ""
        }
        homeFragment.model.getUserBooksPreview(pureSyncBookId, ProgressBindingCallback(viewBinding))
    }
}

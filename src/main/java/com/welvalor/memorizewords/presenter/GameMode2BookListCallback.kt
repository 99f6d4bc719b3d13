/*
 * Handles the mode 2 book list: if no book is chosen in the shared pureSyncBookId, it takes the
 * first book's id, then requests that book's preview for Game2ProgressCallback.
 */
package com.welvalor.memorizewords.presenter

import com.welvalor.memorizewords.databinding.FragmentHomeGamePure2Binding
import com.welvalor.memorizewords.fragment.HomeFragment
import com.welvalor.memorizewords.mmkv.pureSyncBookId
import com.welvalor.memorizewords.response.WordLexiconGetGradeBookBean

/**
 * 模式2：课本列表加载后，未选课本则默认第一本，随后拉取当前课本进度。
 */
internal class GameMode2BookListCallback(
    private val homeFragment: HomeFragment,
    private val viewBinding: FragmentHomeGamePure2Binding,
) : (ArrayList<WordLexiconGetGradeBookBean>?) -> Unit {
    override fun invoke(data: ArrayList<WordLexiconGetGradeBookBean>?) {
        if (pureSyncBookId.isEmpty()) {
            // A null list, an empty list or a null first bookId all leave the id as an empty
            // string, and the preview request still runs with it.
            pureSyncBookId = (data?.getOrNull(0)?.bookId).orEmpty()
        }
        homeFragment.model.getUserBooksPreview(pureSyncBookId, Game2ProgressCallback(viewBinding))
    }
}

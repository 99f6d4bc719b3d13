package com.welvalor.wrongbook.core.bean

import android.os.Parcelable
import com.welvalor.wrongbook.core.model.userId
import kotlinx.parcelize.Parcelize

/**
 * The words searched for, newest last; each one remembers when and by which user.
 */
@Parcelize
data class Search(val contents: MutableList<Content>) : Parcelable {
    @Parcelize
    data class Content(
        val millis: Long = System.currentTimeMillis(),
        val id: String = userId,
        val des: String
    ) : Parcelable
}

/*
 * Holds one entry's display fields and timestamp; uri has no default, so every caller must pass
 * it.
 */
package com.welvalor.qxb.bean

import android.net.Uri

data class Content3(
    var type: Int = 0,

    var id: String = "",

    var icon: Int = 0,

    var name: String = "",

    var size: String = "",

    var date: String = "",

    var timestamp: Long = 0,

    var uri: Uri
)

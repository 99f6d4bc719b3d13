package com.welvalor.memorizewords.response

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChatMessageSendBean(
    val finishReason: String?,
    var receiveMessage: String?
) : MultiItemEntity {
    /**
     * Body properties, including itemType, are left out of equals, hashCode, toString and copy.
     */
    override var itemType: Int = 0
    var audioPath: String? = null
    var durationMs: Long? = null
    var isPlaying: Boolean? = null

    // The reply is complete once the finish reason is "stop".
    val isReceiveEnd: Boolean
        get() = finishReason == "stop"
}

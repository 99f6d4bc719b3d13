/*
 * Holds shareable portrait data: the slot ID and path pairs plus nickname, QR code path, study
 * number and word and day counts, all nullable.
 */
package com.welvalor.memorizewords.response

data class VirtualShopGetPortraitShareInfo (
    val avatar: Any?,
    val costumeId: String?,
    val costumePath: String?,
    val decorateId: String?,
    val decoratePath: String?,
    val desktopId: String?,
    val desktopPath: String?,
    val headWearId: String?,
    val headWearPath: String?,
    val nickname: String?,
    val qrcodePath: String?,
    val studyNo: Int?,
    val todayWordNumber: Int?,
    val totalDayNumber: Int?,
    val totalWordNumber: Int?,
    val userId: String?
)

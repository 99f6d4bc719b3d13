/*
 * Holds a user's pet and fighting figures as nullable Int and String fields. Only learnTime is
 * typed Any?, so callers must check its runtime type before using it.
 */
package com.welvalor.memorizewords.response

data class ReciteUserFightingGetHomeUserBean(
    val cleanType: Int?,
    val fightingValue: Int?,
    val foodType: Int?,
    val petImage: String?,
    val imgPetId: String?,
    val learnTime: Any?,
    val petClean: Int?,
    val petGrowth: Int?,
    val petHealth: Int?,
    val petId: String?,
    val petSatiety: Int?,
    val petShow: Int?,
    val totalValue: Int?,
    val userId: String?
)

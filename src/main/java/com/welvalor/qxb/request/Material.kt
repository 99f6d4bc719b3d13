/*
 * Describes a material by type, name and two labels; id defaults to null.
 */
package com.welvalor.qxb.request

data class Material(
    val id: String? = null,
    val materialType: Int?,
    val materialName: String?,
    val materialLabel1: String?,
    val materialLabel2: String?
)

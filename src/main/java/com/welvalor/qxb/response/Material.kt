/*
 * Models a list of materials by extending ArrayList, so an instance is itself the list of
 * nullable-field MaterialItem records.
 */
package com.welvalor.qxb.response

import java.util.ArrayList

class Material: ArrayList<Material.MaterialItem>(){
    data class MaterialItem(
        val id: String?,
        val materialName: String?,
        val materialType: Int?,
        val orderBy: Int?,
        val isUpdate: Int?,
        val userId: String?,
        val updateTime: String?,
        val createTime: String?,
        val materialLabel1: String?,
        val materialLabel2: String?
    )
}

package com.welvalor.memorizewords.bean

import java.io.Serializable

// 添加分组的请求
data class AddGroupingNameRequest(var unitId: String,
                                  var groupName: String) : Serializable

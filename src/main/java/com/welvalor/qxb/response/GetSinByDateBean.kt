package com.welvalor.qxb.response

//签到实体类
class GetSinByDateBean(
    val continuous: Int?,
    val count: Int?,
    val isOpenSign: Int?,
    val isSin: Boolean?,
    val retroactiveValue: Int?
)

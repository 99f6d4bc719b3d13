/*
 * Declares two Retrofit endpoints: a dictionary lookup that returns the entry list for a dictType,
 * and a POST that grants a trial course for a shareType.
 */
package com.welvalor.qxb.api

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.DictDataSelectListInfo
import com.welvalor.qxb.response.ShareApplyData
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ShareApi{

    /**
     * 数据字典查询
     */
    @GET("newqxb/dict/data/selectList")
    suspend fun dictDataSelectList(@Query("dictType") dictType: String): BaseInfo<MutableList<DictDataSelectListInfo>>

    /**
     * 发放体验课
     */
    @POST("newqxb/share/apply")
    suspend fun shareApply(@Query("shareType") shareType: Int): BaseInfo<ShareApplyData>

}

/*
 * Fetches the dictionary entries listed under the share_reward key from shareApi.
 */
package com.welvalor.qxb.model

import com.welvalor.qxb.network.BaseInfo
import com.welvalor.qxb.response.DictDataSelectListInfo

suspend fun MainActivityModel.dictDataSelectListRequest(): BaseInfo<MutableList<DictDataSelectListInfo>> =
    shareApi.dictDataSelectList("share_reward")

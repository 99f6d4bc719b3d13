package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.api.MainApi
import com.welvalor.memorizewords.network.RetrofitClient

// 通过RetrofitClient创建MainApi对象
internal object MainApiFactory : () -> MainApi {
    /**
     * Each invoke calls Retrofit create again, returning a new MainApi proxy.
     */
    override fun invoke(): MainApi = RetrofitClient.instance.create(MainApi::class.java)
}

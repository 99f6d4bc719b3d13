package com.welvalor.wrongbook.core.network.client

/**
 * Retrofit on the program's server setting, carrying the stored token: the program's RetrofitClient.
 */
typealias RetrofitClient = com.welvalor.qxb.network.RetrofitClient

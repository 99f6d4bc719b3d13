package com.welvalor.qxb.network

import com.google.gson.reflect.TypeToken

// Gson type for reading an error response as BaseInfo<Any>
class BaseInfoTypeToken internal constructor() : TypeToken<BaseInfo<Any>>()

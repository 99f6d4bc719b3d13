/*
 * Subclassing TypeToken keeps BaseInfo<Any> at runtime for Gson to parse into.
 */
package com.welvalor.qxb.network

import com.google.gson.reflect.TypeToken

class ErrorTypeToken : TypeToken<BaseInfo<Any>>()

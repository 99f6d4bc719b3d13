/*
 * Describes a request for the com.hjq.http library; getApi always returns one fixed path string.
 */
package com.welvalor.memorizewords.request.easy_http

import com.hjq.http.config.IRequestApi

class ReciteHomeLearnHarvestFruitRequest:IRequestApi {
    override fun getApi(): String {
        return "recite/HomeLearn/harvestFruit"
    }


}

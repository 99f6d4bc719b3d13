/*
 * Passes the ipa string fixed at construction to wordEsotericaGetPhoneticInfo on the model's
 * coreApi and returns the resulting BaseInfo wrapping a WordEsotericaGetPhoneticBean; scope is not
 * read.
 */
package com.welvalor.memorizewords.model

import com.welvalor.memorizewords.network.BaseInfo
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean
import kotlinx.coroutines.CoroutineScope

class WordEsotericaGetPhoneticInfoRequest(private val model: BaseModel,private val ipa: String) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<WordEsotericaGetPhoneticBean> {
        return model.coreApi.wordEsotericaGetPhoneticInfo(ipa)
    }
}

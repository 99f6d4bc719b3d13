/*
 * Handles a phonetic lookup result. It plays the US or the other audio URL, depending on the
 * stored preference, then resets both page counters and rebuilds the fragment's some-book IPA
 * adapter.
 */
package com.welvalor.memorizewords.fragment

import com.actor.myandroidframework.utils.audio.MediaPlayerUtils
import com.welvalor.memorizewords.mmkv.getIsPlayUsPhonetic
import com.welvalor.memorizewords.response.WordEsotericaGetPhoneticBean

internal class PhoneticPlayAction(
    private val fragment: WordForSplitFragment,
) : Function1<WordEsotericaGetPhoneticBean?, Unit> {
    override fun invoke(responseBean: WordEsotericaGetPhoneticBean?) {
        // A null bean gives a null URL, which is still passed to play.
        val url = if (getIsPlayUsPhonetic()) responseBean?.ipaUsAudio else responseBean?.ipaEnAudio
        MediaPlayerUtils.getInstance().play(url, null)
        // After this reset, the next accepted page tap on either list requests page 2.
        fragment.pageSome = 1
        fragment.pageOther = 1
        fragment.setSomeBookIpaAdapter()
    }
}

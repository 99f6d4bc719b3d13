/*
 * Writes a `Sentence` holding one nested word and one null entry to a `Parcel`, then reads it back
 * through `CREATOR`. The test checks that the list size, the null slot and the nested word,
 * syllable and phone fields all survive the round trip.
 */
package com.welvalor.memorizewords.bean

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MwBaseBeanTest {

    @Test
    fun sentenceKeepsItsWordsAndNullEntriesThroughAParcel() {
        val phone = Phone().apply { content = "ae"; phone_score = 80f }
        val word = Word().apply {
            content = "cat"
            textColor = 7
            sylls = arrayListOf(Syll().apply { syll_score = 80f; phones = arrayListOf(phone) })
        }
        val parcel = Parcel.obtain()
        // The null second entry checks that empty slots keep their place in the list.
        Sentence(content = "cat", words = arrayListOf(word, null)).writeToParcel(parcel, 0)
        // The read must start from the beginning; the write left the position at the end.
        parcel.setDataPosition(0)

        val back = Sentence.CREATOR.createFromParcel(parcel)

        assertEquals(2, back.words!!.size)
        assertNull(back.words!![1])
        val backWord = back.words!![0]!!
        assertEquals("cat", backWord.content)
        assertEquals(7, backWord.textColor)
        assertEquals("ae", backWord.sylls!![0].phones!![0].content)
    }
}

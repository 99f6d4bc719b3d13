/*
 * Turns a speech-evaluation XML string into one Result tree in a single forward pass of a pull
 * parser. Each start tag is handled by its name alone: a sentence, word or syll element becomes
 * the current element of its level, and later child elements are appended to the most recent
 * element of the level above. Nesting therefore comes from document order, not from end tags. The
 * read_ element that carries total_score fills the top-level scores, and any parse error discards
 * the partial tree and yields null.
 */
package com.welvalor.memorizewords.utils

import android.util.Xml
import com.welvalor.memorizewords.bean.Phone
import com.welvalor.memorizewords.bean.Result
import com.welvalor.memorizewords.bean.Sentence
import com.welvalor.memorizewords.bean.Syll
import com.welvalor.memorizewords.bean.Word
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Reads the XML that the speech evaluation returns into a Result: the scores of the reading
 * (on the read_xxx element that carries total_score), then its sentences, their words, the
 * words' syllables and the syllables' phones. Returns null when the XML can't be read.
 */
class XmlResultParser {

    fun parse(xml: String): Result? {
        val result = Result(sentences = arrayListOf())
        // These three hold the last opened element of each level and are never cleared on end
        // tags, so a word that appears after a sentence has closed still attaches to that
        // sentence.
        var sentence: Sentence? = null
        var word: Word? = null
        var syll: Syll? = null
        try {
            val parser = Xml.newPullParser()
            parser.setInput(StringReader(xml))
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // next() also reports text, end tags and other events; only START_TAG events are
                // handled here.
                if (parser.eventType != XmlPullParser.START_TAG) continue
                // Attributes are read with no namespace. A missing attribute gives null, which
                // each numeric field turns into 0 or 0f; for example total_score="abc" also gives
                // 0f because toFloatOrNull fails.
                fun attr(name: String): String? = parser.getAttributeValue(null, name)
                when (val tag = parser.name) {
                    "sentence" -> sentence = Sentence(
                        beg_pos = attr("beg_pos")?.toIntOrNull() ?: 0,
                        end_pos = attr("end_pos")?.toIntOrNull() ?: 0,
                        content = attr("content"),
                        total_score = attr("total_score")?.toFloatOrNull() ?: 0f,
                        time_len = attr("time_len")?.toIntOrNull() ?: 0,
                        index = attr("index")?.toIntOrNull() ?: 0,
                        word_count = attr("word_count")?.toIntOrNull() ?: 0,
                        words = arrayListOf(),
                    ).also { result.sentences?.add(it) }
                    "word" -> word = Word().apply {
                        // If no sentence has been seen yet, sentence is null and this word is left
                        // out of the result, but it still becomes the current word for later syll
                        // elements.
                        content = attr("content")
                        total_score = attr("total_score")?.toFloatOrNull() ?: 0f
                        sylls = arrayListOf()
                    }.also { sentence?.words?.add(it) }
                    "syll" -> syll = Syll().apply {
                        // A syll before any word is dropped the same way, yet its phones still
                        // collect on it.
                        syll_score = attr("syll_score")?.toFloatOrNull() ?: 0f
                        phones = arrayListOf()
                    }.also { word?.sylls?.add(it) }
                    "phone" -> syll?.phones?.add(Phone().apply { content = attr("content") })
                    else -> if (tag.startsWith("read_")) {
                        // Every read_ element that has lan overwrites language and category, so
                        // the last one wins; <read_sentence lan="en"> sets category to
                        // "read_sentence".
                        attr("lan")?.let {
                            result.language = it
                            result.category = tag
                        }
                        // Only a read_ element with total_score fills the overall scores, and a
                        // later one overwrites an earlier one. is_rejected is true only for the
                        // exact text "true".
                        if (attr("total_score") != null) {
                            result.beg_pos = attr("beg_pos")?.toIntOrNull() ?: 0
                            result.end_pos = attr("end_pos")?.toIntOrNull() ?: 0
                            result.content = attr("content")
                            result.total_score = attr("total_score")?.toFloatOrNull() ?: 0f
                            result.time_len = attr("time_len")?.toIntOrNull() ?: 0
                            result.except_info = attr("except_info")
                            result.is_rejected = attr("is_rejected") == "true"
                            result.accuracy_score = attr("accuracy_score")?.toFloatOrNull() ?: 0f
                            result.fluency_score = attr("fluency_score")?.toFloatOrNull() ?: 0f
                            result.integrity_score = attr("integrity_score")?.toFloatOrNull() ?: 0f
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed XML or any other exception returns null rather than a half-filled Result.
            return null
        }
        return result
    }
}

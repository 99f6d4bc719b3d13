/*
 * A list of ExpandItem entries, each holding nullable title, thinkId and isBuy strings.
 */
package com.welvalor.wrongbook.word.practice.expand.response

import java.util.ArrayList

class Expand : ArrayList<Expand.ExpandItem>() {

    data class ExpandItem(val title: String?, val thinkId: String?, val isBuy: String?)
}

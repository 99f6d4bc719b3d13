package com.welvalor.wrongbook.core.common

import com.evrorel.display.extension.getDp
import com.welvalor.qxb.extension.subjectIcon as programSubjectIcon

/** Text size, in pixels, of a screen or section title. */
val SIZE_TITLE: Float
    get() = getDp(30f).toFloat()

/** Text size, in pixels, of 26 design units. */
val SIZE_26: Float
    get() = getDp(26f).toFloat()

/** The icon of a subject, by its name (the program's table). */
fun subjectIcon(name: String): Int = name.programSubjectIcon()

package com.welvalor.qxb.common

import com.evrorel.display.extension.dp

/** Text sizes in px on the 720-wide design, read after DisplayMetrics is set up. */
val SIZE_TITLE: Float get() = 36f.dp
val SIZE_26: Float get() = 26f.dp

package com.welvalor.wrongbook.core.view

/**
 * A text view with a rounded background of its own (backgroundPaint, setRadii) and an optional
 * width cap: the program's MyTextView.
 */
typealias TextView = com.welvalor.qxb.view.MyTextView

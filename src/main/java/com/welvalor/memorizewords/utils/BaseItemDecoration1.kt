package com.welvalor.memorizewords.utils

import com.actor.myandroidframework.widget.BaseItemDecoration

/**
 * The words part's name for the framework's item spacing (between columns, between rows).
 */
typealias BaseItemDecoration1 = BaseItemDecoration

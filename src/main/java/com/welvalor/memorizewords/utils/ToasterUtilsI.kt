package com.welvalor.memorizewords.utils

import com.actor.myandroidframework.utils.toaster.ToasterUtils

/**
 * The words part's name for the framework's toasts (info, success, warning, error).
 */
typealias ToasterUtilsI = ToasterUtils

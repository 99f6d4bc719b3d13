/*
 * Empty FileProvider subclass; file sharing comes entirely from the androidx parent.
 */
package com.welvalor.memorizewords.provider

import androidx.core.content.FileProvider

class PrintAndShareFileProvider : FileProvider()

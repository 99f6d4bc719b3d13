/*
 * Adds nothing to FileProvider; as its own class it can be declared as a separate provider.
 */
package com.welvalor.qxb.provider

import androidx.core.content.FileProvider

class PaperFileProvider : FileProvider()

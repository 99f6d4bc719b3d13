/*
 * Carries an optional title and an optional ids string together.
 */
package com.welvalor.wrongbook.recommend.ai.look.restructuring.request

data class CreatePaper(val title: String?, val ids: String?)

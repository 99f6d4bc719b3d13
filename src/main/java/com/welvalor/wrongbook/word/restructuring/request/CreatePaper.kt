/*
 * Immutable value holding an optional subject id and paper name plus three required strings.
 */
package com.welvalor.wrongbook.word.restructuring.request

data class CreatePaper(val subjectId: String?, val paperName: String?, val ids: String, val keys: String, val secIds: String)

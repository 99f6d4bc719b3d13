/*
 * Request body that carries the ids of the papers to delete.
 */
package com.welvalor.wrongbook.recommend.ai.look.delete.request

data class DeletePaper(val idList: ArrayList<String>)

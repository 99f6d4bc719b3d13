/*
 * Forwards the ids to the API delete call and returns its result.
 */
package com.welvalor.qxb.model

suspend fun EditActivity4Model.deleteResources(ids: ArrayList<String>) = api.deleteResource(ids)

/*
 * Holds a source label with parent id and alias, all fields nullable.
 */
package com.welvalor.qxb.response

data class SourceLabel (val id: String?, val parentId: String?, val content: String?, val contentAlias: String?, val isUpdate: Int?)

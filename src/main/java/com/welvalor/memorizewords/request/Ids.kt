/*
 * Wraps a nullable list of string identifiers in one value.
 */
package com.welvalor.memorizewords.request

data class Ids(val ids:List<String>?)

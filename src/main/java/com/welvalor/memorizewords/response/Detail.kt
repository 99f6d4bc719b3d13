/*
 * Empty class with no fields, so instances carry no data.
 */
package com.welvalor.memorizewords.response

class Detail

/*
 * Detail is the row record that the content adapter lists, and it declares no members.
 */
package com.welvalor.wrongbook.pay.study.detail.response

class Detail

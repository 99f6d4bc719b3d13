/*
 * Gives a mutable list of plan items its own type, inheriting all ArrayList behaviour and starting
 * empty.
 */
package com.welvalor.memorizewords.bean

class NewStudyPlanListResponse : ArrayList<NewStudyPlanListResponseItem>()

/*
 * Gives a list of setting items its own named type by subclassing ArrayList.
 */
package com.welvalor.memorizewords.bean

class PlanStudySettingResponse : ArrayList<PlanStudySettingResponseItem>()

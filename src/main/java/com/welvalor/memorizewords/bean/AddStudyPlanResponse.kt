package com.welvalor.memorizewords.bean

/**Response访问和Server交互的数据model Request表示访问Server时的数据model*/
class AddStudyPlanResponse: ArrayList<AddStudyPlanResponseItem>()

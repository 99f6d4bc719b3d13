/*
 * Holds one exercise as mutable state. The stem, answer and remark each carry text, local image
 * paths, added pictures, earlier paths and pictures, and a flag for showing the earlier pictures;
 * that flag defaults to false for the stem and true for the other two. Only constructor properties
 * take part in the generated equals, hashCode, toString and copy. copy is shallow, so a copied
 * Problem shares the same ArrayList instances as the one it came from.
 */
package com.welvalor.qxb.problem.detail.adapter.bean

import java.util.ArrayList

/**
 * 习题
 */
data class Problem(
    var index: Int,                                                                     //习题排序
    var isLike: Int,                                                                    //是否喜欢
    var secId: String = "",                                                             //id
    var title: String = "",                                                             //标题
    var problem: String = "",                                                           //问题题干
    var problemPath: ArrayList<String> = arrayListOf(),                                 //问题题干图片路径（本地）
    var problemPicture: ArrayList<String> = arrayListOf(),                              //问题题干图片（后台添加）
    var oldProblemPath: ArrayList<String> = arrayListOf(),                              //原来的问题题干图片路径
    var oldProblemPicture: ArrayList<String> = arrayListOf(),                           //原来的问题题干图片
    var showOldProblemPicture: Boolean = false,                                         //是否显示原来的问题题干图片
    var answer: String = "",                                                            //问题答案
    var answerPath: ArrayList<String> = arrayListOf(),                                  //问题答案图片路径（本地）
    var answerPicture: ArrayList<String> = arrayListOf(),                               //问题答案图片（后台添加）
    var oldAnswerPath: ArrayList<String> = arrayListOf(),                               //原来的问题答案图片路径
    var oldAnswerPicture: ArrayList<String> = arrayListOf(),                            //原来的问题答案图片
    var showOldAnswerPicture: Boolean = true,                                           //是否显示原来的问题答案图片
    var remark: String = "",                                                            //问题备注
    var remarkPath: ArrayList<String> = arrayListOf(),                                  //问题备注图片路径（本地）
    var remarkPicture: ArrayList<String> = arrayListOf(),                               //问题备注图片（后台添加）
    var oldRemarkPath: ArrayList<String> = arrayListOf(),                               //原来的问题备注图片路径
    var oldRemarkPicture: ArrayList<String> = arrayListOf(),                            //原来的问题备注图片
    var showOldRemarkPicture: Boolean = true,                                           //是否显示原来的问题备注图片
    var isSelected: Boolean = false                                                     //是否选中
) {
    // Declared in the body, so it is left out of equals and hashCode, and copy resets it. A
    // problem holding [3.5f] copies to one holding [0.0f]. It starts with one zero entry rather
    // than empty, so reading index 0 works before any difficulty is chosen.
    var degree = arrayListOf(0.0f)                                                      //选中的难度系数
    // Starts empty and holds Int values, unlike the Float list above. It is also left out of
    // equals and copy.
    var degreeAnswer: ArrayList<Int> = arrayListOf()                                    //老师选择的难度系数
    // Follows the same rules as the list above: it starts empty, and copy resets it to a new empty
    // list.
    var degreeRemark: ArrayList<Int> = arrayListOf()                                    //课前备注老师选择的难度系数
}

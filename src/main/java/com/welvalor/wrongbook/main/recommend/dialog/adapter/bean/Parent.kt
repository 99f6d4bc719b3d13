package com.welvalor.wrongbook.main.recommend.dialog.adapter.bean

import java.util.ArrayList

/**
 * 父类
 * @param title 标题，属性名称
 * @param content 内容
 */
data class Parent(
    val title:String,
    val content:ArrayList<Content>
)

package com.welvalor.memorizewords.bean

/**
 * {
 * "data": [
 * {
 * "yinpin": "https://cdn.example/zimuzuhe/nians",
 * "letter": "ns",
 * "yinbiao": "[nians]",
 * "hanzi": "哪/那/腻（“肉”字头）",
 * "phonetic": "你（轻声）a(s)"
 * },
 * {
 * "yinpin": "https://cdn.example/zimuzuhe/nians",
 * "letter": "ns",
 * "yinbiao": "[nian]",
 * "hanzi": "年/鲶（“鱼”字头）",
 * "phonetic": "你（轻声）(n)a(s)"
 * },
 * ...
 * ]
 * }
 *
 * 注意，音标中有些会有：
 *
 * 推～推边发边推(rou)
 */
data class Zimuzuhe(
    val letter: String,
    val phonetic: String,
    val yinbiao: String,
    val yinpin: String
)

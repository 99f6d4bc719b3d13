/*
 * Three jump kinds, each given an integer that the enum never stores.
 */
package com.welvalor.memorizewords.activity

enum class JUMPTYPE(type:Int){
    ISLAND(1),CASTLE(2),SIMPLEST(3)
}

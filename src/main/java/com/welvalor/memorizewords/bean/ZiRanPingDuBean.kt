/*
 * Holds six DATAZRPD lists in val properties, so no list reference can be reassigned after
 * construction.
 */
package com.welvalor.memorizewords.bean

data class ZiRanPingDuBean(
    val gezhimu26: List<DATAZRPD>,
    val changyuanyin: List<DATAZRPD>,
    val duanyuanyin: List<DATAZRPD>,
    val fuhezimu: List<DATAZRPD>,
    val fuyin: List<DATAZRPD>,
    val zimuzuhe: List<DATAZRPD>
)

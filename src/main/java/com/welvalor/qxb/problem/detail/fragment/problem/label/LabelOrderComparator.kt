/*
 * Orders labels by ascending orderBy through compareValues, where a null orderBy sorts before any
 * non-null value.
 */
package com.welvalor.qxb.problem.detail.fragment.problem.label

import com.welvalor.qxb.response.ClassLabel

class LabelOrderComparator<T> : Comparator<ClassLabel.ClassLabelItem.Label> {
    override fun compare(
        o1: ClassLabel.ClassLabelItem.Label,
        o2: ClassLabel.ClassLabelItem.Label
    ): Int {
        return compareValues(o1.orderBy, o2.orderBy)
    }
}

package com.welvalor.qxb.bean

import java.io.Serializable

/**
 * A work to answer: its id and the check template it is marked against.
 */
class UserAnswer3Bean : Serializable {
    var worksId: String? = null
    var checkTemplate2Bean: Any? = null
}

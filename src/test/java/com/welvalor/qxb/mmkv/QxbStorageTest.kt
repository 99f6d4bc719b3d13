/*
 * Calls the storage functions directly, in order: setAdult, then setLogin with a LoginBean, then
 * reads back the token, grade and first-login flag; the second test adds exitLogin and checks what
 * it clears and what it keeps. Storage carries over between calls, so each test sets the adult
 * flag before signing in.
 */
package com.welvalor.qxb.mmkv

import com.welvalor.qxb.response.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login record that sign-in, token refresh and sign-out rest on. */
@RunWith(RobolectricTestRunner::class)
class QxbStorageTest {

    /**
     * Only the grade differs between calls; both tokens and the user stay the same.
     */
    private fun login(gradeId: String, gradeName: String) = LoginBean(
        accessToken = "a1", avatar = null, channel = null, className = null, educationId = "2",
        gradeId = gradeId, gradeName = gradeName, havingPassword = 0, isVisitor = null, newUser = true,
        realName = "", refreshToken = "r1", studyNo = "S1", studyPoint = 5, userId = "u1", userName = "13900000000",
    )

    @Test
    fun aLoginStoresBearerTokensAndTheGradeUnlessTheUserIsAdult() {
        // Not adult, so the login's grade is taken.
        setAdult(false)
        setLogin("sms", login("201", "七年级"))
        assertTrue(isLogin())
        // The stored token comes back with the "Bearer " prefix.
        assertEquals("Bearer a1", getToken())
        assertEquals("Bearer r1", getRefreshToken())
        assertEquals("201", getUserGradeSelected()?.id)
        // The bean is built with newUser = true, and isFirstLogin reports true.
        assertTrue(isFirstLogin())

        // An adult user keeps the grade they chose.
        setAdult(true)
        setLogin("sms", login("301", "高一"))
        // The second login's grade, 301, is ignored and 201 stays.
        assertEquals("201", getUserGradeSelected()?.id)
    }

    @Test
    fun signingOutForgetsTheUserButKeepsTheDeviceChoices() {
        setAdult(false)
        setLogin("sms", login("201", "七年级"))
        setReviewMode(false)
        setGuide(false)
        // VIP set true so its clearing can be seen; review mode and guide are set false
        // beforehand.
        setUserVip(true)

        exitLogin()

        assertFalse(isLogin())
        // Cleared values read back as empty strings.
        assertEquals("", getToken())
        assertEquals("", getUserId())
        // VIP went from true to false, while review mode and guide were false before and stay
        // false.
        assertFalse(getUserVip())
        assertFalse(getReviewMode())
        assertFalse(isShowGuide())
        assertFalse(isFirst())
        // The grade chosen before sign-out survives it.
        assertEquals("201", getUserGradeSelected()?.id)
    }

}

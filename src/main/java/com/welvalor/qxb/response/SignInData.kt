/*
 * Carries sign-in counts and messages; as a plain class it compares by identity.
 */
package com.welvalor.qxb.response

class SignInData (val continuous: Int?, val count: Int?, val message: String?, val signPrompt: String?)

/*
 * Declares an empty class with no properties or behavior.
 */
package com.welvalor.wrongbook.camera.subject.response

class Grade

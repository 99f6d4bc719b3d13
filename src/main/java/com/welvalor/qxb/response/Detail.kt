/*
 * Declares an empty class that carries no properties or methods.
 */
package com.welvalor.qxb.response

class Detail {

}

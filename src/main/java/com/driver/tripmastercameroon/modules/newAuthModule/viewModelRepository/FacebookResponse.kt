/*
 * Holds the nullable fields of a Facebook profile response, including the nested picture with its
 * data.
 */
package com.driver.tripmastercameroon.modules.newAuthModule.viewModelRepository

class FacebookResponse {
    val email: String? = null
    val first_name: String? = null
    val id: String? = null
    val last_name: String? = null
    val middle_name: String? = null
    val name: String? = null
    val picture: Picture? = null
    val short_name: String? = null

    /**
     * Declared inner, so each Picture and each Data instance belongs to an instance of its
     * enclosing class.
     */
    inner class Picture {
        val data: Data? = null

        inner class Data {
            val height: Int? = null
            val url: String? = null
            val width: Int? = null
        }
    }
}

/*
 * Gson model of a named car whose equality ignores the name.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class CarId(@SerializedName("Name") val name: String, @SerializedName("Identifier") val id: String) {
    /**
     * Two CarIds with the same id but different names count as equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CarId

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

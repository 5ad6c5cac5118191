/*
 * Holds an RFID card's name and identifier; equality and hashing use only identifier, so two cards
 * differing only in name compare equal.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class RfidCard(
    @SerializedName("Name") var name: String,
    @SerializedName("Identifier") var identifier: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RfidCard

        if (identifier != other.identifier) return false

        return true
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }
}

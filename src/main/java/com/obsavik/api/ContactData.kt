package com.obsavik.api

import com.google.gson.annotations.SerializedName

/**
 * Contact data of the station operator.
 *
 * @property operatorName the name of the station operator
 * @property email the contact email of the station operator
 * @property phoneNumber the contact phone number of the station operator
 * @property description further notes by the station operator
 *
 */
data class ContactData(
    @SerializedName("OperatorName") val operatorName: String?,
    @SerializedName("Email") val email: String?,
    @SerializedName("PhoneNumber") val phoneNumber: String?,
    @SerializedName("Description") val description: String?
) {}

package com.obsavik.api

import t9.c_2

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
    @c_2("OperatorName") val operatorName: String?,
    @c_2("Email") val email: String?,
    @c_2("PhoneNumber") val phoneNumber: String?,
    @c_2("Description") val description: String?
) {}

/*
 * Declares the backend's HTTP calls for Retrofit, each a suspend function returning a Response, so
 * callers check the status code and body rather than catching HTTP errors. Paths are relative to
 * the base URL given where Retrofit is built, query parameters go into the URL, and @Body objects
 * are serialized by the configured converter under their SerializedName keys.
 */
package com.obsavik.api

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RemoteApi {

    /**
     * location is written into the query through Retrofit's string conversion, which is toString
     * unless a converter is registered; both filters default to false.
     */
    @GET("stations")
    suspend fun getStations(
        @Query("location") location: GeoPoint,
        @Query("includePartners") includePartners: Boolean = false,
        @Query("onlyAvailable") onlyAvailable: Boolean = false,
    ): Response<List<StationSummaryResponse>>

    /**
     * This shares the stations path with getStations; a null location is left out of the URL, and
     * partners are included by default here.
     */
    @GET("stations")
    suspend fun search(
        @Query("searchTerm") searchTerm: String,
        @Query("location") location: GeoPoint? = null,
        @Query("includePartners") includePartners: Boolean = true,
        @Query("onlyAvailable") onlyAvailable: Boolean = false,
        @Query("onlyRecentlyUsed") onlyRecentlyUsed: Boolean = false
    ): Response<List<StationSummaryResponse>>

    @GET("stations/search")
    suspend fun findStation(
        @Query("qr") qr: String,
    ): Response<StationSummaryResponse>


    @GET("stations/favorite")
    suspend fun getFavorites(): Response<List<StationSummaryResponse>>

    @GET("users")
    suspend fun fetchUser(): Response<UserDto>

    @POST("users")
    suspend fun postUser(@Body data: SignUpData): Response<UserDto>

    @GET("chargings")
    suspend fun getActiveCharging(@Query("type") type: String): Response<List<ChargingResponse>>

    /**
     * A charging is addressed by its id together with its connector number.
     */
    @DELETE("chargings")
    suspend fun deleteCharging(@Query("id") id: String, @Query("connector") connector: Int): Response<Unit>

    @POST("v2/chargings")
    suspend fun postChargingV2(@Body request: ChargeRequest): Response<ChargeResponse>

    @GET("RFIDUserMapping")
    suspend fun getRfidCards(): Response<List<RfidCard>>

    @POST("RFIDUserMapping")
    suspend fun postRfidCard(@Body card: RfidCard): Response<String>

    @DELETE("RFIDUserMapping")
    suspend fun deleteRfidCard(@Query("identifier") identifier: String): Response<String>


    @GET("CarIdMapping")
    suspend fun getCarIds(): Response<List<CarId>>

    @POST("CarIdMapping")
    suspend fun postCarId(@Body carId: CarId): Response<String>

    @DELETE("CarIdMapping")
    suspend fun deleteCarId(@Query("identifier") identifier: String): Response<String>

    @DELETE("users/account")
    suspend fun deleteAccount(): Response<Unit>

    @POST("users/reset")
    suspend fun resetPassword(@Query("email") email: String): Response<Unit>

    /**
     * The window bounds from and to go out as plain Long query values.
     */
    @GET("chargings/history")
    suspend fun fetchDriverHistory(
        @Query("type") type: String,
        @Query("from") from: Long,
        @Query("to") to: Long
    ): Response<List<HistoryResponse>>

    /**
     * This also hits stations, but with id the body is read as a single StationResponse rather
     * than a list.
     */
    @GET("stations")
    suspend fun getStationDetails(@Query("id") id: String): Response<StationResponse>

    @POST("TermsAndConditions")
    suspend fun acceptTerms(): Response<Boolean>

    @GET("PaymentCreateSetupIntent")
    suspend fun getStripeSecretToken(): Response<String>

    @POST("PaymentAttachPaymentMethod")
    suspend fun attachPaymentMethod(@Query("paymentMethodId") paymentMethodId: String): Response<Unit>

    @GET("FailedChargingPaymentHistory")
    suspend fun getFailedPayments(): Response<List<PaymentWithStatus>>
}

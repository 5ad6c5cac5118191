/*
 * Pins the rules the screens rely on, one test per rule, without launching Main: the code callApi
 * takes from an HTTP error, which stations StationFilters.applyFilters keeps, Address formatting,
 * the login validators, the failed-payment back-off and its store, interceptor behaviour on an IO
 * error, how NetworkStatusTracker combines several networks, and how the store serializers treat
 * bad bytes. The helpers build minimal API objects that vary only plug, power, state and id. The
 * tests share no state beyond the Robolectric application.
 */
package com.obsavik

import android.location.Address
import android.net.ConnectivityManager
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import com.obsavik.api.AuthInterceptor
import com.obsavik.api.Connector
import com.obsavik.api.Pricing
import com.obsavik.api.RemoteApi
import com.obsavik.api.Result
import com.obsavik.api.StationSummaryResponse
import com.obsavik.api.VersionInterceptor
import com.obsavik.api.callApi
import com.obsavik.common.NetworkStatus
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.common.formatAddress
import com.obsavik.data.PaymentRepository
import com.obsavik.data.ResolveState
import com.obsavik.data.nextBlockDuration
import com.obsavik.database.AccountPreferencesSerializer
import com.obsavik.database.CameraLocationSerializer
import com.obsavik.database.CurrentAccountSerializer
import com.obsavik.database.FailedPaymentsState
import com.obsavik.database.FailedPaymentsStateStorageSerializer
import com.obsavik.database.StationFiltersSerializer
import com.obsavik.database.TimelineSerializer
import com.obsavik.database.UserLocationSerializer
import com.obsavik.screen.authTokenProvider
import com.obsavik.screen.login.LoginViewModel.FormData
import com.obsavik.screen.login.validateResetPasswordForm
import com.obsavik.screen.login.validateSignInForm
import com.obsavik.screen.login.validateSignUpForm
import com.stripe.android.Stripe
import java.io.File
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import retrofit2.Response

/**
 * The rules the jobs rest on: error bodies, filters, formatters, validators, back-off, stores,
 * interceptors, network status.
 */
@RunWith(RobolectricTestRunner::class)
class CoreRulesTest {

    /**
     * Wraps the body in a failed retrofit Response and returns the code callApi derives; the cast
     * fails the test if the result is not Result.Error.
     */
    private fun errorOf(status: Int, body: String) =
        (callApi(Response.error<String>(status, body.toResponseBody())) as Result.Error).code

    @Test
    fun errorBodyGivesItsCodeElseTheStatusFallback() {
        // A JSON body's Code field wins; otherwise 404 and 401 map to named codes, and a status
        // without one, such as 502, comes back as its number in text.
        assertEquals("rfid_tag_taken", errorOf(409, """{"Code":"rfid_tag_taken","Domain":"ecu"}"""))
        assertEquals("resource_not_found", errorOf(404, "not json"))
        assertEquals("unauthorized", errorOf(401, ""))
        assertEquals("502", errorOf(502, "<html>"))
        assertEquals("ok", (callApi(Response.success("ok")) as Result.Success<*>).data)
    }

    /**
     * Fixed pricing and ids; only the plug type and the power in watts vary.
     */
    private fun connector(plug: Int, watts: Int) =
        Connector(1, "d", "n", "", Pricing(null, null, 0.3, 0.0, "EUR"), 1, plug, watts, 0)

    private fun station(state: Int, vararg connectors: Connector, id: String = "s1") =
        StationSummaryResponse(id, "n", null, null, 0.0, 0.0, emptyList(), state, connectors.toList(), 0)

    @Test
    fun filtersKeepOnlyMatchingStations() {
        // Default plugs and power range, any state. A blank id, or no connector at all, rejects a
        // station that would otherwise pass.
        val all = StationFilters(onlyAvailable = false)
        assertTrue(all.applyFilters(station(2, connector(1, 22000))))
        assertFalse(all.applyFilters(station(1, connector(1, 22000), id = " ")))
        assertFalse(all.applyFilters(station(1)))
        // plug 3 (Swiss) is not among the default plugs
        assertFalse(all.applyFilters(station(1, connector(3, 22000))))

        // With onlyAvailable the state code alone decides here: 6 passes and 2 fails, with the
        // same connector.
        val available = StationFilters(onlyAvailable = true)
        assertTrue(available.applyFilters(station(6, connector(5, 50000))))
        assertFalse(available.applyFilters(station(2, connector(5, 50000))))

        val range = StationFilters(false, maxPowerMin = 20f, maxPowerMax = 60f)
        // Bounds are in kW, connectors in watts: 11000 W lies under 20 kW, but the 50000 W
        // connector fits 20 to 60, and one fitting connector is enough.
        assertTrue(range.applyFilters(station(1, connector(1, 11000), connector(5, 50000))))
        assertFalse(range.applyFilters(station(1, connector(5, 150000))))
        // at the top bound there is no ceiling
        assertTrue(StationFilters(false, 100f).applyFilters(station(1, connector(5, 300000))))
    }

    @Test
    fun addressSkipsBlankParts() {
        val address = Address(Locale.GERMANY).apply {
            thoroughfare = "Hauptstr."
            subThoroughfare = "5"
            postalCode = "76829"
            locality = "Landau"
            countryName = "Germany"
        }
        // Street and number join with a space, as do postal code and locality, and the groups join
        // with a comma; with only the country set, no stray separators are left.
        assertEquals("Hauptstr. 5, 76829 Landau, Germany", address.formatAddress())
        assertEquals("Germany", Address(Locale.GERMANY).apply { countryName = "Germany" }.formatAddress())
    }

    @Test
    fun validatorsCatchEmptyAndMalformedFields() {
        assertEquals(setOf(R.id.email to R.string.error_mandatory_field, R.id.password to R.string.error_mandatory_field),
            FormData("", "").validateSignInForm())
        assertEquals(setOf(R.id.email to R.string.error_invalid_email),
            FormData("a.example.org", "pw").validateResetPasswordForm())
        // Email and password pass here; the unchecked terms and the differing second password are
        // the two pairs flagged.
        assertEquals(setOf(R.id.agb to R.string.error_mandatory_field, R.id.password2 to R.string.password_no_match),
            FormData("a@b.c", "pw", "other", false).validateSignUpForm())
        assertTrue(FormData("a@b.c", "pw").validateSignInForm().isEmpty())
    }

    @Test
    fun failedPaymentsBackOffGrowsAndBlocks() = runBlocking {
        // Counter 0 gives five days; at counters 1 and 7 only the amount is checked, 15 and 60, so
        // the block grows with repeated failures.
        assertEquals(5 to DateTimeUnit.DAY, FailedPaymentsState.getDefaultInstance().nextBlockDuration())
        assertEquals(15, FailedPaymentsState.newBuilder().setCounter(1).build().nextBlockDuration().first)
        assertEquals(60, FailedPaymentsState.newBuilder().setCounter(7).build().nextBlockDuration().first)

        // The file is deleted so DataStore starts without one and reads the serializer's default
        // state.
        val file = File.createTempFile("failed_payments", ".pb").apply { delete() }
        val store = DataStoreFactory.create(FailedPaymentsStateStorageSerializer) { file }
        val stripe = Stripe(RuntimeEnvironment.getApplication(), "pk")
        // proxyApi makes every RemoteApi call throw, so these steps pass only while blocking and
        // unblocking use the store alone.
        val repository = PaymentRepository(stripe, proxyApi(), store)
        assertEquals(ResolveState.Resolvable, repository.canResolveFailedPayments())
        val blocked = repository.blockFailedPaymentMethods() as ResolveState.BlockedUntil
        assertTrue(blocked.until > Clock.System.now())
        assertEquals(blocked, repository.canResolveFailedPayments())
        assertEquals(ResolveState.Resolvable, repository.unblockFailedPayments())
        assertEquals(ResolveState.Resolvable, repository.canResolveFailedPayments())
    }

    @Test
    fun interceptorsSendARequestOnceAndKeepItsError() {
        var sent = 0
        // The last interceptor counts and throws, so no request goes out; a count of one shows the
        // two before it do not retry.
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(authTokenProvider))
            .addInterceptor(VersionInterceptor("android_esb_196 2.4.10"))
            .addInterceptor { sent++; throw IOException("connection reset") }
            .build()
        try {
            client.newCall(Request.Builder().url("http://localhost/api/charging").build()).execute()
            // Reached only if execute returned normally, that is, if the IOException had not
            // reached the caller.
            throw AssertionError("the error was hidden")
        } catch (expected: IOException) {
            assertEquals("connection reset", expected.message)
        }
        assertEquals(1, sent)
    }

    @Test
    fun networkStaysAvailableUntilTheLastNetworkIsLost() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val seen = mutableListOf<NetworkStatus>()
        val collecting = launch { NetworkStatusTracker(app).networkStatus.collect { seen += it } }
        // The collector runs on the same thread, so the loop yields until the first status
        // arrives; by then the tracker's callbacks are registered and can be read from the shadow.
        while (seen.isEmpty()) yield()
        val callbacks = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()
        val (wifi, mobile) = ShadowNetwork.newInstance(1) to ShadowNetwork.newInstance(2)
        // Both networks come up and one is lost; one still remains, so the status must stay
        // Available. yield lets the collector record it.
        callbacks.forEach { it.onAvailable(wifi); it.onAvailable(mobile); it.onLost(wifi) }
        yield()
        assertEquals(NetworkStatus.Available, seen.last())
        callbacks.forEach { it.onLost(mobile) }
        yield()
        assertEquals(NetworkStatus.Unavailable, seen.last())
        // runBlocking waits for its children, so the collector must be cancelled for the test to
        // end.
        collecting.cancel()
    }

    @Test
    fun corruptStoresAreReportedAsCorruption() = runBlocking {
        val serializers = listOf(AccountPreferencesSerializer, CameraLocationSerializer, CurrentAccountSerializer,
            FailedPaymentsStateStorageSerializer, StationFiltersSerializer, TimelineSerializer, UserLocationSerializer)
        for (serializer in serializers) {
            try {
                // The same malformed bytes go to every serializer; each must throw
                // CorruptionException, which the empty catch accepts, while any other exception
                // fails the test.
                serializer.readFrom(byteArrayOf(0x0a, 0x7f, 0x01).inputStream())
                throw AssertionError("$serializer read a corrupt file")
            } catch (expected: CorruptionException) {
            }
        }
    }

    private fun proxyApi() = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteApi::class.java)) { _, _, _ ->
        throw UnsupportedOperationException()
    } as RemoteApi
}

/*
 * Sets up the app's shared objects and exposes them as top-level properties for the ViewModel
 * factories. `initialize` reads the shared preferences, starts the trackers, Stripe and the
 * geocoder, and gets the per-account data stores. It then builds the Retrofit `RemoteApi` with the
 * auth, version and logging interceptors and creates every repository on top of it. The factories
 * read those lateinit properties only when a ViewModel is actually created. So `initialize` must
 * run before any ViewModel is requested, or reading an unset property throws
 * `UninitializedPropertyAccessException`.
 */
package com.obsavik.screen

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.Geocoder

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import androidx.datastore.core.DataStore

import com.obsavik.Main
import com.obsavik.MainViewModel
import com.obsavik.StationFiltersTracker
import com.obsavik.api.AuthInterceptor
import com.obsavik.api.AuthTokenProvider
import com.obsavik.api.InsecureAuthTokenProvider
import com.obsavik.api.RemoteApi
import com.obsavik.api.VersionInterceptor
import com.obsavik.common.NetworkStatusTracker
import com.obsavik.data.CarIdsRepository
import com.obsavik.data.ChargingRepository
import com.obsavik.data.PaymentRepository
import com.obsavik.data.RfidCardsRepository
import com.obsavik.data.StationRepository
import com.obsavik.data.TimelineRepository
import com.obsavik.data.UserRepository
import com.obsavik.database.AccountPrefs
import com.obsavik.database.Timeline
import com.obsavik.database.currentAccountPrefs
import com.obsavik.database.currentAccountStore
import com.obsavik.database.currentAccountTimeline
import com.obsavik.database.failedPaymentsStateDataStorage
import com.obsavik.jobDispatchers
import com.obsavik.screen.details.DetailsScreenViewModel
import com.obsavik.screen.details.car.CarAssignmentScreenViewModel
import com.obsavik.screen.login.LoginViewModel
import com.obsavik.screen.map.MapScreenViewModel
import com.obsavik.screen.nearby.NearbyStationsViewModel
import com.obsavik.screen.payment.FailedPaymentsViewModel
import com.obsavik.screen.profile.ProfileViewModel
import com.obsavik.screen.profile.cars.CarIdsScreenViewModel
import com.obsavik.screen.profile.payment.UpdatePaymentScreenViewModel
import com.obsavik.screen.profile.rfid.RfidCardsScreenViewModel
import com.obsavik.screen.profile.rfid.add.AddRfidCardScreenViewModel
import com.obsavik.screen.search.StationSearchViewModel
import com.obsavik.screen.timeline.TimelineViewModel
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import com.jakewharton.threetenabp.AndroidThreeTen
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One Gson instance is shared with the Retrofit converter. Its date pattern has no zone or offset
 * field, so parsed timestamps carry no zone of their own.
 */
val jsonDeserializer: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

lateinit var prefs: SharedPreferences
private lateinit var timelineStore: DataStore<Timeline>
private lateinit var networkStatusTracker: NetworkStatusTracker
lateinit var stationFiltersTracker: StationFiltersTracker
lateinit var authTokenProvider: AuthTokenProvider
lateinit var userRepository: UserRepository
lateinit var stationRepository: StationRepository
lateinit var timelineRepository: TimelineRepository
lateinit var paymentRepository: PaymentRepository
lateinit var carIdsRepository: CarIdsRepository
lateinit var chargingRepository: ChargingRepository
lateinit var rfidCardsRepository: RfidCardsRepository
private lateinit var accountPrefs: DataStore<AccountPrefs>
lateinit var stripe: Stripe
lateinit var geoCoder: Geocoder

private lateinit var resources: Resources

/**
 * The order of steps matters. `prefs` must exist before Stripe, the filters tracker, the token
 * provider and the API are built. `stripe` and `authTokenProvider` must exist before the
 * repositories that take them. `stationRepository` must exist before `chargingRepository`.
 */
fun initialize(application: Application) {
    // Loads the ThreeTen time-zone data before any code that uses those date types.
    AndroidThreeTen.init(application)

    prefs = application.getSharedPreferences("ecu.prefs", MODE_PRIVATE)

    stripe = initStripe(prefs, application)

    networkStatusTracker = NetworkStatusTracker(application)

    stationFiltersTracker = StationFiltersTracker(prefs)

    geoCoder = Geocoder(application)

    resources = application.resources

    // The user store is kept only as a local value, because `UserRepository` is its sole consumer.
    val userStore = application.currentAccountStore
    timelineStore = application.currentAccountTimeline
    accountPrefs = application.currentAccountPrefs

    authTokenProvider = InsecureAuthTokenProvider(prefs)


    // The base URL is read from prefs once, here. A later change to `api_endpoint` has no effect
    // until `initialize` runs again.
    val api = retrofit(authTokenProvider, prefs).create(RemoteApi::class.java)

    stationRepository = StationRepository(api, authTokenProvider)
    userRepository = UserRepository(userStore, timelineStore, authTokenProvider, api)
    timelineRepository = TimelineRepository(api, timelineStore)
    paymentRepository = PaymentRepository(stripe, api, application.failedPaymentsStateDataStorage)
    chargingRepository = ChargingRepository(stationRepository, api)
    rfidCardsRepository = RfidCardsRepository(api)
    carIdsRepository = CarIdsRepository(api)

}

/**
 * `ViewModelProvider` caches per owner, so repeated calls from the same `Main` return the same
 * `MainViewModel` instance.
 */
fun Main.injectSharedMainViewModel(): MainViewModel =
    ViewModelProvider(this, mainViewModelFactory).get(MainViewModel::class.java)


/**
 * The `!!` only satisfies the nullable return type of `getString`. With a non-null default, a
 * missing key yields that default. Retrofit rejects a base URL that does not end in `/`, so a
 * stored endpoint must keep the trailing slash, as the default does.
 */
private fun retrofit(authTokenProvider: AuthTokenProvider, prefs: SharedPreferences): Retrofit {
    return Retrofit.Builder()
        .baseUrl(
            prefs.getString("api_endpoint", "https://api.charging.example/api/")!!
        )
        .client(httpClient(authTokenProvider))
        .addConverterFactory(GsonConverterFactory.create(jsonDeserializer))
        .build()
}

/**
 * OkHttp runs application interceptors in the order they are added. Logging sees each request
 * before the auth and version interceptors change it.
 */
private fun httpClient(authTokenProvider: AuthTokenProvider): OkHttpClient {
    return OkHttpClient.Builder()
        .addInterceptor(HttpLoggingInterceptor().apply {
            // At `NONE` nothing is logged. The redaction only matters if the level is raised, and
            // then it masks the token header.
            level = HttpLoggingInterceptor.Level.NONE
            redactHeader("Authorization")
        })
        .addInterceptor(AuthInterceptor(authTokenProvider))
        .addInterceptor(VersionInterceptor("android_esb_196 2.4.10"))
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
}

/**
 * A missing, empty or whitespace-only `stripe` preference falls back to the built-in key. For
 * example, "" or "  " fails `takeIf` and gets the fallback, while any non-blank stored key is used
 * as is.
 */
private fun initStripe(prefs: SharedPreferences, app: Application): Stripe {
    val stripePublishableKey = prefs.getString("stripe", "")
        .takeIf { !it.isNullOrBlank() } ?: "pk_live_PLACEHOLDER"

    // Registers the key globally for Stripe's own components. The `Stripe` instance below gets the
    // same key, so the two cannot disagree.
    PaymentConfiguration.init(app.applicationContext, stripePublishableKey)

    return Stripe(app.applicationContext, stripePublishableKey)
}


/**
 * Each factory holds one initializer that builds a new ViewModel from the shared properties at
 * creation time. Defining the factory does not touch them, so these vals can be created before
 * `initialize` has run.
 */
val timelineScreenViewModelFactory = viewModelFactory {
    initializer {
        TimelineViewModel(
            jobDispatchers,
            timelineRepository,
            chargingRepository,
            networkStatusTracker,
            resources,
            timelineStore
        )
    }
}

val loginViewModelFactory = viewModelFactory {
    initializer {
        LoginViewModel(
            userRepository,
            jobDispatchers,
            networkStatusTracker
        )
    }
}


/**
 * This factory passes `accountPrefs` and the station filters tracker, which tie the main screen to
 * the current account's settings and the saved filters.
 */
val mainViewModelFactory = viewModelFactory {
    initializer {
        MainViewModel(
            jobDispatchers,
            userRepository,
            stationRepository,
            chargingRepository,
            networkStatusTracker,
            stationFiltersTracker,
            accountPrefs
        )
    }
}

val mapViewModelFactory = viewModelFactory {
    initializer {
        MapScreenViewModel(jobDispatchers, stationRepository, networkStatusTracker, stationFiltersTracker)
    }
}

val nearbyViewModelFactory = viewModelFactory {
    initializer {
        NearbyStationsViewModel(jobDispatchers, stationRepository, networkStatusTracker, stationFiltersTracker)
    }
}

val profileScreenViewModelFactory = viewModelFactory {
    initializer {
        ProfileViewModel(
            jobDispatchers,
            userRepository,
            paymentRepository,
            rfidCardsRepository,
            carIdsRepository,
            networkStatusTracker
        )
    }
}

val detailsScreenViewModelFactory = viewModelFactory {
    initializer {
        DetailsScreenViewModel(
            jobDispatchers, stationRepository, chargingRepository, userRepository, paymentRepository,
            networkStatusTracker
        )
    }
}

val stationSearchViewModelFactory = viewModelFactory {
    initializer {
        // Only the search screen gets the geocoder, which it uses together with
        // `stationRepository`.
        StationSearchViewModel(geoCoder, stationRepository, networkStatusTracker, jobDispatchers)
    }
}

val rfidCardsScreenViewModelFactory = viewModelFactory {
    initializer {
        RfidCardsScreenViewModel(jobDispatchers, rfidCardsRepository, networkStatusTracker)
    }
}

val addRfidCardScreenViewModelFactory = viewModelFactory {
    initializer {
        AddRfidCardScreenViewModel(jobDispatchers, rfidCardsRepository, networkStatusTracker)
    }
}

val carIdsScreenViewModelFactory = viewModelFactory {
    initializer {
        CarIdsScreenViewModel(jobDispatchers, carIdsRepository, networkStatusTracker)
    }
}

val updatePaymentScreenViewModelFactory = viewModelFactory {
    initializer {
        UpdatePaymentScreenViewModel(jobDispatchers, paymentRepository, userRepository, networkStatusTracker)
    }
}

/**
 * This is the one factory without `networkStatusTracker`; it takes only the dispatchers and
 * `paymentRepository`.
 */
val failedPaymentsViewModelFactory = viewModelFactory {
    initializer {
        FailedPaymentsViewModel(jobDispatchers, paymentRepository)
    }
}

/**
 * It uses the same three inputs as `carIdsScreenViewModelFactory`, so both screens work on the one
 * shared `carIdsRepository` instance.
 */
val carAssignmentViewModelFactory = viewModelFactory {
    initializer {
        CarAssignmentScreenViewModel(jobDispatchers, carIdsRepository, networkStatusTracker)
    }
}

package com.obsavik.screen

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.content.res.Resources
import android.location.Geocoder

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import c3.f_2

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
import com.obsavik.database.getCurrentAccountPrefs
import com.obsavik.database.getCurrentAccountStore
import com.obsavik.database.getCurrentAccountTimeline
import com.obsavik.database.getFailedPaymentsStateDataStorage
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

import dc.k0_2
import dc.r_2

import java.util.concurrent.TimeUnit

import lj.a_2

import nl.g0_2

import yi.z_2

/**
 * The pattern has no zone or fraction part, so parsed timestamps use the device's default time
 * zone.
 */
val jsonDeserializer: Gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create()

lateinit var prefs: SharedPreferences
private lateinit var timelineStore: f_2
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
private lateinit var accountPrefs: f_2
lateinit var stripe: k0_2
lateinit var geoCoder: Geocoder

private lateinit var resources: Resources

/**
 * Order matters: prefs is read by initStripe, StationFiltersTracker, InsecureAuthTokenProvider and
 * retrofit, and stationRepository must exist before ChargingRepository takes it. Every lateinit
 * below throws if it is read before this runs.
 */
fun initialize(application: Application) {
    hb.a_2.a(application)

    prefs = application.getSharedPreferences("ecu.prefs", MODE_PRIVATE)

    stripe = initStripe(prefs, application)

    networkStatusTracker = NetworkStatusTracker(application)

    stationFiltersTracker = StationFiltersTracker(prefs)

    geoCoder = Geocoder(application)

    // Application resources are kept rather than an Activity's, so this reference outlives any
    // single screen.
    resources = application.resources

    // These per-account stores are read once here, and the repositories and factories keep these
    // instances.
    val userStore = application.getCurrentAccountStore()
    timelineStore = application.getCurrentAccountTimeline()
    accountPrefs = application.getCurrentAccountPrefs()

    authTokenProvider = InsecureAuthTokenProvider(prefs)


    // The same token provider goes to the HTTP client and to the repositories, so it must exist
    // before the API is built here.
    val api = retrofit(authTokenProvider, prefs).b(RemoteApi::class.java)

    stationRepository = StationRepository(api, authTokenProvider)
    userRepository = UserRepository(userStore, timelineStore, authTokenProvider, api)
    timelineRepository = TimelineRepository(api, timelineStore)
    paymentRepository = PaymentRepository(stripe, api, application.getFailedPaymentsStateDataStorage())
    chargingRepository = ChargingRepository(stationRepository, api)
    rfidCardsRepository = RfidCardsRepository(api)
    carIdsRepository = CarIdsRepository(api)

}

/**
 * The provider is scoped to the given Main, so every caller passing the same screen gets the same
 * MainViewModel until that screen's store is cleared.
 */
fun injectSharedMainViewModel(screen: Main): MainViewModel =
    ViewModelProvider(screen, MainViewModelFactory).get(MainViewModel::class.java)


/**
 * A stored "api_endpoint" replaces the default; getString returns the non-null default when the
 * key is absent, so the !! does not throw on a fresh install.
 */
private fun retrofit(authTokenProvider: AuthTokenProvider, prefs: SharedPreferences): g0_2 {
    return g0_2.b_2()
        .c(
            prefs.getString("api_endpoint", "https://api.charging.example/api/")!!
        )
        .g(httpClient(authTokenProvider))
        .b(ol.a_2.f(jsonDeserializer))
        .a(gb.a_2.a.a())
        .e()
}

private fun httpClient(authTokenProvider: AuthTokenProvider): z_2 {
    return z_2.a_2()
        .a(a_2().apply {
            b(a_2.a_3.NONE)
            d("Authorization")
        })
        .a(AuthInterceptor(authTokenProvider))
        .a(VersionInterceptor("android_esb_196 2.4.10"))
        .c(10, TimeUnit.SECONDS)
        .L(10, TimeUnit.SECONDS)
        .H(30, TimeUnit.SECONDS)
        .b()
}

private fun initStripe(prefs: SharedPreferences, app: Application): k0_2 {
    // A missing, empty or blank "stripe" preference falls back to the built-in key, so the key
    // passed on is never empty.
    val stripePublishableKey = prefs.getString("stripe", "")
        .takeIf { !it.isNullOrBlank() } ?: "pk_live_PLACEHOLDER"

    // The same application context and key are given to both calls, so they always stay in step.
    r_2.c(app.applicationContext, stripePublishableKey)

    return k0_2(app.applicationContext, stripePublishableKey)
}


/**
 * Each initializer reads the top-level properties when a ViewModel is first created for an owner,
 * so initialize must have run by then. If initialize runs again, ViewModels that already exist
 * keep the old instances.
 */
val TimelineScreenViewModelFactory = viewModelFactory {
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

val LoginViewModelFactory = viewModelFactory {
    initializer {
        LoginViewModel(
            userRepository,
            jobDispatchers,
            networkStatusTracker
        )
    }
}


val MainViewModelFactory = viewModelFactory {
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

val MapViewModelFactory = viewModelFactory {
    initializer {
        MapScreenViewModel(jobDispatchers, stationRepository, networkStatusTracker, stationFiltersTracker)
    }
}

val NearbyViewModelFactory = viewModelFactory {
    initializer {
        NearbyStationsViewModel(jobDispatchers, stationRepository, networkStatusTracker, stationFiltersTracker)
    }
}

val ProfileScreenViewModelFactory = viewModelFactory {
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

val DetailsScreenViewModelFactory = viewModelFactory {
    initializer {
        DetailsScreenViewModel(
            jobDispatchers, stationRepository, chargingRepository, userRepository, paymentRepository,
            networkStatusTracker
        )
    }
}

val StationSearchViewModelFactory = viewModelFactory {
    initializer {
        StationSearchViewModel(geoCoder, stationRepository, networkStatusTracker, jobDispatchers)
    }
}

val RfidCardsScreenViewModelFactory = viewModelFactory {
    initializer {
        RfidCardsScreenViewModel(jobDispatchers, rfidCardsRepository, networkStatusTracker)
    }
}

val AddRfidCardScreenViewModelFactory = viewModelFactory {
    initializer {
        AddRfidCardScreenViewModel(jobDispatchers, rfidCardsRepository, networkStatusTracker)
    }
}

val CarIdsScreenViewModelFactory = viewModelFactory {
    initializer {
        CarIdsScreenViewModel(jobDispatchers, carIdsRepository, networkStatusTracker)
    }
}

val UpdatePaymentScreenViewModelFactory = viewModelFactory {
    initializer {
        UpdatePaymentScreenViewModel(jobDispatchers, paymentRepository, userRepository, networkStatusTracker)
    }
}

val FailedPaymentsViewModelFactory = viewModelFactory {
    initializer {
        FailedPaymentsViewModel(jobDispatchers, paymentRepository)
    }
}

val CarAssignmentViewModelFactory = viewModelFactory {
    initializer {
        CarAssignmentScreenViewModel(jobDispatchers, carIdsRepository, networkStatusTracker)
    }
}

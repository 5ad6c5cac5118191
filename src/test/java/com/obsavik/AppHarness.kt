package com.obsavik

import android.app.Activity
import android.content.Context.MODE_PRIVATE
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.obsavik.backend.ChargingBackend
import com.obsavik.screen.initialize
import com.obsavik.screen.userRepository
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Test helper: starts the app against the backend stand-in as the README's start command does
 * (the "api_endpoint" setting written, then the app started again), and follows the activities
 * the app itself starts.
 */
object AppHarness {

    /** Starts the backend and the app's object graph, signed in when credentials are given, else signed out. */
    fun startGraph(email: String? = null, password: String? = null): String {
        val app = RuntimeEnvironment.getApplication()
        val url = ChargingBackend.start()
        app.getSharedPreferences("ecu.prefs", MODE_PRIVATE).edit().putString("api_endpoint", url).commit()
        initialize(app)
        // Robolectric's default network lacks the internet capability the app asks for
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // the account store outlives a test: each starts signed in as given, or signed out
        runBlocking { if (email != null && password != null) userRepository.signIn(email, password) else userRepository.logout() }
        return url
    }

    /** Launches the launcher activity and follows it into Main. */
    fun launchMain(): Main {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        return next(splash) as Main
    }

    /** Creates and resumes the activity that the given one started last. */
    fun next(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /** Lets the main looper and the background work (HTTP calls, DataStore) settle. */
    fun idle(rounds: Int = 25) = repeat(rounds) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
        ShadowLooper.idleMainLooper()
    }
}

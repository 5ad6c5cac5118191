/*
 * Builds the object graph with AppHarness.startGraph and, through userRepository, checks that a
 * wrong password yields the unauthorized code, the right one succeeds, and the signed-in user's
 * name, card and terms flag then appear on observableUser.
 */
package com.obsavik

import com.obsavik.api.Result
import com.obsavik.backend.ChargingBackend
import com.obsavik.screen.userRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The object graph InjectorKt builds, pointed at the backend stand-in as the settings screen does. */
@RunWith(RobolectricTestRunner::class)
class InjectorGraphTest {

    @After
    fun stopBackend() = ChargingBackend.stop()

    @Test
    fun graphSignsInAndKeepsTheUser() = runBlocking {
        AppHarness.startGraph()

        assertEquals("unauthorized", (userRepository.signIn("driver@example.com", "wrong") as Result.Error).code)
        assertTrue(userRepository.signIn("driver@example.com", "charge2024") is Result.Success<*>)
        // first() takes the value current after the successful sign-in.
        val user = userRepository.observableUser.first()
        assertEquals("driver@example.com", user.name)
        assertEquals("4242", user.payment)
        assertTrue(user.termsAccepted)
    }
}

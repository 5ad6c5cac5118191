/*
 * Fades a view to full opacity over 300 ms after 100 ms.
 */
package com.obsavik.common

import android.view.View

fun View.animateStartAlpha() {
    animate().setDuration(300).setStartDelay(100).alpha(1.0f).start()
}

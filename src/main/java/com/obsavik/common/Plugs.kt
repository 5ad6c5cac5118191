package com.obsavik.common

import com.obsavik.R

/**
 * All supported plug types, as codes. Zero, and any value outside 1 to 6, get the unknown icon and
 * name.
 */
const val PlugUnkown = 0
const val PlugType2 = 1
const val PlugSchuko = 2
const val PlugSwiss = 3
const val PlugUk = 4
const val PlugCCS = 5
const val PlugCHAdeMO = 6

/**
 * Return the icon for a specific plug type
 */
fun findPlugIcon(plugType: Int): Int {
    // This switch and the one in findPlugName must list the same codes. A code added to only
    // one of them gets a real icon but the unknown name, or the reverse.
    return when (plugType) {
        PlugType2 -> R.drawable.ic_plug_type2
        PlugSchuko -> R.drawable.ic_plug_schuko
        PlugSwiss -> R.drawable.ic_plug_swiss
        PlugUk -> R.drawable.ic_plug_uk
        PlugCCS -> R.drawable.ic_plug_ccs
        PlugCHAdeMO -> R.drawable.ic_plug_chademo
        else -> R.drawable.ic_plug_unknown
    }
}

/**
 * Return a display name for a specific plug type
 */
fun findPlugName(plugType: Int): Int {
    return when (plugType) {
        PlugType2 -> R.string.plug_type2
        PlugSchuko -> R.string.plug_schuko
        PlugSwiss -> R.string.plug_swiss
        PlugUk -> R.string.plug_uk
        PlugCCS -> R.string.plug_ccs
        PlugCHAdeMO -> R.string.plug_chademo
        // Unknown plugs reuse the general unknown-state string, not a plug-specific one.
        else -> R.string.state_unknown
    }
}

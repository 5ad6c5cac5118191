/*
 * Holds the result of the block checks: resolvable now, or blocked until an instant.
 */
package com.obsavik.data

import kotlinx.datetime.Instant

interface ResolveState {
    data object Resolvable : ResolveState
    data class BlockedUntil(val until: Instant): ResolveState
}

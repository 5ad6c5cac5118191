package com.obsavik.data

import ni.t_2

/**
 * Either resolvable now, or blocked with the stored block time.
 */
interface ResolveState {
    data object Resolvable : ResolveState
    data class BlockedUntil(val until: t_2): ResolveState
}

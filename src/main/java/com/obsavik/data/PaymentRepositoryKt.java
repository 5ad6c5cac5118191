package com.obsavik.data;

import com.obsavik.database.FailedPaymentsState;

import eh.s_2;

import ni.d_2;

/**
 * Returns the block duration for the current number of failed payments
 */
public final class PaymentRepositoryKt {

    static s_2 nextBlockDuration(FailedPaymentsState state) {
        int duration;
        // A counter of 0 gives 5, 1 gives 15, and 2 or more gives 60; negative counters also give
        // 60.
        switch (state.getCounter()) {

            case 0:
                duration = 5;
                break;
            case 1:
                duration = 15;
                break;
            default:
                duration = 60;
                break;
        }
        return new s_2(duration, d_2.Companion.a());
    }
}

/*
 * Checks BackoffPolicy's skip counting: a heartbeat notice while nothing is pending starts a run
 * of skipped fetches that grows as 2n+1 up to 127, and a data notice clears it.
 */
package com.qcloud.dts.service;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BackoffPolicyTest {

    /** Counts the fetches skipped before the next one goes out. */
    private static int skipped(BackoffPolicy policy) {
        int skipped = 0;
        while (policy.shouldCancelWork()) {
            skipped++;
        }
        return skipped;
    }

    @Test
    public void heartbeatsDoubleTheSkipsUpToTheCapAndDataResetsThem() {
        BackoffPolicy policy = new BackoffPolicy("backoff-test");
        assertEquals(0, skipped(policy));
        // Each count is twice the last plus one (1, 3, 7, ... 127) and stays at 127 once reached.
        int[] expected = {1, 3, 7, 15, 31, 63, 127, 127};
        for (int skips : expected) {
            policy.notify(true);
            policy.notify(true); // ignored while counting down
            assertEquals(skips, skipped(policy));
        }
        policy.notify(true);
        // A data notice right after a heartbeat drops the pending skips, and the next heartbeat
        // starts again from 1.
        policy.notify(false);
        assertEquals(0, skipped(policy));
        policy.notify(true);
        assertEquals(1, skipped(policy));
    }
}

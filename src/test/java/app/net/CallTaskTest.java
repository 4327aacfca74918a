/*
 * Checks CallTask's modes on one RetryableCall. Mode 0 executes the call and hands the IO failure
 * back to it. Mode 1 cancels the underlying call.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

public class CallTaskTest {

    @Test
    public void executeModeHandsIoFailuresToTheCallAndOtherModesCancel() {
        // The two-second connect timeout bounds the test if the refusal is slow to arrive.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(2, TimeUnit.SECONDS).build();
        // Nothing listens on port 1 of the loopback address, so the connection is refused.
        RetryableCall call = new RetryableCall(client, new Request.Builder().url("http://127.0.0.1:1/").build());
        new CallTask(call, 0).run();
        // The single refused attempt is counted exactly once.
        assertEquals(1, call.failures);
        assertTrue(call.failed);

        new CallTask(call, 1).run();
        assertTrue(call.call.isCanceled());
    }
}

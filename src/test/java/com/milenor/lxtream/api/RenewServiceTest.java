/*
 * Checks RenewService.login against a local MockWebServer in three cases: a JSON reply parsed into
 * AuthX together with the query that was sent, an empty body, and an unparsable URL. setUp swaps
 * main-thread delivery for the trampoline scheduler, so results reach the test thread without a
 * running looper.
 */
package com.milenor.lxtream.api;

import static org.junit.Assert.assertEquals;

import com.milenor.lxtream.DB.AuthX;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.EOFException;
import java.util.concurrent.TimeUnit;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RenewServiceTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Restores the default schedulers so the override does not carry into other tests.
        RxAndroidPlugins.reset();
    }

    private String url() {
        // MockWebServer's URL ends in a slash. It is stripped here because login appends its own,
        // so the recorded path is /player_api.php rather than //player_api.php.
        return server.url("/").toString().replaceAll("/$", "");
    }

    @Test
    public void loginReadsTheAccountFromPlayerApi() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"user_info\":{\"auth\":1,\"exp_date\":\"1900000000\"}}"));

        // blockingFirst waits for the io-thread request to finish.
        AuthX auth = RenewService.login(url(), "alice", "secret").blockingFirst();

        assertEquals(1, auth.userInfo.auth);
        assertEquals("1900000000", auth.userInfo.expDate);
        RecordedRequest request = server.takeRequest();
        assertEquals("/player_api.php?username=alice&password=secret", request.getPath());
    }

    @Test
    public void loginWithAnEmptyReplyFailsWithEOFException() {
        // A response with no body gives the Gson converter nothing to read, and its EOFException
        // arrives as the stream's error.
        server.enqueue(new MockResponse());

        RenewService.login(url(), "alice", "secret").test()
                .awaitDone(10, TimeUnit.SECONDS)
                .assertError(EOFException.class);
    }

    @Test
    public void loginWithAnUnparsableUrlReachesTheErrorConsumer() {
        // The URL fails when Retrofit builds the client inside defer, so it arrives as an error
        // event instead of being thrown.
        RenewService.login("not a url", "alice", "secret").test()
                .awaitDone(10, TimeUnit.SECONDS)
                .assertError(IllegalArgumentException.class);
    }
}

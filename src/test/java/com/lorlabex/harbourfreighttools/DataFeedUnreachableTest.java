package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;

import feed.FeedServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With no feed listening, the request's error listener sets loadState to 2. */
@RunWith(RobolectricTestRunner.class)
public class DataFeedUnreachableTest {

    @BeforeClass
    public static void pointAtClosedPort() throws Exception {
        FeedServer server = AppHost.serve(AppHost.FEED);
        server.stop();
    }

    @Test
    public void unreachableFeedFailsTheLoad() throws Exception {
        Data.loadState = 0;
        AppHost.idleUntil(() -> Data.loadState != 0);
        assertEquals(2, Data.loadState);
    }
}

/*
 * Copies the local feed's DATA.json into a temporary folder with the User20 key removed, serves
 * that folder, and checks that the app's feed load ends in state 2. Only the config file is
 * written, so the served folder contains nothing else.
 */
package com.lorlabex.harbourfreighttools;

import static org.junit.Assert.assertEquals;

import feed.FeedServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** A config feed that lacks its last key leaves loadState at 2, the splash's error state. */
@RunWith(RobolectricTestRunner.class)
public class DataFeedMissingKeyTest {

    private static FeedServer server;

    @BeforeClass
    public static void serveFeed() throws Exception {
        File root = Files.createTempDirectory("feed").toFile();
        JSONObject config = new JSONObject(new String(Files.readAllBytes(
                AppHost.FEED.toPath().resolve("DATA.json"))));
        // The key is removed from the parsed copy, and only that copy is written out, so the
        // shared feed folder is left unchanged.
        config.getJSONObject("CodeData").getJSONObject("DataController").remove("User20");
        Files.write(new File(root, "DATA.json").toPath(), config.toString().getBytes());
        server = AppHost.serve(root);
    }

    @AfterClass
    public static void stopFeed() {
        server.stop();
    }

    @Test
    public void missingKeyFailsTheLoad() throws Exception {
        Data.loadState = 0;
        // The wait accepts any finished state, and the next line then requires the failure state.
        AppHost.idleUntil(() -> Data.loadState != 0);
        assertEquals(2, Data.loadState);
    }
}

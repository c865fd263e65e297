package com.ralvevia.BlancoJump;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.ConfigServer;

/**
 * Starts the app in its host, Robolectric: the ad settings server stand-in, then BlancoJump
 * through create, start and resume, with the app's log on the console.
 * Run: mvn -q test -Dtest=BlancoJumpLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class BlancoJumpLauncher {
    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        HttpServer server = ConfigServer.start(ConfigServer.FOLDER);
        try {
            Robolectric.buildActivity(BlancoJump.class).create().start().resume();
        } finally {
            server.stop(0);
        }
    }
}

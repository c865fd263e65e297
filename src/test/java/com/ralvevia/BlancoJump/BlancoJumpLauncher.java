/*
 * Launches BlancoJump once under Robolectric as a smoke run, printing its log and top window views
 * rather than asserting anything.
 */
package com.ralvevia.BlancoJump;

import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import server.ConfigServer;

/**
 * Starts the app in its host, Robolectric: the ad settings server stand-in, then BlancoJump
 * through create, start and resume, with the app's log and its window's views on the console.
 * Run: mvn -q test -Dtest=BlancoJumpLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class BlancoJumpLauncher {
    @Test
    public void launch() throws Exception {
        // Sends Robolectric's captured Android log to standard output.
        ShadowLog.stream = System.out;
        // The settings server must be up before the activity is built, since the settings are read
        // while the activity is created.
        HttpServer server = ConfigServer.start(ConfigServer.FOLDER);
        try {
            BlancoJump activity = Robolectric.buildActivity(BlancoJump.class).create().start().resume().get();
            ViewGroup window = (ViewGroup) activity.getWindow().getDecorView();
            for (int i = 0; i < window.getChildCount(); i++) {
                System.out.println("window view " + i + ": " + window.getChildAt(i));
            }
        } finally {
            // Runs in finally, so a failed launch still frees the server's port.
            server.stop(0);
        }
    }
}

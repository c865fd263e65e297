/*
 * Stand-in for the Cocos2d-x engine's helper, which is not here: only the call the game's activity
 * makes when it is destroyed.
 */
package org.cocos2dx.lib;

import android.os.Process;

public class Cocos2dxHelper {
    public static void terminateProcess() {
        Process.killProcess(Process.myPid());
    }
}

/*
 * Stand-in for the Cocos2d-x engine's activity, which is not here: it only gives the game's
 * activity the static me and the frame layout that the engine would draw the game into.
 */
package org.cocos2dx.lib;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends FragmentActivity {
    protected static Cocos2dxActivity me;
    protected FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        // Stays empty in this stub, unlike Cocos2d-x, whose activity adds its GL surface view to
        // this layout.
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
    }
}

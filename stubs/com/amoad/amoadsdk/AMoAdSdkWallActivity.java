/*
 * Stand-in for the AMoAd ad SDK's app wall, which is not here: a plain placeholder screen.
 */
package com.amoad.amoadsdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AMoAdSdkWallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView wall = new TextView(this);
        wall.setText("AMoAd app wall");
        wall.setGravity(Gravity.CENTER);
        wall.setTextColor(Color.WHITE);
        wall.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        setContentView(wall);
    }
}

/*
 * Stand-in for the AMoAd ad SDK's icon ad view, which is not here: a row of plain solid icons,
 * "isz" dp each, as many as asked for.
 */
package com.amoad.amoadsdk.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

public class APSDKAdView extends LinearLayout {
    public APSDKAdView(Context context, String appKey, int icons, HashMap<String, String> params) {
        super(context);
        int size = (int) (Integer.parseInt(params.get("isz")) * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < icons; i++) {
            View icon = new View(context);
            icon.setBackgroundColor(Color.rgb(0xFB, 0x8C, 0x00));
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
            iconParams.setMargins(4, 4, 4, 4);
            addView(icon, iconParams);
        }
    }
}

/*
 * Stand-in for Fello's Konect notifications SDK, which is not here: the callback that
 * KonectNotificationsAPI hands launches to.
 */
package com.unicon_ltd.konect.sdk;

import org.json.JSONObject;

public interface IKonectNotificationsCallback {
    void onLaunchFromNotification(String type, String inputText, JSONObject notification);

    void onLaunchFromMessage(String type, String inputText, JSONObject message);

    void onUpdateMessages();
}

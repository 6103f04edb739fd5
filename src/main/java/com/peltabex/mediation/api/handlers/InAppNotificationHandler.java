/*
 * Passes the in-app messages from a server response to the NotificationManager.
 */
package com.peltabex.mediation.api.handlers;

import com.peltabex.mediation.api.Response;
import com.peltabex.mediation.api.ResponseHandler;
import com.peltabex.mediation.notifications.NotificationManager;

public class InAppNotificationHandler implements ResponseHandler {

    private final NotificationManager mNotificationManager;

    public InAppNotificationHandler(NotificationManager notificationManager) {
        mNotificationManager = notificationManager;
    }

    /**
     * Only a non-empty messages array is forwarded and reported as handled. A zero-length array
     * returns false and leaves the manager's messages in place.
     */
    public boolean handleResponse(Response response) {
        if (response.messages.length > 0) {
            mNotificationManager.setMessages(response.messages);
            return true;
        } else {
            return false;
        }
    }

    public void onPostHandle(Response response) {

    }
}

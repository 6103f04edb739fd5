/*
 * Shows a list of in-app messages one at a time as alert dialogs. showNotifications wraps the
 * current message array in a NotificationQueue and hands it to processNotificationQueue. For each
 * message, the stored shown and skipped counts decide whether it is displayed or skipped. A
 * displayed dialog's button calls back through onMessageClosed, which resumes the same queue. The
 * listener's notificationWillClose fires when there is no activity, when the list is empty, or
 * when the queue runs out.
 */
package com.peltabex.mediation.notifications;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.peltabex.mediation.ActivityProvider;
import com.peltabex.mediation.FuseSDKListener;
import com.peltabex.mediation.api.API;
import com.peltabex.mediation.data.Message;
import com.peltabex.mediation.log.FuseLog;
import com.peltabex.mediation.util.PersistentStorage;

/**
 * This class is responsible for managing the display of a series of
 * in-app notifications to the user.
 */
public class NotificationManager {

    private static final String TAG = "NotificationManager";

    /**
     * Sent along with every viewed report for a displayed message.
     */
    private final int gamePlayCount;
    private final NotificationDialogFactory dialogFactory;
    private final PersistentStorage persistentStorage;
    private final API api;
    private final ActivityProvider mActivityProvider;
    private final FuseSDKListener mListener;

    /**
     * Starts as an empty array so isNotificationAvailable and showNotifications work before
     * setMessages is ever called.
     */
    private Message[] messages = new Message[0];

    NotificationManager(final int gamePlayCount,
            final NotificationDialogFactory dialogFactory, final PersistentStorage persistentStorage,
            final API api, ActivityProvider activityProvider, FuseSDKListener listener) {
        this.gamePlayCount = gamePlayCount;
        this.dialogFactory = dialogFactory;
        // The factory's click listener calls manager.onMessageClosed, so this back-reference must
        // be set before any dialog is shown or the queue could not advance.
        this.dialogFactory.setManager(this);
        this.persistentStorage = persistentStorage;
        this.api = api;
        this.mActivityProvider = activityProvider;
        mListener = listener;
    }

    /**
     * Uses a fresh default NotificationDialogFactory, which the delegated constructor then links
     * back to this manager.
     */
    public NotificationManager(final int gamePlayCount, PersistentStorage persistentStorage, API api, ActivityProvider activityProvider, FuseSDKListener listener) {
        this(gamePlayCount, new NotificationDialogFactory(), persistentStorage, api, activityProvider, listener);
    }

    public void setMessages(Message[] messages) {
        this.messages = messages;
    }

    public Message[] getMessages() {
        return messages;
    }

    public boolean isNotificationAvailable() {
        return messages.length > 0;
    }

    /**
     * Display the next message in the queue if one exists.
     */
    public void showNotifications() {
        Activity activity = mActivityProvider.get();
        if (null == activity) {
            FuseLog.public_w(TAG, "Show notifications request could not be completed as no activity is available to it");
            // The listener is still told the flow is closing, so a caller waiting on it is not
            // left hanging when nothing can be shown.
            mListener.notificationWillClose();
            return;
        }
        // The queue keeps this array reference, so a later setMessages call swaps the field
        // without affecting a queue already in progress.
        Message[] notifications = messages;
        if(notifications.length == 0) {
            FuseLog.d(TAG, "Show notifications request but no notifications exist");
            mListener.notificationWillClose();
            return;
        }
        final NotificationQueue nQueue = new NotificationQueue(notifications);
        processNotificationQueue(nQueue, activity);
    }

    /**
     * Displays at most one dialog per call and returns; the next step is triggered from
     * onMessageClosed. Skipped messages recurse immediately, adding one stack frame each, until a
     * message is shown or the queue is empty.
     */
    void processNotificationQueue(final NotificationQueue nQueue, Context context) {
        final Message message = nQueue.nextMessage();
        if (null == message) {
            mListener.notificationWillClose();
            FuseLog.d(TAG, "Finished displaying messages");
            return;
        }
        
        final String shownCountKey = message.getShownCountKey();
        final String skippedCountKey = message.getSkippedCountKey();
        
        // Both counts default to 0 for a message that has never been shown or skipped.
        int shownCount = persistentStorage.getInt(shownCountKey, 0);
        int skippedCount = persistentStorage.getInt(skippedCountKey, 0);
        
        // For example, with shownCount 2 and skippedCount 0, showing stores 3 under the shown key,
        // while skipping stores 1 under the skipped key.
        if (message.shouldBeShown(shownCount, skippedCount)) {
            FuseLog.v(TAG, "Showing in app notification: " + message.toString());
            // The view is reported before the dialog appears, so it is counted even if the dialog
            // is never answered.
            api.reportFuseNotificationViewed(message.getID(), gamePlayCount, null);
            shownCount++;
            persistentStorage.setValue(shownCountKey, shownCount);
            dialogFactory.displayDialogForMessage(message, context, nQueue);
        } else {
            FuseLog.v(TAG, "Skipping in app notification: " + message.toString());
            skippedCount++;
            persistentStorage.setValue(skippedCountKey, skippedCount);
            processNotificationQueue(nQueue, context);
        }
    }

    void onMessageClosed(final Message message, final boolean OkPushed,
            final NotificationQueue nQueue, final Context context) {       
        // OkPushed is true for any button other than the negative one, so the single neutral
        // button also counts as a click.
        if (OkPushed) {
            api.reportFuseNotificationClicked(message.id, null);
            mListener.notificationAction(message.action);
        }
        processNotificationQueue(nQueue, context);
    }

    /**
     * The dialog factory is used to create and display notification messages
     */
    public static class NotificationDialogFactory {
        private NotificationManager manager;

        public AlertDialog displayDialogForMessage(final Message message,
                final Context context, final NotificationQueue nQueue) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(message.title);
            builder.setMessage(message.body);
            DialogInterface.OnClickListener dialogAction = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    boolean actionTapped = i != DialogInterface.BUTTON_NEGATIVE;
                    manager.onMessageClosed(message, actionTapped, nQueue, context);
                }
            };
            // Mandatory and non-URL messages get one neutral button. Making the dialog
            // non-cancelable blocks dismissal with the back key, so the queue advances only
            // through onClick.
            if (message.mandatory || !message.isUrl) {
                builder.setNeutralButton(message.actionTitle, dialogAction);
                builder.setCancelable(false);
            } else {
                // URL messages offer two buttons, and both route through the same listener, which
                // tells them apart by the button constant.
                builder.setPositiveButton(message.actionTitle, dialogAction);
                builder.setNegativeButton(message.cancelTitle, dialogAction);
            }
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            return alertDialog;
        }
        
        public void setManager(NotificationManager manager) {
            this.manager = manager;
        }
    }

    /**
     * A forward-only cursor over a message array. index grows by one per returned message, and
     * after the last element every call returns null.
     */
    public static class NotificationQueue {
        private final Message[] messages;
        private int index = 0;

        NotificationQueue(Message[] messages) {
            this.messages = messages;
        }
        
        public Message nextMessage() {
            if (messages.length > index) {
                return messages[index++];
            } else {
                return null;
            }
        }
    }
}

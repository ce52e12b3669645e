package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK (stubs/): no push service can be had here, so nothing is
 * registered.
 */
public class OneSignal {
    public enum OSInFocusDisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean value) {
            return this;
        }

        /**
         * Does nothing here, while the SDK registers the device for push notifications.
         */
        public void init() {
        }
    }
}

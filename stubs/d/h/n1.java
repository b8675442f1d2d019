/*
 * Builder chain in which every call is ignored; nothing starts.
 */
package d.h;

import android.content.Context;

/**
 * Stand-in for the push-notification service: its start builder; no push service is reached.
 */
public class n1 {
    public enum r { Notification }

    public static f_2 d(Context context) {
        return new f_2();
    }

    public static class f_2 {
        public f_2 a(r displayOption) {
            return this;
        }

        public f_2 a(boolean unsubscribeWhenNotificationsAreDisabled) {
            return this;
        }

        public void a() {
        }
    }
}

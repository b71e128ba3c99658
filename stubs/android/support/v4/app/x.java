// Stand-in: the support library's NotificationCompat under its shipped short name; x.c hands on to its Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class x {
    public static class c extends NotificationCompat.Builder {
        public c(Context context, String channelId) {
            super(context, channelId);
        }

        public c a(int icon) {
            setSmallIcon(icon);
            return this;
        }

        public c a(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        public c b(CharSequence text) {
            setContentText(text);
            return this;
        }

        public c a(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        public c c(int argb) {
            setColor(argb);
            return this;
        }

        public c a(Uri sound) {
            setSound(sound);
            return this;
        }

        public c a(boolean autoCancel) {
            setAutoCancel(autoCancel);
            return this;
        }

        public Notification b() {
            return build();
        }
    }
}

// Stand-in for a received push message, read from a message Intent's extras.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class d {
    private final Map<String, String> data = new HashMap<>();

    d(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                if (extras.get(key) instanceof String) {
                    data.put(key, extras.getString(key));
                }
            }
        }
    }

    // The message's data.
    public Map<String, String> a() {
        return data;
    }

    // The notification part, or null for a data-only message (one with neither title nor body).
    public a b() {
        if (!data.containsKey("title") && !data.containsKey("body")) {
            return null;
        }
        return new a(data.get("title"), data.get("body"));
    }

    public static class a {
        private final String title;
        private final String body;

        a(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String a() {
            return title;
        }

        public String b() {
            return body;
        }
    }
}

// Stand-in for a Scene under its shipped short name: it remembers the scene set on each view group.
package android.support.d;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public class l {
    private static final WeakHashMap<ViewGroup, l> current = new WeakHashMap<>();

    public static l a(ViewGroup sceneRoot) {
        return current.get(sceneRoot);
    }

    public static void a(ViewGroup sceneRoot, l scene) {
        current.put(sceneRoot, scene);
    }

    // Exits the scene; this stand-in has no exit action to run.
    public void a() {
    }
}

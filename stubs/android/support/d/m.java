// Stand-in for a Transition under its shipped short name: there is no animation, so playing one ends
// it at once; capture, pause, resume and clear do no drawing work.
package android.support.d;

import android.view.ViewGroup;

import java.util.ArrayList;

public class m implements Cloneable {
    private ArrayList<n> listeners = new ArrayList<>();

    // A copy with its own listener list.
    public m o() {
        try {
            m copy = (m) clone();
            copy.listeners = new ArrayList<>(listeners);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public m a(n listener) {
        listeners.add(listener);
        return this;
    }

    // Captures the values at the start (true) or the end (false).
    public void a(ViewGroup sceneRoot, boolean start) {
    }

    public void d(ViewGroup sceneRoot) {
    }

    public void e(ViewGroup sceneRoot) {
    }

    public void a(boolean start) {
    }

    // Plays the transition; it ends at once.
    public void a(ViewGroup sceneRoot) {
        for (n listener : new ArrayList<>(listeners)) {
            listener.a(this);
        }
    }
}

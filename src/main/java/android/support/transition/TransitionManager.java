/*
 * Defers a transition on a view group to that group's next draw. beginDelayedTransition marks the
 * group pending, pauses entries already running on it, records start values on a clone of the
 * given transition and registers a MultiListener. On the next pre-draw that listener records end
 * values, adds the clone to the group's list in the per-thread running map, resumes the older
 * entries and plays the clone. If the group detaches first, the listener instead resumes the older
 * entries and drops the start values. sPendingTransitions is one static list for all threads,
 * while the running map is per thread.
 */
package android.support.transition;

import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Tracks which view groups have a pending start and which entries are attached to each group, per
 * thread.
 */
public class TransitionManager {
    /**
     * This class only ever clones it, so the shared instance itself never holds captured values or
     * listeners.
     */
    private static Transition sDefaultTransition = new AutoTransition();
    /**
     * The map is held through a WeakReference, so it may be collected between calls, and
     * getRunningTransitions() then builds a fresh one.
     */
    private static ThreadLocal<WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>>> sRunningTransitions = new ThreadLocal<>();
    /**
     * View groups with a start still pending. A second call for the same group is ignored until
     * onPreDraw or a detach removes it.
     */
    static ArrayList<ViewGroup> sPendingTransitions = new ArrayList<>();

    // Per-thread map, held weakly, from each view group to the entries currently attached to it.
    static ArrayMap<ViewGroup, ArrayList<Transition>> getRunningTransitions() {
        ArrayMap<ViewGroup, ArrayList<Transition>> map;
        WeakReference<ArrayMap<ViewGroup, ArrayList<Transition>>> weakReference = sRunningTransitions.get();
        if (weakReference != null) {
            map = weakReference.get();
            if (map != null) {
                return map;
            }
        }
        // If the map was collected or never created, a new empty map is used, and any earlier
        // entries are gone.
        map = new ArrayMap<>();
        sRunningTransitions.set(new WeakReference<>(map));
        return map;
    }

    /**
     * Does nothing if the group is already pending or ViewCompat.isLaidOut(viewGroup) returns false.
     * A null transition falls back to the shared sDefaultTransition, and its clone is what gets
     * attached, not the transition itself.
     */
    public static void beginDelayedTransition(ViewGroup viewGroup, Transition transition) {
        if (!sPendingTransitions.contains(viewGroup) && ViewCompat.isLaidOut(viewGroup)) {
            sPendingTransitions.add(viewGroup);
            if (transition == null) {
                transition = sDefaultTransition;
            }
            // Each call works on its own copy, so passing one transition for two groups gives two
            // independent clones.
            Transition transitionClone = transition.clone();
            // Entries already on the group are handled before Scene.setCurrentScene(viewGroup, null)
            // runs and before the listener is registered.
            sceneChangeSetup(viewGroup, transitionClone);
            Scene.setCurrentScene(viewGroup, null);
            sceneChangeRunTransition(viewGroup, transitionClone);
        }
    }

    private static void sceneChangeRunTransition(ViewGroup viewGroup, Transition transition) {
        if (transition != null && viewGroup != null) {
            // One listener object serves both the detach and the pre-draw callbacks. Whichever
            // fires first unregisters both.
            MultiListener listener = new MultiListener(transition, viewGroup);
            viewGroup.addOnAttachStateChangeListener(listener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    private static void sceneChangeSetup(ViewGroup viewGroup, Transition transition) {
        // Null for a group with no earlier start on this thread, or after the weakly held map was
        // rebuilt; then nothing is paused.
        ArrayList<Transition> runningTransitions = getRunningTransitions().get(viewGroup);
        if (runningTransitions != null && runningTransitions.size() > 0) {
            Iterator<Transition> it = runningTransitions.iterator();
            while (it.hasNext()) {
                // Each paused entry is resumed later by onViewDetachedFromWindow, or by onPreDraw
                // when the group is still pending there.
                it.next().pause(viewGroup);
            }
        }
        if (transition != null) {
            // The flag true stores these as start values; onPreDraw later captures the end values
            // with false, after whatever changes the caller makes to the views before the next
            // frame.
            transition.captureValues(viewGroup, true);
        }
        Scene current = Scene.getCurrentScene(viewGroup);
        if (current != null) {
            // Runs on the scene recorded for the group before beginDelayedTransition sets it to
            // null.
            current.exit();
        }
    }

    /**
     * One instance per accepted start, holding the clone (which already has start values) and the
     * group it was started on.
     */
    private static class MultiListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
        Transition mTransition;
        ViewGroup mSceneRoot;

        MultiListener(Transition transition, ViewGroup viewGroup) {
            this.mTransition = transition;
            this.mSceneRoot = viewGroup;
        }

        private void removeListeners() {
            // Removing both registrations first makes each callback run at most once per start.
            this.mSceneRoot.getViewTreeObserver().removeOnPreDrawListener(this);
            this.mSceneRoot.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            removeListeners();
            // Clearing the pending mark here lets a later call start again on this group.
            sPendingTransitions.remove(this.mSceneRoot);
            // The clone is added to the running list only in onPreDraw, so this list holds just
            // the older entries that sceneChangeSetup paused.
            ArrayList<Transition> runningTransitions = getRunningTransitions().get(this.mSceneRoot);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                Iterator<Transition> it = runningTransitions.iterator();
                while (it.hasNext()) {
                    it.next().resume(this.mSceneRoot);
                }
            }
            // Drops the start values from sceneChangeSetup; this clone is never played or added to
            // the map.
            this.mTransition.clearValues(true);
        }

        @Override
        public boolean onPreDraw() {
            removeListeners();
            // If the group is no longer pending, for example because a detach already handled it,
            // nothing runs. Returning true lets the draw go ahead.
            if (!sPendingTransitions.remove(this.mSceneRoot)) {
                return true;
            }
            ArrayMap<ViewGroup, ArrayList<Transition>> map = getRunningTransitions();
            ArrayList<Transition> runningTransitions = map.get(this.mSceneRoot);
            ArrayList<Transition> snapshot = null;
            // A group with no list yet, including after the weak map was rebuilt, gets a fresh
            // empty one.
            if (runningTransitions == null) {
                runningTransitions = new ArrayList<>();
                map.put(this.mSceneRoot, runningTransitions);
            } else if (runningTransitions.size() > 0) {
                // The copy holds only the entries present before this.mTransition is added, and
                // iterating it is unaffected by removals the callback below makes.
                snapshot = new ArrayList<>(runningTransitions);
            }
            // Added after the copy above, so the clone is never resumed by its own start.
            runningTransitions.add(this.mTransition);
            this.mTransition.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    // The list was put into this captured map above and nothing here removes its
                    // key, so get does not return null; with old still running and new ending,
                    // only new is removed and old stays.
                    map.get(MultiListener.this.mSceneRoot).remove(transition);
                }
            });
            // captureValues(mSceneRoot, false) runs before resume on the older entries, and
            // playTransition(mSceneRoot) runs last.
            this.mTransition.captureValues(this.mSceneRoot, false);
            // snapshot stays null when the group had no earlier entries, so nothing is resumed.
            if (snapshot != null) {
                Iterator<Transition> it = snapshot.iterator();
                while (it.hasNext()) {
                    it.next().resume(this.mSceneRoot);
                }
            }
            // Playing last means the older entries are already running again when the clone
            // starts; both stay in the list until each ends.
            this.mTransition.playTransition(this.mSceneRoot);
            return true;
        }
    }
}

/*
 * Drives TransitionManager under Robolectric by firing the pre-draw and detach callbacks by hand
 * instead of waiting for a frame. Recording appends every capture, pause, resume, clear and play
 * call to a shared log. Each test therefore asserts the exact order of calls across the old and
 * new entries. Before each test a group is nested in an activity's content and the main looper is
 * idled, so the group counts as laid out.
 */
package android.support.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DelayedTransitionTest {

    // Records each call; one that does not end stays running on its group.
    static class Recording extends Transition {
        final String name;
        final List<String> log;
        /**
         * False keeps playTransition from calling the base class, so the entry never ends and
         * stays in the group's running list.
         */
        final boolean ends;

        Recording(String name, List<String> log, boolean ends) {
            this.name = name;
            this.log = log;
            this.ends = ends;
        }

        @Override
        public void captureStartValues(TransitionValues values) {
        }

        @Override
        public void captureEndValues(TransitionValues values) {
        }

        /**
         * Overriding captureValues itself logs one line per call, tagged start or end by its flag.
         */
        @Override
        void captureValues(ViewGroup root, boolean start) {
            log.add(name + (start ? " start" : " end"));
        }

        @Override
        public void pause(View root) {
            log.add(name + " pause");
        }

        @Override
        public void resume(View root) {
            log.add(name + " resume");
        }

        @Override
        void clearValues(boolean start) {
            log.add(name + " clear");
        }

        @Override
        void playTransition(ViewGroup root) {
            log.add(name + " play");
            if (ends) {
                super.playTransition(root);
            }
        }
    }

    private final List<String> log = new ArrayList<>();
    /**
     * Holding the map here keeps the weakly referenced per-thread map alive, so assertions read
     * the same map onPreDraw writes to.
     */
    private final ArrayMap<ViewGroup, ArrayList<Transition>> running = TransitionManager.getRunningTransitions();
    private FrameLayout content;
    private FrameLayout group;

    @Before
    public void laidOutGroup() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        content = new FrameLayout(activity);
        group = new FrameLayout(activity);
        content.addView(group);
        activity.setContentView(content);
        // Running the pending layout pass makes ViewCompat.isLaidOut(group) true, which
        // beginDelayedTransition requires.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTransitionIsCapturedAndPlayedAtTheDraw() {
        TransitionManager.beginDelayedTransition(group, new Recording("t", log, true));
        assertTrue(TransitionManager.sPendingTransitions.contains(group));
        // Fires the MultiListener registered by the start, as the next frame would.
        group.getViewTreeObserver().dispatchOnPreDraw();
        // start is logged by beginDelayedTransition; end and play are logged by onPreDraw.
        assertEquals(List.of("t start", "t end", "t play"), log);
        assertFalse(TransitionManager.sPendingTransitions.contains(group));
        assertTrue(running.get(group).isEmpty());

        // The default transition, when none is given, plays and ends too.
        TransitionManager.beginDelayedTransition(group, null);
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertFalse(TransitionManager.sPendingTransitions.contains(group));
        assertTrue(running.get(group).isEmpty());
    }

    @Test
    public void aPendingOrNotLaidOutGroupIsLeftAlone() {
        TransitionManager.beginDelayedTransition(group, new Recording("first", log, true));
        // Ignored, because group is still pending from the first call, so second logs nothing.
        TransitionManager.beginDelayedTransition(group, new Recording("second", log, true));
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(List.of("first start", "first end", "first play"), log);

        log.clear();
        FrameLayout loose = new FrameLayout(group.getContext());
        // loose was never added to a window, so it is not laid out and the call leaves no trace.
        TransitionManager.beginDelayedTransition(loose, new Recording("loose", log, true));
        assertFalse(TransitionManager.sPendingTransitions.contains(loose));
        assertTrue(log.isEmpty());
    }

    @Test
    public void aRunningTransitionIsPausedAndResumedAroundTheNext() {
        TransitionManager.beginDelayedTransition(group, new Recording("old", log, false));
        group.getViewTreeObserver().dispatchOnPreDraw();
        log.clear();
        TransitionManager.beginDelayedTransition(group, new Recording("new", log, true));
        group.getViewTreeObserver().dispatchOnPreDraw();
        // old pause comes from sceneChangeSetup and new start from the start capture; then at the
        // draw come new end, old resume from the snapshot and new play last.
        assertEquals(List.of("old pause", "new start", "new end", "old resume", "new play"), log);
    }

    @Test
    public void aDetachBeforeTheDrawResumesAndClears() {
        TransitionManager.beginDelayedTransition(group, new Recording("old", log, false));
        group.getViewTreeObserver().dispatchOnPreDraw();
        TransitionManager.beginDelayedTransition(group, new Recording("new", log, true));
        log.clear();
        // Detaching fires onViewDetachedFromWindow before any draw, so onPreDraw never runs for
        // new.
        content.removeView(group);
        assertEquals(List.of("old resume", "new clear"), log);
        assertFalse(TransitionManager.sPendingTransitions.contains(group));
    }
}

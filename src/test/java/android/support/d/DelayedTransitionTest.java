package android.support.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
    static class Recording extends m {
        final String name;
        final List<String> log;
        final boolean ends;

        Recording(String name, List<String> log, boolean ends) {
            this.name = name;
            this.log = log;
            this.ends = ends;
        }

        @Override
        public void a(ViewGroup root, boolean start) {
            log.add(name + (start ? " start" : " end"));
        }

        @Override
        public void d(ViewGroup root) {
            log.add(name + " pause");
        }

        @Override
        public void e(ViewGroup root) {
            log.add(name + " resume");
        }

        @Override
        public void a(boolean start) {
            log.add(name + " clear");
        }

        @Override
        public void a(ViewGroup root) {
            log.add(name + " play");
            if (ends) {
                super.a(root);
            }
        }
    }

    private final List<String> log = new ArrayList<>();
    private final android.support.v4.g.a<ViewGroup, ArrayList<m>> running = o.a();
    private FrameLayout content;
    private FrameLayout group;

    @Before
    public void laidOutGroup() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        content = new FrameLayout(activity);
        group = new FrameLayout(activity);
        content.addView(group);
        activity.setContentView(content);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTransitionIsCapturedAndPlayedAtTheDraw() {
        o.a(group, new Recording("t", log, true));
        assertTrue(o.a.contains(group));
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(List.of("t start", "t end", "t play"), log);
        assertFalse(o.a.contains(group));
        assertTrue(running.get(group).isEmpty());

        // The default transition, when none is given, plays and ends too.
        o.a(group, null);
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertFalse(o.a.contains(group));
        assertTrue(running.get(group).isEmpty());
    }

    @Test
    public void aPendingOrNotLaidOutGroupIsLeftAlone() {
        o.a(group, new Recording("first", log, true));
        o.a(group, new Recording("second", log, true));
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(List.of("first start", "first end", "first play"), log);

        log.clear();
        FrameLayout loose = new FrameLayout(group.getContext());
        o.a(loose, new Recording("loose", log, true));
        assertFalse(o.a.contains(loose));
        assertTrue(log.isEmpty());
    }

    @Test
    public void aRunningTransitionIsPausedAndResumedAroundTheNext() {
        o.a(group, new Recording("old", log, false));
        group.getViewTreeObserver().dispatchOnPreDraw();
        log.clear();
        o.a(group, new Recording("new", log, true));
        group.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(List.of("old pause", "new start", "new end", "old resume", "new play"), log);
    }

    @Test
    public void aDetachBeforeTheDrawResumesAndClears() {
        o.a(group, new Recording("old", log, false));
        group.getViewTreeObserver().dispatchOnPreDraw();
        o.a(group, new Recording("new", log, true));
        log.clear();
        content.removeView(group);
        assertEquals(List.of("old resume", "new clear"), log);
        assertFalse(o.a.contains(group));
    }
}

package android.support.d;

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
public class o {
    private static m b = new b();
    /**
     * The map is held through a WeakReference, so it may be collected between calls, and a() then
     * builds a fresh one.
     */
    private static ThreadLocal<WeakReference<android.support.v4.g.a<ViewGroup, ArrayList<m>>>> c = new ThreadLocal();
    /**
     * View groups with a start still pending. A second call for the same group is ignored until
     * onPreDraw or a detach removes it.
     */
    static ArrayList<ViewGroup> a = new ArrayList();

    // Per-thread map, held weakly, from each view group to the entries currently attached to it.
    static android.support.v4.g.a<ViewGroup, ArrayList<m>> a() {
        android.support.v4.g.a map;
        WeakReference weakReference = (WeakReference) c.get();
        if (weakReference != null) {
            map = (android.support.v4.g.a) weakReference.get();
            if (map != null) {
                return map;
            }
        }
        // If the map was collected or never created, a new empty map is used, and any earlier
        // entries are gone.
        map = new android.support.v4.g.a();
        c.set(new WeakReference(map));
        return map;
    }

    /**
     * Does nothing if the group is already pending or t.v(viewGroup) returns false. A null item
     * falls back to the shared b, and the result of o() is what gets attached, not item itself.
     */
    public static void a(ViewGroup viewGroup, m item) {
        if (!a.contains(viewGroup) && android.support.v4.view.t.v(viewGroup)) {
            a.add(viewGroup);
            if (item == null) {
                item = b;
            }
            m result = item.o();
            // Entries already on the group are handled before l.a(viewGroup, null) runs and before
            // the listener is registered.
            c(viewGroup, result);
            l.a(viewGroup, null);
            b(viewGroup, result);
        }
    }

    private static void b(ViewGroup viewGroup, m item) {
        if (item != null && viewGroup != null) {
            // One listener object serves both the detach and the pre-draw callbacks. Whichever
            // fires first unregisters both.
            a listener = new a(item, viewGroup);
            viewGroup.addOnAttachStateChangeListener(listener);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(listener);
        }
    }

    private static void c(ViewGroup viewGroup, m item) {
        ArrayList arrayList = (ArrayList) o.a().get(viewGroup);
        if (arrayList != null && arrayList.size() > 0) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((m) it.next()).d(viewGroup);
            }
        }
        if (item != null) {
            item.a(viewGroup, true);
        }
        l current = l.a(viewGroup);
        if (current != null) {
            current.a();
        }
    }

    private static class a implements View.OnAttachStateChangeListener, ViewTreeObserver.OnPreDrawListener {
        m a;
        ViewGroup b;

        a(m item, ViewGroup viewGroup) {
            this.a = item;
            this.b = viewGroup;
        }

        private void a() {
            // Removing both registrations first makes each callback run at most once per start.
            this.b.getViewTreeObserver().removeOnPreDrawListener(this);
            this.b.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            a();
            // Clearing the pending mark here lets a later call start again on this group.
            o.a.remove(this.b);
            ArrayList arrayList = (ArrayList) o.a().get(this.b);
            if (arrayList != null && arrayList.size() > 0) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((m) it.next()).e(this.b);
                }
            }
            this.a.a(true);
        }

        @Override
        public boolean onPreDraw() {
            a();
            // If the group is no longer pending, for example because a detach already handled it,
            // nothing runs. Returning true lets the draw go ahead.
            if (!o.a.remove(this.b)) {
                return true;
            }
            android.support.v4.g.a map = o.a();
            ArrayList arrayList = (ArrayList) map.get(this.b);
            ArrayList snapshot = null;
            if (arrayList == null) {
                arrayList = new ArrayList();
                map.put(this.b, arrayList);
            } else if (arrayList.size() > 0) {
                // The copy holds only the entries present before this.a is added, and iterating it
                // is unaffected by removals the callback below makes.
                snapshot = new ArrayList(arrayList);
            }
            arrayList.add(this.a);
            this.a.a(new n() {
                @Override
                public void a(m item) {
                    ((ArrayList) map.get(a.this.b)).remove(item);
                }
            });
            // a(b, false) runs before e on the older entries, and a(b) runs last.
            this.a.a(this.b, false);
            if (snapshot != null) {
                Iterator it = snapshot.iterator();
                while (it.hasNext()) {
                    ((m) it.next()).e(this.b);
                }
            }
            this.a.a(this.b);
            return true;
        }
    }
}

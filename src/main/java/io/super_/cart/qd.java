package io.super_.cart;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.d;

import java.util.Collections;
import java.util.List;

/**
 * A {@link RecyclerView.e} that diffs its items with an {@link androidx.recyclerview.widget.e}
 * and hands their views to the delegates in {@link y1}.
 */
public class qd<T> extends RecyclerView.e {

    /**
     * d hands views and bindings to the delegates; e holds the current items.
     */
    public final y1<List<T>> d;
    public final androidx.recyclerview.widget.e<T> e;

    /**
     *  @param delegates delegates to be added
     */
    @SafeVarargs
    public qd(androidx.recyclerview.widget.p.e<T> itemCallback, u1<List<T>>... delegates) {
        e = new androidx.recyclerview.widget.e<>(this, itemCallback);
        this.d = new y1<>(delegates);
    }

    public final void n(List<T> list) {
        androidx.recyclerview.widget.e<T> differ = e;
        // Every call bumps the generation, even when the list is unchanged; the value goes to the
        // background diff.
        int generation = ++differ.g;
        List<T> previous = differ.e;
        // Compared by reference, so changing a submitted list in place and passing it again has no
        // effect.
        if (list != previous) {
            List<T> previousReadOnly = differ.f;
            // previous is non-null here because list differs from it; all old items are reported
            // removed.
            if (list == null) {
                int size = previous.size();
                differ.e = null;
                differ.f = Collections.emptyList();
                differ.a_4.a(0, size);
            } else {
                // Diff against the previous list in the background.
                if (previous != null) {
                    // Returns before e and f change, so a() reports the old size until the diff
                    // completes.
                    differ.b.a.execute(new d(differ, previous, list, generation));
                    return;
                }
                // The first non-null list is not diffed; all its items are reported inserted.
                differ.e = list;
                differ.f = Collections.unmodifiableList(list);
                differ.a_4.c(0, list.size());
            }
            // Reached only on the synchronous paths, with the read-only list from before the
            // change.
            differ.a(previousReadOnly, null);
        }
    }

    @Override
    public final int a() {
        // f is empty rather than null after clearing, so the count is then 0.
        return e.f.size();
    }

    @Override
    public final RecyclerView.b0 g(ViewGroup parent, int viewType) {
        return d.d(parent, viewType);
    }

    @Override
    public void e(RecyclerView.b0 holder, int position) {
        d.c(e.f, position, holder, null);
    }

    @Override
    public void f(RecyclerView.b0 holder, int position, List payloads) {
        d.c(e.f, position, holder, payloads);
    }

    @Override
    public final int c(int position) {
        return d.b(e.f, position);
    }

    @Override
    public final boolean h(RecyclerView.b0 holder) {
        d.e(holder);
        // Always returns false after the delegates handle the holder.
        return false;
    }

    @Override
    public final void i(RecyclerView.b0 holder) {
        d.f(holder);
    }

    @Override
    public final void j(RecyclerView.b0 holder) {
        d.g(holder);
    }

    @Override
    public void k(RecyclerView.b0 holder) {
        d.h(holder);
    }
}

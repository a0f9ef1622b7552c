/*
 * Manages a view shown in a container's overlay while a visibility transition runs. A pause takes
 * the overlay view out. A resume puts it back if it has no parent, and otherwise cancels the
 * transition. The end of the transition clears the saved-overlay tag on the tagged view, removes
 * the overlay view and unregisters this listener.
 */
package io.super_.cart;

import androidx.constraintlayout.motion.widget.ViewTransition;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import java.util.ArrayList;

import ru.sysavik.cosmetic.R;

public final class OverlayTransitionListener extends TransitionListenerBase {
    public final VisibilityTransition transition;
    public final ViewGroup container;
    public final View overlayView;
    public final View taggedView;

    @Override
    public final void onTransitionEnd(ViewTransition viewTransition) {
        taggedView.setTag(R.id.save_overlay_view, null);
        new ViewGroupOverlayWrapper(container).remove(overlayView);

        // Removing itself keeps the finished transition from calling this listener again.
        viewTransition.removeListener(this);
    }

    @Override
    public final void onTransitionPause() {
        new ViewGroupOverlayWrapper(container).remove(overlayView);
    }

    @Override
    public final void onTransitionResume() {
        // A parentless overlay view is re-added to the container's overlay; otherwise the
        // transition is cancelled instead.
        if (overlayView.getParent() == null) {
            ViewGroupOverlayWrapper wrapper = new ViewGroupOverlayWrapper(container);
            ((ViewGroupOverlay) wrapper.overlay).add(overlayView);
        } else {
            // Cancel the transition: stop its running animators, then notify a snapshot of its listeners
            ViewTransition running = transition;
            int size = running.currentAnimators.size();
            // Animators are cancelled from the last to the first, so any removed from the list
            // during cancel do not shift those not yet visited.
            while (--size >= 0) {
                running.currentAnimators.get(size).cancel();
            }
            ArrayList<ViewTransition.Listener> listeners = running.listeners;
            if (listeners != null && listeners.size() > 0) {
                // Listeners are notified from a clone, so one that unregisters itself in onCancel
                // does not disturb this loop.
                ArrayList listenersCopy = (ArrayList) running.listeners.clone();
                int count = listenersCopy.size();
                for (int i = 0; i < count; i++) {
                    ((ViewTransition.Listener) listenersCopy.get(i)).onCancel();
                }
            }
        }
    }

    public OverlayTransitionListener(VisibilityTransition transition, ViewGroup container, View overlayView, View taggedView) {
        this.transition = transition;
        this.container = container;
        this.overlayView = overlayView;
        this.taggedView = taggedView;
    }
}

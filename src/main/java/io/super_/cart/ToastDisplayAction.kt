/*
 * Shows the head of the manager's toast queue as an indefinite snackbar and keeps the queue
 * moving. Each run may first drop the head, then dismisses any snackbar still held, and stops if
 * the queue is empty. Otherwise it stamps the start time, builds the toast view under a suitable
 * ancestor of the queued view, and shows it anchored to the manager's anchor view. It then hands a
 * non-immediate action to the manager's awaitAndRun, so that next run starts by removing the toast
 * shown now. The queue, pendingJob, startTimeMillis and scope are all shared state on
 * ToastManager.
 */
package io.super_.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.coroutines.launch
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.base.ui.toast.CustomToastView

/**
 * A class that represents an action to display the next queued toast message.
 * @property immediate When false, the head of the queue is dropped before the next toast is shown.
 * @property manager The [ToastManager] that holds the queue and the shown snackbar.
 */
class ToastDisplayAction(
    private val immediate: Boolean,
    private val manager: ToastManager
) : () -> Unit {

    override fun invoke() {
        with(manager) {
            // A non-immediate run drops the head, which is the message the previous run displayed,
            // and clears its start time.
            if (!immediate) {
                pendingQueue.remove()
                startTimeMillis = 0L
            }

            // Any snackbar still held is dismissed before the next is built, so pendingJob refers
            // to at most one.
            pendingJob?.dismiss()
            pendingJob = null

            // With nothing queued, the chain ends here and no follow-up action is scheduled.
            if (pendingQueue.isEmpty()) {
                return
            }

            startTimeMillis = System.currentTimeMillis()

            pendingQueue.peek()?.let {
                val view = it.view
                val toastMessage = it.toastMessage

                // Walks up to a CoordinatorLayout or the content FrameLayout, falling back to the last FrameLayout seen
                var parent: ViewGroup? = null
                var current: View? = view
                while (current != null) {
                    if (current is CoordinatorLayout) {
                        parent = current
                        break
                    }
                    if (current is FrameLayout) {
                        parent = current
                        if (current.id == android.R.id.content) {
                            break
                        }
                    }
                    current = current.parent as? View
                }
                // Reached only when neither the view nor any ancestor is a CoordinatorLayout or
                // FrameLayout.
                if (parent == null) {
                    throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
                }

                // The parent is passed for layout params but not attached here; the view is handed
                // to CustomToastBar below.
                val toastView = (LayoutInflater.from(view.context)
                    .inflate(R.layout.view_custom_toast_container, parent, false) as CustomToastView).apply {
                    viewBinding.tvTitle.text = toastMessage.title.toCharSequence(view.context)
                    viewBinding.tvMessage.asCharSequence(toastMessage.message?.toCharSequence(view.context))
                    // Only ERROR recolours the card, icon and text; other types keep the layout's
                    // defaults.
                    when (toastMessage.type) {
                        ToastType.ERROR -> {
                            viewBinding.root.setCardBackgroundColor(view.attrValue(R.attr.ds_colorSurfaceError))
                            viewBinding.ivIcon.setImageDrawable(asDrawable(toastMessage.icon))
                            viewBinding.ivIcon.setDrawableTintResource(R.attr.ds_colorTextError)
                            viewBinding.tvTitle.setTextColor(viewBinding.tvTitle.attrValue(R.attr.ds_colorTextError))
                            viewBinding.tvMessage.setTextColor(viewBinding.tvMessage.attrValue(R.attr.ds_colorTextError))
                        }

                        else -> {
                        }
                    }
                }
                // LENGTH_INDEFINITE keeps the bar up until it is dismissed, which the next run of
                // this action does.
                val snackbar = CustomToastBar(parent, toastView).apply {
                    setDuration(BaseTransientBottomBar.LENGTH_INDEFINITE)
                }
                pendingJob = snackbar
                snackbar.setAnchorView(manager.anchorView)
                snackbar.show()
            }

            // The follow-up action is created with immediate=false, so when it runs it removes the
            // toast shown now.
            manager.scope.launch {
                manager.awaitAndRun(
                    ToastDisplayAction(
                        immediate = false,
                        manager = manager
                    )
                )
            }
        }
    }
}

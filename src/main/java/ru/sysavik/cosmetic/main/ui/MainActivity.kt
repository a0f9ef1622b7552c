/*
 * Hosts the main screen: onCreate starts a splash screen chosen by API level, binds the layout,
 * sends the launch intent to deep-link handling, resets navigation to the root screen and then
 * observes the view model's state and one-shot events. The main navigation holder is given the
 * pager adapter in onResumeFragments and paused in onPause. Intents go down one of two paths: push
 * clicks, whose "push_url" extra goes to the deep-link handler, or plain links, whose data is
 * parsed by DeepLinkRouter and stored as the handler's screen. Toast events are queued on a
 * ViewActionThrottle that is created in onCreate and released in onDestroy.
 */
package ru.sysavik.cosmetic.main.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import io.super_.cart.ActivityDeepLinkHandler
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Replace
import io.super_.cart.BaseActivity
import io.super_.cart.DeepLinkRouter
import io.super_.cart.Logger2
import io.super_.cart.MainActivityViewModel
import io.super_.cart.NavigatorQualifiers
import io.super_.cart.PagerAdapter
import io.super_.cart.PushHandling
import io.super_.cart.FragmentFactoryDispatcher
import io.super_.cart.MainActivityContract
import io.super_.cart.NavigationCommand
import io.super_.cart.NavigationHolder
import io.super_.cart.SessionStore
import io.super_.cart.SplashScreenApi31
import io.super_.cart.SplashScreenLegacy
import io.super_.cart.ToastRequest
import io.super_.cart.ViewActionThrottle
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.ActivityMainBinding

class MainActivity : BaseActivity() {

    private val viewBinding: ActivityMainBinding by viewBinding(ActivityMainBinding::bind, R.id.layoutRoot)

    private val viewModel by viewModel<MainActivityViewModel>()
    private val sessionStore by inject<SessionStore>()
    private val pagerAdapter by lazy { PagerAdapter(this, supportFragmentManager) }
    private val mainNavigation by inject<NavigationHolder>(NavigatorQualifiers.main.qualifier)
    private val deepLinkHandler by inject<ActivityDeepLinkHandler>()

    private var snackbarManager: ViewActionThrottle? = null

    /**
     * The splash exit listener reads this. It starts as true and nothing in this class changes it.
     */
    private var initialized = true

    override fun onResumeFragments() {
        super.onResumeFragments()

        mainNavigation.resume(pagerAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val splash = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            SplashScreenApi31(this)
        } else {
            SplashScreenLegacy(this)
        }

        splash.apply {
            start()
            onExitAnimationListener = { initialized }
        }
        super.onCreate(null)
        setContentView(R.layout.activity_main)

        val newSnackbarManager = ViewActionThrottle(viewBinding.anchor, lifecycleScope)
        // Any snackbar left by an earlier manager is dismissed before the new manager replaces it.
        snackbarManager?.let { manager ->
            manager.snackbar?.dismiss()
            manager.snackbar = null
        }
        snackbarManager = newSnackbarManager
        // The launch intent passes false, so the push onNewIntent callback does not run for it.
        intent?.let { handleIntent(it, false) }
        // Reset the navigation stack to the root screen.
        sessionStore.execute(BackTo(null), Replace(NavigationCommand(null, FragmentFactoryDispatcher.rootFragmentFactory, true)))
        viewModel.stateLiveData.observe(this, ::render)
        viewModel.singleEvent.observe(this, ::handleSingleLiveEvent)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The manager is set to null, so toast events that arrive after destruction are dropped in
        // handleSingleLiveEvent.
        snackbarManager?.let { manager ->
            manager.snackbar?.dismiss()
            manager.snackbar = null
        }
        snackbarManager = null
    }

    override fun onPause() {
        super.onPause()

        mainNavigation.pause()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let { handleIntent(it, true) }
    }

    private fun handleIntent(intent: Intent, isNewIntent: Boolean) {
        val exceptionHandler = PushHandling.exceptionHandler
        // The push check runs through the push exception handler, with false as the fallback
        // result.
        val isPushClick = exceptionHandler.runCatchingOr(false) { PushHandling.onPushClicked(this, intent) }
        val handler = deepLinkHandler

        if (isPushClick) {
            intent.getStringExtra("push_url")?.let { handler.parseDeepLink(Uri.parse(it)) }
        } else {
            Logger2.FOREST.logVerbose("intent = $intent")
            Logger2.FOREST.logVerbose("intent.data = ${intent.data}")

            // Nothing is stored if the intent has no data or the router returns null.
            intent.data?.let(DeepLinkRouter::parseDeepLink)?.let { screen ->
                handler.screen.set(screen)
                handler.screenChanges.tryEmit(Unit)
            }
        }

        // This runs only for push clicks that reach an activity that already exists.
        if (isPushClick && isNewIntent) exceptionHandler.runCatchingOr(Unit) { PushHandling.onNewIntent(intent) }
    }

    private fun render(state: MainActivityContract.ViewState) {
        // The view state needs no rendering in this activity.
    }

    private fun handleSingleLiveEvent(event: MainActivityContract.SingleEvent) {
        when (event) {
            is MainActivityContract.SingleEvent.ToastEvent -> {
                val manager = snackbarManager ?: return
                val layoutRoot = viewBinding.layoutRoot
                val toastMessage = event.toastMessage
                val text = toastMessage.message
                // Queue at most three toasts and skip one whose text is already queued.
                if (manager.queue.size < 3 && manager.queue.none { it.toastMessage.message == text }) {
                    manager.queue.offer(ToastRequest(layoutRoot, toastMessage))
                    // showQueued is launched on the manager's scope only when showTime is 0L.
                    if (manager.showTime == 0L) {
                        manager.scope.launch { manager.showQueued(true) }
                    }
                }
            }
        }
    }
}

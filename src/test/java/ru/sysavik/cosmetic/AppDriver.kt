package ru.sysavik.cosmetic

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.super_.cart.Price
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.main.ui.MainActivity
import ru.sysavik.cosmetic.root.ui.RootFragment

/** Clicks closer than 200 ms (of real time) to the last one are dropped, as by a user's double tap. */
const val CLICK_PACE = 250L

/** Idles the main looper (and its clock) by 100 ms, then lets [pauseMillis] of real time pass; [times] over. */
fun idle(times: Int = 1, pauseMillis: Long = 20) = repeat(times) {
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
    if (pauseMillis > 0) Thread.sleep(pauseMillis)
}

/** A tap as a user makes it: not within the app's double-tap guard (200 ms of the wall clock) of the previous one. */
fun View.tap() {
    Thread.sleep(CLICK_PACE)
    performClick()
}

/** A test that starts MainActivity against the stub backend itself and finds, waits for and taps the views it shows. */
abstract class AppDriver : BackendTest() {

    protected lateinit var activity: MainActivity

    /** Idles the app until [condition] holds, for at most ten seconds. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (runCatching(condition).getOrDefault(false)) return
            idle()
        }
        assertTrue("no $what; on screen: ${texts()}", condition())
    }

    /** Idles the main looper until [get] gives a value (true for a Boolean), for a few seconds at most. */
    protected fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            val value = get()
            if (value != null && value != false) return value
            Thread.sleep(30)
        }
        fail("Timed out waiting for $what")
        throw AssertionError()
    }

    /** [root] and the shown views under it. */
    protected fun views(root: View = activity.window.decorView): List<View> = when {
        !root.isShown -> emptyList()
        root is ViewGroup -> listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) }
        else -> listOf(root)
    }

    /** [view] and every view under it, shown or not. */
    protected fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    protected fun texts(root: View = activity.window.decorView): List<String> =
        views(root).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }

    /** The first shown text view with this text. */
    protected open fun viewWithText(text: String): View? =
        allViews(activity.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }

    /** Taps the clickable view that holds the last shown text view with this text, then idles. */
    protected fun tapText(text: String) {
        var view: View = views().filterIsInstance<TextView>().last { it.text.toString() == text }
        while (!view.isClickable) view = view.parent as View
        view.tap()
        idle()
    }

    protected fun <T : View> View.find(id: Int): T = findViewById<T>(id)!!

    protected fun input(root: View, id: Int): EditText = root.find<View>(id).find(R.id.etInput)

    protected fun FragmentManager.allFragments(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.allFragments() }

    /** The last added fragment of this class name that has a view. */
    protected fun fragment(simpleName: String): Fragment? =
        activity.supportFragmentManager.allFragments().lastOrNull { it.javaClass.simpleName == simpleName && it.isAdded && it.view != null }

    /** Taps the bottom menu's tab [id] until [opened] holds: a tap while the root screen still starts is lost. */
    protected fun selectTab(id: Int, opened: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!runCatching(opened).getOrDefault(false) && System.currentTimeMillis() < end) {
            activity.supportFragmentManager.fragments.filterIsInstance<RootFragment>().single().viewBinging.bottomMenu.selectedItemId = id
            // The bottom menu takes no second selection within 200 ms of the last one.
            repeat(3) { idle() }
        }
    }

    /** What the web view does when the page goes to [url]: asks its client first. */
    protected fun goTo(webView: WebView, url: String) {
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        if (!shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)) webView.loadUrl(url)
        idle()
    }

    protected fun price(kopecks: Long) = "${Price(kopecks).formatted} ₽"
}

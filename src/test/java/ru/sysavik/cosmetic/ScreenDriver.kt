/*
 * Drives MainActivity under Robolectric, going only by what is on screen. open builds the activity
 * from an app-scheme deep link and keeps its decor view in root. Every lookup then walks that tree
 * through findAll, which skips hidden subtrees and stops descending at the first match. tap and
 * shownList first wait through waitUntil, which advances the main looper in 100 ms steps, and then
 * act. root is lateinit, so open must run before any other helper.
 */
package ru.sysavik.cosmetic

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.main.ui.MainActivity

/** Starts MainActivity (against the stub backend) with a deep link and finds, waits for and taps the views it shows. */
abstract class ScreenDriver : BackendTest() {

    /**
     * The decor view of the activity that the last open call started; each later lookup starts
     * from it.
     */
    protected lateinit var root: View

    protected fun open(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("ru.sysavik.cosmetic.app://$link"))
        root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
    }

    /**
     * Takes the first shown tvTitle in tree order; find throws NoSuchElementException when none is
     * shown.
     */
    protected fun title(): String = (find(root) { it.id == R.id.tvTitle && it.isShown } as TextView).text.toString()

    protected fun tap(text: String) {
        waitFor { text in it }
        var view: View = find(root) { it is TextView && it.text.toString() == text }
        // The text often sits in a TextView inside a clickable row, so the loop climbs parents
        // until it reaches a view with a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.tap()
    }

    protected fun shownList(id: Int): RecyclerView {
        // Waits until at least one shown view has the id, then returns the first one.
        waitUntil { findAll(root) { it.id == id }.isNotEmpty() }
        return find(root) { it.id == id } as RecyclerView
    }

    /**
     * The check receives every shown TextView's text in tree order, empty ones included.
     */
    protected fun waitFor(check: (List<String>) -> Boolean) = waitUntil { check(texts(root)) }

    /** Idles the main looper (and the clock) until [check] holds, for at most five seconds. */
    protected fun waitUntil(check: () -> Boolean) {
        // The check runs only after each idle step, so even a condition that already holds costs
        // one 100 ms step. The 20 ms real sleep gives other threads time to post their results
        // back to the looper.
        repeat(50) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (check()) return
            Thread.sleep(20)
        }
        // The failure message lists the texts on screen, to show what was there instead.
        throw AssertionError("not shown: ${texts(root)}")
    }

    protected fun find(view: View, match: (View) -> Boolean): View = findAll(view, match).first()

    /**
     * A hidden view hides its whole subtree, and a matching view is returned without its children.
     * A matching ViewGroup therefore hides any matches nested inside it.
     */
    protected fun findAll(view: View, match: (View) -> Boolean): List<View> = when {
        !view.isShown -> emptyList()
        match(view) -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { findAll(view.getChildAt(it), match) }
        else -> emptyList()
    }

    protected fun texts(view: View): List<String> = findAll(view) { it is TextView }.map { (it as TextView).text.toString() }
}

package ru.sysavik.cosmetic

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import ru.sysavik.cosmetic.main.ui.MainActivity

/**
 * The README's start: the stub backend, then App and MainActivity as Android starts them, with the
 * deep link of `-Dstart.link=...` as the intent's data. Prints the texts on screen and writes
 * `target/start.png`. Run alone with `-Dtest=StartApp`; surefire does not pick it up by itself.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : BackendTest() {

    @Test
    fun start() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            System.getProperty("start.link")?.takeIf { it.isNotEmpty() }?.let {
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(it)
            }
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            repeat(30) { ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(100) }
            val root = activity.window.decorView
            texts(root).forEach { println("screen: $it") }
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screen: picture in ${png.absolutePath}")
        } finally {
            stopKoin()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}

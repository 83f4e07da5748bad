package com.melnovio.booster

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import servers.MediationServer
import servers.TrackerServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The app's start under Robolectric, as Android starts it: the Application and the launcher
 * activity come from the manifest; each activity that the app starts is started in turn; a user's
 * tap accepts the consent dialog. It runs until the main screen shows, then writes a PNG of the
 * screen to target/start/screen.png and prints the texts that the screen shows. Not a test: it
 * asserts nothing. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        // The mediation backend and the install tracker: their replacements (stubs/servers) on this machine.
        private val servers = mutableListOf<AutoCloseable>()

        @BeforeClass
        @JvmStatic
        fun startServers() {
            val backend = MediationServer("""{"nativeNetwork":"ADMOB","nativeUnitId":"ca-app-pub-3940256099942544/2247696110"}""")
            val tracker = TrackerServer()
            servers += listOf(backend, tracker)
            System.setProperty(MediationServer.URL_PROPERTY, backend.url())
            System.setProperty(TrackerServer.URL_PROPERTY, tracker.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = servers.forEach { it.close() }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity = launch(launcher)
        println("Started ${activity.javaClass.name} (launcher)")
        for (second in 1..120) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
            acceptDialog(activity)
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component != null) {
                activity = launch(next)
                println("Started ${activity.javaClass.name}")
            } else if (activity.javaClass.name != launcher.component!!.className && second > 10) {
                break
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        show(activity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()

    /** Taps the first button of a dialog that asks the user to accept, as the user would. */
    private fun acceptDialog(activity: Activity) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments ?: return
        for (dialog in fragments.filterIsInstance<DialogFragment>()) {
            val root = dialog.view ?: continue
            val button = views(root).filterIsInstance<Button>().firstOrNull { it.isShown } ?: continue
            println("Tapping \"${button.text}\" in ${dialog.javaClass.simpleName}")
            button.performClick()
        }
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        val width = 1080
        val height = 2280
        root.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start/screen.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen of ${activity.javaClass.name}: $file")
        println("Texts on the screen:")
        views(root).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }
            .forEach { println("  ${it.text}") }
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.let { fragments ->
            println("Fragments: ${names(fragments)}")
        }
    }

    private fun names(fragments: List<Fragment>): String =
        fragments.joinToString { it.javaClass.simpleName + if (it.isAdded && it.childFragmentManager.fragments.isNotEmpty()) "[" + names(it.childFragmentManager.fragments) + "]" else "" }
}

/*
 * The README's start command: starts the school server stand-in, launches a screen under
 * Robolectric (the dashboard unless -Dscreen=<activity class> or -Dtile=<dashboard tile> is
 * given; -Duser=<user id of school.json> signs in another user), waits for its data, prints the
 * texts it shows and saves a PNG of it under target/screens/.
 */
package com.prineren.stubs.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prineren.essms.modules.dashboard.DashboardActivity
import com.prineren.essms.modules.dashboard.model.HomeDashboardItem
import com.prineren.shared.appController.AppController
import com.prineren.shared.appController.UserType
import com.prineren.stubs.server.SchoolServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @Test
    fun launch() {
        val server = SchoolServer()
        val url = server.start()
        AppController.get().apply {
            baseURL = url
            domainUrl = url
            mediaUrl = url
            System.getProperty("user")?.takeIf { it.isNotEmpty() }?.let { id ->
                val user = server.user(id)
                userId = id
                userType = UserType.valueOf(user["UserType"].asString)
                schoolId = user["SchoolID"].asString
                studentId = user["StudentID"].asString
                authenticationId = user["AuthenticationID"].asString
            }
        }
        val screen = System.getProperty("screen").orEmpty()
        var activity: Activity = if (screen.isEmpty()) {
            Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        } else {
            val name = if (screen.contains('.')) screen else findActivity(screen)
            Robolectric.buildActivity(Class.forName(name) as Class<Activity>).setup().get()
        }
        settle()
        System.getProperty("tile")?.takeIf { it.isNotEmpty() }?.let { tile ->
            (activity as DashboardActivity).onTileClicked(HomeDashboardItem(tile, "", com.prineren.shared.models.DashboardItems.News))
            val next: Intent = shadowOf(activity).nextStartedActivity ?: error("$tile opens no screen of this project")
            println("Opened: $next")
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            settle()
        }
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { collectTexts(it.window!!.decorView, texts) }
        println("Screen ${activity.javaClass.simpleName} shows:")
        texts.forEach { println("  $it") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/${activity.javaClass.simpleName}.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
        server.stop()
    }

    private fun findActivity(simpleName: String) = File("src/main/java").walk()
        .first { it.name == "$simpleName.kt" }
        .relativeTo(File("src/main/java")).path.removeSuffix(".kt").replace('/', '.')

    /** Runs the main looper until no loader shows, for at least a second and at most ten. */
    private fun settle() {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < 10_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val loading = ShadowDialog.getShownDialogs().any { it.isShowing }
            if (!loading && System.currentTimeMillis() - start > 1_000) break
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }
}

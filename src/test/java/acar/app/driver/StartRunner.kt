package acar.app.driver

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The program's start (README): brings up the backend stand-in with its demo data, launches
 * SplashActivity as the system would, and saves a PNG of the screen it reaches to
 * screenshots/start.png. Run with: mvn -B test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartRunner {

    @Test
    fun start() {
        val graph = TestGraph(ApplicationProvider.getApplicationContext())
        graph.server.seedDemo()
        val main = StartFlow.start()
        ShadowLooper.idleMainLooper()
        val root = main.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("screenshot.dir", "screenshots"), "start.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("backend ${graph.server.url()}; screen ${main.get().mainNavController.currentDestination?.route} saved to ${file.absolutePath}")
        graph.stop()
    }
}

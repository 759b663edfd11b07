package acar.app.driver.service

import acar.app.driver.TestGraph
import acar.app.driver.di.AppModule
import acar.app.driver.di.InteractorModule
import acar.app.driver.di.InterfaceModule
import acar.app.driver.di.RepositoryModule
import acar.app.driver.di.RetrofitModule
import acar.app.driver.live.AlertLiveData
import acar.app.driver.live.LocationLiveData
import acar.app.driver.model.CurrentOrder
import acar.app.driver.model.OrderTimeModel
import acar.app.driver.model.Statistic
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.mainActivity.MainActivity
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.lifecycle.LiveData
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import org.junit.After
import org.junit.Before
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The demo driver logged in on the backend stand-in; the process-wide state is reset around each test. */
abstract class BackgroundTest {
    protected val app = ApplicationProvider.getApplicationContext<Application>()
    protected val graph = TestGraph(app)
    protected val server = graph.server
    protected val phone = server.seedDemo()
    protected val interactors = Interactors(app)
    protected var main: ActivityController<MainActivity>? = null

    @Before
    fun setUp() {
        wakeDroppedPosts()
        resetShared()
        PrefHelper.token = server.tokenFor(phone)
    }

    @After
    fun tearDown() {
        // the activity's scopes end, and the UI work the resets post runs before the next test
        main?.pause()?.stop()?.destroy()
        resetShared()
        ShadowLooper.idleMainLooper()
        graph.stop()
    }
}

/** Waits, running the main looper, until the condition holds. */
fun until(what: String, seconds: Int = 20, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }
}

/**
 * Compose's UI dispatcher and LiveData.postValue each post to the main looper once and then wait
 * for that post. When an earlier test ended with such a post pending (a screen left running, an
 * alert posted), the looper reset between tests dropped it, and the object, shared by the whole
 * run, waits for ever: no composition effect or frame runs, no alert is shown. This runs the
 * dropped posts.
 */
fun wakeDroppedPosts() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    val callback = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    Handler(Looper.getMainLooper()).post(callback as Runnable)
    Choreographer.getInstance().postFrameCallback(callback as Choreographer.FrameCallback)
    fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
    if (field("mPendingData").get(AlertLiveData) !== field("NOT_SET").get(null))
        (field("mPostValueRunnable").get(AlertLiveData) as Runnable).run()
    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
}

/** Process-wide state the background jobs write, back to what a fresh start has. */
fun resetShared() {
    CurrentOrder.isGettingOrders.value = false
    CurrentOrder.currentOrderId = null
    CurrentOrder.emptyCurrentOrderIdIfSecondOrder()
    Statistic.secondOrderId.longValue = 0
    Statistic.isDelayedOrderId.longValue = -1
    OrderTimeModel.clear()
    MainActivity.autoPhotoRequest.value = null
    AlertLiveData.value = null
    LocationLiveData.updateLocation(null)
    LocationLiveData.updateNewLocation(null)
    SyncService.isTrackStop = false
}

/** A field of the activity: the services it bound to. */
fun <T> MainActivity.bound(name: String): T =
    MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** The interactors the background jobs act through, joined from the program's modules. */
class Interactors(context: Context) {
    private val app = AppModule()
    private val interfaces = InterfaceModule()
    private val repositories = RepositoryModule()
    private val interactors = InteractorModule()
    private val auth = RetrofitModule().provideAuthRetrofit(
        app.provideGson(), app.provideAuthOkHttpClient(app.provideOkHttpCache(context), app.provideAuthInterceptor())
    )
    val work = interactors.providesWorkInteractor(repositories.providesWorkRepository(interfaces.provideWorkInterface(auth)))
    val delayed = interactors.providesDelayedOrderInteractor(repositories.providesDelayedOrderRepository(interfaces.provideDelayedOrderInterface(auth)))
    val orderInfo = interactors.providesOrderInfoInteractor(repositories.providesOrderInfoRepository(interfaces.provideOrderInfoInterface(auth)))
}

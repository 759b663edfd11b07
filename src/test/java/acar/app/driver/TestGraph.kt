package acar.app.driver

import acar.app.driver.di.AppModule
import acar.app.driver.di.InteractorModule
import acar.app.driver.di.InterfaceModule
import acar.app.driver.di.RepositoryModule
import acar.app.driver.di.RetrofitModule
import android.content.Context
import stubs.backend.BackendServer

/**
 * Starts the backend stand-in, points the program at it through the backend.url setting, and
 * joins the program's own modules the way the Hilt graph does.
 */
class TestGraph(context: Context) {
    val server = BackendServer(0).also {
        it.start()
        System.setProperty("backend.url", it.url())
    }

    private val app = AppModule()
    private val interfaces = InterfaceModule()
    private val repositories = RepositoryModule()
    private val interactors = InteractorModule()
    /**
     * One HTTP cache is shared by both clients below.
     */
    private val cache = app.provideOkHttpCache(context)
    /**
     * The authorised client carries the stored session token; the registration client below
     * carries the registration token instead.
     */
    private val auth = RetrofitModule().provideAuthRetrofit(app.provideGson(), app.provideAuthOkHttpClient(cache, app.provideAuthInterceptor()))
    private val reg = RetrofitModule().provideRegRetrofit(app.provideGson(), app.provideRegOkHttpClient(cache, app.provideRegInterceptor()))

    /**
     * Registration calls go through the registration client, while user and setup calls on the
     * same path use the authorised one.
     */
    val registration = interactors.providesRegistrationInteractor(
        context,
        repositories.providesRegistrationRepository(
            interfaces.provideRegistrationInterface(reg),
            interfaces.provideUserInterface(auth),
            repositories.providesSetupRepository(interfaces.provideSetupInterface(auth)),
        )
    )
    val freeOrders = interactors.providesFreeOrderInteractor(repositories.providesFreeOrderRepository(interfaces.provideFreeOrderInterface(auth)))

    fun stop() = server.stop()
}

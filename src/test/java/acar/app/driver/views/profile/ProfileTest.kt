/*
 * Tests the profile area reached from the map's avatar under Robolectric on a w360dp-h1200dp
 * screen. The backend behind `TestGraph` is seeded with demo data and one completed cash trip from
 * today before each test. Each test calls `openProfile` first, then moves by text and icon clicks.
 * It checks the route with `waitForRoute`, the shown texts, server-side state and view model data.
 * `tearDown` closes `screen` only when a test opened it, then stops the graph.
 */
package acar.app.driver.views.profile

import acar.app.driver.TestGraph
import acar.app.driver.utils.PrefHelper
import acar.app.driver.views.lists.Screen
import acar.app.driver.views.profile.stat.ProfileStatViewModel
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import java.lang.ref.WeakReference
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer.DEMO_PHONE

/** Profile hub, settings, statistics and about, opened from the map's avatar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class ProfileTest {

    private val graph = TestGraph(ApplicationProvider.getApplicationContext())
    /**
     * Only `openProfile` sets this, which is why `tearDown` checks `isInitialized` before closing
     * it.
     */
    private lateinit var screen: Screen

    @Before
    fun history() {
        graph.server.seedDemo()
        // a cash trip finished earlier today: 900 fare, 90 fee taken from the balance, 810 earned
        val midnight = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        // One hour ago, but never earlier than one minute past midnight, so the trip always falls
        // on today. At 00:30, for example, one hour back would be yesterday at 23:30, so `midnight
        // + 60_000` is used instead.
        graph.server.addCompletedOrder(DEMO_PHONE, maxOf(System.currentTimeMillis() - 3_600_000L, midnight + 60_000L), "Tverskaya st, 1", 55.7575, 37.6130,
            "Arbat st, 10", 55.7520, 37.5930, 900.0, 1)
    }

    @After
    fun tearDown() {
        if (::screen.isInitialized) screen.close()
        graph.stop()
    }

    private fun openProfile() {
        // The balance line checked in the first test only shows with this flag on.
        PrefHelper.Profile.isBalanceVisible = true // the login stores the account's has_balance
        screen = Screen.onMap(graph)
        screen.clickImage("ava_image")
        screen.waitForRoute("ProfileScreen")
    }

    @Test
    fun theProfileShowsTheDriverAndLeadsToHistoryFaqSupportAndTopUp() {
        openProfile()
        // The 810 ₽ comes from the trip added in `history`; each text is awaited in turn, not all
        // at once.
        for (text in listOf("Petrov Ivan", "Demo Taxi Park", "5", "810 ₽", "100%", "Balance: 1410.00 ₽", "A123BC77", "Econom", "Comfort"))
            screen.waitForText(text)

        screen.click("Support")
        // The Support tap starts its dial intent through the application context, so the intent is
        // read from the application's shadow.
        val dial = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+78000000000", dial.dataString)

        for (page in listOf("FAQ", "Replenish")) {
            screen.click(page)
            screen.waitForRoute("WebViewScreen")
            // Popping the back stack returns to ProfileScreen before the next page is opened.
            screen.activity.mainNavController.popBackStack()
            screen.waitForRoute("ProfileScreen")
        }

        screen.click("History")
        screen.waitForRoute("OrdersScreen")
        screen.waitForText("Tverskaya st, 1")
        // A width above zero means the filter is laid out on screen, not only present in the tree.
        assertTrue("the class filter shows", screen.bounds("Все").width > 0)
    }

    @Test
    fun aClassToggledOffAndOnIsSavedOnTheServer() {
        openProfile()
        screen.click("Comfort")
        // Turning Comfort off leaves only class 1 on the server; turning it on again must give
        // back exactly {1, 2}.
        screen.waitUntil("Comfort switched off") { graph.server.classesOf(DEMO_PHONE) == setOf(1) }
        screen.click("Comfort")
        screen.waitUntil("Comfort switched on") { graph.server.classesOf(DEMO_PHONE) == setOf(1, 2) }
    }

    @Test
    fun settingsApplyTheThemeChooseTheLanguageOpenPrivacyAndDeleteTheAccount() {
        openProfile()
        screen.clickImage("iconRight")
        screen.waitForRoute("ProfileSetupScreen")
        screen.waitForText("As the system")
        screen.click("Theme")
        // Must run before Dark is chosen, so the night mode is applied only to this test's
        // activity.
        forgetEarlierActivities()
        screen.click("Dark")
        screen.waitUntil("the dark theme applied") {
            // `uiMode` is masked with `UI_MODE_NIGHT_MASK` because the same field also holds the
            // UI mode type bits.
            screen.activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("ON", PrefHelper.Theme.nightMode)
        screen.waitForText("Dark")

        screen.click("Language")
        screen.click("Русский")
        screen.waitForText("Русский")

        screen.click("Privacy policy")
        screen.waitForRoute("WebViewScreen")
        screen.activity.mainNavController.popBackStack()
        screen.waitForRoute("ProfileSetupScreen")

        screen.click("Delete account")
        screen.waitForText("Delete your account?")
        screen.click("Yes")
        // Confirming deletion must end on the login screen.
        screen.waitForRoute("LoginScreen")
    }

    @Test
    fun aboutShowsTheVersionAndReleaseType() {
        openProfile()
        screen.clickImage("iconRight")
        screen.click("About")
        screen.waitForRoute("AboutScreen")
        screen.waitForText("1.0")
        screen.waitForText("RELEASE")
        screen.clickImage("iconLeft")
        screen.waitForRoute("ProfileSetupScreen")
    }

    @Test
    fun statisticsPageThroughPeriodsWithTheirTotalsAndChart() {
        openProfile()
        screen.click("Statistics")
        screen.waitForRoute("ProfileStatScreen")
        for (text in listOf("Gross income", "900.00", "90.00", "810.00")) screen.waitForText(text)
        // The chart is read from the statistics view model on the current back stack entry, not
        // from the drawn view.
        val chart = statViewModel().barChartData.value!!.chartData
        assertEquals(7, chart.size) // a bar a day of this week
        // The bars sum to 810 because the trip from `history` is the only earning this week.
        assertEquals(810f, chart.sumOf { it.point.y.toDouble() }.toFloat())

        // the right arrow pages to the week before, the left one back
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // The arrow is found by the week label it sits beside, because the same icon name also
        // appears elsewhere.
        screen.clickImage("iconRight", beside = week(monday))
        screen.waitForText(week(monday.minusWeeks(1)))
        screen.waitUntil("no earnings that week") { "810.00" !in screen.texts() }
        screen.clickImage("iconLeft", beside = week(monday.minusWeeks(1)))
        screen.waitForText(week(monday))
        screen.waitForText("810.00")

        screen.click("Месяц")
        val first = LocalDate.now().withDayOfMonth(1)
        // The month label runs from the 1st to the day before the next month's 1st; for a 30-day
        // month, that is day 30.
        screen.waitForText("${dmy(first)} - ${dmy(first.plusMonths(1).minusDays(1))}")
        // The month chart has one bar per day, so its size must equal `lengthOfMonth()`.
        screen.waitUntil("a bar a day of the month") { statViewModel().barChartData.value?.chartData?.size == first.lengthOfMonth() }
        screen.waitForText("810.00")
    }

    /** AppCompat applies a night mode to every activity it has seen; earlier tests' activities, never destroyed, stay listed. */
    private fun forgetEarlierActivities() {
        // Reads AppCompat's private static `sActivityDelegates` by reflection. It removes every
        // weak reference that doesn't point to the current activity's delegate, and this also
        // drops references whose activity has already been collected.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).removeAll { (it as WeakReference<*>).get() !== screen.activity.delegate }
    }

    private fun dmy(day: LocalDate) = day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))

    private fun week(monday: LocalDate) = "${dmy(monday)} - ${dmy(monday.plusDays(6))}"

    private fun statViewModel(): ProfileStatViewModel {
        // Searches the ViewModelStore of the current back stack entry. `single()` fails unless
        // exactly one ProfileStatViewModel is stored there.
        val store = screen.activity.mainNavController.currentBackStackEntry!!.viewModelStore
        return store.keys().map { store[it] }.filterIsInstance<ProfileStatViewModel>().single()
    }
}

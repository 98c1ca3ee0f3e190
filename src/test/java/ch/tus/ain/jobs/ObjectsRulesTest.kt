/*
 * Runs under Robolectric with a bare Application and checks four rules. Status values parsed from
 * JSON map to a colour group and a text. The object list view model pages a keyword search. The
 * single and multiple flippering view models decide whether suppression is allowed. The flippering
 * checker opens one screen per call after login. Collaborators that the tested path must not reach
 * are interface proxies that throw on any call, so a branch that touches them fails the test. The
 * paging test records every parameter map its fake repository receives and idles the main looper
 * after each action.
 */
package ch.tus.ain.jobs

import android.app.Activity
import android.app.Application
import android.os.Looper
import ch.tus.ain.domain.model.objectdata.FlipperingDataSource
import ch.tus.ain.domain.model.objectdata.FlipperingState
import ch.tus.ain.domain.model.objectdata.ObjectConfig
import ch.tus.ain.domain.model.objectdata.ObjectStatuses
import ch.tus.ain.domain.model.objectdata.Objekt
import ch.tus.ain.domain.repository.ObjectRepository
import ch.tus.ain.domain.repository.UsersRepository
import ch.tus.ain.domain.usecase.DeleteBadgeUseCase
import ch.tus.ain.domain.usecase.DeleteSuppressionUseCase
import ch.tus.ain.domain.usecase.GetObjectDetailsWithOnlyLocationUseCase
import ch.tus.ain.domain.usecase.SearchObjectsUseCase
import ch.tus.ain.domain.usecase.SuppressFlipperingUseCase
import ch.tus.ain.presentation.home.CheckFlipperingLiveData
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingActivity
import ch.tus.ain.presentation.multipleflippering.MultipleFlipperingViewModel
import ch.tus.ain.presentation.objectlist.ObjectListAction
import ch.tus.ain.presentation.objectlist.ObjectListUiStage
import ch.tus.ain.presentation.objectlist.ObjectListViewModel
import ch.tus.ain.presentation.singleflippering.SingleFlipperingActivity
import ch.tus.ain.presentation.singleflippering.SingleFlipperingViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy

/** The rules under jobs 11, 12, 16, 17: state mapping, object search paging, which flippering may be suppressed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ObjectsRulesTest {
    /**
     * Context given to ObjectConfig for resolving its status texts and colour descriptions.
     */
    private val context = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * Builds a java.lang.reflect.Proxy for interface T whose handler throws on every method,
     * including equals, hashCode and toString. It therefore works only for interface types and
     * fails the test if the code under test ever calls it.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> error("not called") } as T

    @Test
    fun alarmAndSignalStatesMapToTheirTextAndColourGroup() {
        // the server's values 0 to 7: the state, its colour group and its text
        val states = listOf(Triple(ObjectStatuses.OK, "OK", "OK"), Triple(ObjectStatuses.UNCRITICAL, "Uncritical", "Uncritical"),
            Triple(ObjectStatuses.CRITICAL, "Critical", "Critical"), Triple(ObjectStatuses.ALERT, "Critical", "Alarm"),
            Triple(ObjectStatuses.SILENCE, "OK", "Quiet"), Triple(ObjectStatuses.TEST, "Uncritical", "Test mode"),
            Triple(ObjectStatuses.TRANSMISSION_UNCRITICAL, "Uncritical", "Uncritical transmission fault"),
            Triple(ObjectStatuses.TRANSMISSION_CRITICAL, "Critical", "Critical transmission fault"))
        // forEachIndexed uses the list position as the JSON value, so the list order must follow
        // the server numbering. For example, index 3 parses "\"3\"", which must give ALERT, whose
        // group is Critical and whose text is Alarm.
        states.forEachIndexed { value, (state, group, text) ->
            assertEquals(state, Gson().fromJson("\"$value\"", ObjectStatuses::class.java))
            // The colour result is compared through its contentDescription, which is the group
            // label, not through the colour value.
            assertEquals(group, ObjectConfig.getStatusColor(context, state).contentDescription)
            assertEquals(text, ObjectConfig.getStatusText(context, state))
        }
        // A null status has its own fallback: the Inactive group and an empty text.
        assertEquals("Inactive", ObjectConfig.getStatusColor(context, null).contentDescription)
        assertEquals("", ObjectConfig.getStatusText(context, null))
    }

    @Test
    fun objectSearchAsksPagesOfTwentyAppendsThemAndStopsAtAShortPage() {
        // Collects each request's parameter map in call order, so later assertions can read the
        // page number and keyword of the n-th search.
        val asked = ArrayList<Map<String, Any>>()
        val repository = object : ObjectRepository {
            override suspend fun searchObjects(params: Map<String, Any>): ArrayList<Objekt> {
                asked += params
                // Page 1 returns a full page of 20 objects and any other page returns 5, and a
                // page shorter than 20 is what ends the paging. Ids restart at 0 on every page, so
                // appending shows in the list size, not in the ids.
                return ArrayList(List(if (params["page"] == 1) 20 else 5) { Objekt(id = it) })
            }
            // Only searchObjects is expected, and the detail lookups throw if reached.
            override suspend fun getObjectDetails(objectId: Int) = error("not called")
            override suspend fun getObjectDetailsWithOnlyLocation(objectId: Int) = error("not called")
        }
        // The badge use case gets a throwing repository, since searching must not touch users.
        val vm = ObjectListViewModel(SearchObjectsUseCase(repository), DeleteBadgeUseCase(unused<UsersRepository>()))
        vm.handleAction(ObjectListAction.InputSearchKeyword("Bern"))
        vm.handleAction(ObjectListAction.SearchObjects)
        // Runs the main looper's queued work so the search finishes before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The first page brought 20 results, exactly the page size, so more may follow.
        assertEquals(ObjectListUiStage.LoadFirstPageSuccess, vm.currentState.stage)
        assertFalse(vm.isLastPage)
        // The same action again, with the keyword unchanged, asks for the next page instead of
        // restarting.
        vm.handleAction(ObjectListAction.SearchObjects)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ObjectListUiStage.LoadNextPageSuccess, vm.currentState.stage)
        // 20 objects from page 1 plus 5 from page 2 gives 25, and the short page sets isLastPage.
        assertEquals(25, vm.currentObjectList!!.size)
        assertTrue(vm.isLastPage)
        assertEquals(listOf(1, 2), asked.map { it["page"] })
        // The keyword is sent under the key keyword[address], checked here on the second request.
        assertEquals("Bern", asked[1]["keyword[address]"])
        // a new keyword starts again at page 1 and replaces the list
        vm.handleAction(ObjectListAction.InputSearchKeyword(""))
        vm.handleAction(ObjectListAction.SearchObjects)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, vm.currentObjectList!!.size)
        // An empty keyword leaves the address key out of the third request. The list then holds
        // only that request's 20 objects.
        assertNull(asked[2]["keyword[address]"])
    }

    /**
     * Builds a flippering entry whose signal id equals its id, which the later id checks rely on.
     */
    private fun flipper(id: Int, state: FlipperingState) = FlipperingDataSource(id = id, signalId = id, flipperingState = state)

    @Test
    fun onlySlowDetectedOrByHandActivatedFlipperingMayBeSuppressed() {
        // No repository call is expected while suppression is decided, so every use case gets a
        // throwing proxy.
        val none = unused<ObjectRepository>()
        // Creates a fresh view model for each case, sets the entry and the login flag, and returns
        // its suppression verdict.
        fun single(state: FlipperingState, fromLogin: Boolean) =
            SingleFlipperingViewModel(GetObjectDetailsWithOnlyLocationUseCase(none), SuppressFlipperingUseCase(unused()), DeleteSuppressionUseCase(unused()))
                .apply { flipperingData = flipper(1, state); isFromLogin = fromLogin }.canSuppressFlipper()
        // Slow detection and fast activation are allowed, and the other two states are refused.
        // The login flag alternates across the cases, but the expected verdict follows the state
        // alone here.
        assertFalse(single(FlipperingState.DETECTED_FAST_FLIPPERING, false))
        assertTrue(single(FlipperingState.DETECTED_SLOW_FLIPPERING, true))
        assertFalse(single(FlipperingState.ACTIVATED_SLOW_FLIPPERING, true))
        assertTrue(single(FlipperingState.ACTIVATED_FAST_FLIPPERING, false))
        // The multiple view model decides from two flags instead of a state: detected and not fast
        // allows suppression.
        val multiple = MultipleFlipperingViewModel(SuppressFlipperingUseCase(unused())).apply { isDetectedFlippering = true }
        assertTrue(multiple.canSuppressFlipper())
        // Marking the same detected group as fast turns the verdict to refused.
        multiple.isFastFlippering = true
        assertFalse(multiple.canSuppressFlipper())
    }

    @Test
    fun flipperingAfterLoginOpensActivatedThenFastThenSlowSingleOrMultiple() {
        // A started activity is needed so the intents it launches can be read from its shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The flippering lists are nullable until initialised, hence this call before the !!
        // accesses below.
        CheckFlipperingLiveData.initDataToCheckFlippering()
        CheckFlipperingLiveData.listSlowDetectedFlippering!! += listOf(flipper(1, FlipperingState.DETECTED_SLOW_FLIPPERING), flipper(2, FlipperingState.DETECTED_SLOW_FLIPPERING))
        CheckFlipperingLiveData.listFastDetectedFlippering!! += flipper(3, FlipperingState.DETECTED_FAST_FLIPPERING)
        // Each processFlippering call opens at most one screen. The lone fast entry opens first as
        // a single screen, then the two slow ones open together, and the third round opens nothing
        // and yields null.
        val opened = List(3) {
            CheckFlipperingLiveData.processFlippering(activity, false)
            // nextStartedActivity takes the intent off the queue, so each round sees only the
            // screen that its call opened.
            shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(listOf(SingleFlipperingActivity::class.java.name, MultipleFlipperingActivity::class.java.name, null), opened)
        // The screens receive their entries through static fields, read here after all three
        // rounds.
        assertEquals(3, SingleFlipperingActivity.staticFlipperingData!!.id)
        assertEquals(listOf(1, 2), MultipleFlipperingActivity.staticFlipperingList!!.map { it.id })
    }
}

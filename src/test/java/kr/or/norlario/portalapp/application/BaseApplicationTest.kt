/*
 * Checks the start-up wiring under the AppTest host. The Koin graph that BaseApplication starts
 * must resolve each view model the screens inject, and a generated view binding must reach into an
 * included layout. Both tests read what the application has already built, so neither starts an
 * activity.
 */
package kr.or.norlario.portalapp.application

import android.view.LayoutInflater
import kr.or.norlario.portalapp.AppTest
import kr.or.norlario.portalapp.R
import kr.or.norlario.portalapp.databinding.ActivitySettingBinding
import kr.or.norlario.portalapp.datasource.viewModel.*
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmAlarmViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmEventViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmTicketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.core.context.GlobalContext

class BaseApplicationTest : AppTest() {

    /** Every view model a screen injects is built from the three modules BaseApplication starts. */
    @Test
    fun theThreeModulesBuildEveryInjectedViewModel() {
        // GlobalContext holds the Koin started when this test's application was created;
        // AppTest.stopHost stops it afterwards so the next application can start it again.
        val koin = GlobalContext.get().koin
        // Each class is resolved with no qualifier and no parameters; a definition Koin cannot
        // find makes get throw, and simpleName labels the case when a null comes back.
        listOf(AlarmViewModel::class, AppVersionViewModel::class, AuthViewModel::class, CodeViewModel::class,
            DirectCertViewModel::class, DirectViewHistoryViewModel::class, HomeViewModel::class, LinkViewModel::class,
            MainViewModel::class, MatchViewModel::class, MemberViewModel::class, MenuViewModel::class,
            TeamDetailViewModel::class, TeamViewModel::class, TicketViewModel::class, VideoViewModel::class,
            CrmAlarmViewModel::class, CrmEventViewModel::class, CrmTicketViewModel::class
        ).forEach { assertNotNull(it.simpleName, koin.get<Any>(it, null, null)) }
    }

    /** A layout binds through its binding class, the included top bar through its own. */
    @Test
    fun aScreenLayoutBindsWithItsIncludedTopBar() {
        // Inflated from the application context with no parent, so no activity is involved.
        val binding = ActivitySettingBinding.inflate(LayoutInflater.from(app))
        // The included top bar surfaces as a nested binding, so its title is reached through
        // toolbar.
        assertEquals(R.id.title, binding.toolbar.title.id)
        // logoutButton sits directly in the root layout, not inside the included bar.
        assertEquals(binding.root, binding.logoutButton.parent)
    }
}

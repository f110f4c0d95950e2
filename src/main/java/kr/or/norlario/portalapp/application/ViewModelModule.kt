/*
 * Registers the app's screen view models with Koin so that Android screens can obtain them by
 * type. Each definition builds one view model from a single constructor dependency, which Koin
 * resolves from the other modules loaded with this one.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.datasource.viewModel.AlarmViewModel
import kr.or.norlario.portalapp.datasource.viewModel.AppVersionViewModel
import kr.or.norlario.portalapp.datasource.viewModel.AuthViewModel
import kr.or.norlario.portalapp.datasource.viewModel.CodeViewModel
import kr.or.norlario.portalapp.datasource.viewModel.DirectCertViewModel
import kr.or.norlario.portalapp.datasource.viewModel.DirectViewHistoryViewModel
import kr.or.norlario.portalapp.datasource.viewModel.HomeViewModel
import kr.or.norlario.portalapp.datasource.viewModel.LinkViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MainViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MatchViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MemberViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MenuViewModel
import kr.or.norlario.portalapp.datasource.viewModel.MoreViewModel
import kr.or.norlario.portalapp.datasource.viewModel.RecordViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TeamDetailViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TeamViewModel
import kr.or.norlario.portalapp.datasource.viewModel.TicketViewModel
import kr.or.norlario.portalapp.datasource.viewModel.VideoViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmAlarmViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmEventViewModel
import kr.or.norlario.portalapp.datasource.viewModel.crm.CrmTicketViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Stored as a lambda with a Module receiver rather than as a built Module, so nothing is
 * registered until it is applied to a Module, for example by passing it to Koin's module function.
 */
val viewModelModuleDeclaration: Module.() -> Unit = {
    viewModel {
        // get() infers the required type from the constructor parameter. If no loaded module
        // defines that type, resolution throws when this view model is first requested, not when
        // Koin starts.
        MainViewModel(get())
    }
    viewModel {
        // Koin hands each instance to Android's ViewModel store, so one owner keeps the same
        // instance across configuration changes, while separate owners get separate instances.
        HomeViewModel(get())
    }
    viewModel {
        MatchViewModel(get())
    }
    viewModel {
        MoreViewModel(get())
    }
    viewModel {
        RecordViewModel(get())
    }
    viewModel {
        VideoViewModel(get())
    }
    viewModel {
        AuthViewModel(get())
    }
    viewModel {
        MemberViewModel(get())
    }
    viewModel {
        TeamViewModel(get())
    }
    viewModel {
        TicketViewModel(get())
    }
    viewModel {
        CodeViewModel(get())
    }
    viewModel {
        LinkViewModel(get())
    }
    viewModel {
        MenuViewModel(get())
    }
    viewModel {
        DirectCertViewModel(get())
    }
    viewModel {
        AppVersionViewModel(get())
    }
    viewModel {
        TeamDetailViewModel(get())
    }
    viewModel {
        DirectViewHistoryViewModel(get())
    }
    viewModel {
        AlarmViewModel(get())
    }
    // CRM
    viewModel {
        // The CRM view models use the same single-dependency pattern, so each constructor type
        // needs a matching definition elsewhere.
        CrmEventViewModel(get())
    }
    viewModel {
        CrmTicketViewModel(get())
    }
    viewModel {
        CrmAlarmViewModel(get())
    }
}

/*
 * Declares a Koin module body that registers eighteen API manager types as factory definitions, so
 * every lookup builds a fresh manager. Each manager is built by a matching top-level lambda of
 * type (Scope, DefinitionParameters) -> manager. Each lambda asks the scope for a single
 * constructor dependency and never reads the parameters. Nothing is resolved when the module
 * loads; dependencies are looked up only when a manager is first requested, so the order of
 * registration does not matter.
 */
package kr.or.norlario.portalapp.application

import kr.or.norlario.portalapp.retrofit.crm.manager.CrmAlarmApiManager
import kr.or.norlario.portalapp.retrofit.crm.manager.CrmEventApiManager
import kr.or.norlario.portalapp.retrofit.crm.manager.CrmTicketApiManager
import kr.or.norlario.portalapp.retrofit.manager.AlarmApiManager
import kr.or.norlario.portalapp.retrofit.manager.AppVersionApiManager
import kr.or.norlario.portalapp.retrofit.manager.AuthApiManager
import kr.or.norlario.portalapp.retrofit.manager.BannerApiManager
import kr.or.norlario.portalapp.retrofit.manager.CodeApiManager
import kr.or.norlario.portalapp.retrofit.manager.ContentApiManager
import kr.or.norlario.portalapp.retrofit.manager.DirectCertApiManager
import kr.or.norlario.portalapp.retrofit.manager.DirectViewHistoryApiManager
import kr.or.norlario.portalapp.retrofit.manager.LeagueApiManager
import kr.or.norlario.portalapp.retrofit.manager.LinkApiManager
import kr.or.norlario.portalapp.retrofit.manager.MatchApiManager
import kr.or.norlario.portalapp.retrofit.manager.MemberApiManager
import kr.or.norlario.portalapp.retrofit.manager.MenuApiManager
import kr.or.norlario.portalapp.retrofit.manager.TeamApiManager
import kr.or.norlario.portalapp.retrofit.manager.TicketApiManager

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.koin.core.module.Module

/**
 * Inside each factory block, this is the resolving Scope and it is the DefinitionParameters, which
 * are forwarded to the named lambda. Each lambda defined below is registered exactly once here, so
 * a new manager needs both a lambda and a line here.
 */
val managerModuleDeclaration: Module.() -> Unit = {
    factory { LeagueApiManagerFactory(this, it) }
    factory { ContentApiManagerFactory(this, it) }
    factory { AuthApiManagerFactory(this, it) }
    factory { MemberApiManagerFactory(this, it) }
    factory { MatchApiManagerFactory(this, it) }
    factory { BannerApiManagerFactory(this, it) }
    factory { TeamApiManagerFactory(this, it) }
    factory { TicketApiManagerFactory(this, it) }
    factory { CodeApiManagerFactory(this, it) }
    factory { LinkApiManagerFactory(this, it) }
    factory { MenuApiManagerFactory(this, it) }
    factory { DirectCertApiManagerFactory(this, it) }
    factory { AppVersionApiManagerFactory(this, it) }
    factory { DirectViewHistoryApiManagerFactory(this, it) }
    factory { AlarmApiManagerFactory(this, it) }

    factory { CrmEventApiManagerFactory(this, it) }
    factory { CrmTicketApiManagerFactory(this, it) }
    factory { CrmAlarmApiManagerFactory(this, it) }
}


/**
 * scope.get() infers the type to resolve from the constructor's parameter; if no definition for
 * that type is loaded, Koin throws at the moment the manager is requested, not at startup.
 */
val AuthApiManagerFactory:(Scope, DefinitionParameters) -> AuthApiManager = { scope, _ ->
    AuthApiManager(scope.get())
}

val MemberApiManagerFactory:(Scope, DefinitionParameters) -> MemberApiManager = { scope, _ ->
    MemberApiManager(scope.get())
}

/**
 * The same single-dependency pattern repeats for each manager below; the manager is new on every
 * call, but the injected dependency keeps whatever lifetime its own definition gives it.
 */
val LeagueApiManagerFactory:(Scope, DefinitionParameters) -> LeagueApiManager = { scope, _ ->
    LeagueApiManager(scope.get())
}

val MatchApiManagerFactory:(Scope, DefinitionParameters) -> MatchApiManager = { scope, _ ->
    MatchApiManager(scope.get())
}

val TeamApiManagerFactory:(Scope, DefinitionParameters) -> TeamApiManager = { scope, _ ->
    TeamApiManager(scope.get())
}

val CodeApiManagerFactory:(Scope, DefinitionParameters) -> CodeApiManager = { scope, _ ->
    CodeApiManager(scope.get())
}

val TicketApiManagerFactory:(Scope, DefinitionParameters) -> TicketApiManager = { scope, _ ->
    TicketApiManager(scope.get())
}

val LinkApiManagerFactory:(Scope, DefinitionParameters) -> LinkApiManager = { scope, _ ->
    LinkApiManager(scope.get())
}

val ContentApiManagerFactory:(Scope, DefinitionParameters) -> ContentApiManager = { scope, _ ->
    ContentApiManager(scope.get())
}

val MenuApiManagerFactory:(Scope, DefinitionParameters) -> MenuApiManager = { scope, _ ->
    MenuApiManager(scope.get())
}

val BannerApiManagerFactory:(Scope, DefinitionParameters) -> BannerApiManager = { scope, _ ->
    BannerApiManager(scope.get())
}

val DirectCertApiManagerFactory:(Scope, DefinitionParameters) -> DirectCertApiManager = { scope, _ ->
    DirectCertApiManager(scope.get())
}

/**
 * An added manager whose constructor takes more than one argument would need a scope.get() call
 * for each one.
 */
val AppVersionApiManagerFactory:(Scope, DefinitionParameters) -> AppVersionApiManager = { scope, _ ->
    AppVersionApiManager(scope.get())
}

val DirectViewHistoryApiManagerFactory:(Scope, DefinitionParameters) -> DirectViewHistoryApiManager = { scope, _ ->
    DirectViewHistoryApiManager(scope.get())
}

val AlarmApiManagerFactory:(Scope, DefinitionParameters) -> AlarmApiManager = { scope, _ ->
    AlarmApiManager(scope.get())
}
/**
 * The three Crm managers follow the same construction pattern as the others.
 */
val CrmEventApiManagerFactory:(Scope, DefinitionParameters) -> CrmEventApiManager = { scope, _ ->
    CrmEventApiManager(scope.get())
}

val CrmTicketApiManagerFactory:(Scope, DefinitionParameters) -> CrmTicketApiManager = { scope, _ ->
    CrmTicketApiManager(scope.get())
}

/**
 * A manager that needs runtime values from the caller would have to read them from the parameters
 * argument instead of discarding it with an underscore.
 */
val CrmAlarmApiManagerFactory:(Scope, DefinitionParameters) -> CrmAlarmApiManager = { scope, _ ->
    CrmAlarmApiManager(scope.get())
}

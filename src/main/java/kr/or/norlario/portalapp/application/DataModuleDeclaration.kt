/*
 * Fills a Koin module with thirty-five bindings, one per repository or model class, each built the
 * same way inside invoke. For each class, an existing creation object is typed as a Function2 of
 * Scope and DefinitionParameters, and a BeanDefinition keyed by that class is created. Its
 * definition and kind are then set, and the bean is declared on the module with override off.
 * Nothing is built here: the module only records how to make each class, and Koin calls the stored
 * function later, whenever that class is requested. The blocks share only the module argument, so
 * their order has no effect on how later requests resolve.
 */
package kr.or.norlario.portalapp.application

/**
 * Koin module body that registers factory definitions for the repositories and models.
 */
internal object DataModuleDeclaration : kotlin.jvm.internal.Lambda<kotlin.Unit>(1),
    Function1<org.koin.core.module.Module, kotlin.Unit> {
  /**
   * Called with the Module receiver that Koin hands to a module body; the Lambda base with arity 1
   * plus Function1 lets this object stand where a Module.() -> Unit is expected. Each block
   * repeats five steps: take the creation function, choose Kind.Factory, create the bean keyed by
   * class, attach both, then declare. The order is fifteen repository blocks, fourteen model
   * blocks, three crm repository blocks and three crm model blocks.
   */
  override fun invoke(module: org.koin.core.module.Module) {
    // The explicit Function2 type makes the compiler reject LeagueRepositoryDefinition unless it
    // accepts the resolving Scope and the call-site DefinitionParameters and returns a
    // LeagueRepository, so a mismatched creation object fails at build time, not at lookup.
    val leagueRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.LeagueRepository> =
        LeagueRepositoryDefinition
    // Factory kind makes Koin run the creation function on every request: asking for
    // LeagueRepository twice gives two separate objects, and nothing is cached between the two
    // calls.
    val leagueRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    // The two null arguments leave the bean with no qualifier and no scope name, so it is found by
    // its class alone. The KClass passed last is the type that lookups match, while the generic
    // argument only types the definition field, so both must be kept naming the same class by
    // hand.
    val leagueRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.LeagueRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.LeagueRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.LeagueRepository::class)

    // The definition and kind are written onto the bean before it is handed to the module, so the
    // module never holds a bean whose creation function is still unset when Koin later resolves
    // it.
    leagueRepositoryBean.definition = leagueRepositoryFunction
    leagueRepositoryBean.kind = leagueRepositoryKind
    // With override = false, a second unqualified LeagueRepository definition, whether in this
    // module or in another module loaded with it, is rejected with an override error instead of
    // quietly replacing this one.
    module.declareDefinition(leagueRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // ContentRepositoryFactory carries a Factory suffix where LeagueRepositoryDefinition carries
    // Definition, but both are used only as Function2 values, so the suffix changes nothing in how
    // they are registered.
    val contentRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.ContentRepository> =
        ContentRepositoryFactory
    // Each request for ContentRepository runs ContentRepositoryFactory afresh, so a caller that
    // needs to share one instance has to keep and pass along the object it received.
    val contentRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val contentRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.ContentRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.ContentRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.ContentRepository::class)

    contentRepositoryBean.definition = contentRepositoryFunction
    contentRepositoryBean.kind = contentRepositoryKind
    // Declaring does not call ContentRepositoryFactory, so an error thrown inside it shows up only
    // at the first request for ContentRepository, never while this module body runs.
    module.declareDefinition(contentRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // AuthRepository here and AuthModel, registered further down, are different classes, so their
    // two unqualified definitions do not collide under override = false.
    val authRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.AuthRepository> =
        AuthRepositoryFactory
    val authRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val authRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.AuthRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.AuthRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.AuthRepository::class)

    authRepositoryBean.definition = authRepositoryFunction
    authRepositoryBean.kind = authRepositoryKind
    module.declareDefinition(authRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // At request time MemberRepositoryFactory receives the Scope that is serving the request; that
    // is how a creation function can fetch its own dependencies, and those lookups also happen
    // only then, not here.
    val memberRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.MemberRepository> =
        MemberRepositoryFactory
    // Values a caller passes at the lookup, for example through parametersOf, reach
    // MemberRepositoryFactory as its DefinitionParameters; because this is a factory, they may
    // differ on every request and each result reflects its own parameters.
    val memberRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val memberRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.MemberRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.MemberRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.MemberRepository::class)

    memberRepositoryBean.definition = memberRepositoryFunction
    memberRepositoryBean.kind = memberRepositoryKind
    module.declareDefinition(memberRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // Keeping the Function2 type, the generic argument and the KClass all on MatchRepository is
    // what ties a request for that class to MatchRepositoryFactory and to nothing else.
    val matchRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.MatchRepository> =
        MatchRepositoryFactory
    val matchRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val matchRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.MatchRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.MatchRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.MatchRepository::class)

    // Without this assignment the bean would be declared with no creation function, and the
    // failure would surface only when MatchRepository is first requested rather than here.
    matchRepositoryBean.definition = matchRepositoryFunction
    matchRepositoryBean.kind = matchRepositoryKind
    module.declareDefinition(matchRepositoryBean, org.koin.core.definition.Options(override =
        false))
    val bannerRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.BannerRepository> =
        BannerRepositoryFactory
    val bannerRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val bannerRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.BannerRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.BannerRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.BannerRepository::class)

    bannerRepositoryBean.definition = bannerRepositoryFunction
    bannerRepositoryBean.kind = bannerRepositoryKind
    // A fresh Options is built for each declaration, and every block in this body passes override
    // = false, so no binding here is allowed to replace another one for the same class.
    module.declareDefinition(bannerRepositoryBean, org.koin.core.definition.Options(override =
        false))
    val teamRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.TeamRepository> =
        TeamRepositoryFactory
    val teamRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val teamRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.TeamRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.TeamRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.TeamRepository::class)

    teamRepositoryBean.definition = teamRepositoryFunction
    teamRepositoryBean.kind = teamRepositoryKind
    module.declareDefinition(teamRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // TicketRepository and the CrmTicketRepository registered later come from different packages
    // and are different classes, so both can be bound with no qualifier, and a caller chooses
    // between them by the type it requests.
    val ticketRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.TicketRepository> =
        TicketRepositoryFactory
    val ticketRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val ticketRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.TicketRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.TicketRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.TicketRepository::class)

    ticketRepositoryBean.definition = ticketRepositoryFunction
    ticketRepositoryBean.kind = ticketRepositoryKind
    module.declareDefinition(ticketRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // Like every repository block, this binds one class to one creation function with no name, so
    // across all loaded modules only one unqualified CodeRepository definition can exist.
    val codeRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.CodeRepository> =
        CodeRepositoryFactory
    val codeRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val codeRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.CodeRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.CodeRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.CodeRepository::class)

    codeRepositoryBean.definition = codeRepositoryFunction
    codeRepositoryBean.kind = codeRepositoryKind
    module.declareDefinition(codeRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // From LinkRepository through AlarmRepository the creation objects carry the Definition suffix
    // again; as above, the suffix has no effect on how each is registered.
    val linkRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.LinkRepository> =
        LinkRepositoryDefinition
    val linkRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val linkRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.LinkRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.LinkRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.LinkRepository::class)

    linkRepositoryBean.definition = linkRepositoryFunction
    linkRepositoryBean.kind = linkRepositoryKind
    module.declareDefinition(linkRepositoryBean, org.koin.core.definition.Options(override =
        false))
    val menuRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.MenuRepository> =
        MenuRepositoryDefinition
    val menuRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val menuRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.MenuRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.MenuRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.MenuRepository::class)

    menuRepositoryBean.definition = menuRepositoryFunction
    menuRepositoryBean.kind = menuRepositoryKind
    module.declareDefinition(menuRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // The kind value below is split over two lines only for length; it is the same Kind.Factory
    // used by every other block.
    val directCertRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.DirectCertRepository> =
        DirectCertRepositoryDefinition
    val directCertRepositoryKind: org.koin.core.definition.Kind =
        org.koin.core.definition.Kind.Factory
    val directCertRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.DirectCertRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.DirectCertRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.DirectCertRepository::class)

    directCertRepositoryBean.definition = directCertRepositoryFunction
    directCertRepositoryBean.kind = directCertRepositoryKind
    module.declareDefinition(directCertRepositoryBean, org.koin.core.definition.Options(override =
        false))
    val appVersionRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.AppVersionRepository> =
        AppVersionRepositoryDefinition
    val appVersionRepositoryKind: org.koin.core.definition.Kind =
        org.koin.core.definition.Kind.Factory
    val appVersionRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.AppVersionRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.AppVersionRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.AppVersionRepository::class)

    appVersionRepositoryBean.definition = appVersionRepositoryFunction
    appVersionRepositoryBean.kind = appVersionRepositoryKind
    module.declareDefinition(appVersionRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // The longest type names push the Options argument of the declaration onto its own line; the
    // call is otherwise the same as in every other block.
    val directViewHistoryRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.DirectViewHistoryRepository> =
        DirectViewHistoryRepositoryDefinition
    val directViewHistoryRepositoryKind: org.koin.core.definition.Kind =
        org.koin.core.definition.Kind.Factory
    val directViewHistoryRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.DirectViewHistoryRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.DirectViewHistoryRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.DirectViewHistoryRepository::class)

    directViewHistoryRepositoryBean.definition = directViewHistoryRepositoryFunction
    directViewHistoryRepositoryBean.kind = directViewHistoryRepositoryKind
    module.declareDefinition(directViewHistoryRepositoryBean,
        org.koin.core.definition.Options(override = false))
    // AlarmRepository and CrmAlarmRepository are separate classes from separate packages, so both
    // are bound here and neither shadows the other.
    val alarmRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.repository.AlarmRepository> =
        AlarmRepositoryDefinition
    val alarmRepositoryKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val alarmRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.AlarmRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.repository.AlarmRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.repository.AlarmRepository::class)

    alarmRepositoryBean.definition = alarmRepositoryFunction
    // This is the last of the fifteen plain repository declarations; the model bindings that
    // follow use the same steps, with classes from the datasource.Model package.
    alarmRepositoryBean.kind = alarmRepositoryKind
    module.declareDefinition(alarmRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // Models are registered exactly like repositories, as factories, so each caller asking for
    // HomeModel receives its own new object and state kept in one is not seen through another.
    val homeModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.HomeModel> =
        HomeModelDefinition
    val homeModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val homeModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.HomeModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.HomeModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.HomeModel::class)

    homeModelBean.definition = homeModelFunction
    homeModelBean.kind = homeModelKind
    module.declareDefinition(homeModelBean, org.koin.core.definition.Options(override =
        false))
    // HomeModel and VideoModel use Definition-suffixed creation objects, and from AuthModel onward
    // the models switch to Factory-suffixed ones; in both cases they are only Function2 values
    // here.
    val videoModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.VideoModel> =
        VideoModelDefinition
    val videoModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val videoModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.VideoModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.VideoModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.VideoModel::class)

    videoModelBean.definition = videoModelFunction
    videoModelBean.kind = videoModelKind
    module.declareDefinition(videoModelBean, org.koin.core.definition.Options(override =
        false))
    // Because AuthModel is bound as a factory, two lookups produce two AuthModel objects, so code
    // relying on a shared AuthModel must pass one instance around rather than resolve it twice.
    val authModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.AuthModel> =
        AuthModelFactory
    val authModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val authModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.AuthModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.AuthModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.AuthModel::class)

    authModelBean.definition = authModelFunction
    authModelBean.kind = authModelKind
    module.declareDefinition(authModelBean, org.koin.core.definition.Options(override =
        false))
    val memberModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.MemberModel> =
        MemberModelFactory
    val memberModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val memberModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.MemberModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.MemberModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.MemberModel::class)

    memberModelBean.definition = memberModelFunction
    memberModelBean.kind = memberModelKind
    module.declareDefinition(memberModelBean, org.koin.core.definition.Options(override =
        false))
    val matchModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.MatchModel> =
        MatchModelFactory
    val matchModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val matchModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.MatchModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.MatchModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.MatchModel::class)

    matchModelBean.definition = matchModelFunction
    matchModelBean.kind = matchModelKind
    module.declareDefinition(matchModelBean, org.koin.core.definition.Options(override =
        false))
    // TeamModel sits under datasource.Model while TeamRepository sits under retrofit.repository,
    // so the two classes never share a lookup key even though their stems match.
    val teamModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.TeamModel> =
        TeamModelFactory
    val teamModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val teamModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.TeamModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.TeamModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.TeamModel::class)

    teamModelBean.definition = teamModelFunction
    teamModelBean.kind = teamModelKind
    module.declareDefinition(teamModelBean, org.koin.core.definition.Options(override =
        false))
    val ticketModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.TicketModel> =
        TicketModelFactory
    val ticketModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val ticketModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.TicketModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.TicketModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.TicketModel::class)

    ticketModelBean.definition = ticketModelFunction
    ticketModelBean.kind = ticketModelKind
    module.declareDefinition(ticketModelBean, org.koin.core.definition.Options(override =
        false))
    val codeModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.CodeModel> =
        CodeModelFactory
    val codeModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val codeModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.CodeModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.CodeModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.CodeModel::class)

    codeModelBean.definition = codeModelFunction
    codeModelBean.kind = codeModelKind
    module.declareDefinition(codeModelBean, org.koin.core.definition.Options(override =
        false))
    // LinkModelFactory, like every creation function here, is invoked with the Scope of the
    // request, so whatever it resolves from that Scope is fetched at request time and in the order
    // the function itself chooses.
    val linkModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.LinkModel> =
        LinkModelFactory
    val linkModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val linkModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.LinkModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.LinkModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.LinkModel::class)

    linkModelBean.definition = linkModelFunction
    linkModelBean.kind = linkModelKind
    module.declareDefinition(linkModelBean, org.koin.core.definition.Options(override =
        false))
    val menuModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.MenuModel> =
        MenuModelFactory
    val menuModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val menuModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.MenuModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.MenuModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.MenuModel::class)

    menuModelBean.definition = menuModelFunction
    menuModelBean.kind = menuModelKind
    module.declareDefinition(menuModelBean, org.koin.core.definition.Options(override =
        false))
    val directCertModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.DirectCertModel> =
        DirectCertModelFactory
    // Split over two lines only for length; it is the same Factory kind as the other model blocks.
    val directCertModelKind: org.koin.core.definition.Kind =
        org.koin.core.definition.Kind.Factory
    val directCertModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.DirectCertModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.DirectCertModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.DirectCertModel::class)

    directCertModelBean.definition = directCertModelFunction
    directCertModelBean.kind = directCertModelKind
    module.declareDefinition(directCertModelBean, org.koin.core.definition.Options(override =
        false))
    val appVersionModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.AppVersionModel> =
        AppVersionModelFactory
    val appVersionModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val appVersionModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.AppVersionModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.AppVersionModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.AppVersionModel::class)

    appVersionModelBean.definition = appVersionModelFunction
    appVersionModelBean.kind = appVersionModelKind
    module.declareDefinition(appVersionModelBean, org.koin.core.definition.Options(override =
        false))
    val directViewHistoryModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.DirectViewHistoryModel> =
        DirectViewHistoryModelFactory
    val directViewHistoryModelKind: org.koin.core.definition.Kind =
        org.koin.core.definition.Kind.Factory
    val directViewHistoryModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.DirectViewHistoryModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.DirectViewHistoryModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.DirectViewHistoryModel::class)

    directViewHistoryModelBean.definition = directViewHistoryModelFunction
    directViewHistoryModelBean.kind = directViewHistoryModelKind
    // AlarmModel below is the last of the fourteen plain models; after it, the crm blocks repeat
    // the pattern with classes from the crm subpackages.
    module.declareDefinition(directViewHistoryModelBean,
        org.koin.core.definition.Options(override = false))
    val alarmModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.AlarmModel> =
        AlarmModelFactory
    val alarmModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val alarmModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.AlarmModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.AlarmModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.AlarmModel::class)

    alarmModelBean.definition = alarmModelFunction
    alarmModelBean.kind = alarmModelKind
    module.declareDefinition(alarmModelBean, org.koin.core.definition.Options(override =
        false))
    // The crm repositories come from the retrofit.crm.repository subpackage but are declared on
    // the same module and under the same override rule, so a caller resolves them exactly like the
    // repositories above.
    val crmEventRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.crm.repository.CrmEventRepository> =
        CrmEventRepositoryFactory
    // As in every block, the bean below is built and filled by hand.
    val crmEventRepositoryKind: org.koin.core.definition.Kind =
        org.koin.core.definition.Kind.Factory
    val crmEventRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.crm.repository.CrmEventRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.crm.repository.CrmEventRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.crm.repository.CrmEventRepository::class)

    crmEventRepositoryBean.definition = crmEventRepositoryFunction
    crmEventRepositoryBean.kind = crmEventRepositoryKind
    // If a declaration here throws, invoke stops and none of the blocks after it are declared, so
    // the position of a block decides which bindings would be absent after such a failure.
    module.declareDefinition(crmEventRepositoryBean, org.koin.core.definition.Options(override =
        false))
    val crmTicketRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.crm.repository.CrmTicketRepository> =
        CrmTicketRepositoryFactory
    val crmTicketRepositoryKind: org.koin.core.definition.Kind =
        org.koin.core.definition.Kind.Factory
    val crmTicketRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.crm.repository.CrmTicketRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.crm.repository.CrmTicketRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.crm.repository.CrmTicketRepository::class)

    crmTicketRepositoryBean.definition = crmTicketRepositoryFunction
    crmTicketRepositoryBean.kind = crmTicketRepositoryKind
    module.declareDefinition(crmTicketRepositoryBean, org.koin.core.definition.Options(override =
        false))
    val crmAlarmRepositoryFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.retrofit.crm.repository.CrmAlarmRepository> =
        CrmAlarmRepositoryFactory
    val crmAlarmRepositoryKind: org.koin.core.definition.Kind =
        org.koin.core.definition.Kind.Factory
    val crmAlarmRepositoryBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.crm.repository.CrmAlarmRepository> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.retrofit.crm.repository.CrmAlarmRepository>(null,
        null, kr.or.norlario.portalapp.retrofit.crm.repository.CrmAlarmRepository::class)

    crmAlarmRepositoryBean.definition = crmAlarmRepositoryFunction
    crmAlarmRepositoryBean.kind = crmAlarmRepositoryKind
    module.declareDefinition(crmAlarmRepositoryBean, org.koin.core.definition.Options(override =
        false))
    // The crm models live under datasource.Model.crm and are bound as factories like every other
    // model; CrmEventModel and CrmEventRepository are distinct classes and therefore distinct
    // keys.
    val crmEventModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.crm.CrmEventModel> =
        CrmEventModelFactory
    val crmEventModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val crmEventModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.crm.CrmEventModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.crm.CrmEventModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.crm.CrmEventModel::class)

    crmEventModelBean.definition = crmEventModelFunction
    crmEventModelBean.kind = crmEventModelKind
    module.declareDefinition(crmEventModelBean, org.koin.core.definition.Options(override =
        false))
    val crmTicketModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.crm.CrmTicketModel> =
        CrmTicketModelFactory
    val crmTicketModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val crmTicketModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.crm.CrmTicketModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.crm.CrmTicketModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.crm.CrmTicketModel::class)

    crmTicketModelBean.definition = crmTicketModelFunction
    crmTicketModelBean.kind = crmTicketModelKind
    module.declareDefinition(crmTicketModelBean, org.koin.core.definition.Options(override =
        false))
    // The last block: once its declaration below returns, invoke ends with all thirty-five factory
    // bindings recorded on the module, and none of their creation functions has been called yet.
    val crmAlarmModelFunction: Function2<org.koin.core.scope.Scope,
        org.koin.core.parameter.DefinitionParameters, kr.or.norlario.portalapp.datasource.Model.crm.CrmAlarmModel> =
        CrmAlarmModelFactory
    val crmAlarmModelKind: org.koin.core.definition.Kind = org.koin.core.definition.Kind.Factory
    val crmAlarmModelBean:
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.crm.CrmAlarmModel> =
        org.koin.core.definition.BeanDefinition<kr.or.norlario.portalapp.datasource.Model.crm.CrmAlarmModel>(null,
        null, kr.or.norlario.portalapp.datasource.Model.crm.CrmAlarmModel::class)

    crmAlarmModelBean.definition = crmAlarmModelFunction
    crmAlarmModelBean.kind = crmAlarmModelKind
    module.declareDefinition(crmAlarmModelBean, org.koin.core.definition.Options(override =
        false))
  }
}

/*
 * Builds a Koin dependency graph. Each API client gets the shared response processor, each
 * repository gets its API interface, and each view model gets a repository plus a coroutine scope.
 * Bindings resolve lazily when get is called, so the order of declarations inside the module does
 * not matter. Only the response processor is a single; every other binding builds a new instance
 * on each request.
 */
package app.di2

import app.api2.AttendeesApi
import app.api2.AttendeesApiImpl
import app.api2.CardApi
import app.api2.CardPostApi
import app.api2.CardUpdateApi
import app.api2.ConfigApi
import app.api2.CustomFeedsApi
import app.api2.CustomFeedsApiImpl
import app.api2.OrganizationDetailsAndUserInfoApi
import app.api2.PagedTrainingApi
import app.api2.PollApiImpl
import app.api2.QuizApiImpl
import app.feed.model.CardsMappingUtil
import app.feed.repository.DefaultFeedsDataSource
import app.feed.repository.DefaultFeedsRepository
import app.feed.repository.DetailViewRepository
import app.feed.repository.DetailViewRepositoryImpl
import app.feed.repository.OrganizationRepository
import app.feed.repository.OrganizationRepositoryImpl
import app.feed.repository.PollRepository
import app.feed.repository.PollRepositoryImpl
import app.feed.repository.QuizRepository
import app.feed.repository.QuizRepositoryImpl
import app.feed.repository.TrainingListRepository
import app.feed.repository.TrainingListRepositoryImpl
import app.feed.repository.UrlFeedsSource
import app.feed.repository.UrlFeedsSourceImpl
import app.resource.ApiResponseProcessor
import com.zalnovik.mobilesharedmodule.networking.api.DefaultFeedsApi
import com.zalnovik.mobilesharedmodule.networking.api.DetailViewApi
import org.koin.dsl.module
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import calrolix.LxpAttendeesViewModel
import calrolix.LxpDetailViewModel
import calrolix.CalroLixViewModel
import calrolix.LxpPollCardViewModel
import calrolix.ZalvoTraCardViewModel

/**
 * Holds every binding the app registers, and getModules hands it to Koin at startup.
 */
val appModule = module {

    // Declared with single, so all API clients share one processor instance for the life of the
    // Koin context.
    single { ApiResponseProcessor() }
    factory<CardsMappingUtil> { CardsMappingUtil() }

    // Bound to the ConfigApi interface, which OrganizationRepository requests below; asking for
    // the concrete class instead would not resolve.
    factory<ConfigApi> { OrganizationDetailsAndUserInfoApi(processApiResponse = get<ApiResponseProcessor>()) }
    /**card details*/
    factory<CardApi> { DetailViewApi(processApiResponse = get<ApiResponseProcessor>()) }
    // Repositories depend only on API interfaces, so swapping an implementation means changing
    // just its factory line.
    factory<DetailViewRepository> { DetailViewRepositoryImpl(detailViewApi = get<CardApi>()) }

    /**feeds*/
    factory<PagedTrainingApi> { DefaultFeedsApi(processApiResponse = get<ApiResponseProcessor>()) }
    factory<OrganizationRepository> { OrganizationRepositoryImpl(organizationDetailsAndUserInfoApi = get<ConfigApi>()) }
    // Each feeds repository receives its own fresh mapping util, because CardsMappingUtil is
    // registered as a factory.
    factory<DefaultFeedsDataSource> { DefaultFeedsRepository(defaultFeedsApi = get<PagedTrainingApi>(), cardsMappingUtil = get<CardsMappingUtil>()) }


    /**custom feeds*/
    factory<CustomFeedsApi> { CustomFeedsApiImpl(processApiResponse = get<ApiResponseProcessor>()) }
    factory<UrlFeedsSource> { UrlFeedsSourceImpl(customFeedsApi = get<CustomFeedsApi>(), cardsMappingUtil = get<CardsMappingUtil>()) }


    /**attendees*/
    factory<AttendeesApi> { AttendeesApiImpl(processApiResponse = get<ApiResponseProcessor>()) }
    factory<TrainingListRepository> { TrainingListRepositoryImpl(attendeesApi = get<AttendeesApi>()) }


    /**quiz card update*/
    factory<CardUpdateApi> { QuizApiImpl(processApiResponse = get<ApiResponseProcessor>()) }
    factory<QuizRepository> { QuizRepositoryImpl(quizApi = get<CardUpdateApi>()) }

    /**poll card update*/
    factory<CardPostApi> { PollApiImpl(processApiResponse = get<ApiResponseProcessor>()) }
    factory<PollRepository> { PollRepositoryImpl(pollApi = get<CardPostApi>()) }

    /**
     * view models */
    factory<CalroLixViewModel> { CalroLixViewModel(viewModelCoroutineScope = get<CoroutineScope>(), organizationDetailsAndUserInfoRepository = get<OrganizationRepository>(), defaultFeedsRepository = get<DefaultFeedsDataSource>(), customFeedsRepository = get<UrlFeedsSource>()) }

    // Arguments are passed by position here, so their order must match the constructor's parameter
    // order.
    factory<LxpDetailViewModel> { LxpDetailViewModel(get<CoroutineScope>(), get<DetailViewRepository>()) }

    factory<LxpAttendeesViewModel> { LxpAttendeesViewModel(viewModelCoroutineScope = get<CoroutineScope>(), attendeesRepository = get<TrainingListRepository>()) }

    factory<ZalvoTraCardViewModel> { ZalvoTraCardViewModel(viewModelCoroutineScope = get<CoroutineScope>(), quizCardRepository = get<QuizRepository>()) }

    factory<LxpPollCardViewModel> { LxpPollCardViewModel(viewModelCoroutineScope = get<CoroutineScope>(), pollRepository = get<PollRepository>()) }

    // Each view model gets a new scope. SupervisorJob keeps one failed child coroutine from
    // cancelling its siblings, and work runs on the Default dispatcher rather than the main
    // thread. Nothing in this module cancels the scope.
    factory<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }



}

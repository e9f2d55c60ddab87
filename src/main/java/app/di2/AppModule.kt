package app.di2

import app.api2.AttendeesApi
import app.api2.AttendeesApiImpl
import app.api2.CardApi
import app.api2.CardPostApi
import app.api2.CardUpdateApi
import app.api2.ConfigApi
import app.api2.CustomFeedsApi
import app.api2.CustomFeedsApiImpl
import app.api2.DetailViewApiImpl
import app.api2.FeedsApiImpl
import app.api2.OrganizationDetailsAndUserInfoApi
import app.api2.PagedTrainingApi
import app.api2.PollApiImpl
import app.api2.QuizApiImpl
import app.feed.model.CardsMappingUtil
import app.feed.repository.DefaultFeedsDataSource
import app.feed.repository.DefaultFeedsDataSourceImpl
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
import org.koin.dsl.module
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import calrolix.LxpAttendeesViewModel
import calrolix.LxpDetailViewModel
import calrolix.CalroLixViewModel
import calrolix.LxpPollCardViewModel
import calrolix.ZalvoTraCardViewModel

val appModule = module {

    // One shared instance, so every Api implementation below receives this same processor.
    single { ApiResponseProcessor() }
    // As a factory, each get() builds a new mapper, so the two feed sources never share one.
    factory<CardsMappingUtil> { CardsMappingUtil() }

    // Factories from here on create fresh instances per get(), so repositories never share an Api
    // object.
    factory<ConfigApi> { OrganizationDetailsAndUserInfoApi(processor = get<ApiResponseProcessor>()) }
    /**card details*/
    factory<CardApi> { DetailViewApiImpl(processor = get<ApiResponseProcessor>()) }
    factory<DetailViewRepository> { DetailViewRepositoryImpl(store = get<CardApi>()) }

    /**feeds*/
    factory<PagedTrainingApi> { FeedsApiImpl(processorFeeds = get<ApiResponseProcessor>()) }
    factory<OrganizationRepository> { OrganizationRepositoryImpl(reader = get<ConfigApi>()) }
    factory<DefaultFeedsDataSource> { DefaultFeedsDataSourceImpl(api = get<PagedTrainingApi>(), cardsMappingUtil = get<CardsMappingUtil>()) }


    /**custom feeds*/
    factory<CustomFeedsApi> { CustomFeedsApiImpl(processorFeeds = get<ApiResponseProcessor>()) }
    factory<UrlFeedsSource> { UrlFeedsSourceImpl(api = get<CustomFeedsApi>(), cardsMappingUtil = get<CardsMappingUtil>()) }


    /**attendees*/
    factory<AttendeesApi> { AttendeesApiImpl(processorAttendees = get<ApiResponseProcessor>()) }
    factory<TrainingListRepository> { TrainingListRepositoryImpl(local = get<AttendeesApi>()) }


    /**quiz card update*/
    factory<CardUpdateApi> { QuizApiImpl(processorQuizUpdate = get<ApiResponseProcessor>()) }
    factory<QuizRepository> { QuizRepositoryImpl(local = get<CardUpdateApi>()) }

    /**poll card update*/
    factory<CardPostApi> { PollApiImpl(processorPollResult = get<ApiResponseProcessor>()) }
    factory<PollRepository> { PollRepositoryImpl(local = get<CardPostApi>()) }

    /**
     * view models */
    factory<CalroLixViewModel> { CalroLixViewModel(cscope = get<CoroutineScope>(), reader = get<OrganizationRepository>(), flow = get<DefaultFeedsDataSource>(), altRemote = get<UrlFeedsSource>()) }

    // As a factory, every get() returns a new view model with a new scope, so state is not shared
    // between calls.
    factory<LxpDetailViewModel> { LxpDetailViewModel(cscope = get<CoroutineScope>(), local = get<DetailViewRepository>()) }

    factory<LxpAttendeesViewModel> { LxpAttendeesViewModel(cscope = get<CoroutineScope>(), local = get<TrainingListRepository>()) }

    factory<ZalvoTraCardViewModel> { ZalvoTraCardViewModel(cscope = get<CoroutineScope>(), local = get<QuizRepository>()) }

    factory<LxpPollCardViewModel> { LxpPollCardViewModel(cscope = get<CoroutineScope>(), local = get<PollRepository>()) }

    // Each view model gets its own scope. SupervisorJob keeps one failed child coroutine from
    // cancelling its siblings, and Dispatchers.Default runs the work off the main thread. It is
    // declared after the view models that use it, which works because Koin resolves definitions
    // lazily at get() time.
    factory<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Default) }



}

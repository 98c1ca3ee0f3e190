/*
 * Assembles the app's networking, repository bindings, use cases, coroutine plumbing and
 * conference-call components for dependency injection. Requests go from Retrofit through one
 * OkHttp client, which first runs AuthorizationInterceptor and then, if a system property is set,
 * sends the request to another host. One Gson instance is shared by the Retrofit converter, the
 * PubNub data source and the notice use cases, so they all read and write JSON with the same
 * settings. Most providers are @Singleton. The Job, scope, dispatcher, notice use cases and
 * broadcast receivers are not, so each injection of those gets a fresh object.
 */
package ch.tus.ain.di

import android.content.Context
import ch.tus.ain.application.TusActivityLifeCycleListener
import ch.tus.ain.application.TusActivityLifeCycleListenerImpl
import ch.tus.ain.common.Konst
import ch.tus.ain.data.network.AuthorizationInterceptor
import ch.tus.ain.data.repository.AuthRepositoryImpl
import ch.tus.ain.data.repository.InterventionWarningRepositoryImpl
import ch.tus.ain.data.repository.MFDRepositoryImpl
import ch.tus.ain.data.repository.NoticeDataSourceImpl
import ch.tus.ain.data.repository.ObjectRepositoryImpl
import ch.tus.ain.data.repository.ProtocolRepositoryImpl
import ch.tus.ain.data.repository.PubNubDataSourceImpl
import ch.tus.ain.data.repository.UsersRepositoryImpl
import ch.tus.ain.data.repository.conference.ConferenceManagerImpl
import ch.tus.ain.data.repository.conference.ConferenceRepositoryImpl
import ch.tus.ain.data.repository.conference.ConferenceTrackerImpl
import ch.tus.ain.data.repository.revision.RevisionRepositoryImpl
import ch.tus.ain.domain.repository.AuthRepository
import ch.tus.ain.domain.repository.InterventionWarningRepository
import ch.tus.ain.domain.repository.MFDRepository
import ch.tus.ain.domain.repository.NoticeDataSource
import ch.tus.ain.domain.repository.ObjectRepository
import ch.tus.ain.domain.repository.ProtocolRepository
import ch.tus.ain.domain.repository.PubNubDataSource
import ch.tus.ain.domain.repository.UsersRepository
import ch.tus.ain.domain.repository.conference.ConferenceManager
import ch.tus.ain.domain.repository.conference.ConferenceRepository
import ch.tus.ain.domain.repository.conference.ConferenceTracker
import ch.tus.ain.domain.repository.revision.RevisionRepository
import ch.tus.ain.domain.usecase.DeleteInterventionWarningUseCase
import ch.tus.ain.domain.usecase.GetAppBannerUseCase
import ch.tus.ain.domain.usecase.GetInterventionWarningsUseCase
import ch.tus.ain.domain.usecase.notice.RetrieveUnOpenedNoticeUseCase
import ch.tus.ain.domain.usecase.notice.SaveUnOpenedNoticeUseCase
import ch.tus.ain.domain.usecase.pubnub.GetBackupPubNubDataUseCase
import ch.tus.ain.domain.usecase.pubnub.SaveBackupPubNubDataUseCase
import ch.tus.ain.domain.usecase.revision.GetObjectRevisionUseCase
import ch.tus.ain.presentation.conferencecall.CancelledCallBroadcastReceiver
import ch.tus.ain.presentation.conferencecall.ConferenceHandler
import ch.tus.ain.presentation.conferencecall.ConferenceHandlerImpl
import ch.tus.ain.presentation.objectdetails.WaitCreatedCallBroadcastReceiver
import ch.tus.ain.services.conference.TwilioMessageAsyncHandler
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
object AppModule {

    /**
     * This is private and called only by provideRetrofit, so one client exists for the singleton
     * Retrofit. Each of the three timeouts is set in seconds from its own Konst value.
     */
    private fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .readTimeout(Konst.READ_TIMEOUT_IN_SECOND, TimeUnit.SECONDS)
            .connectTimeout(Konst.CONNECT_TIMEOUT_IN_SECOND, TimeUnit.SECONDS)
            .writeTimeout(Konst.WRITE_TIMEOUT_IN_SECOND, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added, so AuthorizationInterceptor
        // sees the request with its original host and the host rewrite below applies after it.
        builder.addInterceptor(AuthorizationInterceptor())
        // -Dain.backend=http://host:port sends every request to that address with its path kept
        // (the stand-in of stubs/server).
        builder.addInterceptor { chain ->
            val request = chain.request()
            // The property is read on every request, so setting it at runtime affects the next
            // call. A value that is missing or is not an absolute http or https URL, such as a
            // bare host and port with no scheme, gives null and leaves the request untouched.
            val backend = System.getProperty("ain.backend")?.toHttpUrlOrNull()
            if (backend == null) {
                chain.proceed(request)
            } else {
                // Only scheme, host and port change; the path and query stay, and any path in the
                // property is ignored. For example, with the property set to scheme http, host
                // devhost and port 8080, a request for users?id=1 keeps /app/users?id=1 but goes
                // to devhost:8080 over http. Without an explicit port, the scheme's default is
                // used, which is 80 for http.
                val url = request.url.newBuilder()
                    .scheme(backend.scheme)
                    .host(backend.host)
                    .port(backend.port)
                    .build()
                // newBuilder keeps the method, headers and body, so headers set earlier in the
                // chain also reach the redirected host.
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
        return builder.build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(gson: Gson): Retrofit {
        // Retrofit rejects a base URL without a trailing slash. Relative endpoint paths resolve
        // under /app/, while a path starting with a slash would replace it.
        return Retrofit.Builder()
            .baseUrl("https://api.service.example/app/")
            .client(createClient())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // Pretty printing adds line breaks and indentation to all JSON this instance writes,
        // including request bodies and data written by the use cases that receive it. Lenient mode
        // relaxes parsing of malformed input.
        return GsonBuilder()
            .setPrettyPrinting()
            .setLenient()
            .create()
    }

    @Provides
    @Singleton
    fun provideLoginRepository(authRepositoryImpl: AuthRepositoryImpl): AuthRepository {
        return authRepositoryImpl
    }

    @Provides
    @Singleton
    fun provideUserRepository(usersRepositoryImpl: UsersRepositoryImpl): UsersRepository {
        return usersRepositoryImpl
    }

    @Provides
    @Singleton
    fun provideObjectRepository(objectRepositoryImpl: ObjectRepositoryImpl): ObjectRepository {
        return objectRepositoryImpl
    }

    @Provides
    @Singleton
    fun provideProtocolRepository(protocolRepositoryImpl: ProtocolRepositoryImpl): ProtocolRepository {
        return protocolRepositoryImpl
    }

    @Provides
    @Singleton
    fun provideNoticeDataSource(noticeDataSourceImpl: NoticeDataSourceImpl): NoticeDataSource {
        return noticeDataSourceImpl
    }

    /**
     * The use case is built by hand from the MFDRepository binding below, since Dagger resolves
     * providers regardless of declaration order.
     */
    @Provides
    @Singleton
    fun provideAppBannerUseCase(
        mfdRepository: MFDRepository
    ): GetAppBannerUseCase {
        return GetAppBannerUseCase(mfdRepository)
    }

    @Provides
    @Singleton
    fun provideMFDRepository(mfdRepositoryImpl: MFDRepositoryImpl): MFDRepository {
        return mfdRepositoryImpl
    }

    @Provides
    @Singleton
    fun provideInterventionWarningRepository(interventionWarningRepositoryImpl: InterventionWarningRepositoryImpl): InterventionWarningRepository {
        return interventionWarningRepositoryImpl
    }

    @Provides
    @Singleton
    fun provideConferenceRepository(conferenceRepository: ConferenceRepositoryImpl): ConferenceRepository {
        return conferenceRepository
    }

    @Provides
    @Singleton
    fun provideGetInterventionWarningsUseCase(interventionWarningRepository: InterventionWarningRepository): GetInterventionWarningsUseCase {
        return GetInterventionWarningsUseCase(interventionWarningRepository)
    }

    @Provides
    @Singleton
    fun provideDeleteInterventionWarningUseCase(interventionWarningRepository: InterventionWarningRepository): DeleteInterventionWarningUseCase {
        return DeleteInterventionWarningUseCase(interventionWarningRepository)
    }

    @Provides
    @Singleton
    fun provideActivityLifeCycleListener(): TusActivityLifeCycleListener =
        TusActivityLifeCycleListenerImpl()

    /**
     * Built by hand with the application context and the shared Gson. The save and get backup use
     * cases below both receive this same instance.
     */
    @Provides
    @Singleton
    fun providePubNubDataSource(
        @ApplicationContext context: Context,
        gson: Gson
    ): PubNubDataSource {
        return PubNubDataSourceImpl(
            context,
            gson
        )
    }

    @Provides
    @Singleton
    fun provideSaveBackupPubNubRegisterDataUseCase(
        dataSource: PubNubDataSource
    ): SaveBackupPubNubDataUseCase {
        return SaveBackupPubNubDataUseCase(
            dataSource
        )
    }

    @Provides
    @Singleton
    fun provideGetBackupPubNubRegisterDataUseCase(
        dataSource: PubNubDataSource
    ): GetBackupPubNubDataUseCase {
        return GetBackupPubNubDataUseCase(
            dataSource
        )
    }

    /**
     * Unscoped, so each injection constructs a new use case. Both notice use cases share the
     * singleton Gson, so saving and retrieving use the same JSON settings.
     */
    @Provides
    fun provideSaveUnOpenedNoticeUseCase(
        gson: Gson
    ): SaveUnOpenedNoticeUseCase {
        return SaveUnOpenedNoticeUseCase(
            gson
        )
    }

    @Provides
    fun provideRetrieveUnOpenedNoticeUseCase(
        gson: Gson
    ): RetrieveUnOpenedNoticeUseCase {
        return RetrieveUnOpenedNoticeUseCase(
            gson
        )
    }

    /**
     * Unscoped, so each CoroutineScope built below gets its own new Job, and cancelling one
     * injected scope does not cancel another.
     */
    @Provides
    fun provideCoroutineJob(): Job = Job()

    @Provides
    fun provideMainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main

    /**
     * Combines a fresh Job with Dispatchers.IO. For a singleton consumer such as
     * TwilioMessageAsyncHandler, this scope is created only once.
     */
    @Provides
    fun provideIOCoroutineScope(
        job: Job
    ): CoroutineScope {
        return CoroutineScope(job + Dispatchers.IO)
    }

    /**
     * Receives the same ConferenceManager singleton that ConferenceTracker wraps, plus an IO scope
     * and the main dispatcher.
     */
    @Provides
    @Singleton
    fun provideTwilioMessageAsyncHandler(
        @ApplicationContext context: Context,
        coroutineScope: CoroutineScope,
        mainDispatcher: MainCoroutineDispatcher,
        conferenceManager: ConferenceManager,
        conferenceTracker: ConferenceTracker
    ): TwilioMessageAsyncHandler {
        return TwilioMessageAsyncHandler(
            context,
            coroutineScope,
            mainDispatcher,
            conferenceManager,
            conferenceTracker
        )
    }

    /**
     * Unscoped, so every injection creates a new receiver instance.
     */
    @Provides
    fun provideWaitCreatedCallBroadcastReceiver() =
        WaitCreatedCallBroadcastReceiver()


    @Provides
    @Singleton
    fun provideConferenceHandler(
        @ApplicationContext context: Context
    ): ConferenceHandler {
        return ConferenceHandlerImpl(
            context
        )
    }

    /**
     * ConferenceManagerImpl needs only the application context. ConferenceTracker and
     * TwilioMessageAsyncHandler both depend on this single instance, so Dagger creates it before
     * either of them.
     */
    @Provides
    @Singleton
    fun provideConferenceManager(
        @ApplicationContext context: Context
    ): ConferenceManager {
        return ConferenceManagerImpl(
            context
        )
    }

    @Provides
    @Singleton
    fun provideConferenceTracker(
        conferenceManager: ConferenceManager
    ): ConferenceTracker {
        return ConferenceTrackerImpl(
            conferenceManager
        )
    }

    @Provides
    fun provideCancelledCallBroadcastReceiver() =
        CancelledCallBroadcastReceiver()

    /**
     * The use case takes the RevisionRepository interface, which provideRevisionRepository binds
     * to RevisionRepositoryImpl.
     */
    @Provides
    @Singleton
    fun provideRevisionUseCase(
        revisionRepository: RevisionRepository
    ): GetObjectRevisionUseCase {
        return GetObjectRevisionUseCase(revisionRepository)
    }

    @Provides
    @Singleton
    fun provideRevisionRepository(
        revisionRepositoryImpl: RevisionRepositoryImpl
    ): RevisionRepository {
        return revisionRepositoryImpl
    }

}

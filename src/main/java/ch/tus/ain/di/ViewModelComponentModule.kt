/*
 * Builds five network repositories, each directly from the shared Retrofit and a NetworkHandler.
 * None is scoped, so every injection constructs a new repository object. They all take the
 * Retrofit binding from AppModule's singleton provider, so they share one HTTP client, its
 * interceptors and Gson.
 */
package ch.tus.ain.di

import ch.tus.ain.data.network.NetworkHandler
import ch.tus.ain.data.repository.AcknowledgeAlarmRepositoryImpl
import ch.tus.ain.data.repository.CreateInterventionRepositoryImpl
import ch.tus.ain.data.repository.InstructionRepositoryImpl
import ch.tus.ain.data.repository.SignalFlipperingRepositoryImpl
import ch.tus.ain.data.repository.SignalRepositoryImpl
import ch.tus.ain.domain.repository.AcknowledgeAlarmRepository
import ch.tus.ain.domain.repository.CreateInterventionRepository
import ch.tus.ain.domain.repository.InstructionRepository
import ch.tus.ain.domain.repository.SignalFlipperingRepository
import ch.tus.ain.domain.repository.SignalRepository
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
object ViewModelComponentModule {
    /**
     * Unlike the bindings in AppModule, the implementation is constructed by hand here. Adding a
     * constructor parameter to InstructionRepositoryImpl means changing this call as well, and the
     * same holds for the four providers below.
     */
    @Provides
    fun provideInstructionRepository(
        retrofit: Retrofit,
        networkHandler: NetworkHandler
    ): InstructionRepository {
        return InstructionRepositoryImpl(
            retrofit,
            networkHandler
        )
    }

    @Provides
    fun provideAcknowledgeAlarmRepository(
        retrofit: Retrofit,
        networkHandler: NetworkHandler
    ): AcknowledgeAlarmRepository {
        return AcknowledgeAlarmRepositoryImpl(
            retrofit,
            networkHandler
        )
    }

    @Provides
    fun provideCreateInterventionRepository(
        retrofit: Retrofit,
        networkHandler: NetworkHandler
    ): CreateInterventionRepository {
        return CreateInterventionRepositoryImpl(
            retrofit,
            networkHandler
        )
    }

    @Provides
    fun provideSignalRepository(
        retrofit: Retrofit,
        networkHandler: NetworkHandler
    ): SignalRepository {
        return SignalRepositoryImpl(
            retrofit,
            networkHandler
        )
    }

    /**
     * A new SignalFlipperingRepositoryImpl is built on each injection, so no state is kept between
     * injection points.
     */
    @Provides
    fun provideSignalFlipperingRepository(
        retrofit: Retrofit,
        networkHandler: NetworkHandler
    ): SignalFlipperingRepository {
        return SignalFlipperingRepositoryImpl(
            retrofit,
            networkHandler
        )
    }
}

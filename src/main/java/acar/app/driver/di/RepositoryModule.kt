/*
 * Builds each driver repository from the network interface it wraps, so that code asking for a
 * repository never wires up its API client itself. Every provider is marked Singleton, so one
 * instance per component is shared by every injection point. Dagger resolves the parameters from
 * other bindings: the network interfaces come from elsewhere, SetupRepository comes from this same
 * module, and the Context comes through Hilt's application qualifier. Dagger builds dependencies
 * before the objects that need them, so SetupRepository is always created before
 * RegistrationRepository, and callers never need to follow any call order.
 */
package acar.app.driver.di

import acar.app.driver.repository.AcceptOrderRepository
import acar.app.driver.repository.AskPhotoRepository
import acar.app.driver.repository.ChangeOrderRepository
import acar.app.driver.repository.DelayedOrderRepository
import acar.app.driver.repository.DriverRepository
import acar.app.driver.repository.FreeOrderRepository
import acar.app.driver.repository.HistoryOrderRepository
import acar.app.driver.repository.OrderInfoRepository
import acar.app.driver.repository.ProfileRepository
import acar.app.driver.repository.PushRepository
import acar.app.driver.repository.RegistrationRepository
import acar.app.driver.repository.SetupRepository
import acar.app.driver.repository.SyncRepository
import acar.app.driver.repository.WorkRepository
import acar.app.network.interfaces.AcceptOrderInterface
import acar.app.network.interfaces.AskPhotoInterface
import acar.app.network.interfaces.ChangedOrderInterface
import acar.app.network.interfaces.DelayedOrderInterface
import acar.app.network.interfaces.DriverInterface
import acar.app.network.interfaces.FreeOrderInterface
import acar.app.network.interfaces.HistoryOrderInterface
import acar.app.network.interfaces.OrderInfoInterface
import acar.app.network.interfaces.ProfileInterface
import acar.app.network.interfaces.PushInterface
import acar.app.network.interfaces.RegistrationInterface
import acar.app.network.interfaces.SetupInterface
import acar.app.network.interfaces.SyncInterface
import acar.app.network.interfaces.UserInterface
import acar.app.network.interfaces.WorkInterface

import android.content.Context

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    /**
     * Because of the Singleton scope, screens that inject AcceptOrderRepository get one shared
     * object, so any state it keeps is seen by all of them.
     */
    @Singleton
    @Provides
    fun providesAcceptOrderRepository(acceptOrderApi: AcceptOrderInterface): AcceptOrderRepository{
        return AcceptOrderRepository(acceptOrderApi)
    }

    @Singleton
    @Provides
    fun providesChangeOrderRepository(changedOrderApi: ChangedOrderInterface): ChangeOrderRepository{
        return ChangeOrderRepository(changedOrderApi)
    }

    @Singleton
    @Provides
    fun providesDelayedOrderRepository(delayedOrderApi: DelayedOrderInterface): DelayedOrderRepository{
        return DelayedOrderRepository(delayedOrderApi)
    }

    @Singleton
    @Provides
    fun providesFreeOrderRepository(freeOrderApi: FreeOrderInterface): FreeOrderRepository{
        return FreeOrderRepository(freeOrderApi)
    }

    @Singleton
    @Provides
    fun providesHistoryOrderRepository(historyOrderApi: HistoryOrderInterface): HistoryOrderRepository{
        return HistoryOrderRepository(historyOrderApi)
    }

    @Singleton
    @Provides
    fun providesOrderInfoRepository(orderInfoApi: OrderInfoInterface): OrderInfoRepository{
        return OrderInfoRepository(orderInfoApi)
    }

    /**
     * This is the only provider here that takes another repository. Dagger passes in the same
     * scoped SetupRepository that providesSetupRepository creates, so registration and other users
     * of SetupRepository work on one shared instance.
     */
    @Singleton
    @Provides
    fun providesRegistrationRepository(
        registrationInterface: RegistrationInterface,
        userInterface: UserInterface, setupRepository: SetupRepository): RegistrationRepository{
        return RegistrationRepository(registrationInterface, userInterface, setupRepository)
    }

    @Singleton
    @Provides
    fun providesProfileRepository(profileApi: ProfileInterface): ProfileRepository{
        return ProfileRepository(profileApi)
    }

    @Singleton
    @Provides
    fun providesPushRepository(pushApi: PushInterface): PushRepository{
        return PushRepository(pushApi)
    }

    /**
     * This instance is both injected on its own and consumed by providesRegistrationRepository. If
     * its scope were dropped, registration would get a separate copy.
     */
    @Singleton
    @Provides
    fun providesSetupRepository(setupApi: SetupInterface): SetupRepository{
        return SetupRepository(setupApi)
    }

    @Singleton
    @Provides
    fun providesWorkRepository(workApi: WorkInterface): WorkRepository{
        return WorkRepository(workApi)
    }

    @Singleton
    @Provides
    fun providesSyncRepository(syncApi: SyncInterface): SyncRepository{
        return SyncRepository(syncApi)
    }

    @Singleton
    @Provides
    fun providesDriverRepository(driverApi: DriverInterface): DriverRepository{
        return DriverRepository(driverApi)
    }

    /**
     * The ApplicationContext qualifier makes Hilt supply the application context rather than an
     * activity's. A singleton that outlives screens can then hold it without keeping a destroyed
     * activity alive.
     */
    @Singleton
    @Provides
    fun providesAskPhotoRepository(
        askPhotoInterface: AskPhotoInterface,
        @ApplicationContext context: Context
    ): AskPhotoRepository {
        return AskPhotoRepository(askPhotoInterface, context)
    }
}

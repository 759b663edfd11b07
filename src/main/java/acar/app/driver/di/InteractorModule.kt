/*
 * Dagger module that wraps each repository in the interactor built on it, with one constructor
 * call per provider. Every provider is @Singleton, so each interactor is built once per component
 * and shared by everything that injects it. Each interactor holds the single repository instance
 * Dagger supplies. No provider here depends on another, so their order does not matter.
 * RegistrationInteractor is the only one that also receives a Context.
 */
package acar.app.driver.di

import acar.app.driver.interactor.AcceptOrderInteractor
import acar.app.driver.interactor.AskPhotoInteractor
import acar.app.driver.interactor.ChangeOrderInteractor
import acar.app.driver.interactor.DelayedOrderInteractor
import acar.app.driver.interactor.DriverInteractor
import acar.app.driver.interactor.FreeOrderInteractor
import acar.app.driver.interactor.HistoryOrderInteractor
import acar.app.driver.interactor.OrderInfoInteractor
import acar.app.driver.interactor.ProfileInteractor
import acar.app.driver.interactor.PushInteractor
import acar.app.driver.interactor.RegistrationInteractor
import acar.app.driver.interactor.SetupInteractor
import acar.app.driver.interactor.SyncInteractor
import acar.app.driver.interactor.WorkInteractor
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

import android.content.Context

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class InteractorModule {
	/**
	 * Every provider below follows this pattern: Dagger resolves the repository parameter and
	 * passes it straight to the interactor constructor, with no other setup.
	 */
	@Provides
	@Singleton
	fun providesAcceptOrderInteractor(acceptOrderRepository: AcceptOrderRepository): AcceptOrderInteractor {
		return AcceptOrderInteractor(acceptOrderRepository)
	}
	
	@Provides
	@Singleton
	fun providesChangeOrderInteractor(changeOrderRepository: ChangeOrderRepository): ChangeOrderInteractor {
		return ChangeOrderInteractor(changeOrderRepository)
	}
	
	@Provides
	@Singleton
	fun providesDelayedOrderInteractor(delayedOrderRepository: DelayedOrderRepository): DelayedOrderInteractor {
		return DelayedOrderInteractor(delayedOrderRepository)
	}
	
	@Provides
	@Singleton
	fun providesFreeOrderInteractor(freeOrderRepository: FreeOrderRepository): FreeOrderInteractor {
		return FreeOrderInteractor(freeOrderRepository)
	}
	
	@Provides
	@Singleton
	fun providesHistoryOrderInteractor(historyOrderRepository: HistoryOrderRepository): HistoryOrderInteractor {
		return HistoryOrderInteractor(historyOrderRepository)
	}
	
	@Provides
	@Singleton
	fun providesOrderInfoInteractor(orderInfoRepository: OrderInfoRepository): OrderInfoInteractor {
		return OrderInfoInteractor(orderInfoRepository)
	}
	
	@Provides
	@Singleton
	fun providesProfileInteractor(profileRepository: ProfileRepository): ProfileInteractor {
		return ProfileInteractor(profileRepository)
	}
	
	@Provides
	@Singleton
	fun providesPushInteractor(pushRepository: PushRepository): PushInteractor {
		return PushInteractor(pushRepository)
	}
	
	@Provides
	@Singleton
	fun providesRegistrationInteractor(
		@ApplicationContext context: Context, registrationRepository: RegistrationRepository
	): RegistrationInteractor {
		return RegistrationInteractor(context, registrationRepository)
	}
	
	@Provides
	@Singleton
	fun providesSetupInteractor(setupRepository: SetupRepository): SetupInteractor {
		return SetupInteractor(setupRepository)
	}
	
	/**
	 * Because interactors are singletons, any state one keeps in its fields persists across every
	 * screen that injects it.
	 */
	@Provides
	@Singleton
	fun providesWorkInteractor(workRepository: WorkRepository): WorkInteractor {
		return WorkInteractor(workRepository)
	}
	
	@Provides
	@Singleton
	fun providesSyncInteractor(syncRepository: SyncRepository): SyncInteractor {
		return SyncInteractor(syncRepository)
	}
	
	@Provides
	@Singleton
	fun providesDriverInteractor(driverRepository: DriverRepository): DriverInteractor {
		return DriverInteractor(driverRepository)
	}
	
	@Provides
	@Singleton
	fun providesAskPhotoInteractor(askPhotoRepository: AskPhotoRepository): AskPhotoInteractor {
		return AskPhotoInteractor(askPhotoRepository)
	}
}

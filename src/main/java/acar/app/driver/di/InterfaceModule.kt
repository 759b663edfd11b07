/*
 * Dagger module that builds the Retrofit service proxies for the network interfaces. Each provider
 * calls create on the Retrofit chosen by its @Named qualifier: "AUTH" for almost all services,
 * "REG" for RegistrationInterface and "SYNC" for SyncInterface. Each service therefore uses that
 * instance's base URL and client settings. All providers are @Singleton, so one proxy per
 * interface is created and reused.
 */
package acar.app.driver.di

import acar.app.network.interfaces.AcceptOrderInterface
import acar.app.network.interfaces.AskPhotoInterface
import acar.app.network.interfaces.ChangedOrderInterface
import acar.app.network.interfaces.ChatInterface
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

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class InterfaceModule {
	@Provides
	@Singleton
	fun provideAcceptOrderInterface(@Named("AUTH") retrofit: Retrofit): AcceptOrderInterface {
		// create returns a dynamic proxy that turns calls on the interface's annotated methods
		// into requests made through the Retrofit instance passed in.
		return retrofit.create(AcceptOrderInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideChangedOrderInterface(@Named("AUTH") retrofit: Retrofit): ChangedOrderInterface {
		return retrofit.create(ChangedOrderInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideChatInterface(@Named("AUTH") retrofit: Retrofit): ChatInterface {
		return retrofit.create(ChatInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideDelayedOrderInterface(@Named("AUTH") retrofit: Retrofit): DelayedOrderInterface {
		return retrofit.create(DelayedOrderInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideDriverInterface(@Named("AUTH") retrofit: Retrofit): DriverInterface {
		return retrofit.create(DriverInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideFreeOrderInterface(@Named("AUTH") retrofit: Retrofit): FreeOrderInterface {
		return retrofit.create(FreeOrderInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideHistoryOrderInterface(@Named("AUTH") retrofit: Retrofit): HistoryOrderInterface {
		return retrofit.create(HistoryOrderInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideOrderInfoInterface(@Named("AUTH") retrofit: Retrofit): OrderInfoInterface {
		return retrofit.create(OrderInfoInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideProfileInterface(@Named("AUTH") retrofit: Retrofit): ProfileInterface {
		return retrofit.create(ProfileInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun providePushInterface(@Named("AUTH") retrofit: Retrofit): PushInterface {
		return retrofit.create(PushInterface::class.java)
	}
	
	/**
	 * Registration requests go through a separate Retrofit bound under "REG". Switching this
	 * qualifier to "AUTH" would send them through the client used by the other services.
	 */
	@Provides
	@Singleton
	fun provideRegistrationInterface(@Named("REG") retrofit: Retrofit): RegistrationInterface {
		return retrofit.create(RegistrationInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideUserInterface(@Named("AUTH") retrofit: Retrofit): UserInterface {
		return retrofit.create(UserInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideSetupInterface(@Named("AUTH") retrofit: Retrofit): SetupInterface {
		return retrofit.create(SetupInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideWorkInterface(@Named("AUTH") retrofit: Retrofit): WorkInterface {
		return retrofit.create(WorkInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideSyncInterface(@Named("SYNC") retrofit: Retrofit): SyncInterface {
		return retrofit.create(SyncInterface::class.java)
	}
	
	@Provides
	@Singleton
	fun provideAskPhotoInterface(@Named("AUTH") retrofit: Retrofit): AskPhotoInterface {
		return retrofit.create(AskPhotoInterface::class.java)
	}
}

/*
 * Dagger module that builds one Room database file, driver.db, and hands out its DAOs.
 * providesOrdersConverters creates the single OrdersConverters instance, and providesDatabase
 * passes it to Room through addTypeConverter. Each DAO provider then takes its DAO from that one
 * AppDatabase, so all DAOs work against the same database and its connection.
 */
package acar.app.driver.di

import acar.app.driver.database.AppDatabase
import acar.app.driver.database.converters.OrdersConverters
import acar.app.driver.database.dao.AlertsDao
import acar.app.driver.database.dao.DriversDao
import acar.app.driver.database.dao.LocationsDao
import acar.app.driver.database.dao.OrdersDao
import acar.app.driver.database.dao.TokensDao

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
	@Provides
	@Singleton
	fun providesDatabase(@ApplicationContext context: Context, ordersConverters: OrdersConverters): AppDatabase {
		// The name driver.db fixes the file on disk. Renaming it makes Room open a new, empty
		// database and leaves the existing rows in the old file.
		return Room.databaseBuilder(context, AppDatabase::class.java, "driver.db").addTypeConverter(ordersConverters).build()
	}
	
	@Provides
	@Singleton
	fun providesOrdersConverters(): OrdersConverters {
		return OrdersConverters()
	}
	
	@Provides
	@Singleton
	fun providesAlertsDao(database: AppDatabase): AlertsDao {
		return database.alertsDao()
	}
	
	@Provides
	@Singleton
	fun providesDriversDao(database: AppDatabase): DriversDao {
		return database.driversDao()
	}
	
	@Provides
	@Singleton
	fun providesLocationsDao(database: AppDatabase): LocationsDao {
		return database.locationsDao()
	}
	
	@Provides
	@Singleton
	fun providesOrdersDao(database: AppDatabase): OrdersDao {
		return database.ordersDao()
	}
	
	@Provides
	@Singleton
	fun providesTokensDao(database: AppDatabase): TokensDao {
		return database.tokensDao()
	}
}

/*
 * Declares the Room database with one table per listed entity class and one DAO getter per table;
 * Room generates the concrete subclass and the getter bodies at build time.
 */
package acar.app.driver.database

import acar.app.driver.database.dao.AlertsDao
import acar.app.driver.database.dao.DriversDao
import acar.app.driver.database.dao.LocationsDao
import acar.app.driver.database.dao.OrdersDao
import acar.app.driver.database.dao.TokensDao
import acar.app.driver.database.entities.Alerts
import acar.app.driver.database.entities.Drivers
import acar.app.driver.database.entities.Locations
import acar.app.driver.database.entities.Orders
import acar.app.driver.database.entities.Tokens

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Any change to an entity's columns needs a higher version and a matching Migration; exportSchema
 * false means Room writes no schema file.
 */
@Database(
    entities = [Alerts::class, Drivers::class, Locations::class, Orders::class, Tokens::class],
    version = 2,
    exportSchema = false
)

abstract class AppDatabase : RoomDatabase() {
    abstract fun alertsDao(): AlertsDao
    abstract fun driversDao(): DriversDao
    abstract fun locationsDao(): LocationsDao
    abstract fun ordersDao(): OrdersDao
    abstract fun tokensDao(): TokensDao
}

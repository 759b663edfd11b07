/*
 * Queries, updates and clears the drivers table, on top of the inserts inherited from BaseDao.
 */
package acar.app.driver.database.dao

import acar.app.driver.database.entities.Drivers

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class DriversDao : BaseDao<Drivers>() {

    @Query("SELECT * FROM drivers")
    abstract fun allDriversAsFlow(): Flow<List<Drivers>>

    /**
     * Returns a list because more than one row may share a phone, and emits again whenever the
     * drivers table changes; an unknown phone emits an empty list.
     */
    @Query("SELECT * FROM drivers WHERE phone = :phone")
    abstract fun driverByPhoneAsFlow(phone : String): Flow<List<Drivers>>

    open fun updateDrivers(drivers : List<Drivers>) {
        for (driver in drivers) {
            updateDriver(driver)
        }
    }

    @Query("SELECT * FROM drivers")
    abstract suspend fun allDrivers() : List<Drivers>



    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateDriver(driver: Drivers) : Int

    @Query("DELETE FROM drivers")
    abstract fun deleteAll() : Int
}

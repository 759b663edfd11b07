/*
 * Reads, updates and clears rows of the alerts table, and inherits insert and insert-or-update
 * from BaseDao.
 */
package acar.app.driver.database.dao

import acar.app.driver.database.entities.Alerts

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AlertsDao : BaseDao<Alerts>(){
    @Query("SELECT * FROM alerts")
    abstract fun allAlertsAsFlow(): Flow<List<Alerts>>

    /**
     * Runs one update per alert outside a transaction and ignores each count, so an alert whose id
     * has no row is skipped.
     */
    open fun updateAlerts(alerts : List<Alerts>) {
        for (alert in alerts) {
            updateAlert(alert)
        }
    }

    @Query("SELECT * FROM alerts")
    abstract suspend fun allAlerts() : List<Alerts>


    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateAlert(driver: Alerts) : Int

    @Query("DELETE FROM alerts")
    abstract fun deleteAll() : Int
}

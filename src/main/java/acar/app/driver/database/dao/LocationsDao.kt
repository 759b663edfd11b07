/*
 * Queries, updates and clears the locations table. The Flow methods emit a fresh list each time
 * the table changes, while the suspend method reads only once.
 */
package acar.app.driver.database.dao

import acar.app.driver.database.entities.Locations

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class LocationsDao : BaseDao<Locations>(){
    @Query("SELECT * FROM locations WHERE phone = :phone")
    abstract fun locationsByPhoneAsFlow(phone: String): Flow<List<Locations>>

    @Query("SELECT * FROM locations")
    abstract fun allLocationsAsFlow(): Flow<List<Locations>>

    /**
     * Each location is updated on its own by primary key, so if one update throws, the earlier
     * updates stay applied.
     */
    open fun updateLocations(locations : List<Locations>){
        for (location in locations){
            updateLocation(location)
        }
    }

    @Query("SELECT * FROM locations")
    abstract suspend fun allLocations() : List<Locations>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateLocation(location: Locations) : Int

    /**
     * Empties the table and returns how many rows were removed.
     */
    @Query("DELETE FROM locations")
    abstract fun deleteAll() : Int
}

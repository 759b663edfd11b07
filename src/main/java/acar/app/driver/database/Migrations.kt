/*
 * Defines a Room migration from schema version 1 to 2 that leaves existing tables and rows as they
 * are.
 */
package acar.app.driver.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration_1_2 = object : Migration(1, 2){
    override fun migrate(database: SupportSQLiteDatabase) {
        // No schema changes between version 1 and 2
    }

}

/*
 * Supplies generic insert and update methods that Room implements for each DAO subclass. It also
 * adds insert-or-update helpers, which rely on an ignored insert returning -1.
 */
package acar.app.driver.database.dao

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: List<T>): List<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(obj: List<T>)

    // insert returns -1 when the row already exists, then the callback updates it
    open fun insertOrUpdate(obj: T, updateCallback: (T)-> Unit = {update(it)}) {
        val id = insert(obj)

        if (id == -1L) {
            updateCallback(obj)
        }
    }


    open fun insertOrUpdate(objList: List<T>, updateCallback: (List<T>)-> Unit = { update(it)}){
        // The result ids line up with objList by index. For example, inserting [a, b, c] when b is
        // already stored gives something like [7, -1, 8]. Only b then goes to the callback, and
        // the callback runs only when at least one row conflicted.
        val insertResultList = insert(objList)

        val updateList = mutableListOf<T>()
        for (i in insertResultList.indices){
            if (insertResultList[i] == -1L){
                updateList.add(objList[i])
            }
        }

        if (updateList.isNotEmpty()) {
            updateCallback(updateList)
        }
    }
}

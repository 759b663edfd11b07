/*
 * Queries, updates and clears the tokens table, building on the inserts inherited from BaseDao.
 */
package acar.app.driver.database.dao

import acar.app.driver.database.entities.Tokens

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TokensDao : BaseDao<Tokens>(){
    /**
     * Emits the tokens stored for one phone and emits again on any change to the tokens table; an
     * unknown phone gives an empty list.
     */
    @Query("SELECT * FROM tokens WHERE phone = :phone")
    abstract fun tokensByPhoneAsFlow(phone: String): Flow<List<Tokens>>

    @Query("SELECT * FROM tokens")
    abstract fun allTokensAsFlow(): Flow<List<Tokens>>

    /**
     * Unlike BaseDao.update(list), this calls updateToken once per item and drops each returned
     * count.
     */
    open fun updateTokens(tokens : List<Tokens>) {
        for (token in tokens) {
            updateToken(token)
        }
    }

    @Query("SELECT * FROM tokens")
    abstract suspend fun allTokens() : List<Tokens>
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateToken(token: Tokens) : Int

    @Query("DELETE FROM tokens")
    abstract fun deleteAll() : Int
}

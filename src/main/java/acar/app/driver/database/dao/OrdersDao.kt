/*
 * Queries, updates and clears the orders table, and adds per-phone and whole-table Flow reads to
 * the inserts inherited from BaseDao.
 */
package acar.app.driver.database.dao

import acar.app.driver.database.entities.Orders
import acar.app.network.models.newModel.orderLong.OrderLong

import androidx.room.Dao
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
abstract class OrdersDao : BaseDao<Orders>() {
    /**
     * Room maps orders columns onto OrderLong fields by column name and emits one OrderLong per
     * matching row each time the table changes.
     */
    @Query("SELECT * FROM orders WHERE phone = :phone")
    abstract fun orderLongByPhoneAsFlow(phone: String): Flow<List<OrderLong>>

    @Query("SELECT * FROM orders")
    abstract fun allOrdersAsFlow(): Flow<List<Orders>>

    open fun updateOrders(orders: List<Orders>) {
        for (order in orders) {
            updateOrder(order)
        }
    }

    @Query("SELECT * FROM orders")
    abstract suspend fun allOrders(): List<Orders>

    /**
     * Returns 0 when no order has the same primary key, since an update never inserts a row.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun updateOrder(order: Orders): Int

    @Query("DELETE FROM orders")
    abstract fun deleteAll(): Int

}

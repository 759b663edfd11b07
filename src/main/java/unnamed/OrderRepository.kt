/*
 * Wraps the order, delayed-order and cancel endpoints in suspend calls that never throw to the
 * caller. Each method calls one API and unwraps the result with getOrThrow. Any Exception becomes
 * a log entry plus a fallback value: false for actions, -1 for confirmOrder and null for queries.
 * Query methods first turn epoch Long bounds into strings with DateFormatter, then map the raw
 * responses to DTOs through OrderMapper, AddressShortInfoMapper or OrderLongMapper. The class
 * keeps no state beyond the injected APIs, mappers and logger, so its methods can be called in any
 * order.
 */
package unnamed

import com.alrato.business.internal.mappers.AddressShortInfoMapper
import com.alrato.business.internal.mappers.OrderMapper

class OrderRepository(
    private val orderApi: OrderApi,
    private val delayedOrderApi: DelayedOrderApi,
    private val cancelApi: CancelApi
) {
    /**
     * The tag is set once here, so every error logged below carries the repository's class name.
     */
    private val logger = AppLog.tree.also { it.tag(OrderRepository::class.java.simpleName) }
    private val orderMapper = OrderMapper.impl
    private val addressShortInfoMapper = AddressShortInfoMapper.impl

    /**
     * A false result from the API and a thrown exception look the same to the caller, and only the
     * log shows which one happened.
     */
    suspend fun acceptDelayedOrder(orderId: Long) = try {
        delayedOrderApi.acceptOrder(orderId).getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to accept delayed order")
        false
    }

    suspend fun cancelOrderViaCancelApi(orderId: Long) = try {
        // The second argument is fixed at 1 on every call, and the request goes through
        // acceptFreeOrder on CancelApi.
        cancelApi.acceptFreeOrder(orderId, 1).getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to cancel order")
        false
    }

    suspend fun cancelAcceptOrder(orderId: Long) = try {
        orderApi.cancelAcceptOrder(orderId).getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to cancel Accept Order")
        false
    }

    suspend fun cancelChangedOrder(orderId: Long) = try {
        delayedOrderApi.cancelChangedOrder(orderId).getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to cancel Change delayed order")
        false
    }

    suspend fun cancelDelayedOrder(orderId: Long) = try {
        delayedOrderApi.cancelOrder(orderId).getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to cancel delayed order")
        false
    }

    suspend fun cancelOrder(orderId: Long) = try {
        orderApi.cancelOrder(orderId).getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to cancel order")
        false
    }

    suspend fun confirmChangedOrder(orderId: Long) = try {
        delayedOrderApi.confirmChangedOrder(orderId).getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to confirm Change delayed order")
        false
    }

    /**
     * Only arrivalTimeMin is kept from the confirmation response, and -1 marks failure, so callers
     * must check for it before using the value as minutes.
     */
    suspend fun confirmOrder(orderId: Long): Int = try {
        delayedOrderApi.confirmOrder(orderId).getOrThrow().arrivalTimeMin
    } catch (e: Exception) {
        logger.error(e, "Failed to cancel delayed order")
        -1
    }

    /**
     * The API takes isEnd first, unlike this method's signature, so the arguments are reordered
     * here. Each district becomes an OrderDistrictDto built positionally from name, id,
     * totalOrders and notViewedOrders.
     */
    suspend fun getDelayedOrdersDistricts(dateFrom: Long, dateTo: Long, isEnd: Int) = try {
        // Both bounds are formatted inside the try, so a formatting failure also ends in the null
        // result.
        val from = DateFormatter.format(dateFrom)
        val to = DateFormatter.format(dateTo)

        delayedOrderApi.getDelayedOrdersDistricts(isEnd, from, to).getOrThrow().map {
            OrderDistrictDto(it.name, it.id, it.totalOrders, it.notViewedOrders)
        }.toReadOnlyList()
    } catch (e: Exception) {
        logger.error(e, "Failed to getMyOrders")
        null
    }

    suspend fun getFreeDelayedOrders(
        isEnd: Int,
        dateFrom: Long,
        dateTo: Long,
        districtArea: Int,
    ) = try {
        val from = DateFormatter.format(dateFrom)
        val to = DateFormatter.format(dateTo)

        delayedOrderApi.getFreeDelayedOrders(isEnd, from, to, districtArea).getOrThrow().map {
            orderMapper.mapToDto(it)
        }.toReadOnlyList()
    } catch (e: Exception) {
        logger.error(e, "Failed to getFreeDelayedOrders")
        null
    }

    suspend fun getFreeOrders(
        dateFrom: Long?,
        dateTo: Long?,
        isEnd: Int,
    ) = try {
        // The nullable bounds go to DateFormatter unchanged, so the API receives whatever it
        // returns for null.
        val from = DateFormatter.format(dateFrom)
        val to = DateFormatter.format(dateTo)

        orderApi.getFreeOrders(from, to, isEnd).getOrThrow().map {
            orderMapper.mapToDto(it)
        }.toReadOnlyList()
    } catch (e: Exception) {
        logger.error(e, "Failed to get free orders")
        null
    }

    suspend fun getHistoryOrders(
        status: Int?,
        dateFrom: Long?,
        dateTo: Long?,
        page: Int?
    ) = try {
        val from = DateFormatter.format(dateFrom)
        val to = DateFormatter.format(dateTo)

        // The history endpoint wraps its list in a response object, so the orders field is
        // unpacked before mapping. Status and page are passed through as given, including null.
        orderApi.getHistoryOrders(status, from, to, page).getOrThrow().orders.map {
            orderMapper.mapToDto(it)
        }.toReadOnlyList()
    } catch (e: Exception) {
        logger.error(e, "Failed to get orders list")
        null
    }

    suspend fun getOrderDetail(orderId: Long) = try {
        // The detail DTO is built positionally, so the argument order must match OrderDetailDto's
        // constructor exactly. addressFrom and every addressTo entry go through
        // addressShortInfoMapper, while addressEnd is passed unmapped.
        orderApi.getHistoryOrderDetail(orderId).getOrThrow().let {
            // @formatter:off
            OrderDetailDto(it.id, it.date, it.classAutoName, addressShortInfoMapper.toDto(it.addressFrom), it.timeToStart, it.timeStart, it.addressTo.map { addressShortInfoMapper.toDto(it) }, it.addressEnd, it.actualTimeToEnd, it.status, it.timeTotal, it.timeToAddress, it.multiplier, it.price, it.paidWaiting, it.feeRate, it.fee, it.priceDriver, it.kmIn, it.kmOut, it.kmTotal, it.calculationId, it.calculation, it.receiptUrl, it.autoparkFee, it.autoparkFeeRate)
            // @formatter:on
        }
    } catch (e: Exception) {
        logger.error(e, "Failed to get order info at id $orderId")
        null
    }

    suspend fun getMyDelayedOrders(
        dateFrom: Long,
        dateTo: Long,
        isEnd: Int,
    ) = try {
        val from = DateFormatter.format(dateFrom)
        val to = DateFormatter.format(dateTo)

        // Here the API order is from, to, isEnd, which matches this method, unlike
        // getDelayedOrdersDistricts.
        delayedOrderApi.getMyDelayedOrders(from, to, isEnd).getOrThrow().map {
            orderMapper.mapToDto(it)
        }.toReadOnlyList()
    } catch (e: Exception) {
        logger.error(e, "Failed to getMyOrders")
        null
    }

    suspend fun getOrderInfo(orderId: Long) = try {
        // Unlike the list queries, this single response is converted by OrderLongMapper.map rather
        // than orderMapper.
        orderApi.getOrderInfo(orderId).getOrThrow().let(OrderLongMapper::map)
    } catch (e: Exception) {
        // The order id is supplied as a format argument for %d instead of being interpolated into
        // the message.
        logger.error(e, "Failed to get order info %d", orderId)
        null
    }

    suspend fun updateStatus(
        orderId: Long,
        statusId: Long,
        startLat: Long,
        startLong: Long,
        reason: Int?
    ) = try {
        // with(orderApi) only scopes the call, and the coordinates and the nullable reason are
        // forwarded unchanged.
        with(orderApi) { updateStatus(orderId, statusId, startLat, startLong, reason) }.getOrThrow()
    } catch (e: Exception) {
        logger.error(e, "Failed to update order status $orderId")
        false
    }
}

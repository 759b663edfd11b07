/*
 * Copies the six long fields of an ActiveOrderInfo into a new OrderResult, keeping the same order.
 */
package com.alrato.database.mappers;

import unnamed.ActiveOrderInfo;
import unnamed.OrderResult;

public class ActiveOrderMapperImpl implements ActiveOrderMapper {
    @Override
    public final OrderResult toDomain(ActiveOrderInfo activeOrderInfo) {
        // There is no null check, so a null argument throws NullPointerException at the first
        // field read.
        long id = activeOrderInfo.id;
        long orderId = activeOrderInfo.orderId;
        long clientId = activeOrderInfo.clientId;
        long driverId = activeOrderInfo.driverId;
        long createdAt = activeOrderInfo.createdAt;
        long updatedAt = activeOrderInfo.updatedAt;
        OrderResult orderResult = new OrderResult(id, orderId, clientId, driverId, createdAt, updatedAt);
        return orderResult;
    }
}

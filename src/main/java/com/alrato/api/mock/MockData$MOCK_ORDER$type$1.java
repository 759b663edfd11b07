/*
 * Captures BaseRespond<OrderLong> so Gson can rebuild the wrapped OrderLong value.
 */
package com.alrato.api.mock;

import com.alrato.api.data.BaseRespond;
import com.alrato.api.data.orders.OrderLong;
import com.google.gson.reflect.TypeToken;

public final class MockData$MOCK_ORDER$type$1 extends TypeToken<BaseRespond<OrderLong>> {
}

/*
 * Declares the conversion of an OrderShort into OrderSummary. MapperFactory creates the
 * implementation once and keeps it in Companion.impl, and callers reach it through the companion
 * constant.
 */
package com.alrato.business.internal.mappers;

import androidx.annotation.Keep;

import com.alrato.api.data.orders.OrderShort;

import unnamed.MapperFactory;
import unnamed.OrderSummary;

@Keep
public interface OrderMapper {
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final OrderMapper impl = (OrderMapper) MapperFactory.createImpl(OrderMapper.class);

        private Companion() {
        }
    }

    OrderSummary mapToDto(OrderShort orderShort);

    Companion companion = Companion.INSTANCE;
}

/*
 * Declares the conversion of ActiveOrderInfo into OrderResult. MapperFactory creates the
 * implementation once, which is stored in Companion.impl and reached through the companion
 * constant.
 */
package com.alrato.database.mappers;

import unnamed.ActiveOrderInfo;
import unnamed.MapperFactory;
import unnamed.OrderResult;

public interface ActiveOrderMapper {
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final ActiveOrderMapper impl = (ActiveOrderMapper) MapperFactory.createImpl(ActiveOrderMapper.class);

        private Companion() {
        }
    }

    OrderResult toDomain(ActiveOrderInfo activeOrderInfo);

    Companion companion = Companion.INSTANCE;
}

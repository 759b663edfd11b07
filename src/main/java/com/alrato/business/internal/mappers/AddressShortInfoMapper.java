/*
 * Declares two conversions, from AddressFrom and from AddressTo, into OrderCoordinates.
 * Companion.impl holds the implementation that MapperFactory creates once, when Companion is first
 * initialized, and callers reach it through the companion constant.
 */
package com.alrato.business.internal.mappers;

import androidx.annotation.Keep;

import com.alrato.api.data.AddressFrom;
import com.alrato.api.data.AddressTo;

import unnamed.MapperFactory;
import unnamed.OrderCoordinates;

@Keep
public interface AddressShortInfoMapper {
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final AddressShortInfoMapper impl = (AddressShortInfoMapper) MapperFactory.createImpl(AddressShortInfoMapper.class);

        private Companion() {
        }
    }

    OrderCoordinates toDto(AddressFrom addressFrom);

    OrderCoordinates toDto(AddressTo addressTo);

    Companion companion = Companion.INSTANCE;
}

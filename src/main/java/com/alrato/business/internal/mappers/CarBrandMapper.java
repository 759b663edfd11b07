/*
 * Declares a single conversion from an AutoBrandResponse into ModelInfo. Companion.impl holds the
 * implementation that MapperFactory creates once, when Companion is first initialized, and the
 * companion constant exposes it.
 */
package com.alrato.business.internal.mappers;

import androidx.annotation.Keep;

import com.alrato.api.data.register.AutoBrandResponse;

import unnamed.MapperFactory;
import unnamed.ModelInfo;

@Keep
public interface CarBrandMapper {
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final CarBrandMapper impl = (CarBrandMapper) MapperFactory.createImpl(CarBrandMapper.class);

        private Companion() {
        }
    }

    ModelInfo mapToDto(AutoBrandResponse autoBrandResponse);

    Companion companion = Companion.INSTANCE;
}

/*
 * Builds a ModelInfo from an AutoBrandResponse's id and name, and returns null when the response
 * is null.
 */
package com.alrato.business.internal.mappers;

import com.alrato.api.data.register.AutoBrandResponse;

import unnamed.ModelInfo;

public class CarBrandMapperImpl implements CarBrandMapper {
    @Override
    public final ModelInfo mapToDto(AutoBrandResponse autoBrandResponse) {
        if (autoBrandResponse == null) {
            return null;
        }
        String name = autoBrandResponse.getName();
        int id = autoBrandResponse.getId();
        // ModelInfo takes the id first and the name second.
        ModelInfo dto = new ModelInfo(id, name);
        return dto;
    }
}

/*
 * Gson-decoded pair of a list of city entities and the integer sent under closest_city_id.
 */
package com.alrato.api.data.register

import com.google.gson.annotations.SerializedName

data class RegistrationCitiesEntity(
    @SerializedName("cities")
    val cities: List<RegistrationCityEntity>,
    @SerializedName("closest_city_id")
    val closestCityId: Int
)

/*
 * Gson shape of the cities response, converted to RegistrationCities by toRegistrationCities.
 */
package acar.app.network.models.registration

import com.google.gson.annotations.SerializedName

data class RegistrationCitiesEntity(
        @SerializedName("cities") val cities: List<RegistrationCityEntity>,
        @SerializedName("closest_city_id") val closestCityId: Int
)

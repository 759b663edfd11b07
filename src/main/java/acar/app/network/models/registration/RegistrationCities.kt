/*
 * App-side city list plus the closest city's id, built from RegistrationCitiesEntity.
 */
package acar.app.network.models.registration

data class RegistrationCities(
        val cities: List<RegistrationCity>,
        val closestCityId: Int
)

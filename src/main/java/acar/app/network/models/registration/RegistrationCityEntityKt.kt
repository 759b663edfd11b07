/*
 * Extension mappers from Gson city entities to app models, exposed to Java as
 * RegistrationCityEntityKt.
 */
@file:JvmName("RegistrationCityEntityKt")

package acar.app.network.models.registration

fun RegistrationCityEntity.toRegistrationCity() = RegistrationCity(
        id,
        name,
        minimalAutoYear,
        agreementUrl,
        cityAgreementUrl,
        isBold
)

/**
 * Keeps list order and size; closestCityId is copied unchanged.
 */
fun RegistrationCitiesEntity.toRegistrationCities() = RegistrationCities(
        cities.map { it.toRegistrationCity() },
        closestCityId
)

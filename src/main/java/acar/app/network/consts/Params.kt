/*
 * Holds the string keys for API request parameters. Each constant's value, not its name, is what
 * the server receives, and several differ from their constant names, so look up the value before
 * matching a key against a server field.
 */
package acar.app.network.consts

/**
 * Список параметров, используемых в запросах к методам API
 */
object Params {
    const val PARAM_COUNTRY_CODE = "country_code"
    const val PARAM_PHONE = "phone"
    const val PARAM_ID = "id"
    const val PARAM_CODE = "code"
    const val PARAM_REGISTRATION_ID = "registration_id"
    /**
     * Sent as the key type.
     */
    const val PARAM_USER_TYPE = "type"
    const val PARAM_CITY_ID = "city_id"
    const val PARAM_LATITUDE = "latitude"
    const val PARAM_LONGITUDE = "longitude"
    const val PARAM_SPEED = "speed"
    /**
     * Sent as fcm_registration_id, not notifications_token.
     */
    const val PARAM_NOTIFICATIONS_TOKEN = "fcm_registration_id"
    const val PARAM_APPS_FLYER_UID = "appsflyer_device_uid"

    const val PARAM_AUTO_NUMBER = "auto_number"
    const val PARAM_AUTO_BRAND_ID = "auto_brand_id"
    const val PARAM_AUTO_MODEL_ID = "auto_model_id"
    const val PARAM_AUTO_COLOR = "auto_color"
    const val PARAM_AUTO_YEAR = "auto_year"
    const val PARAM_AUTO_NAME = "auto_name"

    const val PARAM_IS_ECONOM = "is_econom"
    const val PARAM_IS_COMFORT = "is_comfort"
    const val PARAM_IS_COMFORT_PLUS = "is_comfort_plus"

    /**
     * The server key is sign, and the constant name does not appear in the request.
     */
    const val PARAM_MD5_SIGNATURE = "sign"
    /**
     * Sent under timestamp alongside sign.
     */
    const val PARAM_TIMESTAMP = "timestamp"

    const val PARAM_BIRTHDATE = "birthdate"
    const val PARAM_DRIVER_LICENCE_NUMBER = "driver_license_number"
    const val PARAM_DRIVER_LICENSE_ISSUED_AT = "driver_license_issued_at"
    const val PARAM_PASSPORT_NUMBER = "passport_number"
    const val PARAM_PASSPORT_COUNTRY = "passport_country"
    const val PARAM_LAST_NAME = "last_name"
    /**
     * First name is sent under the bare key name, while last and middle names carry prefixes.
     */
    const val PARAM_FIRST_NAME = "name"
    const val PARAM_MIDDLE_NAME = "middle_name"
    const val PARAM_EMAIL = "email"
}

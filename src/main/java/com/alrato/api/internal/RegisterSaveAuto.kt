/*
 * Gson payload describing a car for registration: its descriptive fields, brand and model ids, and
 * class flags under snake_case keys.
 */
package com.alrato.api.internal

import com.google.gson.annotations.SerializedName

internal data class RegisterSaveAuto(
    @SerializedName(value = "auto_name")
    val autoName: String,
    @SerializedName(value = "auto_number")
    val autoNumber: String,
    @SerializedName(value = "auto_year")
    val autoYear: Int,
    @SerializedName(value = "auto_color")
    val autoColor:String,
    @SerializedName(value = "auto_brand_id")
    val brandId: Int,
    @SerializedName(value = "auto_model_id")
    val modelId: Int,
    @SerializedName(value = "is_econom")
    val isEconomy: Boolean,
    @SerializedName(value = "is_comfort")
    val isComfort: Boolean,
    @SerializedName(value = "is_comfort_plus")
    val isComfortPlus: Boolean
)

/*
 * Gson wrapper that unpacks OrderIdData from the "data" key.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

data class DataParentData(@SerializedName("data")
                              val data: OrderIdData)

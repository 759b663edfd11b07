/*
 * Carries one order id under the JSON key order_id as a non-nullable Long.
 */
package com.alrato.api.data

import com.google.gson.annotations.SerializedName

data class OrderIdData(@SerializedName("order_id")
                       val orderId: Long)

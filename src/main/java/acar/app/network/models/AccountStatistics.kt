/*
 * Holds account balance, withdrawal and friend-referral figures parsed from JSON, and every field
 * stays zero when its key is missing.
 */
package acar.app.network.models

import com.google.gson.annotations.SerializedName

data class AccountStatistics(
    @SerializedName("balance_amount")
    var balance: Float = 0F,

    @SerializedName("output_amount")
    var totalWithdrawal: Float = 0F,

    @SerializedName("friends_count")
    var driversCount: Float = 0F,

    @SerializedName("friends_amount")
    var earnedFromFriends: Float = 0F
)

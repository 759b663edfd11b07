/*
 * Gson fills this from one chat message in the server's JSON, using the snake_case keys in
 * SerializedName, such as order_id.
 */
package acar.app.network.response.chat

import com.google.gson.annotations.SerializedName

data class ChatMessageResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("order_id")
    val orderId: Long,
    @SerializedName("type")
    val type: Int,
    @SerializedName("date_created")
    val dateCreated: String,
    @SerializedName("date")
    val date: String,
    @SerializedName("message")
    val message: String
)

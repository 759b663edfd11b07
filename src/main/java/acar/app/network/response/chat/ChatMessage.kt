/*
 * Holds one chat message for an order, tagged with its sender.
 */
package acar.app.network.response.chat

data class ChatMessage(
    val id: Int,
    val orderId: Long,
    val messageOwner: ChatMessageOwner,
    val createdAt: String,
    val dateFormatted: String,
    val message: String
)

/*
 * Says whether a chat message came from the client or the driver.
 */
package acar.app.network.response.chat

enum class ChatMessageOwner {
    CLIENT, DRIVER
}

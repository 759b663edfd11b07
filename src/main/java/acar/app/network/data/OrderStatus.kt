/*
 * Maps order stages to the integer state codes the API uses, with None (-1) meaning no order.
 */
package acar.app.network.data

enum class OrderStatus(val state: Int) {
    None(-1),
    DriverInClientList(1),
    /**
     * Listed out of numeric order, so compare by state rather than ordinal.
     */
    DispatcherOrder(14),

    DriverChoosedWaiting(3), //Выбрал заказ и ожидает ответа от клиента

    DriverArrivedWaitingClient(4), //водитель подъехал и ожидает клиента

    ClientInCardOrderProcessing(5),
    Completed(6),
    PaidNoFeedback(7),
    Oct(8),
}

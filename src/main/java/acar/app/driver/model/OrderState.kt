/*
 * Order categories paired with integer codes; NonState (-1) is the fallback.
 */
package acar.app.driver.model

enum class OrderState(val state: Int) {
    NonState(-1),
    MyOrderState(0),
    PreOrderState(1),
    CurrentOrderState(2),
    HistoryOrderState(3)
}

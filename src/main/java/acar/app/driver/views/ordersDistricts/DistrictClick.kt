/*
 * Zero-argument click handler that forwards its fixed orderDistrict to onDistinctClick.
 */
package acar.app.driver.views.ordersDistricts

import acar.app.network.models.OrderDistrict

class DistrictClick(
    private val onDistinctClick: (OrderDistrict) -> Unit,
    private val orderDistrict: OrderDistrict
) : () -> Unit {
    override fun invoke() {
        onDistinctClick(orderDistrict)
    }
}

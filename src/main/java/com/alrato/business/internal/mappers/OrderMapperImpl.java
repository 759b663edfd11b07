/*
 * Turns an OrderShort into an OrderSummary by copying its scalar fields and its addressTo list. A
 * null order yields null.
 */
package com.alrato.business.internal.mappers;

import com.alrato.api.data.orders.OrderShort;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrderSummary;

public class OrderMapperImpl implements OrderMapper {
    @Override
    public final OrderSummary mapToDto(OrderShort orderShort) {
        if (orderShort == null) {
            return null;
        }
        // addressTo is copied into a new ArrayList, so the summary is not handed the order's own
        // list object. The copy is shallow, and the address elements themselves are shared. A null
        // addressTo stays null rather than becoming an empty list.
        List arrayList;
        List addressTo = orderShort.getAddressTo();
        if (addressTo != null) {
            arrayList = new ArrayList(addressTo);
        } else {
            arrayList = null;
        }
        long id = orderShort.getId();
        String timeWhen = orderShort.getTimeWhen();
        String timeWhenString = orderShort.getTimeWhenString();
        String price = orderShort.getPrice();
        String address = orderShort.getAddress();
        int classAuto = orderShort.getClassAuto();
        String classAutoName = orderShort.getClassAutoName();
        float km = orderShort.getKm();
        int runtime = orderShort.getRuntime();
        boolean seen = orderShort.getSeen();
        boolean canceled = orderShort.getCanceled();
        // The list goes between address and classAuto in the argument order.
        OrderSummary dto = new OrderSummary(id, timeWhen, timeWhenString, price, address, arrayList, classAuto, classAutoName, km, runtime, seen, canceled);
        return dto;
    }
}

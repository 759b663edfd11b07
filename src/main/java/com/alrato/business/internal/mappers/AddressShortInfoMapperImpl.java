/*
 * Copies the address text, both arrival strings and the coordinates of an AddressFrom or AddressTo
 * into a new OrderCoordinates. Both overloads build the value the same way and return null for
 * null input.
 */
package com.alrato.business.internal.mappers;

import com.alrato.api.data.AddressFrom;
import com.alrato.api.data.AddressTo;

import unnamed.OrderCoordinates;

public class AddressShortInfoMapperImpl implements AddressShortInfoMapper {
    @Override
    public final OrderCoordinates toDto(AddressFrom addressFrom) {
        if (addressFrom == null) {
            return null;
        }
        String arrivedAt = addressFrom.getArrivedAt();
        String arrivedIn = addressFrom.getArrivedIn();
        String address = addressFrom.getAddress();
        double latitude = addressFrom.getLatitude();
        double longitude = addressFrom.getLongitude();
        // The constructor takes address, arrivedIn, arrivedAt, then latitude and longitude, while
        // the getters are read in another order. Both arrival values are Strings, so swapping them
        // here would still compile and would silently mix up the fields.
        OrderCoordinates dto = new OrderCoordinates(address, arrivedIn, arrivedAt, latitude, longitude);
        return dto;
    }

    @Override
    public final OrderCoordinates toDto(AddressTo addressTo) {
        if (addressTo == null) {
            return null;
        }
        String arrivedIn = addressTo.getArrivedIn();
        String arrivedAt = addressTo.getArrivedAt();
        String address = addressTo.getAddress();
        double latitude = addressTo.getLatitude();
        double longitude = addressTo.getLongitude();
        OrderCoordinates dto = new OrderCoordinates(address, arrivedIn, arrivedAt, latitude, longitude);
        return dto;
    }
}

/*
 * Copies a Client's id, name, addNumber and phone into a new OrderDetails, and returns null for a
 * null client.
 */
package com.alrato.business.internal.mappers;

import com.alrato.api.data.orders.Client;

import unnamed.OrderDetails;

public class ClientMapperImpl implements ClientMapper {
    @Override
    public final OrderDetails toDto(Client client) {
        if (client == null) {
            return null;
        }
        int id = client.getId();
        String name = client.getName();
        String addNumber = client.getAddNumber();
        String phone = client.getPhone();
        // OrderDetails takes name before id, which differs from the order the getters are called
        // in.
        OrderDetails dto = new OrderDetails(name, id, addNumber, phone);
        return dto;
    }
}

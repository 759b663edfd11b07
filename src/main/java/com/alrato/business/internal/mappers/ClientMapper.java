/*
 * Declares the conversion of an orders Client into OrderDetails. MapperFactory supplies the single
 * implementation, which is kept in Companion.impl once Companion is initialized.
 */
package com.alrato.business.internal.mappers;

import androidx.annotation.Keep;

import com.alrato.api.data.orders.Client;

import unnamed.MapperFactory;
import unnamed.OrderDetails;

@Keep
public interface ClientMapper {
    final class Companion {
        public static final Companion INSTANCE = new Companion();
        public static final ClientMapper impl = (ClientMapper) MapperFactory.createImpl(ClientMapper.class);

        private Companion() {
        }
    }

    OrderDetails toDto(Client client);

    Companion companion = Companion.INSTANCE;
}

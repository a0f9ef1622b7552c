/*
 * Creates transports for named destinations, but only for encodings in the set given at
 * construction; each TransportImpl it creates shares this factory's transport context and
 * serializer.
 */
package io.super_.cart;

import androidx.profileinstaller.Encoding;

import java.util.Set;

public final class EncodingFactory implements EncodingFactoryBase {
        public final Set<Encoding> encodings;
        public final TransportContext transport;
        public final TransportSerializer serializer;

        public EncodingFactory(Set<Encoding> encodings, TransportContext transport, TransportSerializer serializer) {
             this.encodings = encodings;
             this.transport = transport;
             this.serializer = serializer;
          }

        @Override
        public final Transport create(String transportName, Encoding encoding, TransportFactory transportFactory) {

            // Membership follows the set's own equality; an encoding outside the set throws
            // IllegalArgumentException with a message listing the supported encodings.
            if (this.encodings.contains(encoding)) {
                return new TransportImpl<>(this.transport, transportName, encoding, transportFactory, this.serializer);
            } else {
                throw new IllegalArgumentException(String.format("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, this.encodings}));
            }
        }
    }

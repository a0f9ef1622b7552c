/*
 * Process-wide list of Tink KMS clients; findClient returns the first, in list order, whose
 * doesSupport accepts the key URI, and throws GeneralSecurityException when none does.
 */
package io.super_.cart;

import java.security.GeneralSecurityException;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.crypto.tink.KmsClient;

public final class KmsClientRegistry {

  public static final CopyOnWriteArrayList<KmsClient> clients =
      new CopyOnWriteArrayList<>();

  public static KmsClient findClient(String keyUriPrefix) throws GeneralSecurityException {
    for (KmsClient client : clients) {
      if (client.doesSupport(keyUriPrefix)) {
        return client;
      }
    }
    throw new GeneralSecurityException("No KMS client does support: " + keyUriPrefix);
  }
}

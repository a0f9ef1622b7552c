/*
 * Holds one messaging client event in a final field so it can be passed along.
 */
package io.super_.cart;

import com.google.firebase.messaging.reporting.MessagingClientEvent;

public final class MessageWrapper {

   public final MessagingClientEvent message;

   public MessageWrapper(MessagingClientEvent message) {
      this.message = message;
   }
}

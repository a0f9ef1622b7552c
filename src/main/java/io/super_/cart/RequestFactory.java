/*
 * Maps a Request, which is an empty marker type, to an HttpResult.
 */
package io.super_.cart;

public interface RequestFactory {

  interface Request {

  }

  HttpResult create(Request request);
}

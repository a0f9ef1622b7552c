/*
 * Interface for objects that hand out an AppSettings instance through getPresenter.
 */
package io.super_.cart;

public interface PresenterHolder {

	AppSettings getPresenter();
}

/*
 * Application class on BaseApplication, with an empty setup and a plain onCreate.
 */
package ru.sysavik.cosmetic

import io.super_.cart.BaseApplication

class App : BaseApplication() {


  override fun setup() {}


  override fun onCreate() {
    super.onCreate()
  }
}

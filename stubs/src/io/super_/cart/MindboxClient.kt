/*
 * Stand-in for the Mindbox Android SDK's entry object (cloud.mindbox.mobile_sdk.Mindbox), which is
 * not served by any Maven registry. It holds only the members the app calls.
 */
package io.super_.cart

import java.util.concurrent.ConcurrentHashMap

object MindboxClient {

    /**
     * Callbacks waiting for the device uuid, by subscription id. SdkInitTask hands each the uuid
     * once it is known and removes it.
     */
    val deviceUuidCallbacks: MutableMap<String, (String) -> Unit> = ConcurrentHashMap()
}

/*
 * Stand-in for the Mindbox Android SDK's Firebase push service (MindboxFirebase), which is not
 * served by any Maven registry. It holds only the members the app calls.
 */
package io.super_.cart

/** The push service handed to SdkInitTask: pushes come through Firebase Cloud Messaging. */
object PushServiceHandler

/*
 * Three replay commands: start, stop, or stop and also clear the replay cache.
 */
package io.super_.cart;

public enum ReplayControl {
    START, STOP, STOP_AND_RESET_REPLAY_CACHE;

}

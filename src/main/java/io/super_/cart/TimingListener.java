/*
 * On each string event, computes milliseconds since the owning session's start time and submits a
 * task recording that elapsed time and the event string to the recorder's executor.
 */
package io.super_.cart;

import java.util.Objects;

public final class TimingListener implements StringEventListener {

  public final TimedSession owner;

  public TimingListener(TimedSession owner) {
    this.owner = owner;
  }

  @Override
  public final void onEvent(String str) {
    TimedSession owner = this.owner;
    Objects.requireNonNull(owner);

    long elapsedMillis = System.currentTimeMillis() - owner.startTimeMillis;
    EventRecorder recorder = owner.recorder;
    recorder.executor.submit(new RecordEventTask(recorder, elapsedMillis, str));
  }
}

package io.super_.cart;

import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;

/**
 * Задача с отметкой времени и исполнителем.
 */
public abstract class ScheduledTask3 implements Runnable {

    /**
     * Отметка времени задачи.
     */
    public long timestamp;

    /**
     * Исполнитель задачи.
     */
    public Scheduler scheduler;



    public ScheduledTask3(long timestamp, Scheduler scheduler) {
        this.timestamp = timestamp;
        this.scheduler = scheduler;
    }
    /**
     * The no-argument form uses timestamp 0 and Schedulers.DEFAULT. Both fields stay mutable.
     */
    public ScheduledTask3() {
        Scheduler defaultScheduler = Schedulers.DEFAULT;
        this.timestamp = 0L;
        this.scheduler = defaultScheduler;
    }
}

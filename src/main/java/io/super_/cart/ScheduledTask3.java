/*
 * Abstract Runnable carrying a timestamp and a coroutine task context, both public and mutable so
 * they can be reassigned after construction.
 */
package io.super_.cart;

import kotlinx.coroutines.scheduling.TaskContext;
import kotlinx.coroutines.scheduling.TasksKt;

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
    public TaskContext scheduler;



    public ScheduledTask3(long timestamp, TaskContext scheduler) {
        this.timestamp = timestamp;
        this.scheduler = scheduler;
    }
    /**
     * Without arguments the task starts at timestamp 0 with the non-blocking context from kotlinx
     * coroutines scheduling.
     */
    public ScheduledTask3() {
        TaskContext defaultScheduler = TasksKt.NonBlockingContext;
        this.timestamp = 0L;
        this.scheduler = defaultScheduler;
    }
}

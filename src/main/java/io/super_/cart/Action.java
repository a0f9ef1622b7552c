package io.super_.cart;

/**
 * A task.
 */
public interface Action {
    
    /**
     * Takes no input and returns nothing, so results go through side effects.
     */
    void execute();
}

package io.super_.cart;

import kotlin.jvm.functions.Function0;

import org.koin.core.logger.Level;

public abstract class ThresholdLogger {
    /**
     * Not final, so the threshold can be changed after construction.
     */
    public Level level;

    public abstract void writeLog(Level level, String msg);

    public ThresholdLogger(Level level) {
        ImageLoader.checkParamNotNull(level, "level");
        this.level = level;
    }

    public final boolean isLoggable(Level level) {
        // A message passes when its level is not earlier than the configured one in Level
        // declaration order.
        if (this.level.compareTo(level) <= 0)
            return true;
        else
            return false;
    }

    public final void debug(String msg) {
        ImageLoader.checkParamNotNull(msg, "msg");
        this.logIfEnabled(Level.DEBUG, msg);
    }

    public final void info(String msg) {
        ImageLoader.checkParamNotNull(msg, "msg");
        this.logIfEnabled(Level.INFO, msg);
    }

    // Builds the message only when debug output is enabled.
    public final void debugLazy(Function0 msg) {
        Level debugLevel = Level.DEBUG;
        ImageLoader.checkParamNotNull(msg, "msg");
        if (this.isLoggable(debugLevel)) {
            // The supplier runs only when DEBUG is loggable, and its result must be a String.
            this.logIfEnabled(debugLevel, (String) msg.invoke());
        }

    }

    public final void logIfEnabled(Level level, String msg) {
        if (this.isLoggable(level)) {
            this.writeLog(level, msg);
        }

    }
}

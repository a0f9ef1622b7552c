/*
 * Fan-out logger. The FOREST facade forwards each verbose, debug, warning, error and wtf call to
 * every Tree in the trees array, and Tree is the contract each sink implements. The array starts
 * empty, so calls do nothing until it is replaced.
 */
package io.super_.cart;

import java.util.ArrayList;
import java.util.Arrays;

public final class Logger2 {

    public static final Forest FOREST;
    /**
     * Volatile so that other threads see a replaced array. Each Forest method reads it once into a
     * local and iterates over that snapshot.
     */
    public static volatile Tree[] trees;

    static {
        Forest forest = new Forest();
        FOREST = forest;
        new ArrayList<>();
        trees = new Tree[0];
    }

    public static final class Forest extends Tree {

        @Override
        public final void logVerbose(String tag, Object... additionalLogInfo) {
            ImageLoader.checkParamNotNull(additionalLogInfo, "args");
            Tree[] forests = Logger2.trees;
            for (Tree forest : forests) {
                // Each tree gets its own copy of the arguments, so one tree changing the array
                // cannot affect the next.
                forest.logVerbose(tag, Arrays.copyOf(additionalLogInfo, additionalLogInfo.length));
            }
        }

        @Override
        public final void logDebug(String tag, Object... additionalLogInfo) {
            ImageLoader.checkParamNotNull(additionalLogInfo, "args");
            Tree[] forests = Logger2.trees;
            for (Tree forest : forests) {
                forest.logDebug(tag, Arrays.copyOf(additionalLogInfo, additionalLogInfo.length));
            }
        }

        @Override
        public final void logWarning(Throwable throwable) {
            Tree[] forest = Logger2.trees;
            for (Tree forest2 : forest) {
                forest2.logWarning(throwable);
            }
        }

        @Override
        public final void logError(Throwable throwable, Object... additionalLogInfo) {
            ImageLoader.checkParamNotNull(additionalLogInfo, "args");
            Tree[] forests = Logger2.trees;
            for (Tree forest : forests) {
                forest.logError(throwable, Arrays.copyOf(additionalLogInfo, additionalLogInfo.length));
            }
        }

        @Override
        public final void logWtf(Object... additionalLogInfo) {
            ImageLoader.checkParamNotNull(additionalLogInfo, "args");
            Tree[] forests = Logger2.trees;
            for (Tree forest : forests) {
                forest.logWtf(Arrays.copyOf(additionalLogInfo, additionalLogInfo.length));
            }
        }
    }

    public static abstract class Tree {

        /**
         * Holds a separate tag value for each calling thread.
         */
        public final ThreadLocal<String> explicitTag;

        public Tree() {
            ThreadLocal<String> threadLocal = new ThreadLocal<>();
            this.explicitTag = threadLocal;
        }

        public abstract void logVerbose(String tag, Object... additionalLogInfo);

        public abstract void logDebug(String tag, Object... additionalLogInfo);

        public abstract void logWarning(Throwable throwable);

        public abstract void logError(Throwable throwable, Object... additionalLogInfo);

        public abstract void logWtf(Object... additionalLogInfo);
    }

}

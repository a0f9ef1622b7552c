/*
 * Closed set of five stateless event values, Cancelled, Empty, Failure, Loading and Success, each
 * a final subclass with one shared INSTANCE. None declares fields or equals, so callers tell
 * states apart by identity or instanceof.
 */
package io.super_.cart;

public abstract class Outcome implements Event {

    public static final class Cancelled extends Outcome {
        public static final Outcome.Cancelled INSTANCE;

        static {
            // Each nested class creates its INSTANCE in its static initializer, so the instance
            // exists once that class is first used.
            Outcome.Cancelled instance = new Outcome.Cancelled();
            INSTANCE = instance;
        }
    }

    public static final class Empty extends Outcome {
        public static final Outcome.Empty INSTANCE;

        static {
            Outcome.Empty instance = new Outcome.Empty();
            INSTANCE = instance;
        }
    }

    public static final class Failure extends Outcome {
        public static final Outcome.Failure INSTANCE;

        static {
            Outcome.Failure instance = new Outcome.Failure();
            INSTANCE = instance;
        }
    }

    public static final class Loading extends Outcome {
        public static final Outcome.Loading INSTANCE;

        static {
            Outcome.Loading instance = new Outcome.Loading();
            INSTANCE = instance;
        }
    }

    public static final class Success extends Outcome {
        public static final Outcome.Success INSTANCE;

        static {
            Outcome.Success instance = new Outcome.Success();
            INSTANCE = instance;
        }
    }
}

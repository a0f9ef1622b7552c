package io.super_.cart;

/**
 * Events from the profile screen. Events that carry data compare by value; the rest each have one
 * shared instance and compare by identity.
 */
public abstract class ProfileEvent implements ScreenEvent {
    /** First Name Changed */
    public static final class FirstNameChanged extends ProfileEvent {

        /**
         * Null is rejected here, so equals and hashCode never meet a null name. An empty string is
         * allowed.
         */
        public FirstNameChanged(String name) {
            ImageLoader.checkParamNotNull(name, "name");
            this.name = name;
        }

        public String toString() {
            return Utils.concat3("OnFirstNameChanged(name=", this.name, ")");
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof FirstNameChanged)) return false;
            FirstNameChanged other = (FirstNameChanged) obj;
            if (!ImageLoader.equalsNullSafe(this.name, other.name)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.name.hashCode();
        }

        public final String name;
    }

    /** Last Name Changed */
    public static final class LastNameChanged extends ProfileEvent {

        /**
         * Same rules as FirstNameChanged: null is rejected, and equality and hash depend on the
         * name only.
         */
        public LastNameChanged(String name) {
            ImageLoader.checkParamNotNull(name, "name");
            this.name = name;
        }

        public String toString() {
            return Utils.concat3("OnLastNameChanged(name=", this.name, ")");
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof LastNameChanged)) return false;
            LastNameChanged other = (LastNameChanged) obj;
            if (!ImageLoader.equalsNullSafe(this.name, other.name)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.name.hashCode();
        }

        public final String name;
    }

    /** Email Changed */
    public static final class EmailChanged extends ProfileEvent {

        /**
         * Null is rejected. Two events with the same email are equal and hash alike.
         */
        public EmailChanged(String email) {
            ImageLoader.checkParamNotNull(email, "email");
            this.email = email;
        }

        public String toString() {
            return Utils.concat3("OnEmailChanged(email=", this.email, ")");
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof EmailChanged)) return false;
            EmailChanged other = (EmailChanged) obj;
            if (!ImageLoader.equalsNullSafe(this.email, other.email)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.email.hashCode();
        }

        public final String email;
    }

    /** Birthday Selected */
    public static final class BirthdaySelected extends ProfileEvent {

        /**
         * Any long is accepted, including zero and negative values.
         */
        public BirthdaySelected(long dayMillis) {
            this.dayMillis = dayMillis;
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BirthdaySelected)) return false;
            BirthdaySelected other = (BirthdaySelected) obj;
            // Needs an exact match in milliseconds. Two values on the same day but with different
            // millis are not equal.
            if (this.dayMillis != other.dayMillis) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return Long.hashCode(this.dayMillis);
        }

        public String toString() {
            return "OnBirthdaySelected(dayMillis=" + this.dayMillis + ")";
        }

        public final long dayMillis;
    }

    /**
     * Events with no data; with no equals override they compare by identity, so always use
     * INSTANCE.
     */
    public static final class Event0 extends ProfileEvent {
        public static final Event0 INSTANCE = new Event0();
    }

    public static final class Event2 extends ProfileEvent {
        public static final Event2 INSTANCE = new Event2();
    }

    public static final class Event3 extends ProfileEvent {
        public static final Event3 INSTANCE = new Event3();
    }

    public static final class Event7 extends ProfileEvent {
        public static final Event7 INSTANCE = new Event7();
    }

    public static final class Event8 extends ProfileEvent {
        public static final Event8 INSTANCE = new Event8();
    }
}

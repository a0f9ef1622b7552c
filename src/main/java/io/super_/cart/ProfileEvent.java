/*
 * Events raised by the profile screen. Four of them carry a field and compare by value; the other
 * five are field-less singletons that compare by identity.
 */
package io.super_.cart;

public abstract class ProfileEvent implements Event {
    /** First Name Changed */
    public static final class FirstNameChanged extends ProfileEvent {

        /**
         * The name is stored as given, with no trimming or validation.
         */
        public FirstNameChanged(String name) {
            ImageLoader.checkParamNotNull(name, "name");
            this.name = name;
        }

        public String toString() {
            return Utils.concat3("OnFirstNameChanged(name=", this.name, ")");
        }

        /**
         * The instanceof check means a FirstNameChanged never equals a LastNameChanged carrying
         * the same name, since both classes are final siblings.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof FirstNameChanged)) return false;
            FirstNameChanged other = (FirstNameChanged) obj;
            if (!ImageLoader.equalsNullSafe(this.name, other.name)) {
                return false;
            }
            return true;
        }

        /**
         * Derived only from name, matching equals, so two events with the same name land in the
         * same hash bucket.
         */
        public int hashCode() {
            return this.name.hashCode();
        }

        public final String name;
    }

    /** Last Name Changed */
    public static final class LastNameChanged extends ProfileEvent {

        public LastNameChanged(String name) {
            ImageLoader.checkParamNotNull(name, "name");
            this.name = name;
        }

        public String toString() {
            return Utils.concat3("OnLastNameChanged(name=", this.name, ")");
        }

        /**
         * Same value rule as the first-name event: equal names give equal events, but only between
         * LastNameChanged instances.
         */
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

        public EmailChanged(String email) {
            ImageLoader.checkParamNotNull(email, "email");
            this.email = email;
        }

        public String toString() {
            return Utils.concat3("OnEmailChanged(email=", this.email, ")");
        }

        /**
         * Exact string comparison, so addresses differing only in letter case produce unequal
         * events.
         */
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

        public BirthdaySelected(long dayMillis) {
            this.dayMillis = dayMillis;
        }

        /**
         * Compares the raw long values, so two millisecond values within the same day are still
         * unequal.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof BirthdaySelected)) return false;
            BirthdaySelected other = (BirthdaySelected) obj;
            if (this.dayMillis != other.dayMillis) {
                return false;
            }
            return true;
        }

        /**
         * Long.hashCode XORs the high and low 32 bits. For example, 0 hashes to 0, and 1L shifted
         * left by 32 hashes to 1.
         */
        public int hashCode() {
            return Long.hashCode(this.dayMillis);
        }

        /**
         * For dayMillis 0 the result is OnBirthdaySelected(dayMillis=0).
         */
        public String toString() {
            return "OnBirthdaySelected(dayMillis=" + this.dayMillis + ")";
        }

        public final long dayMillis;
    }

    /** Back tapped. */
    public static final class BackClicked extends ProfileEvent {
        /**
         * No equals override, so handlers match this event against INSTANCE by identity.
         */
        public static final BackClicked INSTANCE = new BackClicked();
    }

    /** "Delete account" tapped: the screen asks for confirmation first. */
    public static final class OrdersRequested extends ProfileEvent {
        public static final OrdersRequested INSTANCE = new OrdersRequested();
    }

    /** Account deletion confirmed: the account is deleted and the app goes back to its start. */
    public static final class ConfigurationChanged extends ProfileEvent {
        public static final ConfigurationChanged INSTANCE = new ConfigurationChanged();
    }

    /** "Save" tapped. */
    public static final class SaveClicked extends ProfileEvent {
        /**
         * Carries no form values; any edited data has to come from state held elsewhere.
         */
        public static final SaveClicked INSTANCE = new SaveClicked();
    }

    /** The zero screen's retry tapped. */
    public static final class RetryClicked extends ProfileEvent {
        public static final RetryClicked INSTANCE = new RetryClicked();
    }
}

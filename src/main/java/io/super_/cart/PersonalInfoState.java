/*
 * Events for the personal info screen. Idle and Loading carry no data and are used as singletons,
 * while the other two carry the Profile that was loaded or saved. Each of the two profile events
 * runs its profile through checkParamNotNull when built. Each also bases equals, hashCode and
 * toString on that profile alone, so two events of one class with equal profiles compare equal.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.feature.profile.domain.model.Profile;

public abstract class PersonalInfoState implements Event {
    public static final class Idle extends PersonalInfoState {
        /**
         * Idle has no fields and keeps Object's identity equality, so share this INSTANCE and
         * compare with ==.
         */
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Loading extends PersonalInfoState {
        /**
         * Loading is stateless like Idle; use this INSTANCE rather than new instances.
         */
        public static final Loading INSTANCE = new Loading();
    }

    public static final class PersonalInfoLoadingSucceed extends PersonalInfoState {
        public final Profile profile;

        public PersonalInfoLoadingSucceed(Profile profile) {
            super();
            ImageLoader.checkParamNotNull(profile, "profile");
            this.profile = profile;
        }

        /**
         * Checks identity first, then the type, then compares profiles with the null-safe helper;
         * the class is final, so no subclass can match.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PersonalInfoLoadingSucceed)) {
                return false;
            }
            PersonalInfoLoadingSucceed personalInfoLoadingSucceed = (PersonalInfoLoadingSucceed) obj;
            return ImageLoader.equalsNullSafe(this.profile, personalInfoLoadingSucceed.profile);
        }

        public final int hashCode() {
            // This hash agrees with equals only as long as Profile's own equals and hashCode
            // agree.
            return this.profile.hashCode();
        }

        public final String toString() {
            // Prints with the prefix OnPersonalInfoLoadingSucceed, not the class name.
            return "OnPersonalInfoLoadingSucceed(profile=" + this.profile + ")";
        }
    }

    /**
     * Mirrors PersonalInfoLoadingSucceed for a profile whose edits were saved, with the same
     * profile-only equality and hash.
     */
    public static final class ChangesSavingSucceed extends PersonalInfoState {
        public final Profile profile;

        public ChangesSavingSucceed(Profile profile) {
            super();
            ImageLoader.checkParamNotNull(profile, "profile");
            this.profile = profile;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChangesSavingSucceed)) {
                return false;
            }
            ChangesSavingSucceed changesSavingSucceed = (ChangesSavingSucceed) obj;
            return ImageLoader.equalsNullSafe(this.profile, changesSavingSucceed.profile);
        }

        public final int hashCode() {
            return this.profile.hashCode();
        }

        public final String toString() {
            return "OnChangesSavingSucceed(profile=" + this.profile + ")";
        }
    }
}

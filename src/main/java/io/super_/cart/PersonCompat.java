/*
 * Version-independent copy of android.app.Person data. It holds six fields set through a Builder,
 * and Api28Impl converts to and from the platform class field by field.
 */
package io.super_.cart;

import android.app.Person;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;

    /**
     * Mutable holder. The PersonCompat constructor copies all six fields out of it, so later
     * changes to the builder do not affect an object already built.
     */
    public static final class Builder {
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean isBot;
        public boolean isImportant;
    }

    /**
     * These calls use Person methods that first appear in API level 28, so callers must check the
     * platform version before using them.
     */
    public static final class Api28Impl {
        public static PersonCompat fromAndroidPerson(Person person) {
            Builder builder = new Builder();
            builder.name = person.getName();
            IconCompat iconCompat;
            // The platform icon is converted only when one is present; otherwise the compat icon
            // stays null.
            if (person.getIcon() != null) {
                Icon icon = person.getIcon();
                Objects.requireNonNull(icon);
                iconCompat = IconCompat.createFromIcon(icon);
            } else {
                iconCompat = null;
            }
            builder.icon = iconCompat;
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.isBot = person.isBot();
            builder.isImportant = person.isImportant();
            return new PersonCompat(builder);
        }

        public static android.app.Person toAndroidPerson(PersonCompat person) {
            Person.Builder name = new Person.Builder().setName(person.name);
            IconCompat iconCompat = person.icon;
            // A null compat icon is passed on as a null icon, and toIcon receives a null context.
            return name.setIcon(iconCompat != null ? iconCompat.toIcon(null) : null).setUri(person.uri).setKey(person.key).setBot(person.isBot).setImportant(person.isImportant).build();
        }
    }

    public PersonCompat(Builder builder) {
        this.name = builder.name;
        this.icon = builder.icon;
        this.uri = builder.uri;
        this.key = builder.key;
        this.isBot = builder.isBot;
        this.isImportant = builder.isImportant;
    }
}

/*
 * Immutable pair of a library name and a version, both required to be non-null at construction.
 * Equality compares both fields against any LibraryVersionBase through its getters, so it can also
 * match other implementations of that base. The hash mixes the two strings' hashes with the
 * constant 1000003.
 */
package io.super_.cart;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryVersionBase {
    public final String libraryName;
    public final String version;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringBuilderTail.appendAndBuild(sb, this.version, "}");
    }

    public LibraryVersion(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersionBase) {
            LibraryVersionBase other = (LibraryVersionBase) obj;
            if (!this.libraryName.equals(other.getLibraryName()) || !this.version.equals(other.getVersion())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The name hash is XORed with 1000003 and multiplied by it before the version hash is
        // XORed in, so swapping the name and the version normally gives a different hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}

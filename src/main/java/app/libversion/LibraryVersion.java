/*
 * Immutable name-and-version pair that implements the LibraryInfo getters. The constructor
 * requires both strings to be non-null. equals accepts any LibraryInfo and compares its two getter
 * values, so a different LibraryInfo subclass with the same name and version counts as equal.
 * hashCode mixes the same two strings, which keeps it consistent with equals for this class.
 */
package app.libversion;

import javax.annotation.Nonnull;

public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    @Override
    public int hashCode() {
        // The name's hash is XORed with 1000003 and multiplied by it before the version's hash is
        // XORed in, so swapping name and version usually gives a different hash.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = androidx.activity.result.a_2.c("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return androidx.activity.f_2.f(builder, this.version, "}");
    }

    public LibraryVersion(String libraryName, String version) {
        // Checks the name first, so when both arguments are null the exception message names
        // libraryName, not version.
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The other object is read through its getters rather than its fields, which is why any
        // LibraryInfo implementation can compare equal here.
        if (obj instanceof LibraryInfo) {
            LibraryInfo libraryVersion = (LibraryInfo) obj;
            if (!this.libraryName.equals(libraryVersion.getLibraryName()) || !this.version.equals(libraryVersion.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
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
}

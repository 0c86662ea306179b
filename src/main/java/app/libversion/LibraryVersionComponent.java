/*
 * Builds b_2 component registrations that provide LibraryInfo, with builder field e set to 1 in
 * both. One registration wraps a fixed LibraryVersion. The other declares a Context dependency and
 * leaves building the LibraryVersion to LibraryVersionComponentFactory when the container asks for
 * it.
 */
package app.libversion;

import a8.a_2;

import a8.b_2;

import a8.n;

import android.content.Context;

public final class LibraryVersionComponent {

    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }

    public static b_2<?> createLibraryVersion(String libraryName, String version) {
        // The name and version are null-checked here, before the builder is touched, so a null
        // argument throws before any component exists.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        b_2.a_2 builder = b_2.a(LibraryInfo.class);
        builder.e = 1;
        builder.f = new a_2(libraryVersion);
        return builder.b();
    }

    public static b_2<?> createLibraryVersionComponent(String libraryName, VersionExtractor<Context> created) {
        b_2.a_2 builder = b_2.a(LibraryInfo.class);
        builder.e = 1;
        // The factory reads the Context that this declared dependency supplies, so the extractor
        // only runs once the container can provide a Context.
        builder.a(n.a(Context.class));
        builder.f = new LibraryVersionComponentFactory(libraryName, created);
        return builder.b();
    }
}

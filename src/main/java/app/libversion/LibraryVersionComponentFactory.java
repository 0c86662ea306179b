/*
 * Builds a LibraryVersion on demand: b fetches the Context from the container, passes it to the
 * stored extractor, and pairs the result with the stored name. A null name or a null extracted
 * version throws NullPointerException at that moment, not at construction.
 */
package app.libversion;

import a8.a0_2;

import a8.e_2;

import android.content.Context;

public final class LibraryVersionComponentFactory implements e_2 {
    public final String libraryName;
    public final LibraryVersionComponent.VersionExtractor<Context> versionExtractor;

    @Override
    public final Object b(a0_2 container) {
        return new LibraryVersion(this.libraryName, this.versionExtractor.extractVersion(container.a(Context.class)));
    }

    public LibraryVersionComponentFactory(String libraryName, LibraryVersionComponent.VersionExtractor<Context> versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }
}

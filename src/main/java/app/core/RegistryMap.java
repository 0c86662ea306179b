/*
 * Takes separate HashMap copies of a source's four maps, so later puts or removes on the source do
 * not reach this registry, though the value objects are shared.
 */
package app.core;

import java.util.HashMap;

public final class RegistryMap {
    public final HashMap handlers;
    public final HashMap filters;
    public final HashMap decoders;
    public final HashMap validators;

    public RegistryMap(RegistrySource source) {
        this.handlers = new HashMap(source.handlers);
        this.filters = new HashMap(source.filters);
        this.decoders = new HashMap(source.decoders);
        this.validators = new HashMap(source.validators);
    }
}

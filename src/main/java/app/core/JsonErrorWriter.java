/*
 * Optional error description that can serialise itself as JSON and apply itself to an
 * ErrorSession.
 */
package app.core;

import android.util.JsonWriter;

import java.io.IOException;

public final class JsonErrorWriter implements JsonSerializable, JsonWritable {
    public final String errorDescription;

    public JsonErrorWriter(String description) {
        this.errorDescription = description;
    }

    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        String desc = this.errorDescription;
        Object constants = Constants.marker;
        // With a null description the "params" object is written empty, with no error_description
        // key.
        writer.name("params").beginObject();
        if (desc != null) {
            writer.name("error_description").value(desc);
        }
        writer.endObject();
    }

    @Override
    public final void applyTo(Object model) {
        String desc = this.errorDescription;
        ((ErrorSession) model).onError(desc);
    }
}

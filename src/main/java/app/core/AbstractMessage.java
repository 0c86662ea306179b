/*
 * Abstract base message that passes null to the BaseMessage constructor and exposes a zero default
 * flag.
 */
package app.core;

public abstract class AbstractMessage extends BaseMessage implements Messageable {

    public static final int defaultFlags;
    static {
        defaultFlags = 0;
    }

    protected AbstractMessage() {
        super(null);
    }
}

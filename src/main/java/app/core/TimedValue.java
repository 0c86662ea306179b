/*
 * Immutable label with a start and end time; no ordering between the two times is checked.
 */
package app.core;

public final class TimedValue {
    public final long startTime;
    public final long endTime;
    public final String label;

    public TimedValue(long startTime, long endTime, String label) {
        this.label = label;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

/*
 * Holds a birthday with an optional year, a label and row metadata, and formats it as a date
 * string.
 */
package model;

import java.util.Locale;

import labels.Label;

public final class Birthday {
    public final Integer year;
    public final Integer month;
    public final Integer day;
    public final Label label;
    public final Metadata metadata;

    public Birthday(Integer year, int month, int day, Label label, Metadata metadata) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.label = label;
        this.metadata = metadata;
    }

    /**
     * "yyyy-MM-dd", or "--MM-dd" when the year is unknown.
     */
    public String startDate() {
        // With a null year, month 3 and day 7 give "--03-07", and year 1990 gives "1990-03-07".
        if (this.year == null) {
            return String.format(Locale.US, "--%02d-%02d", this.month, this.day);
        }
        return String.format(Locale.US, "%04d-%02d-%02d", this.year, this.month, this.day);
    }
}

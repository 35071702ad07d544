/*
 * Immutable pairing of a day number with the diary text kept for that day.
 */
package me.jaltador.aidiary;

public class DiaryEntry {
    private final long day;
    private final String text;

    public DiaryEntry(long day, String text) {
        this.day = day;
        this.text = text;
    }

    public long getDay() {
        return day;
    }

    public String getText() {
        return text;
    }
}

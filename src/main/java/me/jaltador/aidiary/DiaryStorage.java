/*
 * Persists diary entries as a pretty-printed JSON array of DiaryEntry objects in one file, which
 * is read and rewritten whole on each call. loadEntries parses the file and sorts it by day, and
 * falls back to an empty list. saveEntry loads the current list, replaces or appends the entry for
 * the same day, re-sorts it and writes the whole list back. Both methods are synchronized on the
 * class, so within one JVM a save's load-modify-write cycle cannot interleave with another call.
 */
package me.jaltador.aidiary;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class DiaryStorage {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Captured generic type, so Gson builds a List<DiaryEntry> rather than a list of untyped maps.
     */
    private static final Type LIST_TYPE = new TypeToken<List<DiaryEntry>>() {}.getType();

    private DiaryStorage() {}

    public static synchronized List<DiaryEntry> loadEntries(Path filePath) {
        if (filePath == null || !Files.exists(filePath)) {
            return new ArrayList<>();
        }

        try (BufferedReader reader = Files.newBufferedReader(filePath, StandardCharsets.UTF_8)) {
            // Gson yields null when there is no JSON value to read, for example an empty file.
            // That case drops through to the empty list below.
            List<DiaryEntry> entries = GSON.fromJson(reader, LIST_TYPE);
            if (entries != null) {
                entries.sort(Comparator.comparingLong(DiaryEntry::getDay));
                return entries;
            }
        } catch (Exception exception) {
            ModConstants.LOGGER.error("Failed to load diary history from {}", filePath, exception);
        }
        return new ArrayList<>();
    }

    public static synchronized void saveEntry(Path filePath, DiaryEntry newEntry) {
        if (filePath == null || newEntry == null) {
            return;
        }

        List<DiaryEntry> entries = loadEntries(filePath);
        // 読めない履歴を上書きしない
        if (entries.isEmpty() && filePath.toFile().length() > 0) {
            return;
        }
        boolean updated = false;
        for (int i = 0; i < entries.size(); i++) {
            // Day numbers act as keys: an entry whose day is already stored replaces the old one,
            // so saving day 5 into days [3, 5, 7] still leaves three entries.
            if (entries.get(i).getDay() == newEntry.getDay()) {
                entries.set(i, newEntry);
                updated = true;
                break;
            }
        }

        if (!updated) {
            entries.add(newEntry);
        }

        entries.sort(Comparator.comparingLong(DiaryEntry::getDay));

        try {
            if (filePath.getParent() != null) {
                // Creates the folder chain on the first save, such as the per-server directory
                // chosen by getHistoryPath.
                Files.createDirectories(filePath.getParent());
            }
            try (BufferedWriter writer = Files.newBufferedWriter(filePath, StandardCharsets.UTF_8)) {
                GSON.toJson(entries, writer);
            }
        } catch (IOException exception) {
            ModConstants.LOGGER.error("Failed to save diary history to {}", filePath, exception);
        }
    }
}

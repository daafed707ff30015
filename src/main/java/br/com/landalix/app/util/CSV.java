/*
 * Stores rows of text in one file: addLine appends a row, getAllRows parses the whole file back
 * into arrays, and deleteLine rebuilds the file without one row. Every write goes through format,
 * so fields come back exactly as written, including commas, quotes and line breaks inside a field.
 * I/O errors are printed and swallowed, leaving the file as far as it got.
 */
package br.com.landalix.app.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A comma separated file in UTF-8, every field quoted; row 0 is the header its users write first.
 */
public class CSV {

    private final File file;

    public CSV(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public void addLine(String[] row) {
        // Creates missing parent folders so the first append can open the file.
        file.getParentFile().mkdirs();
        // The true flag opens in append mode, so earlier rows stay.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(format(row));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every row, header included, in a list the caller may change; empty when there is no file.
     */
    public List<String[]> getAllRows() {
        List<String[]> rows = new ArrayList<>();
        if (!file.exists()) {
            return rows;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            // row collects the fields of the current line, field the current field's characters,
            // and quoted tells whether the reader is between quotes.
            List<String> row = new ArrayList<>();
            StringBuilder field = new StringBuilder();
            boolean quoted = false;
            int c;
            while ((c = reader.read()) != -1) {
                if (quoted) {
                    if (c != '"') {
                        field.append((char) c);
                    } else if ((c = reader.read()) == '"') {
                        field.append('"');
                    } else {
                        quoted = false;
                    }
                }
                // Skips characters already used inside quotes, and the end of file reached by the
                // read-ahead.
                if (quoted || c == -1) {
                    continue;
                }
                if (c == '"') {
                    quoted = true;
                } else if (c == ',') {
                    row.add(field.toString());
                    field.setLength(0);
                } else if (c == '\n') {
                    row.add(field.toString());
                    field.setLength(0);
                    rows.add(row.toArray(new String[0]));
                    row.clear();
                } else if (c != '\r') {
                    field.append((char) c);
                }
            }
            // Saves a last row that has no closing newline; a file ending in a newline adds
            // nothing here.
            if (field.length() > 0 || !row.isEmpty()) {
                row.add(field.toString());
                rows.add(row.toArray(new String[0]));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rows;
    }

    /**
     * Rewrites the file without row index (0 is the header).
     */
    public void deleteLine(int index) {
        List<String[]> rows = getAllRows();
        // An index outside the rows leaves the file untouched.
        if (index < 0 || index >= rows.size()) {
            return;
        }
        rows.remove(index);
        StringBuilder content = new StringBuilder();
        for (String[] row : rows) {
            content.append(format(row));
        }
        // Opened without append, so the file is truncated and rewritten with the remaining rows.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(content.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static String format(String[] row) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                line.append(',');
            }
            // A null field is written as empty and quotes are doubled: {"a\"b", null} becomes
            // "a""b","" followed by a newline.
            line.append('"').append(row[i] == null ? "" : row[i].replace("\"", "\"\"")).append('"');
        }
        return line.append('\n').toString();
    }
}

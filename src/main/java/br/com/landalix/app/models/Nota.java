/*
 * Wraps either a string row or a File, each with an optional int id that stays 0 when omitted;
 * isPicture tells which kind of constructor was used.
 */
package br.com.landalix.app.models;

import java.io.File;

public class Nota {

    private String[] row;
    private File file;
    private int id;

    public Nota(String[] row) {
        this.row = row;
    }

    public Nota(File file) {
        this.file = file;
    }

    public Nota(String[] row, int id) {
        this.row = row;
        this.id = id;
    }

    public Nota(File file, int id) {
        this.file = file;
        this.id = id;
    }

    /**
     * Takes row[2] and returns "Série:" plus its char at index 24, then " NF:" plus chars 25 to
     * 33; a null row, a row under three entries or a string shorter than 34 chars throws inside
     * the try and yields the fallback text.
     */
    public String getCodigoFormatado() {
        try {
            String codigo = row[2];
            return "Série:" + codigo.substring(24, 25) + " NF:" + codigo.substring(25, 34);
        } catch (Exception e) {
            return "Número de nota inválido";
        }
    }

    public File getFile() {
        return file;
    }

    public boolean isPicture() {
        return file != null;
    }

    public int getId() {
        return id;
    }
}

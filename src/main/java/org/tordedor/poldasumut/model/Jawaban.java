/*
 * Plain mutable holder with no checks: each getter returns what its setter last stored, so a new
 * instance reads 0 for idsql and null for every String field.
 */
package org.tordedor.poldasumut.model;

/**
 * One answer option of an exam question, as stored in the local jawaban table.
 */
public class Jawaban {

    private long idsql;
    private String id_pertanyaan;
    private String id_jawaban;
    private String jawaban;
    /**
     * nilai is a String, so a score must be parsed before any arithmetic, and that parse fails on
     * a null or non-numeric value.
     */
    private String nilai;

    public long getIdsql() {
        return idsql;
    }

    public void setIdsql(long idsql) {
        this.idsql = idsql;
    }

    public String getId_pertanyaan() {
        return id_pertanyaan;
    }

    public void setId_pertanyaan(String id_pertanyaan) {
        this.id_pertanyaan = id_pertanyaan;
    }

    public String getId_jawaban() {
        return id_jawaban;
    }

    public void setId_jawaban(String id_jawaban) {
        this.id_jawaban = id_jawaban;
    }

    public String getJawaban() {
        return jawaban;
    }

    public void setJawaban(String jawaban) {
        this.jawaban = jawaban;
    }

    public String getNilai() {
        return nilai;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }
}

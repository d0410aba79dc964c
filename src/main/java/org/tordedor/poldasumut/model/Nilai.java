/*
 * Mutable holder for one scored answer: idsql is a long and the other six fields are Strings. Each
 * passes unchanged through its getter and setter, so a new instance reads 0 and nulls.
 */
package org.tordedor.poldasumut.model;

/**
 * The score of one exam question, as stored in the local nilai table.
 */
public class Nilai {

    private long idsql;
    private String id_pertanyaan;
    private String id_jawaban;
    /**
     * nilai is text, so summing scores requires parsing each one, and a null value must be handled
     * first.
     */
    private String nilai;
    private String id_jadwal;
    private String username;
    /**
     * status is free text with no enforced set of values.
     */
    private String status;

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

    public String getNilai() {
        return nilai;
    }

    public void setNilai(String nilai) {
        this.nilai = nilai;
    }

    public String getId_jadwal() {
        return id_jadwal;
    }

    public void setId_jadwal(String id_jadwal) {
        this.id_jadwal = id_jadwal;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Mutable holder for one question: idsql is a long and five fields are Strings. Each passes
 * unchanged through its getter and setter, so a new instance reads 0 and nulls.
 */
package org.tordedor.poldasumut.model;

/**
 * One exam question, as stored in the local pertanyaan table.
 */
public class Pertanyaan {

    private long idsql;
    private String id_pertanyaan;
    private String pertanyaan;
    /**
     * foto is kept as a String; nothing here checks whether it is empty or points to an image.
     */
    private String foto;
    private String status;
    /**
     * datecreated stays unparsed text.
     */
    private String datecreated;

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

    public String getPertanyaan() {
        return pertanyaan;
    }

    public void setPertanyaan(String pertanyaan) {
        this.pertanyaan = pertanyaan;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }
}

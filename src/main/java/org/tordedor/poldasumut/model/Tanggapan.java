/*
 * Bean of five String fields with plain accessors and no validation. user and nama are separate
 * values set independently, and tanggal stays unparsed text.
 */
package org.tordedor.poldasumut.model;

/**
 * Holder of one response to a complaint, question or exam schedule.
 */
public class Tanggapan {

    private String user;
    private String nama;
    private String tanggal;
    private String tanggapan;
    /**
     * foto is stored as given, so it may be null or empty, and code that shows it must handle
     * both.
     */
    private String foto;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getTanggapan() {
        return tanggapan;
    }

    public void setTanggapan(String tanggapan) {
        this.tanggapan = tanggapan;
    }

    public String getFoto() {
        return foto;
    }

    public void setFoto(String foto) {
        this.foto = foto;
    }
}

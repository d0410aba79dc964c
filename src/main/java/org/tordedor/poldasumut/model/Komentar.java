/*
 * Bean of three String fields, each passed unchanged through its getter and setter; tanggal stays
 * unparsed text, and any field may be null.
 */
package org.tordedor.poldasumut.model;

/**
 * One comment on an activity post.
 */
public class Komentar {

    private String username;
    private String tanggal;
    private String isi;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getIsi() {
        return isi;
    }

    public void setIsi(String isi) {
        this.isi = isi;
    }
}

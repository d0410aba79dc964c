/*
 * Mutable bean for one feed post with six String fields. Each field is read and written only
 * through its own getter and setter, with no validation, so any of them may be null.
 */
package org.tordedor.poldasumut.model;

/**
 * Holder of one activity post of the feed.
 */
public class Kegiatan {

    private String idKegiatan;
    private String judul;
    private String publisher;
    /**
     * tanggal is kept as raw text; no date parsing or format is enforced here.
     */
    private String tanggal;
    private String keterangan;
    /**
     * imageUrl is stored as given; nothing here checks that it is a valid or non-empty URL.
     */
    private String imageUrl;

    public String getIdKegiatan() {
        return idKegiatan;
    }

    public void setIdKegiatan(String idKegiatan) {
        this.idKegiatan = idKegiatan;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}

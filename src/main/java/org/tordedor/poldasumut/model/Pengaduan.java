/*
 * Mutable holder of twelve String fields, each read and written only through its own getter and
 * setter. Nothing is parsed, checked or defaulted, so every field starts null, and dates,
 * coordinates and category all stay as text.
 */
package org.tordedor.poldasumut.model;

/**
 * Holder of a complaint's string fields, as parsed from the complaint lists.
 */
public class Pengaduan {

    private String id;
    private String judul;
    private String TKP;
    /**
     * tglKejadian is a second date string beside tanggal. Both stay unparsed text and are set
     * independently.
     */
    private String tglKejadian;
    private String pengaduan;
    /**
     * imageUrl is stored as given, with no check that it is present or well formed.
     */
    private String imageUrl;
    /**
     * latitude and longitude are text. Placing the complaint on a map requires parsing both, which
     * fails on null or non-numeric values.
     */
    private String latitude;
    private String longitude;
    /**
     * kategori is free text; no set of categories is enforced here.
     */
    private String kategori;
    private String publisher;
    private String nama;
    private String tanggal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getTKP() {
        return TKP;
    }

    public void setTKP(String TKP) {
        this.TKP = TKP;
    }

    public String getTglKejadian() {
        return tglKejadian;
    }

    public void setTglKejadian(String tglKejadian) {
        this.tglKejadian = tglKejadian;
    }

    public String getPengaduan() {
        return pengaduan;
    }

    public void setPengaduan(String pengaduan) {
        this.pengaduan = pengaduan;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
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
}

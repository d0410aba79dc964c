/*
 * Bean of seven String fields, each read and written through its own getter and setter with no
 * parsing or checks. Every field starts null, and tanggal stays text.
 */
package org.tordedor.poldasumut.model;

/**
 * Holder of an SKCK application. The keterangan accessors are spelled Keternangan, as
 * their callers use them.
 */
public class SKCK {

    private String tanggal;
    private String status;
    private String nama;
    private String alamat;
    private String keperluan;
    /**
     * kode is stored as given; nothing here checks its format.
     */
    private String kode;
    /**
     * The field, getter and setter all share the keternangan spelling, so renaming one without the
     * others breaks the accessor pair and its callers.
     */
    private String keternangan;

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getKeperluan() {
        return keperluan;
    }

    public void setKeperluan(String keperluan) {
        this.keperluan = keperluan;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }

    public String getKeternangan() {
        return keternangan;
    }

    public void setKeternangan(String keternangan) {
        this.keternangan = keternangan;
    }
}

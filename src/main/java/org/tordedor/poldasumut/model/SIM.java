/*
 * Mutable holder of nineteen String fields for one application, each read and written only through
 * its own getter and setter. Nothing is parsed, validated or defaulted, so every field starts
 * null, and dates, coordinates, ids and codes all stay as text.
 */
package org.tordedor.poldasumut.model;

/**
 * Holder of a SIM application (online SIM or SIM registration list).
 */
public class SIM {

    private String id;
    /**
     * kode_verifikasi and kode are separate fields with separate accessors; setting one leaves the
     * other unchanged.
     */
    private String kode_verifikasi;
    /**
     * kategori_sim and kategori are also distinct fields, and nothing here keeps them in step.
     */
    private String kategori_sim;
    private String nama;
    /**
     * latitude and longitude are Strings. A map position needs both parsed to double, which throws
     * on null or non-numeric text.
     */
    private String latitude;
    private String longitude;
    /**
     * Each area is held twice, as a name and as an id: nama_desa with id_desa, and nama_kecamatan
     * with id_kecamatan. Nothing here checks that a pair matches.
     */
    private String nama_desa;
    private String nama_kecamatan;
    private String id_kecamatan;
    private String id_desa;
    /**
     * datecreated and tanggal are two independent date strings, and neither is parsed.
     */
    private String datecreated;
    private String username;
    private String alamat;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    private String status;
    private String kategori;
    /**
     * id_jadwal is a String id, stored without any lookup.
     */
    private String id_jadwal;
    private String tanggal;
    /**
     * jenis_permohonan is stored as given, with no check of its value.
     */
    private String jenis_permohonan;
    private String kode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKode_verifikasi() {
        return kode_verifikasi;
    }

    public void setKode_verifikasi(String kode_verifikasi) {
        this.kode_verifikasi = kode_verifikasi;
    }

    public String getKategori_sim() {
        return kategori_sim;
    }

    public void setKategori_sim(String kategori_sim) {
        this.kategori_sim = kategori_sim;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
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

    public String getNama_desa() {
        return nama_desa;
    }

    public void setNama_desa(String nama_desa) {
        this.nama_desa = nama_desa;
    }

    public String getNama_kecamatan() {
        return nama_kecamatan;
    }

    public void setNama_kecamatan(String nama_kecamatan) {
        this.nama_kecamatan = nama_kecamatan;
    }

    public String getId_kecamatan() {
        return id_kecamatan;
    }

    public void setId_kecamatan(String id_kecamatan) {
        this.id_kecamatan = id_kecamatan;
    }

    public String getId_desa() {
        return id_desa;
    }

    public void setId_desa(String id_desa) {
        this.id_desa = id_desa;
    }

    public String getDatecreated() {
        return datecreated;
    }

    public void setDatecreated(String datecreated) {
        this.datecreated = datecreated;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAlamat() {
        return alamat;
    }

    public void setAlamat(String alamat) {
        this.alamat = alamat;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getKategori() {
        return kategori;
    }

    public void setKategori(String kategori) {
        this.kategori = kategori;
    }

    public String getId_jadwal() {
        return id_jadwal;
    }

    public void setId_jadwal(String id_jadwal) {
        this.id_jadwal = id_jadwal;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getJenis_permohonan() {
        return jenis_permohonan;
    }

    public void setJenis_permohonan(String jenis_permohonan) {
        this.jenis_permohonan = jenis_permohonan;
    }

    public String getKode() {
        return kode;
    }

    public void setKode(String kode) {
        this.kode = kode;
    }
}

/*
 * Mutable holder of eleven String fields for one report, each set and read through its own
 * accessor pair with no validation or conversion. Every value stays as text, including the
 * coordinates, date and status, so a caller that maps or sorts reports must convert the values and
 * handle null itself.
 */
package org.tordedor.poldasumut.model;

/**
 * Holder of one conflict report of a polsek.
 */
public class Konflik {

    private String id;
    private String lokasi;
    /**
     * latitude and longitude are Strings, not doubles. A map position needs Double.parseDouble on
     * both, and that throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;
    private String kejadian;
    private String permasalahan;
    private String penanganan;
    private String tindakan;
    private String petugas;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    private String status;
    /**
     * tgl holds the date as unparsed text.
     */
    private String tgl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLokasi() {
        return lokasi;
    }

    public void setLokasi(String lokasi) {
        this.lokasi = lokasi;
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

    public String getKejadian() {
        return kejadian;
    }

    public void setKejadian(String kejadian) {
        this.kejadian = kejadian;
    }

    public String getPermasalahan() {
        return permasalahan;
    }

    public void setPermasalahan(String permasalahan) {
        this.permasalahan = permasalahan;
    }

    public String getPenanganan() {
        return penanganan;
    }

    public void setPenanganan(String penanganan) {
        this.penanganan = penanganan;
    }

    public String getTindakan() {
        return tindakan;
    }

    public void setTindakan(String tindakan) {
        this.tindakan = tindakan;
    }

    public String getPetugas() {
        return petugas;
    }

    public void setPetugas(String petugas) {
        this.petugas = petugas;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTgl() {
        return tgl;
    }

    public void setTgl(String tgl) {
        this.tgl = tgl;
    }
}

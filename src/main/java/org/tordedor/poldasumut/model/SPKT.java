/*
 * Plain bean with seven String fields, each read and written through its own getter and setter.
 * There is no constructor that sets values, so every field stays null until its setter is called.
 */
package org.tordedor.poldasumut.model;

public class SPKT {

    /**
     * Stored as a String, not a number, so ids are compared and passed around as text.
     */
    private String id;
    private String kejadian;
    private String status;
    /**
     * Kept as a raw String with no date parsing, so its format is whatever the caller provides.
     */
    private String waktu_kejadian;
    private String tempat_kejadian;
    private String korban;
    private String terlapor;

    public String getKejadian() {
        return kejadian;
    }

    public void setKejadian(String kejadian) {
        this.kejadian = kejadian;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWaktu_kejadian() {
        return waktu_kejadian;
    }

    public void setWaktu_kejadian(String waktu_kejadian) {
        this.waktu_kejadian = waktu_kejadian;
    }

    public String getTempat_kejadian() {
        return tempat_kejadian;
    }

    public void setTempat_kejadian(String tempat_kejadian) {
        this.tempat_kejadian = tempat_kejadian;
    }

    public String getKorban() {
        return korban;
    }

    public void setKorban(String korban) {
        this.korban = korban;
    }

    public String getTerlapor() {
        return terlapor;
    }

    public void setTerlapor(String terlapor) {
        this.terlapor = terlapor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

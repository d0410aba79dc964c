/*
 * Bean for a stored notification: four fields with plain accessors and no validation.
 */
package org.tordedor.poldasumut.model;

/**
 * One stored notification; id is the local row id.
 */
public class Notif {

    /**
     * id is a primitive long, so an unsaved instance reads 0 rather than null; this field alone
     * cannot tell unset from 0.
     */
    private long id;
    private String judul;
    private String tanggal;
    private String isiNotif;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getTanggal() {
        return tanggal;
    }

    public void setTanggal(String tanggal) {
        this.tanggal = tanggal;
    }

    public String getIsiNotif() {
        return isiNotif;
    }

    public void setIsiNotif(String isiNotif) {
        this.isiNotif = isiNotif;
    }
}

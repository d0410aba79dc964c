/*
 * Bean for a service tile with four String fields and one int, each exposed through a plain getter
 * and setter with no checks.
 */
package org.tordedor.poldasumut.model;

/**
 * One service tile; img is a drawable resource id.
 */
public class Layanan {

    private String judul;
    private String keterangan;
    private String link;
    private String tutorial;
    /**
     * img is a primitive int, so a new instance holds 0 until setImg runs. 0 is never a valid
     * Android resource id, so setImg must be called before the tile is drawn.
     */
    private int img;

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTutorial() {
        return tutorial;
    }

    public void setTutorial(String tutorial) {
        this.tutorial = tutorial;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}

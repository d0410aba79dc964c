/*
 * Has the same three String fields and accessors as Polres but is a separate type, so neither can
 * be passed for the other. hp stays text, and any field may be null.
 */
package org.tordedor.poldasumut.model;

/**
 * Holder of one polsek.
 */
public class Polsek {

    private String id;
    private String nama;
    private String hp;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getHp() {
        return hp;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }
}

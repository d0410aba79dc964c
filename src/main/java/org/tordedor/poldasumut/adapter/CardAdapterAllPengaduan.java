package org.tordedor.poldasumut.adapter;

import android.content.Context;

import java.util.List;

import org.tordedor.poldasumut.model.Pengaduan;

/**
 * Shows all complaints of the polres with the rows of CardAdapterPengaduan. Tapping a card opens
 * PengaduanDetailActivity with the same extras, but "from" is "all", so the detail does not offer
 * to add a response.
 */
public class CardAdapterAllPengaduan extends CardAdapterPengaduan {

    public CardAdapterAllPengaduan(List<Pengaduan> pengaduanList, Context context) {
        super(pengaduanList, context);
        from = "all";
    }
}

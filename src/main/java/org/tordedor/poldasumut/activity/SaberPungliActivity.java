/*
 * Fills the hooks of PengaduanActivity with its own layout, title and endpoint. Only the complaint
 * text is required before the confirmation dialog opens, and setupFields adds no extra fields.
 */
package org.tordedor.poldasumut.activity;

import java.util.HashMap;
import java.util.Map;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.config.ConfigPengaduan;
import org.tordedor.poldasumut.utility.ActionDialog;

/**
 * Saber Pungli (extortion) report: the complaint form's text, photo and location, posted with the
 * username to ConfigPengaduan.DATA_SABER.
 */
public class SaberPungliActivity extends PengaduanActivity {

    @Override
    int layout() {
        return R.layout.activity_saber_pungli;
    }

    @Override
    String title() {
        return "Laporan Saber Pungli";
    }

    @Override
    void setupFields() {
    }

    @Override
    void kirimData() {
        s_pengaduan = editTextPengaduan.getText().toString().trim();
        // The photo and the location are not checked here, so only empty text blocks sending.
        if (s_pengaduan.isEmpty()) {
            ActionDialog.actionDialog(R.drawable.ic_warning, this, "Peringatan", "Data belum lengkap!");
        } else {
            dialogKirim("Kirim laporan Saber Pungli?");
        }
    }

    @Override
    String url() {
        return ConfigPengaduan.DATA_SABER;
    }

    @Override
    Map<String, String> params() {
        // Built from fields the base activity holds, and read when the request is sent.
        Map<String, String> params = new HashMap<String, String>();
        params.put(ConfigPengaduan.TAG_PENGADUAN, s_pengaduan);
        params.put(ConfigPengaduan.TAG_IMAGE_URL, encode_string);
        params.put(ConfigPengaduan.TAG_LAT, latitude);
        params.put(ConfigPengaduan.TAG_LONG, longitude);
        params.put(ConfigPengaduan.TAG_PUBLISHER, username);
        return params;
    }
}

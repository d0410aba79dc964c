/*
 * Connects a PengaduanDetailActivity to its views. The constructor finds each view by id under a
 * root view, casts it to the field's type and assigns it, then wires the two buttons to
 * sendTanggapan and tambahTanggapan. unbind reverses all of this and may run only once. The quoted
 * field and method names appear in the exception thrown when a required view is missing or has the
 * wrong type, so the activity's layout must be set before construction.
 */
package org.tordedor.poldasumut.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

public class PengaduanDetailActivity_ViewBinding implements Unbinder {
  private PengaduanDetailActivity target;

  /**
   * The two button views are kept so unbind can remove their click listeners.
   */
  private View viewKirimTanggapan;
  private View viewTambahTanggapan;

  @UiThread
  public PengaduanDetailActivity_ViewBinding(PengaduanDetailActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PengaduanDetailActivity_ViewBinding(final PengaduanDetailActivity target, View source) {
    this.target = target;

    // Reused for both buttons, since each one is needed both as a field value and as the view that
    // gets a listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbarDetail, "field 'toolbar'", Toolbar.class);
    target.textViewTanggal = Utils.findRequiredViewAsType(source, R.id.textViewTGLPengaduanDetail, "field 'textViewTanggal'", TextView.class);
    target.textViewPengaduan = Utils.findRequiredViewAsType(source, R.id.textViewIsiPengaduanDetail, "field 'textViewPengaduan'", TextView.class);
    target.textViewKategori = Utils.findRequiredViewAsType(source, R.id.textViewPengaduanKategori, "field 'textViewKategori'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageViewDetail, "field 'imageView'", ImageView.class);
    // Found and cast in two steps because the uncast view is also stored for the listener.
    view = Utils.findRequiredView(source, R.id.buttonKirimTanggapan, "field 'btnKirimTanggapan' and method 'sendTanggapan'");
    target.btnKirimTanggapan = Utils.castView(view, R.id.buttonKirimTanggapan, "field 'btnKirimTanggapan'", Button.class);
    viewKirimTanggapan = view;
    // DebouncingOnClickListener drops taps that arrive before the previous one has been handled,
    // so a quick double tap sends a response once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTanggapan();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonTambahTanggapan, "field 'btnTambahTanggapan' and method 'tambahTanggapan'");
    target.btnTambahTanggapan = Utils.castView(view, R.id.buttonTambahTanggapan, "field 'btnTambahTanggapan'", Button.class);
    viewTambahTanggapan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tambahTanggapan();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewKomentar, "field 'recyclerView'", RecyclerView.class);
    target.txtTanggapan = Utils.findRequiredViewAsType(source, R.id.editTextTanggapan, "field 'txtTanggapan'", EditText.class);
    // The form container is assigned to the activity field that is literally named view.
    target.view = Utils.findRequiredViewAsType(source, R.id.layoutTanggapan, "field 'view'", LinearLayout.class);
    target.itemJudul = Utils.findRequiredViewAsType(source, R.id.itemJudul, "field 'itemJudul'", TextView.class);
    target.itemTanggal = Utils.findRequiredViewAsType(source, R.id.itemTanggal, "field 'itemTanggal'", TextView.class);
    target.itemUsername = Utils.findRequiredViewAsType(source, R.id.itemUsername, "field 'itemUsername'", TextView.class);
    target.itemTempatKejadian = Utils.findRequiredViewAsType(source, R.id.itemTempatKejadian, "field 'itemTempatKejadian'", TextView.class);
    target.itemImageViewUser = Utils.findRequiredViewAsType(source, R.id.itemImageViewUser, "field 'itemImageViewUser'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PengaduanDetailActivity target = this.target;
    // A second call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.textViewTanggal = null;
    target.textViewPengaduan = null;
    target.textViewKategori = null;
    target.imageView = null;
    target.btnKirimTanggapan = null;
    target.btnTambahTanggapan = null;
    target.recyclerView = null;
    target.txtTanggapan = null;
    target.view = null;
    target.itemJudul = null;
    target.itemTanggal = null;
    target.itemUsername = null;
    target.itemTempatKejadian = null;
    target.itemImageViewUser = null;

    viewKirimTanggapan.setOnClickListener(null);
    viewKirimTanggapan = null;
    viewTambahTanggapan.setOnClickListener(null);
    viewTambahTanggapan = null;
  }
}

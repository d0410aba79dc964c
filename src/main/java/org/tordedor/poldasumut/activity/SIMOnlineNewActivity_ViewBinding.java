/*
 * Connects SIMOnlineNewActivity's fields and callbacks to its views. The constructor finds each
 * required view in the source view and casts it into the matching activity field. For the four
 * spinners, the image and the button it also installs listeners that call the activity's handlers,
 * passing the selected position where there is one. The views that carry listeners are kept in
 * fields so unbind can detach them, and unbind nulls every activity view field.
 */
package org.tordedor.poldasumut.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

/**
 * target is non-null from construction until unbind, and unbind uses that to detect a second call.
 */
public class SIMOnlineNewActivity_ViewBinding implements Unbinder {
  private SIMOnlineNewActivity target;

  /**
   * Kept only so unbind can remove the listeners set on these views.
   */
  private View spinnerJenisPermohonanView;
  private View imageViewClickView;
  private View itemKirimDataView;
  private View spinnerDesaView;
  private View spinnerKecamatanView;
  private View spinnerGolonganSimView;

  @UiThread
  public SIMOnlineNewActivity_ViewBinding(SIMOnlineNewActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SIMOnlineNewActivity_ViewBinding(final SIMOnlineNewActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method tied to this id, for the error raised when a
    // required view is not found.
    view = Utils.findRequiredView(source, R.id.spinner_jenis_permohonan, "field 'spinner_jenis_permohonan' and method 'permohonanSpin'");
    target.spinner_jenis_permohonan = Utils.castView(view, R.id.spinner_jenis_permohonan, "field 'spinner_jenis_permohonan'", Spinner.class);
    spinnerJenisPermohonanView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is passed; the activity reads the selected item from the spinner
        // itself.
        target.permohonanSpin(p2);
      }

      // A cleared selection is ignored, so the activity keeps the last value it stored.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextNama = Utils.findRequiredViewAsType(source, R.id.editTextNama, "field 'editTextNama'", EditText.class);
    target.editTextKTP = Utils.findRequiredViewAsType(source, R.id.editTextKTP, "field 'editTextKTP'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'pilihImage'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewClickView = view;
    // Clicks arrive through DebouncingOnClickListener, which calls doClick rather than onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pilihImage();
      }
    });
    target.editTextAlamat = Utils.findRequiredViewAsType(source, R.id.editTextAlamat, "field 'editTextAlamat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.itemKirimData, "field 'itemKirimData' and method 'kirimData'");
    target.itemKirimData = Utils.castView(view, R.id.itemKirimData, "field 'itemKirimData'", Button.class);
    itemKirimDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.kirimData();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerDesa, "field 'spinnerDesa' and method 'onItemSelectedDesa'");
    target.spinnerDesa = Utils.castView(view, R.id.spinnerDesa, "field 'spinnerDesa'", Spinner.class);
    spinnerDesaView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedDesa(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerKecamatan, "field 'spinnerKecamatan' and method 'onItemSelectedKecamatan'");
    target.spinnerKecamatan = Utils.castView(view, R.id.spinnerKecamatan, "field 'spinnerKecamatan'", Spinner.class);
    spinnerKecamatanView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        // Every kecamatan position reaches the activity, which then starts the desa load for that
        // choice.
        target.onItemSelectedKecamatan(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_golongan_sim, "field 'spinner_golongan_sim' and method 'onItemSelectedKategoriSim'");
    target.spinner_golongan_sim = Utils.castView(view, R.id.spinner_golongan_sim, "field 'spinner_golongan_sim'", Spinner.class);
    spinnerGolonganSimView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelectedKategoriSim(p2);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
  }

  /**
   * Afterwards all of the activity's view fields are null, so its callbacks must not run once this
   * has been called.
   */
  @Override
  @CallSuper
  public void unbind() {
    SIMOnlineNewActivity target = this.target;
    // A second call throws, because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_jenis_permohonan = null;
    target.toolbar = null;
    target.editTextNama = null;
    target.editTextKTP = null;
    target.imageView = null;
    target.editTextAlamat = null;
    target.itemKirimData = null;
    target.spinnerDesa = null;
    target.spinnerKecamatan = null;
    target.spinner_golongan_sim = null;

    ((AdapterView<?>) spinnerJenisPermohonanView).setOnItemSelectedListener(null);
    // Listeners are removed so these views no longer call back into the activity.
    spinnerJenisPermohonanView = null;
    imageViewClickView.setOnClickListener(null);
    imageViewClickView = null;
    itemKirimDataView.setOnClickListener(null);
    itemKirimDataView = null;
    ((AdapterView<?>) spinnerDesaView).setOnItemSelectedListener(null);
    spinnerDesaView = null;
    ((AdapterView<?>) spinnerKecamatanView).setOnItemSelectedListener(null);
    spinnerKecamatanView = null;
    ((AdapterView<?>) spinnerGolonganSimView).setOnItemSelectedListener(null);
    spinnerGolonganSimView = null;
  }
}

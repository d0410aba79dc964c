/*
 * Connects the views of a SIMOnlineActivity layout to fields of the activity, sends widget events
 * to activity methods, and undoes both on unbind. The constructor looks up each view by resource
 * id inside a source view, checks its widget type and assigns it to the matching field. For one
 * button, nine spinners and two date fields it also installs a listener that calls a method on the
 * target, and it keeps that view in a private field so the listener can be removed later. unbind
 * nulls the activity fields, detaches those listeners and drops the kept views. It works once
 * only: a second call finds target null and throws.
 */
package org.tordedor.poldasumut.activity;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.tordedor.poldasumut.R;

/**
 * Holds the activity between construction and unbind; the activity fields it fills are only valid
 * during that span.
 */
public class SIMOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared, which unbind
   * checks before doing anything else.
   */
  private SIMOnlineActivity target;

  /**
   * These twelve fields each keep a view that got a listener, paired by the assignment after its
   * lookup: this one is buttonKirimData. unbind needs them to remove the listeners after the
   * activity fields are already nulled.
   */
  private View view2131296348;

  private View view2131296882;

  private View view2131296880;

  private View view2131296881;

  private View view2131296883;

  private View view2131296884;

  private View view2131296885;

  private View view2131296878;

  private View view2131296879;

  private View view2131296886;

  private View view2131296513;

  private View view2131296514;

  @UiThread
  public SIMOnlineActivity_ViewBinding(SIMOnlineActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set;
    // otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint check is suppressed because the two date fields get touch listeners that do not call
   * performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SIMOnlineActivity_ViewBinding(final SIMOnlineActivity target, View source) {
    this.target = target;

    // Scratch slot reused for every view that both fills a field and gets a listener, so each such
    // view is looked up once.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // missing from source, and fails if the view is not a LinearLayout, so a layout change
    // surfaces here rather than as a later null.
    target.layout_jenis_permohonan = Utils.findRequiredViewAsType(source, R.id.jenis_permohonan, "field 'layout_jenis_permohonan'", LinearLayout.class);
    target.layout_jenis_permohonan_lanjutan = Utils.findRequiredViewAsType(source, R.id.jenis_permohonan_lanjutan, "field 'layout_jenis_permohonan_lanjutan'", LinearLayout.class);
    target.layout_jenis_permohonan_lanjutan2 = Utils.findRequiredViewAsType(source, R.id.jenis_permohonan_lanjutan2, "field 'layout_jenis_permohonan_lanjutan2'", LinearLayout.class);
    target.layout_jenis_permohonan_lanjutan3 = Utils.findRequiredViewAsType(source, R.id.jenis_permohonan_lanjutan3, "field 'layout_jenis_permohonan_lanjutan3'", LinearLayout.class);
    target.layout_jenis_permohonan_lanjutan4 = Utils.findRequiredViewAsType(source, R.id.jenis_permohonan_lanjutan4, "field 'layout_jenis_permohonan_lanjutan4'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editTextNomorKtp = Utils.findRequiredViewAsType(source, R.id.editTextNomorKtp, "field 'editTextNomorKtp'", EditText.class);
    // Looked up untyped first so the error text can name both the field and kirimData; castView on
    // the next line then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.buttonKirimData, "field 'buttonKirimData' and method 'kirimData'");
    target.buttonKirimData = Utils.castView(view, R.id.buttonKirimData, "field 'buttonKirimData'", Button.class);
    view2131296348 = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled on the main
    // thread, so a fast double tap runs kirimData only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Only the click is forwarded; kirimData gets no view argument.
        target.kirimData();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_jenis_permohonan, "field 'spinner_jenis_permohonan' and method 'permohonanSpin'");
    target.spinner_jenis_permohonan = Utils.castView(view, R.id.spinner_jenis_permohonan, "field 'spinner_jenis_permohonan'", Spinner.class);
    view2131296882 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the zero-based position is passed, e.g. picking the third entry calls
        // permohonanSpin(2). A spinner also reports its initial selection once its adapter is laid
        // out, so this can run with position 0 without user action.
        target.permohonanSpin(position);
      }

      // Left empty: when the selection disappears the target gets no callback and keeps whatever
      // it stored for the last position.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Same pattern as the previous spinner: golonganSimSpin receives the position, not the item,
    // so it has to map positions to values in adapter order.
    view = Utils.findRequiredView(source, R.id.spinner_golongan_sim, "field 'spinner_golongan_sim' and method 'golonganSimSpin'");
    target.spinner_golongan_sim = Utils.castView(view, R.id.spinner_golongan_sim, "field 'spinner_golongan_sim'", Spinner.class);
    view2131296880 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.golonganSimSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // jenisKelaminSpin gets positions from this spinner's adapter order; reordering the entries
    // changes what each index means to the target.
    view = Utils.findRequiredView(source, R.id.spinner_jenis_kelamin, "field 'spinner_jenis_kelamin' and method 'jenisKelaminSpin'");
    target.spinner_jenis_kelamin = Utils.castView(view, R.id.spinner_jenis_kelamin, "field 'spinner_jenis_kelamin'", Spinner.class);
    view2131296881 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.jenisKelaminSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // kewarganegaraanSpin is driven the same way, including the initial selection callback before
    // any user choice.
    view = Utils.findRequiredView(source, R.id.spinner_kewarganegaraan, "field 'spinner_kewarganegaraan' and method 'kewarganegaraanSpin'");
    target.spinner_kewarganegaraan = Utils.castView(view, R.id.spinner_kewarganegaraan, "field 'spinner_kewarganegaraan'", Spinner.class);
    view2131296883 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.kewarganegaraanSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // pekerjaanSpin receives the selected index only; the row view and id arguments are discarded.
    view = Utils.findRequiredView(source, R.id.spinner_pekerjaan, "field 'spinner_pekerjaan' and method 'pekerjaanSpin'");
    target.spinner_pekerjaan = Utils.castView(view, R.id.spinner_pekerjaan, "field 'spinner_pekerjaan'", Spinner.class);
    view2131296884 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.pekerjaanSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // pendidikanSpin follows the same position-only contract as the other spinners.
    view = Utils.findRequiredView(source, R.id.spinner_pendidikan, "field 'spinner_pendidikan' and method 'pendidikanSpin'");
    target.spinner_pendidikan = Utils.castView(view, R.id.spinner_pendidikan, "field 'spinner_pendidikan'", Spinner.class);
    view2131296885 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.pendidikanSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // berkacamataSpin is called with the position each time a different entry is selected.
    view = Utils.findRequiredView(source, R.id.spinner_berkacamata, "field 'spinner_berkacamata' and method 'berkacamataSpin'");
    target.spinner_berkacamata = Utils.castView(view, R.id.spinner_berkacamata, "field 'spinner_berkacamata'", Spinner.class);
    view2131296878 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.berkacamataSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // cacatFisikSpin receives the index in this spinner's adapter order.
    view = Utils.findRequiredView(source, R.id.spinner_cacat_fisik, "field 'spinner_cacat_fisik' and method 'cacatFisikSpin'");
    target.spinner_cacat_fisik = Utils.castView(view, R.id.spinner_cacat_fisik, "field 'spinner_cacat_fisik'", Spinner.class);
    view2131296879 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.cacatFisikSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // sertifikatSpin is the last spinner bound; unbind removes all nine item listeners in its own
    // order.
    view = Utils.findRequiredView(source, R.id.spinner_sertifikat, "field 'spinner_sertifikat' and method 'sertifikatSpin'");
    target.spinner_sertifikat = Utils.castView(view, R.id.spinner_sertifikat, "field 'spinner_sertifikat'", Spinner.class);
    view2131296886 = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.sertifikatSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Plain text fields with no listener; they are not kept in a private field, so unbind only
    // nulls the activity's reference.
    target.editTextNoSIM = Utils.findRequiredViewAsType(source, R.id.editTextNoSIM, "field 'editTextNoSIM'", EditText.class);
    target.editTextNamaDepan = Utils.findRequiredViewAsType(source, R.id.editTextNamaDepan, "field 'editTextNamaDepan'", EditText.class);
    target.editTextNamaBelakang = Utils.findRequiredViewAsType(source, R.id.editTextNamaBelakang, "field 'editTextNamaBelakang'", EditText.class);
    target.editTextNoPaspor = Utils.findRequiredViewAsType(source, R.id.editTextNoPaspor, "field 'editTextNoPaspor'", EditText.class);
    // The description names both the field and tglKeluar, because this EditText also gets a touch
    // listener.
    view = Utils.findRequiredView(source, R.id.editTextTglKeluar, "field 'editTextTglKeluar' and method 'tglKeluar'");
    target.editTextTglKeluar = Utils.castView(view, R.id.editTextTglKeluar, "field 'editTextTglKeluar'", EditText.class);
    view2131296513 = view;
    // tglKeluar sees every MotionEvent of a gesture, such as ACTION_DOWN then ACTION_UP, so one
    // tap reaches it at least twice. Its boolean is returned as is: true consumes the event and
    // the EditText does not handle that event itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.tglKeluar(touched, event);
      }
    });
    target.editTextTinggiBadan = Utils.findRequiredViewAsType(source, R.id.editTextTinggiBadan, "field 'editTextTinggiBadan'", EditText.class);
    target.editTextTempatLahir = Utils.findRequiredViewAsType(source, R.id.editTextTempatLahir, "field 'editTextTempatLahir'", EditText.class);
    // Bound like editTextTglKeluar, but touches go to tglLahir.
    view = Utils.findRequiredView(source, R.id.editTextTglLahir, "field 'editTextTglLahir' and method 'tglLahir'");
    target.editTextTglLahir = Utils.castView(view, R.id.editTextTglLahir, "field 'editTextTglLahir'", EditText.class);
    view2131296514 = view;
    // As with the other date field, the return value of tglLahir decides whether the EditText
    // still receives the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.tglLahir(touched, event);
      }
    });
    // Remaining address, contact and note fields are required lookups with no listeners.
    target.editTextAlamat = Utils.findRequiredViewAsType(source, R.id.editTextAlamat, "field 'editTextAlamat'", EditText.class);
    target.editTextRtRw = Utils.findRequiredViewAsType(source, R.id.editTextRtRw, "field 'editTextRtRw'", EditText.class);
    target.editTextKotaKabupaten = Utils.findRequiredViewAsType(source, R.id.editTextKotaKabupaten, "field 'editTextKotaKabupaten'", EditText.class);
    target.editTextKodePos = Utils.findRequiredViewAsType(source, R.id.editTextKodePos, "field 'editTextKodePos'", EditText.class);
    target.editTextNoTelp = Utils.findRequiredViewAsType(source, R.id.editTextNoTelp, "field 'editTextNoTelp'", EditText.class);
    target.editTextAyah = Utils.findRequiredViewAsType(source, R.id.editTextAyah, "field 'editTextAyah'", EditText.class);
    target.editTextIbu = Utils.findRequiredViewAsType(source, R.id.editTextIbu, "field 'editTextIbu'", EditText.class);
    target.editTextDikeluarkandi = Utils.findRequiredViewAsType(source, R.id.editTextDikeluarkandi, "field 'editTextDikeluarkandi'", EditText.class);
    target.editTextAlamatLengkap = Utils.findRequiredViewAsType(source, R.id.editTextAlamatLengkap, "field 'editTextAlamatLengkap'", EditText.class);
    target.editTextRtRw2 = Utils.findRequiredViewAsType(source, R.id.editTextRtRw2, "field 'editTextRtRw2'", EditText.class);
    target.editTextKodePos2 = Utils.findRequiredViewAsType(source, R.id.editTextKodePos2, "field 'editTextKodePos2'", EditText.class);
    target.editTextNoTelp2 = Utils.findRequiredViewAsType(source, R.id.editTextNoTelp2, "field 'editTextNoTelp2'", EditText.class);
    target.editTextCatatan = Utils.findRequiredViewAsType(source, R.id.editTextCatatan, "field 'editTextCatatan'", EditText.class);
  }

  /**
   * Reverses the constructor: clears the activity's view fields, then removes every listener this
   * binding installed.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity fields can still be cleared after this.target is nulled
    // below.
    SIMOnlineActivity target = this.target;
    // A second unbind throws instead of failing on the already nulled view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the rest of the cleanup, so any later call sees the cleared state even if a
    // step below throws.
    this.target = null;

    // Nulling these stops the activity from holding views of a layout that is being torn down;
    // code in the activity that reads them afterwards gets null.
    target.layout_jenis_permohonan = null;
    target.layout_jenis_permohonan_lanjutan = null;
    target.layout_jenis_permohonan_lanjutan2 = null;
    target.layout_jenis_permohonan_lanjutan3 = null;
    target.layout_jenis_permohonan_lanjutan4 = null;
    target.toolbar = null;
    target.editTextNomorKtp = null;
    target.buttonKirimData = null;
    target.spinner_jenis_permohonan = null;
    target.spinner_golongan_sim = null;
    target.spinner_jenis_kelamin = null;
    target.spinner_kewarganegaraan = null;
    target.spinner_pekerjaan = null;
    target.spinner_pendidikan = null;
    target.spinner_berkacamata = null;
    target.spinner_cacat_fisik = null;
    target.spinner_sertifikat = null;
    target.editTextNoSIM = null;
    target.editTextNamaDepan = null;
    target.editTextNamaBelakang = null;
    target.editTextNoPaspor = null;
    target.editTextTglKeluar = null;
    target.editTextTinggiBadan = null;
    target.editTextTempatLahir = null;
    target.editTextTglLahir = null;
    target.editTextAlamat = null;
    target.editTextRtRw = null;
    target.editTextKotaKabupaten = null;
    target.editTextKodePos = null;
    target.editTextNoTelp = null;
    target.editTextAyah = null;
    target.editTextIbu = null;
    target.editTextDikeluarkandi = null;
    target.editTextAlamatLengkap = null;
    target.editTextRtRw2 = null;
    target.editTextKodePos2 = null;
    target.editTextNoTelp2 = null;
    target.editTextCatatan = null;

    // The anonymous listeners capture target, so removing them releases the activity's reference
    // from each view it was attached to.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    ((AdapterView<?>) view2131296882).setOnItemSelectedListener(null);
    view2131296882 = null;
    ((AdapterView<?>) view2131296880).setOnItemSelectedListener(null);
    view2131296880 = null;
    ((AdapterView<?>) view2131296881).setOnItemSelectedListener(null);
    view2131296881 = null;
    ((AdapterView<?>) view2131296883).setOnItemSelectedListener(null);
    view2131296883 = null;
    ((AdapterView<?>) view2131296884).setOnItemSelectedListener(null);
    view2131296884 = null;
    ((AdapterView<?>) view2131296885).setOnItemSelectedListener(null);
    view2131296885 = null;
    ((AdapterView<?>) view2131296878).setOnItemSelectedListener(null);
    view2131296878 = null;
    ((AdapterView<?>) view2131296879).setOnItemSelectedListener(null);
    view2131296879 = null;
    ((AdapterView<?>) view2131296886).setOnItemSelectedListener(null);
    view2131296886 = null;
    // The two date fields had touch listeners, not click listeners, so they are removed with
    // setOnTouchListener(null).
    view2131296513.setOnTouchListener(null);
    view2131296513 = null;
    view2131296514.setOnTouchListener(null);
    view2131296514 = null;
  }
}

/*
 * Looks up the form's views under a root view, stores them in the fields of an SKCKOnlineActivity,
 * and wires click, item-selection and touch events on some of them back to that activity's
 * methods; unbind undoes both. Construction runs once on the UI thread and must see a fully
 * inflated layout, because every lookup is required. The binding keeps the target and the eight
 * views that got listeners, so that unbind can clear the activity's fields and then detach each
 * listener. After one unbind the binding is spent: a second call throws.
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

public class SKCKOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared,
   * which is what the guard in unbind checks.
   */
  private SKCKOnlineActivity target;

  /**
   * These eight views are kept only because they carry listeners, so unbind can detach them after
   * the activity's own fields are nulled. They are typed as plain View, so the spinners need an
   * AdapterView cast again in unbind.
   */
  private View buttonKirimDataView;
  private View spinnerJenisKelaminView;
  private View spinnerAgamaView;
  private View spinnerStatusView;
  private View editTextTglLahirView;
  private View spinnerAgamaSuamiView;
  private View spinnerAgamaBapakView;
  private View spinnerAgamaIbuView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must be set
   * before this runs; otherwise the required lookups below find nothing and fail.
   */
  @UiThread
  public SKCKOnlineActivity_ViewBinding(SKCKOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lint suppression covers the touch listener on the birth-date field, which hands touches to
   * the activity without calling performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public SKCKOnlineActivity_ViewBinding(final SKCKOnlineActivity target, View source) {
    // Stored first so unbind can later reach the same activity and clear the fields assigned
    // below.
    this.target = target;

    // Scratch reference reused for each view that also gets a listener, so that view can be cast
    // for the field and kept raw for unbind.
    View view;
    // Views without listeners are found and cast in one step; in ButterKnife a missing id throws
    // IllegalStateException naming the quoted field, and a wrong view type fails the cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.form_skck3 = Utils.findRequiredViewAsType(source, R.id.form_skck3, "field 'form_skck3'", LinearLayout.class);
    // The lookup and the cast are split here so the uncast view can be saved; the description
    // names both the field and the handler method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.buttonKirimData, "field 'buttonKirimData' and method 'kirimData'");
    target.buttonKirimData = Utils.castView(view, R.id.buttonKirimData, "field 'buttonKirimData'", Button.class);
    buttonKirimDataView = view;
    // The debouncing listener drops a second click that arrives before the main loop re-enables
    // clicks, so a quick double tap reaches kirimData once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.kirimData();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_jenis_kelamin, "field 'spinner_jenis_kelamin' and method 'jenisKelaminSpin'");
    target.spinner_jenis_kelamin = Utils.castView(view, R.id.spinner_jenis_kelamin, "field 'spinner_jenis_kelamin'", Spinner.class);
    spinnerJenisKelaminView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        target.jenisKelaminSpin(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_agama, "field 'spinner_agama' and method 'spin_agama'");
    target.spinner_agama = Utils.castView(view, R.id.spinner_agama, "field 'spinner_agama'", Spinner.class);
    spinnerAgamaView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        target.spin_agama(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_status, "field 'spinner_status' and method 'spin_status'");
    target.spinner_status = Utils.castView(view, R.id.spinner_status, "field 'spinner_status'", Spinner.class);
    spinnerStatusView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        target.spin_status(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The plain text fields need no listener, so they take the one-step lookup and are not stored
    // by the binding.
    target.editTextNomorKtp = Utils.findRequiredViewAsType(source, R.id.editTextNomorKtp, "field 'editTextNomorKtp'", EditText.class);
    target.editTextNama = Utils.findRequiredViewAsType(source, R.id.editTextNama, "field 'editTextNama'", EditText.class);
    target.editTextTempatLahir = Utils.findRequiredViewAsType(source, R.id.editTextTempatLahir, "field 'editTextTempatLahir'", EditText.class);
    // The birth-date field is the only EditText that gets a listener, so it follows the split
    // lookup and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.editTextTglLahir, "field 'editTextTglLahir' and method 'tglLahir'");
    target.editTextTglLahir = Utils.castView(view, R.id.editTextTglLahir, "field 'editTextTglLahir'", EditText.class);
    editTextTglLahirView = view;
    // Every MotionEvent on the field goes to tglLahir, including down, move and up, so that method
    // must check the action itself. Its boolean is returned unchanged: true consumes the event so
    // the EditText never sees it, false lets normal editing go on.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touched, MotionEvent event) {
        return target.tglLahir(touched, event);
      }
    });
    target.editTextPekerjaan = Utils.findRequiredViewAsType(source, R.id.editTextPekerjaan, "field 'editTextPekerjaan'", EditText.class);
    target.editTextAlamatSekarang = Utils.findRequiredViewAsType(source, R.id.editTextAlamatSekarang, "field 'editTextAlamatSekarang'", EditText.class);
    target.editTextKebangsaan = Utils.findRequiredViewAsType(source, R.id.editTextKebangsaan, "field 'editTextKebangsaan'", EditText.class);
    target.editTextNoPaspor = Utils.findRequiredViewAsType(source, R.id.editTextNoPaspor, "field 'editTextNoPaspor'", EditText.class);
    target.editTextNoKitapKitas = Utils.findRequiredViewAsType(source, R.id.editTextNoKitapKitas, "field 'editTextNoKitapKitas'", EditText.class);
    target.editTextNoTelp = Utils.findRequiredViewAsType(source, R.id.editTextNoTelp, "field 'editTextNoTelp'", EditText.class);
    target.editTextNamaSuami = Utils.findRequiredViewAsType(source, R.id.editTextNamaSuami, "field 'editTextNamaSuami'", EditText.class);
    target.editTextKebangsaanSuami = Utils.findRequiredViewAsType(source, R.id.editTextKebangsaanSuami, "field 'editTextKebangsaanSuami'", EditText.class);
    target.editTextAlamatSuami = Utils.findRequiredViewAsType(source, R.id.editTextAlamatSuami, "field 'editTextAlamatSuami'", EditText.class);
    target.editTextPekerjaanSuami = Utils.findRequiredViewAsType(source, R.id.editTextPekerjaanSuami, "field 'editTextPekerjaanSuami'", EditText.class);
    // The spouse religion spinner is bound like the others; spin_agama_suami gets the position
    // only.
    view = Utils.findRequiredView(source, R.id.spinner_agama_suami, "field 'spinner_agama_suami' and method 'spin_agama_suami'");
    target.spinner_agama_suami = Utils.castView(view, R.id.spinner_agama_suami, "field 'spinner_agama_suami'", Spinner.class);
    spinnerAgamaSuamiView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        target.spin_agama_suami(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.editTextUmurSuami = Utils.findRequiredViewAsType(source, R.id.editTextUmurSuami, "field 'editTextUmurSuami'", EditText.class);
    target.editTextNamaBapak = Utils.findRequiredViewAsType(source, R.id.editTextNamaBapak, "field 'editTextNamaBapak'", EditText.class);
    target.editTextKebangsaanBapak = Utils.findRequiredViewAsType(source, R.id.editTextKebangsaanBapak, "field 'editTextKebangsaanBapak'", EditText.class);
    target.editTextAlamatBapak = Utils.findRequiredViewAsType(source, R.id.editTextAlamatBapak, "field 'editTextAlamatBapak'", EditText.class);
    target.editTextPekerjaanBapak = Utils.findRequiredViewAsType(source, R.id.editTextPekerjaanBapak, "field 'editTextPekerjaanBapak'", EditText.class);
    // The father's religion spinner forwards the position to spin_agama_bapak.
    view = Utils.findRequiredView(source, R.id.spinner_agama_bapak, "field 'spinner_agama_bapak' and method 'spin_agama_bapak'");
    target.spinner_agama_bapak = Utils.castView(view, R.id.spinner_agama_bapak, "field 'spinner_agama_bapak'", Spinner.class);
    spinnerAgamaBapakView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        target.spin_agama_bapak(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.editTextUmurBapak = Utils.findRequiredViewAsType(source, R.id.editTextUmurBapak, "field 'editTextUmurBapak'", EditText.class);
    target.editTextNamaIbu = Utils.findRequiredViewAsType(source, R.id.editTextNamaIbu, "field 'editTextNamaIbu'", EditText.class);
    target.editTextKebangsaanIbu = Utils.findRequiredViewAsType(source, R.id.editTextKebangsaanIbu, "field 'editTextKebangsaanIbu'", EditText.class);
    target.editTextAlamatIbu = Utils.findRequiredViewAsType(source, R.id.editTextAlamatIbu, "field 'editTextAlamatIbu'", EditText.class);
    target.editTextPekerjaanIbu = Utils.findRequiredViewAsType(source, R.id.editTextPekerjaanIbu, "field 'editTextPekerjaanIbu'", EditText.class);
    // The resource id is spinner_agama_ibu but the activity field is spinner_agama_Ibu, with a
    // capital I; a rename has to keep each spelling on its own side.
    view = Utils.findRequiredView(source, R.id.spinner_agama_ibu, "field 'spinner_agama_Ibu' and method 'spin_agama_ibu'");
    target.spinner_agama_Ibu = Utils.castView(view, R.id.spinner_agama_ibu, "field 'spinner_agama_Ibu'", Spinner.class);
    spinnerAgamaIbuView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        target.spin_agama_ibu(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // The rest of the form is plain text fields bound in layout order; each is still required, so
    // any id missing from the layout makes construction throw.
    target.editTextUmurIbu = Utils.findRequiredViewAsType(source, R.id.editTextUmurIbu, "field 'editTextUmurIbu'", EditText.class);
    target.editTextSaudara1 = Utils.findRequiredViewAsType(source, R.id.editTextSaudara1, "field 'editTextSaudara1'", EditText.class);
    target.editTextSaudara2 = Utils.findRequiredViewAsType(source, R.id.editTextSaudara2, "field 'editTextSaudara2'", EditText.class);
    target.editTextSaudara3 = Utils.findRequiredViewAsType(source, R.id.editTextSaudara3, "field 'editTextSaudara3'", EditText.class);
    target.editTextSaudara4 = Utils.findRequiredViewAsType(source, R.id.editTextSaudara4, "field 'editTextSaudara4'", EditText.class);
    target.editTextTersangkutPidana = Utils.findRequiredViewAsType(source, R.id.editTextTersangkutPidana, "field 'editTextTersangkutPidana'", EditText.class);
    target.editTextPerkaraApa = Utils.findRequiredViewAsType(source, R.id.editTextPerkaraApa, "field 'editTextPerkaraApa'", EditText.class);
    target.editTextPutusanHakim = Utils.findRequiredViewAsType(source, R.id.editTextPutusanHakim, "field 'editTextPutusanHakim'", EditText.class);
    target.editTextProsesPerkara = Utils.findRequiredViewAsType(source, R.id.editTextProsesPerkara, "field 'editTextProsesPerkara'", EditText.class);
    target.editTextProsesHukum = Utils.findRequiredViewAsType(source, R.id.editTextProsesHukum, "field 'editTextProsesHukum'", EditText.class);
    target.editTextPelanggaranNorma = Utils.findRequiredViewAsType(source, R.id.editTextPelanggaranNorma, "field 'editTextPelanggaranNorma'", EditText.class);
    target.editTextPelanggaranApa = Utils.findRequiredViewAsType(source, R.id.editTextPelanggaranApa, "field 'editTextPelanggaranApa'", EditText.class);
    target.editTextPelanggaranProses = Utils.findRequiredViewAsType(source, R.id.editTextPelanggaranProses, "field 'editTextPelanggaranProses'", EditText.class);
    target.editTextInfoRiwayat = Utils.findRequiredViewAsType(source, R.id.editTextInfoRiwayat, "field 'editTextInfoRiwayat'", EditText.class);
    target.editTextInfoHobi = Utils.findRequiredViewAsType(source, R.id.editTextInfoHobi, "field 'editTextInfoHobi'", EditText.class);
    target.editTextInfoAlamat = Utils.findRequiredViewAsType(source, R.id.editTextInfoAlamat, "field 'editTextInfoAlamat'", EditText.class);
    target.editTexSponsorOleh = Utils.findRequiredViewAsType(source, R.id.editTexSponsorOleh, "field 'editTexSponsorOleh'", EditText.class);
    target.editTextSponsorAlamat = Utils.findRequiredViewAsType(source, R.id.editTextSponsorAlamat, "field 'editTextSponsorAlamat'", EditText.class);
    target.editTextSponsorTelp = Utils.findRequiredViewAsType(source, R.id.editTextSponsorTelp, "field 'editTextSponsorTelp'", EditText.class);
    target.editTextSponsorJenisUsaha = Utils.findRequiredViewAsType(source, R.id.editTextSponsorJenisUsaha, "field 'editTextSponsorJenisUsaha'", EditText.class);
    target.editTextKeperluan = Utils.findRequiredViewAsType(source, R.id.editTextKeperluan, "field 'editTextKeperluan'", EditText.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks. It nulls the
   * activity's view fields first and then detaches listeners, whose anonymous classes hold the
   * final target.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    SKCKOnlineActivity target = this.target;
    // A second call finds the field already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before any other work means the binding itself no longer references the
    // activity.
    this.target = null;

    // From here on, activity code that reads any of these fields gets null, so unbind belongs at
    // the end of the view's life, such as in onDestroy.
    target.toolbar = null;
    target.form_skck3 = null;
    target.buttonKirimData = null;
    target.spinner_jenis_kelamin = null;
    target.spinner_agama = null;
    target.spinner_status = null;
    target.editTextNomorKtp = null;
    target.editTextNama = null;
    target.editTextTempatLahir = null;
    target.editTextTglLahir = null;
    target.editTextPekerjaan = null;
    target.editTextAlamatSekarang = null;
    target.editTextKebangsaan = null;
    target.editTextNoPaspor = null;
    target.editTextNoKitapKitas = null;
    target.editTextNoTelp = null;
    target.editTextNamaSuami = null;
    target.editTextKebangsaanSuami = null;
    target.editTextAlamatSuami = null;
    target.editTextPekerjaanSuami = null;
    target.spinner_agama_suami = null;
    target.editTextUmurSuami = null;
    target.editTextNamaBapak = null;
    target.editTextKebangsaanBapak = null;
    target.editTextAlamatBapak = null;
    target.editTextPekerjaanBapak = null;
    target.spinner_agama_bapak = null;
    target.editTextUmurBapak = null;
    target.editTextNamaIbu = null;
    target.editTextKebangsaanIbu = null;
    target.editTextAlamatIbu = null;
    target.editTextPekerjaanIbu = null;
    target.spinner_agama_Ibu = null;
    target.editTextUmurIbu = null;
    target.editTextSaudara1 = null;
    target.editTextSaudara2 = null;
    target.editTextSaudara3 = null;
    target.editTextSaudara4 = null;
    target.editTextTersangkutPidana = null;
    target.editTextPerkaraApa = null;
    target.editTextPutusanHakim = null;
    target.editTextProsesPerkara = null;
    target.editTextProsesHukum = null;
    target.editTextPelanggaranNorma = null;
    target.editTextPelanggaranApa = null;
    target.editTextPelanggaranProses = null;
    target.editTextInfoRiwayat = null;
    target.editTextInfoHobi = null;
    target.editTextInfoAlamat = null;
    target.editTexSponsorOleh = null;
    target.editTextSponsorAlamat = null;
    target.editTextSponsorTelp = null;
    target.editTextSponsorJenisUsaha = null;
    target.editTextKeperluan = null;

    // The activity's buttonKirimData field is already null here, so the binding's own saved view
    // is the only way to reach the button and drop its click listener.
    buttonKirimDataView.setOnClickListener(null);
    buttonKirimDataView = null;
    ((AdapterView<?>) spinnerJenisKelaminView).setOnItemSelectedListener(null);
    spinnerJenisKelaminView = null;
    ((AdapterView<?>) spinnerAgamaView).setOnItemSelectedListener(null);
    spinnerAgamaView = null;
    ((AdapterView<?>) spinnerStatusView).setOnItemSelectedListener(null);
    spinnerStatusView = null;
    // Removing the touch listener returns the birth-date field to normal EditText touch handling
    // while it is still attached to a window.
    editTextTglLahirView.setOnTouchListener(null);
    editTextTglLahirView = null;
    ((AdapterView<?>) spinnerAgamaSuamiView).setOnItemSelectedListener(null);
    spinnerAgamaSuamiView = null;
    ((AdapterView<?>) spinnerAgamaBapakView).setOnItemSelectedListener(null);
    spinnerAgamaBapakView = null;
    ((AdapterView<?>) spinnerAgamaIbuView).setOnItemSelectedListener(null);
    spinnerAgamaIbuView = null;
  }
}

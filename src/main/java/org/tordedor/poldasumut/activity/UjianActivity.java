/*
 * Runs a timed exam over questions and answers held in the local database. onCreate reads the
 * length in minutes and the username from shared preferences, then mulaiUjian starts the countdown
 * and shows question 1. next and back move a 1-based index through listPertanyaan, redrawing the
 * question and its answer list; moving forward also uploads the first stored score row of the
 * question just left. Ending, by the YA button or when the countdown runs out, uploads the current
 * question's row, computes a percentage from the local score rows and posts it, and only the
 * server's success reply opens NilaiUjianActivity.
 */
package org.tordedor.poldasumut.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.CardAdapterJawaban;
import org.tordedor.poldasumut.db_sqlite.DBHelper;
import org.tordedor.poldasumut.model.Jawaban;
import org.tordedor.poldasumut.model.JawabanUjian;
import org.tordedor.poldasumut.model.Nilai;
import org.tordedor.poldasumut.model.Pertanyaan;
import org.tordedor.poldasumut.model.SoalUjian;

public class UjianActivity extends AppCompatActivity {

    /**
     * Exam length in milliseconds, set in onCreate from the "durasi" preference read as minutes;
     * for example "45" gives 45 × 60000 = 2,700,000. Being static, it outlives the activity and is
     * replaced on each onCreate.
     */
    private static long START_TIME_IN_MILLIS;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private DBHelper dbHelper;
    private List<SoalUjian> listSoal;
    private List<Jawaban> listJawaban;
    private List<JawabanUjian> list;
    private List<String> arrayPertanyaan, arrayId, arrayIdPertanyaan, arrayFoto;
    private RequestQueue requestQueueJawaban, requestQueueX, requestQueue;

    /**
     * Set to the running instance in onCreate; being static, it keeps pointing at this activity
     * after it finishes until another onCreate replaces it.
     */
    public static UjianActivity ujianActivity;

    private String waktu,xusername,id_jadwal,id_pengajuan;

    @BindView(R.id.text_view_countdown)
    TextView mTextViewCountDown;

    private CountDownTimer mCountDownTimer;

    private boolean mTimerRunning;
    // 0, not START_TIME_IN_MILLIS: that static still holds the previous exam's duration here
    private long mTimeLeftInMillis = 0;

    @BindView(R.id.nomor_soal)
    TextView nomor_soal;

    @BindView(R.id.itemImageViewSoal)
    ImageView itemImageViewSoal;
    @BindView(R.id.itemSoal)
    TextView itemSoal;

    @BindView(R.id.itemBack)
    ImageView itemBack;
    @BindView(R.id.itemNext)
    TextView itemNext;
    @BindView(R.id.itemSelesai)
    TextView itemSelesai;

    /**
     * 1-based number of the question on screen; listPertanyaan is indexed with nomorSoal - 1. It
     * starts at 0 and mulaiUjian raises it to 1.
     */
    int nomorSoal=  0;
    /**
     * Question count from the local database, fixed when the exam starts.
     */
    int jumlahsoal= 0;
    /**
     * Timer phase flag: false during the zero-length first run, true during the real countdown.
     */
    boolean selesai=false;
    public static int nilaiUjian=0;
    private String nilai;
    public int nilaiUjianFinal=0;
    private RequestQueue requestQueueNilai;
    /**
     * Score rows shared by both cekJumlahNilai overloads and getJumlahNilaiAkhir; each one
     * replaces the list, so setUploadNilai sends from whatever was loaded last.
     */
    private List<Nilai> listNilai;
    private String id_pertanyaan_cache="0";
    double countNilai=0;
    /**
     * Kept in a field so the Volley callbacks in updateNilai can dismiss it.
     */
    ProgressDialog progressDialog = null;

    private List<Pertanyaan> listPertanyaan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian);
        ButterKnife.bind(this);

        dbHelper = new DBHelper(this);

            // Closes the two screens that led here through their static instances; both must have
            // been created earlier in this process, or these calls throw a NullPointerException.
            ujianActivity = this;
            //finish activity sebelumnya
            LayananListActivity.layananListActivity.finish();
            DetailJadwalActivity.detailJadwalActivity.finish();

        Intent intent = getIntent();
        // Both ids are sent to the server and passed on to the result screen.
        id_jadwal = intent.getStringExtra("idjadwal");
        id_pengajuan = intent.getStringExtra("idPengajuanSim");

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // [START Shared Prefs ]
        SharedPreferences sharedPrefs = getSharedPreferences("myloginapp", MODE_PRIVATE);
        // With nothing stored the defaults are "0"; a duration of "0" makes the real countdown
        // finish at once and end the exam, and a non-numeric value makes the parse below throw.
        waktu = sharedPrefs.getString("durasi", "0");
        xusername=sharedPrefs.getString("username", "0");


        requestQueue = Volley.newRequestQueue(this);

        //set durasi ujian
        long durasiLong= Long.parseLong(waktu);
        Long.parseLong(waktu+"000");

        START_TIME_IN_MILLIS =durasiLong * 60000;

        listSoal =new ArrayList<>();
        arrayPertanyaan = new ArrayList<>();
        arrayIdPertanyaan=new ArrayList<>();
        arrayId=new ArrayList<>();
        arrayFoto =new ArrayList<>();

        requestQueueNilai=Volley.newRequestQueue(this);

        // Question 1 has no previous question, so back is hidden before the first one is shown.
        itemBack.setVisibility(View.GONE);
        mulaiUjian();

    }

    /**
     * With no stored questions it shows an error and closes, so nothing else runs. Otherwise it
     * starts the timer and shows question 1; getSoalUjian sets id_pertanyaan_cache to that
     * question's id, and the following line sets it back to "0".
     */
    private void mulaiUjian() {

        jumlahsoal= cekJumlahSoal();
        if (jumlahsoal == 0) {
                Toast.makeText(this, "Terjadi kesalahan", Toast.LENGTH_SHORT).show();
                finish();
        } else {
            startTimer();
            nomorSoal++;
            getSoalUjian(nomorSoal);
            id_pertanyaan_cache="0";
        }

    }

    /**
     * YA looks up the score rows of the question on screen, uploads the first one, then computes
     * and posts the final mark; hitungNilai runs while that upload is still pending and reads only
     * the local database. BATAL just closes the dialog.
     */
    @OnClick(R.id.itemSelesai)
    void selesai() {
        new AlertDialog.Builder(this)
                .setTitle("Peringatan")
                .setCancelable(false)
                .setIcon(R.drawable.ic_warning)
                .setMessage("Dengan klik tombol YA anda akan mengakiri ujian. Apakah anda akan mengakhiri ujian?")
                .setPositiveButton("YA", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String id_pertanyaan = listPertanyaan.get(nomorSoal-1).getId_pertanyaan();
                        cekJumlahNilai(id_pertanyaan);
                        setUploadNilai(0);
                        hitungNilai();
                    }
                })
                .setNegativeButton("BATAL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();

    }

    /**
     * At number 30 the next button gives way to the finish button, so finish appears only when
     * that number is reached. After showing the new question it uploads the first score row of the
     * one just left, at index nomorSoal - 2: going from 4 to 5 uploads for question 4.
     */
    @OnClick(R.id.itemNext)
    void next() {
        nomorSoal++;
        if (nomorSoal<=jumlahsoal){
            if (nomorSoal == 30){
                itemNext.setVisibility(View.GONE);
                itemSelesai.setVisibility(View.VISIBLE);
            } else{
                itemNext.setVisibility(View.VISIBLE);
            }
            itemBack.setVisibility(View.VISIBLE);
            getSoalUjian(nomorSoal);
            //idpertanyaan soal sebelumnya (-2) -1 karena array dimulai dari 0
            cekJumlahNilai(listPertanyaan.get(nomorSoal-2).getId_pertanyaan());
            setUploadNilai(0);
        } else {
            itemNext.setVisibility(View.GONE);
        }
    }

    /**
     * Restores next and hides finish, so finish comes back only by walking forward to 30 again.
     * Unlike next, it uploads nothing. At question 1 back is hidden.
     */
    @OnClick(R.id.itemBack)
    void back() {
        nomorSoal--;

        if (nomorSoal>=1){
            if (nomorSoal == 1){
                itemBack.setVisibility(View.GONE);
            } else{
                itemBack.setVisibility(View.VISIBLE);
            }
            itemNext.setVisibility(View.VISIBLE);
            itemSelesai.setVisibility(View.GONE);
            getSoalUjian(nomorSoal);
        } else {
            itemBack.setVisibility(View.GONE);
        }
    }

    /*------------------------------------ GET SOAL UJIAN ------------------------------------------*/
    private int cekJumlahSoal() {
        // Replaces listPertanyaan with every stored question; its order sets the numbering used by
        // every other method.
        listPertanyaan=dbHelper.getAllPertanyaan();
        Log.d("jumllahsoal",""+listPertanyaan.size());
        return listPertanyaan.size();
    }

    /**
     * Loads all stored answers into listJawaban and returns their count; getDataJawaban calls it
     * only for logging, just before it replaces listJawaban with one question's answers.
     */
    private int cekJumlahJawaban() {
        listJawaban=dbHelper.getAllJawaban();
        Log.d("jumllahjawaban",""+listJawaban.size());
        return listJawaban.size();
    }

    /**
     * A number outside 1..jumlahsoal throws IndexOutOfBoundsException. An empty photo string hides
     * the image and any other is loaded by Glide; the answer list is then rebuilt for this
     * question's id.
     */
    private void getSoalUjian(int nomorSoal){

        Pertanyaan pertanyaan = listPertanyaan.get(nomorSoal-1);

        String id_pertanyaan  = pertanyaan.getId_pertanyaan();
        String isiPertanyaan  = pertanyaan.getPertanyaan();
        String foto           = pertanyaan.getFoto();

        nomor_soal.setText(""+nomorSoal);
        itemSoal.setText(isiPertanyaan);
        if (foto.equals("")){
            itemImageViewSoal.setVisibility(View.GONE);
        } else {
            itemImageViewSoal.setVisibility(View.VISIBLE);
            Glide.with(this).load(foto).into(itemImageViewSoal);
        }
        getDataJawaban(id_pertanyaan);
    }

    /**
     * Builds a countdown with one-second ticks from mTimeLeftInMillis. Since that starts at 0, the
     * first run finishes straight away, and onFinish loads START_TIME_IN_MILLIS and starts the
     * real run; when that run ends, it grades the exam the same way as the YA button.
     */
    private void startTimer() {
        mCountDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {

                mTimerRunning = false;

                // the first run only loads the exam duration; the second run ends the exam
                if (selesai == false){
                    selesai = true;
                    Log.d("",""+selesai);
                    resetTimer();
                    startTimer();
                } else {
                    String id_pertanyaan = listPertanyaan.get(nomorSoal - 1).getId_pertanyaan();
                    cekJumlahNilai(id_pertanyaan);
                    setUploadNilai(0);
                    hitungNilai();
                }
            }
        };
        // started only once stored: a zero-length run finishes inside start() and stores the next timer
        mCountDownTimer.start();
            mTimerRunning = true;
    }

    /**
     * The mark is the final-score value × 100 ÷ the number of all score rows, rounded to at most
     * two decimals: 2 of 3 gives 66.666… → "66.67" → 66.67, and 24 of 30 gives 80.0. The operands
     * are evaluated left to right, each reloading listNilai. Any exception, such as an empty
     * result from getNilaiAkhir, is logged and nothing is posted, so the result screen does not
     * open.
     */
    private void hitungNilai(){
        try {
            Log.d("jumlahcountnilai",""+getJumlahNilaiAkhir());
            double nilaiAhkir = (getJumlahNilaiAkhir() * 100.0) / cekJumlahNilai();
            // a point, not the locale's decimal comma, so that Double.valueOf reads it back
            DecimalFormat df = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
            double twoDecimalsVal= Double.valueOf(df.format(nilaiAhkir));
            addSimSelesai(id_pengajuan,""+twoDecimalsVal);
        } catch (Exception e){
            Log.d("hitungNilai",e.toString());
        }
    }

    /**
     * Uploads row j of listNilai, which the caller must first fill with cekJumlahNilai(id);
     * callers pass 0, so only the first row for a question is sent. An empty or missing list ends
     * in the catch, which logs and sends nothing.
     */
    private void setUploadNilai(int j){
        try {
            Nilai nilaiSoal = listNilai.get(j);
            updateNilai(nilaiSoal.getId_pertanyaan(),nilaiSoal.getId_jawaban(),nilaiSoal.getNilai());
        } catch (Exception e) {
            Log.d("setUploadNilaiexepction", e.getMessage());
        }
    }

    /**
     * Remembers the shown question's id and puts a new adapter over that question's answers; a new
     * layout manager and a new adapter are made on every call.
     */
    private void getDataJawaban(String id){
        id_pertanyaan_cache=id;
        Log.d("jumllahjawaban",""+cekJumlahJawaban());
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        listJawaban   = dbHelper.getAllJawaban(id);
        adapter       = new CardAdapterJawaban(listJawaban, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Cancelling keeps onFinish from firing, so the exam is not graded from here.
     */
    private void pauseTimer() {
        mCountDownTimer.cancel();
        mTimerRunning = false;
    }

    /**
     * Refills the remaining time with the full exam length and shows it; the caller starts the new
     * run.
     */
    private void resetTimer() {
        mTimeLeftInMillis = START_TIME_IN_MILLIS;
        updateCountDownText();
    }

    /**
     * Whole minutes and leftover seconds of the remaining time: 125000 ms is 125 s, shown as
     * 02:05. Minutes are not wrapped into hours, so 100 minutes shows as 100:00.
     */
    private void updateCountDownText() {
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int seconds = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeLeftFormatted = String.format(Locale.getDefault(),
                "%02d:%02d", minutes, seconds);

        mTextViewCountDown.setText(timeLeftFormatted);
    }

    // Do Nothing on Back Press to stop exit on Press Back
    @Override
    public void onBackPressed() {
    }

    /**
     * Loads into listNilai the score rows stored for one question, ready for setUploadNilai.
     */
    private void cekJumlahNilai(String id_pertanyaan_lokal) {
        listNilai=dbHelper.getAllNilaiByPertanyaan(id_pertanyaan_lokal);
        Log.d("getAllNilai",""+listNilai.size());
    }

    /**
     * Loads every score row into listNilai and returns the count, which is the divisor in
     * hitungNilai.
     */
    private int cekJumlahNilai(){
        listNilai=dbHelper.getAllNilai();
        Log.d("getAllNilai",""+listNilai.size());
        return listNilai.size();
    }

    /**
     * Parses the value of the first row from getNilaiAkhir as an int; an empty result or a
     * non-integer throws, and hitungNilai catches it.
     */
    private int getJumlahNilaiAkhir(){
        listNilai = dbHelper.getNilaiAkhir();
        String jumlahNilai = listNilai.get(0).getNilai();
        return Integer.parseInt(jumlahNilai);
    }

    /**
     * Posts one score row with the schedule id and username while a non-cancellable progress
     * dialog is shown. Only a successful reply marks the local row with status "1"; either reply
     * closes the dialog. Each attempt waits up to 15 s, with Volley's default retry count and
     * backoff.
     */
    private void updateNilai(final String id_pertanyaan_lokal, final String id_jawaban_lokal, final String nilai) {

            //BUAT PROGRSSDIALOG
            progressDialog = ProgressDialog.show(UjianActivity.this, "update data...", "Mohon tunggu...", false, false);
            StringRequest request = new StringRequest(Request.Method.POST, "https://admin.ujian-sim.example/services/update_jawaban_new.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    dbHelper.updateStatusNilai(id_pertanyaan_lokal, "1");
                    Log.d("uploadnilaip", id_pertanyaan_lokal);
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("updateeror", "message:" + error.toString());
                    progressDialog.dismiss();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("id_pertanyaan", id_pertanyaan_lokal);
                    hashMap.put("id_jawaban", id_jawaban_lokal);
                    hashMap.put("nilai", nilai);
                    hashMap.put("id_jadwal", id_jadwal);
                    hashMap.put("username", xusername);
                    return hashMap;
                }
            };
            request.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
    }

    /**
     * Posts the final mark under the application id. Only a successful reply opens the result
     * screen, passing both ids and "ujian" as the origin; a failure shows a toast and stays here.
     * It builds its own request queue instead of using the field.
     */
    private void addSimSelesai(final String id, final String nilai) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://admin.ujian-sim.example/services/pengajuan_sim_selesai.php",new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Intent intent = new Intent(UjianActivity.this, NilaiUjianActivity.class);
                intent.putExtra("idjadwal", id_jadwal);
                intent.putExtra("idPengajuanSim", id_pengajuan);
                intent.putExtra("from", "ujian");
                startActivity(intent);
                Log.d("Eror", "message:" + response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(UjianActivity.this, "Gagal mengirim nilai ujian", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> hashMap =new HashMap<String, String>();
                hashMap.put("id_pengajuan_sim",id);
                hashMap.put("nilai",nilai);
                return hashMap;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(15000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    /**
     * Any pause, such as leaving the app or the screen turning off, finishes the exam screen;
     * onDestroy then cancels the timer, so running out of time no longer grades the exam.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

    /**
     * Cancels the countdown so its onFinish cannot end the exam after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // no timer when mulaiUjian found no questions
        if (mCountDownTimer != null) pauseTimer();
    }

}

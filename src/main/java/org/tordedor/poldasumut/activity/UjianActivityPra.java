/*
 * Prepares an exam session before it starts. It reads the schedule and submission ids from the
 * launching intent. When cached questions, answers and scores all exist in local SQLite, it clears
 * them, then downloads this schedule's questions for the logged-in username. Each downloaded
 * question is stored with a zeroed score row and triggers its own answer request, whose rows are
 * stored against that question id. Volley delivers responses later on the main thread, so counts
 * read right after queuing a request still show the old database. The start button opens
 * UjianActivity only when cekJawabanFix counts exactly 30 ready questions.
 */
package org.tordedor.poldasumut.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.db_sqlite.DBDataSourceJawaban;
import org.tordedor.poldasumut.db_sqlite.DBDataSourceNilai;
import org.tordedor.poldasumut.db_sqlite.DBDataSourcePertanyaan;
import org.tordedor.poldasumut.db_sqlite.DBHelper;
import org.tordedor.poldasumut.model.Jawaban;
import org.tordedor.poldasumut.model.Nilai;
import org.tordedor.poldasumut.model.Pertanyaan;

public class UjianActivityPra extends AppCompatActivity {


    /**
     * Shared helper for the count queries; each cek method closes it again after reading.
     */
    private DBHelper dbHelper;
    private String id_pengajuan;
    private String id_jadwal;

    /**
     * Username saved at login, or "0" when none is stored; it goes into the question request URL
     * and into every score row.
     */
    private String xusername;
    /**
     * Filled by cekJumlahSoal and read by index in the answer loops, so those loops must call
     * cekJumlahSoal before get(i).
     */
    private List<Pertanyaan> listPertanyaan;
    private List<Jawaban> listJawaban;
    private List<Nilai> listNilai;
    private DBDataSourcePertanyaan dataSourcePertanyaan;
    private DBDataSourceJawaban dataSourceJawaban;
    private DBDataSourceNilai dataSourceNilai;


    @BindView(R.id.itemJumlahSoal)
    TextView itemJumlahSoal;

    @BindView(R.id.buttonMulaiUjian)
    Button buttonMulaiUjian;
    @BindView(R.id.itemImage)
    ImageView itemImage;


    /**
     * Separate queues for the single question request and the per-question answer requests.
     */
    private RequestQueue requestQueue, requestQueueJawaban;
    /**
     * Shown while the question list downloads and dismissed on success or on error.
     */
    ProgressDialog progressDialog = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ujian_pra);
        ButterKnife.bind(this);
        dbHelper = new DBHelper(this);
        Intent intent = getIntent();
        id_jadwal = intent.getStringExtra("idjadwal");
        id_pengajuan = intent.getStringExtra("idPengajuanSim");

        Glide.with(this).load(R.drawable.splash_hasil_ujian).into(itemImage);


        //ambil username yang tersimpan saat login
        SharedPreferences pref = getSharedPreferences("myloginapp", MODE_PRIVATE);
        xusername = pref.getString("username", "0");
        requestQueue = Volley.newRequestQueue(this);
        requestQueueJawaban = Volley.newRequestQueue(this);

        // Must run after both queues exist, because it queues the question download.
        cekDataSoalJawaban();
    }

    /**
     * Decides whether to wipe the cache first. When questions, answers and scores all have rows,
     * all three tables are cleared, and the download and answer check then run only if all three
     * deleteAll calls return 0. When any table is empty, it downloads straight away. Example:
     * counts 30, 120, 30 take the clearing branch; counts 0, 0, 0 go straight to getData.
     */
    private void cekDataSoalJawaban() {
        int jumlah1 = cekJumlahSoal();
        int jumlah2 = cekJumlahJawaban();
        int jumlah3 = cekJumlahNilai();
        if (jumlah1 > 0 && jumlah2 > 0 && jumlah3 > 0) {
            dataSourcePertanyaan = new DBDataSourcePertanyaan(this);
            dataSourcePertanyaan.open();
            //hapus pertanyaan
            int jumlahDelete1 = dataSourcePertanyaan.deleteAll();

            dataSourceJawaban = new DBDataSourceJawaban(this);
            dataSourceJawaban.open();
            //hapus jawaban
            int jumlahDelete2 = dataSourceJawaban.deleteAll();

            dataSourceNilai = new DBDataSourceNilai(this);
            dataSourceNilai.open();
            //hapus nilai
            int jumlahDelete3 = dataSourceNilai.deleteAll();
            if (jumlahDelete1 == 0 && jumlahDelete2 == 0 && jumlahDelete3 == 0) {
                //unduh data soal
                getData();
                // Runs before the queued question response can arrive, so it works on the rows in
                // the database at this moment.
                cekJawabanFix();
                Log.d("jumlahDelete", " soal " + jumlah1);
                Log.d("jumlahDelete", " jawaban " + jumlah2);
                Log.d("jumlahDelete", " nilai " + jumlah3);
            }
        } else {
            //unduh data soal
            getData();
            cekJawabanFix();
            Log.d("jumlahDelete", " soal " + jumlah1);
            Log.d("jumlahDelete", " jawaban " + jumlah2);
            Log.d("jumlahDelete", " nilai " + jumlah3);
        }

    }

    /**
     * Queues one answer request per stored question when jumlah is positive; zero or a negative
     * value does nothing.
     */
    private void getDataJawabanLite(int jumlah) {
        //unduh jawaban
        if (jumlah > 0) {
            // The loop bound re-reads the question table on every pass, which also refreshes
            // listPertanyaan before get(i).
            for (int i = 0; i < cekJumlahSoal(); i++) {
                String idPertanyaan = listPertanyaan.get(i).getId_pertanyaan();
                Log.d("idpertanyaan", idPertanyaan);
                getDataJawaban(idPertanyaan);
            }
        }

    }


    /**
     * Reloads every stored question into listPertanyaan and returns how many there are; callers
     * rely on that field being refreshed.
     */
    private int cekJumlahSoal() {
        listPertanyaan = dbHelper.getAllPertanyaan();
        Log.d("getAllPertanyaan", listPertanyaan.size() + "");
        dbHelper.close();
        int jlhsoal = listPertanyaan.size();
        return jlhsoal;
    }

    private int cekJumlahJawaban() {
        listJawaban = dbHelper.getAllJawaban();
        Log.d("getAllJawaban", listJawaban.size() + "");
        dbHelper.close();
        int jlhb = listJawaban.size();
        return jlhb;
    }

    /**
     * Overwrites listJawaban with the answers of one question only and returns their count.
     */
    private int cekJumlahJawaban(String id_pertanyaan) {
        listJawaban = dbHelper.getAllJawaban(id_pertanyaan);
        Log.d("getAllJawaban", listJawaban.size() + "");
        dbHelper.close();
        int jlhb = listJawaban.size();
        return jlhb;
    }

    private int cekJumlahNilai() {
        listNilai = dbHelper.getAllNilai();
        Log.d("getAllNilai", listNilai.size() + "");
        dbHelper.close();
        int jlhn = listNilai.size();
        return jlhn;
    }

    /**
     * Returns how many stored questions have one to four answers, and repairs the others. A
     * question with more than four has its answers deleted and re-requested only when
     * deleteJawaban returns 0. A question with none has its answers requested again. Example: 30
     * questions, 28 with 4 answers, one with 0 and one with 6 returns 28 and queues at least one
     * request. Re-requested answers arrive asynchronously, so a later call may count higher.
     */
    private int cekJawabanFix() {
        int j = 0;
        for (int i = 0; i < cekJumlahSoal(); i++) {
            String idPertanyaan = listPertanyaan.get(i).getId_pertanyaan();
            int jb = cekJumlahJawaban(idPertanyaan);
            boolean cekJawabanOk = jb > 0 && jb <= 4;
            if (cekJawabanOk) {
                j++;
                Log.d("ccekjawaban", idPertanyaan + " " + cekJumlahJawaban(idPertanyaan));
            } else {
                if (jb > 4) {
                    dataSourceJawaban = new DBDataSourceJawaban(this);
                    dataSourceJawaban.open();
                    int jhapusJawaban = dataSourceJawaban.deleteJawaban(idPertanyaan);
                    if (jhapusJawaban == 0)
                        getDataJawaban(idPertanyaan);
                } else {
                    getDataJawaban(idPertanyaan);
                    Log.d("ccekjawaban", idPertanyaan + " " + cekJumlahJawaban(idPertanyaan));
                }
            }
        }
        return j;
    }

    @OnClick(R.id.buttonMulaiUjian)
    void mulaiUjian() {
        // Exactly 30 ready questions are required; 29 or 31 both show the download dialog instead.
        if (cekJawabanFix() == 30) {
            Intent intentUjian = new Intent(this, UjianActivity.class);
            intentUjian.putExtra("idjadwal", id_jadwal);
            intentUjian.putExtra("idPengajuanSim", id_pengajuan);
            startActivity(intentUjian);
            // Calls cekJawabanFix again just for the log, which repeats its repair requests for
            // any question not yet ready.
            Log.d("ccekjawaban", cekJawabanFix() + "");
        } else {
            AlertDialog.Builder alertDialogUnduhSoal;
            alertDialogUnduhSoal = new AlertDialog.Builder(UjianActivityPra.this);
            alertDialogUnduhSoal.setTitle("Unduh Soal Ujian");
            alertDialogUnduhSoal.setIcon(R.drawable.ic_info_black_24dp);
            // Setting Dialog Message
            alertDialogUnduhSoal.setMessage("Unduh soal....");


            // Pressing OK reruns the check, which queues requests for any question still lacking a
            // valid answer set.
            alertDialogUnduhSoal.setNeutralButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    cekJawabanFix();
                }
            });

            // Showing Alert Message
            alertDialogUnduhSoal.show();
        }
    }


    /**
     * Builds the question request for this username and schedule, URL-encoding both values so
     * spaces or ampersands cannot break the query string. It also shows a progress dialog the user
     * cannot cancel, so the request must be queued right after this call or the dialog stays up.
     */
    private JsonArrayRequest getDataFromServer() {
        progressDialog = ProgressDialog.show(this, "Unduh soal ujian...", "loading...", false, false);
        JsonArrayRequest jArray = new JsonArrayRequest("https://admin.example/sumut/services/ujian_by_username_jadwal.php?username="
                + Uri.encode(xusername) + "&id_jadwal=" + Uri.encode(id_jadwal),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        parseData(response);
                        int jsoal = response.length();
                        Log.d("jumlahsoalload", jsoal + " " + response.toString());
                        // The label shows the number of elements received, including any that then
                        // failed to parse.
                        itemJumlahSoal.setText(jsoal + "");
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure nothing is stored and the count label keeps its previous
                        // text.
                        progressDialog.dismiss();
                    }
                }
        );
        return jArray;
    }

    /**
     * Each element must carry id, id_pertanyaan, foto, pertanyaan, status and datecreated. A
     * missing key throws JSONException for that element only, which is printed and skipped so
     * later elements still load.
     */
    private void parseData(JSONArray array) {

        for (int i = 0; i < array.length(); i++) {
            JSONObject json;

            try {
                json = array.getJSONObject(i);
                // "id" harus ada, walau nilainya tidak dipakai
                json.getString("id");
                String ID_PERTANYAAN = json.getString("id_pertanyaan");
                String FOTO = json.getString("foto");
                String PERTANYAAN = json.getString("pertanyaan");
                String STATUS = json.getString("status");
                String DATECREATED = json.getString("datecreated");

                insertPertanyaan(ID_PERTANYAAN, PERTANYAAN, FOTO, STATUS, DATECREATED);
                // Each question gets a score row whose value, category and datecreated are all
                // "0", tied to this schedule and username.
                insertNilai(ID_PERTANYAAN, "0", "0", id_jadwal, xusername, "0");

                // Answers are fetched per question, so a list of 30 questions queues 30 answer
                // requests.
                getDataJawaban(ID_PERTANYAAN);



            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    private void getData() {
        requestQueue.add(getDataFromServer());
    }

    /**
     * Opens a fresh data source for each insert; any failure is printed and ignored, so the caller
     * is not told when a row is missing.
     */
    private void insertPertanyaan(String id, String pertanyaan, String foto, String status, String datecreated) {
        dataSourcePertanyaan = new DBDataSourcePertanyaan(this);
        dataSourcePertanyaan.open();
        // di insert pertanyaan
        try {
            dataSourcePertanyaan.insertPertanyaan(
                    id, pertanyaan, foto, status, datecreated
            );
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void insertNilai(String id_pertanyaan, String nilai, String kategori, String id_jadwal, String username, String datecreated) {
        dataSourceNilai = new DBDataSourceNilai(this);
        dataSourceNilai.open();
        // di insert nilai
        try {
            dataSourceNilai.insertNilai(
                    id_pertanyaan, nilai, kategori, id_jadwal, username, datecreated
            );
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Disini onwards untuk jawaban
     * *
     */
    private JsonArrayRequest getDataFromServerJawaban(final String id_perrtanyaan) {
        // The question id is captured by the listener, so answers are stored against the requested
        // id rather than an id from the response.
        JsonArrayRequest jArray = new JsonArrayRequest("https://admin.example/sumut/services/jawaban_by_pertanyaan.php?id_pertanyaan="
                + Uri.encode(id_perrtanyaan),
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        parseDataJawaban(response, id_perrtanyaan);
                        Log.d("listjawaban", response + "");
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failures are only logged; cekJawabanFix later sees zero answers for that
                        // question and requests them again.
                        Log.d("listjawabaneror", error.toString() + "");
                    }
                }
        );
        return jArray;
    }

    /**
     * Each element needs id, jawaban and nilai; an element missing any of them is printed and
     * skipped.
     */
    private void parseDataJawaban(JSONArray array, String id) {

        for (int i = 0; i < array.length(); i++) {
            Jawaban jawaban;
            jawaban = new Jawaban();

            JSONObject json;

            try {
                json = array.getJSONObject(i);
                String IDJ = json.getString("id");
                String JAWABAN = json.getString("jawaban");
                String NILAI_JAWABAN = json.getString("nilai");


                insertJawaban(id, IDJ, JAWABAN, NILAI_JAWABAN);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void getDataJawaban(String id_pertanyaan) {
        requestQueueJawaban.add(getDataFromServerJawaban(id_pertanyaan));
    }

    private void insertJawaban(String id_pertanyaan, String id_jawaban, String jawaban, String nilai_jawaban) {
        dataSourceJawaban = new DBDataSourceJawaban(this);
        dataSourceJawaban.open();
        // di insert jawaban
        try {
            dataSourceJawaban.insertJawaban(
                    id_pertanyaan, id_jawaban, jawaban, nilai_jawaban
            );
            dataSourceJawaban.close();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on every pause means that starting UjianActivity or leaving the screen ends
        // this activity, so it does not stay on the back stack.
        finish();
    }
}

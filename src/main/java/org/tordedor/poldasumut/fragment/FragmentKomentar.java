/*
 * Shows the comments posted on one schedule entry, identified by the id_jadwal argument, and lets
 * the signed-in user post a new comment with an optional photo. The list is fetched from
 * tanggapan_by_jadwal.php into listTanggapan and shown through CardAdapterTanggapanUjian.
 * Swipe-to-refresh and a successful post both empty the list and fetch it again. A photo picked
 * with Pix becomes a Base64 JPEG in encode_string, and the next post sends it as "foto". The next
 * successful list fetch hides the preview and clears the stored photo.
 */
package org.tordedor.poldasumut.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.fxn.pix.Pix;
import com.fxn.utility.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.CardAdapterTanggapanUjian;
import org.tordedor.poldasumut.model.Tanggapan;
import org.tordedor.poldasumut.utility.ActionDialog;

public class FragmentKomentar extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.sendCommentImg)
    ImageView sendCommentImg;
    @BindView(R.id.itemCamera)
    ImageView itemCamera;
    @BindView(R.id.imageViewTAnggapan)
    ImageView imageViewTAnggapan;
    @BindView(R.id.itemTidakAdaKomentar)
    TextView itemTidakAdaKomentar;
    @BindView(R.id.commentText)
    EditText commentText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layoutKomentar)
    LinearLayout layoutKomentar;
    @BindView(R.id.contentContainer)
    SwipeRefreshLayout refreshLayout;

    private int requestCount = 1;
    private String id_jadwal ;
    private String comment;
    private List<Tanggapan> listTanggapan;
    private String usernameThis;
    private Uri file_uri;
    private RequestQueue requestQueue;

    ProgressDialog progressDialog = null;
    private Bitmap bitmap;
    /**
     * Holds the Base64 JPEG of the picked photo, or the empty string when none is attached.
     * getParams sends it as it is, so a comment without a photo posts an empty "foto".
     */
    private String encode_string = "";
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * The framework needs this no-argument constructor to recreate the fragment; the id then comes
     * back from the saved arguments bundle.
     */
    public FragmentKomentar() {
    }

    /**
     * Puts the id in the arguments bundle rather than a field so it survives the fragment being
     * recreated; onCreateView reads it back.
     */
    public FragmentKomentar(String id_jadwal) {
        Bundle args = new Bundle();
        args.putString("id_jadwal", id_jadwal);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_komentar, container, false);
        ButterKnife.bind(this, view);
        id_jadwal = getArguments().getString("id_jadwal");

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myloginapp",Context.MODE_PRIVATE);
        // Falls back to "0" when no username is stored, and that value is then posted as the
        // comment's author.
        usernameThis = sharedPreferences.getString("username","0");

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        listTanggapan = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(getActivity());
        // Volley delivers the response later on the main thread, after the adapter below is
        // attached, so parseData can notify it.
        getData(id_jadwal);

        adapter = new CardAdapterTanggapanUjian(listTanggapan,getActivity());
        recyclerView.setAdapter(adapter);

        return view;
    }

    @OnClick(R.id.sendCommentImg)
    void sendComment(){
        comment = commentText.getText().toString();
        // Only the exact empty string is refused; a comment made only of spaces is still sent.
        if (comment.equals("")){
            ActionDialog.actionDialog(R.drawable.ic_warning,getActivity(),"Peringatan!!","Tanggapan masih kosong");
        }else {
            // Empties the shown list at once; refresData fills it again from the server when the
            // post succeeds.
            listTanggapan.clear();
            adapter.notifyDataSetChanged();
            addTanggapan(id_jadwal,comment,usernameThis);
            commentText.setText("");

        }
    }

    @OnClick(R.id.itemCamera)
    void changeImage(){

        // The request code 100 must match the check in onActivityResult.
        Pix.start(getActivity(), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks are ignored, which leaves any photo picked
        // earlier in place.
        if (requestCode==100 && resultCode == getActivity().RESULT_OK) {
            imageViewTAnggapan.setVisibility(View.VISIBLE);
            ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);

            // Only the first returned path is used. The file is orientation-corrected from its
            // EXIF data, then scaled with 512 as the size argument before it is previewed and
            // encoded.
            bitmap = Utility.getScaledBitmap(512 , Utility.getExcifCorrectedBitmap(new File(returnValue.get(0))));
            imageViewTAnggapan.setImageBitmap(bitmap);
            // Quality 100 keeps full JPEG quality, and the new string replaces any photo picked
            // earlier.
            enkodeBitmap(bitmap,100);
            Log.d("inienkode",returnValue.get(0));
        }
    }

    @Override
    public void onRefresh() {
        refresData();
    }

    private void refresData(){

        // Empties the list before fetching, so the fetched rows replace what was shown instead of
        // extending it.
        requestCount = 1 ;
        listTanggapan.clear();
        adapter.notifyDataSetChanged();
        getData(id_jadwal);
    }


    /**
     * Posts the comment as form fields and reloads the list on success. The blocking dialog stays
     * up until one of the two callbacks runs.
     */
    private void addTanggapan(final String id_jadwal, final String tanggapan, final String username) {

        // The final false makes the dialog non-cancelable, so the user cannot dismiss it while the
        // post is pending.
        progressDialog = ProgressDialog.show(getActivity(), "Kirim data...", "Mohon tunggu...", false, false);



        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://admin.reports.example/services/add_tanggapan_jadwal.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {

                        progressDialog.dismiss();
                        Log.d("Eror" , "message:" + s.toString());

                        // Reloading also hides the photo preview and clears encode_string once the
                        // list arrives.
                        refresData();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On failure only the dialog closes; encode_string keeps the photo, so
                        // another send includes it again.
                        progressDialog.dismiss();

                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();

                params.put("id_jadwal", id_jadwal);
                params.put("username", username);
                params.put("tanggapan", tanggapan);
                params.put("foto", encode_string);

                return params;

            }
        };

        // Each attempt may take up to 15000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(
                new DefaultRetryPolicy(
                        15000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }



    @Override
    public void onDestroy() {
        // Closes a dialog still showing from a pending post when the fragment is destroyed.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Compresses the bitmap to JPEG at the given quality (0 to 100) and stores it Base64-encoded.
     * Base64.DEFAULT breaks the output into lines.
     */
    private void enkodeBitmap(Bitmap bitmap, int quality) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        byte[] array = byteArrayOutputStream.toByteArray();
        encode_string = Base64.encodeToString(array, Base64.DEFAULT);
    }

    private void getData(String id_jadwal) {
        requestQueue.add(getDataFromServer(id_jadwal));
        requestCount++;

    }

    private JsonArrayRequest getDataFromServer(String id_jadwal) {
        // The spinner is switched on here and switched off in either callback.
        refreshLayout.setRefreshing(true);
        JsonArrayRequest request = new JsonArrayRequest("https://admin.reports.example/services/tanggapan_by_jadwal.php?id_jadwal="+id_jadwal,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // Rows are appended to listTanggapan, so callers empty it first to avoid
                        // showing each comment twice.
                        parseData(response);
                        refreshLayout.setRefreshing(false);
                        // the attached photo is dropped together with its preview
                        imageViewTAnggapan.setVisibility(View.GONE);
                        file_uri = null;
                        encode_string = "";

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the spinner stops, the list stays as it was and the attached photo is
                // kept.
                refreshLayout.setRefreshing(false);

            }
        });
        return request;
    }

    /**
     * Turns each array element into a Tanggapan, appends it, and then notifies the adapter once.
     * An empty array adds nothing but still notifies.
     */
    private void parseData(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Tanggapan tanggapan = new Tanggapan();
            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                tanggapan.setNama(json.getString("nama"));
                tanggapan.setUser(json.getString("username"));
                tanggapan.setTanggal(json.getString("datecreated"));
                tanggapan.setTanggapan(json.getString("tanggapan"));
                tanggapan.setFoto(json.getString("foto"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            listTanggapan.add(tanggapan);
        }

        adapter.notifyDataSetChanged();


    }

}

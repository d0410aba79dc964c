/*
 * Shows the complaints posted by the signed-in user, whose name is read from preferences, one page
 * at a time from pengaduanbyuser.php. Page 1 loads in onCreateView. A scroll listener loads the
 * next page each time the last row becomes visible, and isNotLoading lets only one such request
 * run at a time. requestCount is the next page: getData sends and increments it, a failed fetch
 * decrements it, and pull-to-refresh empties listPengaduan and restarts at 1. Rows are appended
 * and shown through CardAdapterPengaduan.
 */
package org.tordedor.poldasumut.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.CardAdapterPengaduan;
import org.tordedor.poldasumut.model.Pengaduan;

public class FragmentListPengaduan extends Fragment implements
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToRefreshMain)
    SwipeRefreshLayout refreshLayout;

    private List<Pengaduan> listPengaduan;
    private RequestQueue requestQueue;
    /**
     * Holds the next page number. For example, a refresh sets it to 1, getData requests page 1 and
     * sets it to 2, and a failed request for page 2 sets it back to 2.
     */
    private int requestCount = 1;
    private int requestCountS = 1;

    private String xusername;
    private boolean isNotLoading = true;

    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_all, container, false);
        ButterKnife.bind(this, view);

        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("myloginapp",Context.MODE_PRIVATE);
        // When no username is stored, "Not Available" is sent as the username filter.
        xusername = sharedPreferences.getString("username","Not Available");

        refreshLayout.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        listPengaduan = new ArrayList<>();

        requestQueue = Volley.newRequestQueue(getActivity());
        // Volley delivers the response after this method returns, so the adapter set below already
        // exists when parseData notifies it.
        getData();

        adapter = new CardAdapterPengaduan(listPengaduan, getActivity());
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLastItemDisplaying(recyclerView)){
                    // Clearing the flag here means later scroll events skip getData until a
                    // callback sets it back to true.
                    if (isNotLoading){
                        isNotLoading = false;
                        getData();
                    }
                }
            }
        });

        return  view;
    }



    /**
     * Returns true only when the list is non-empty and the last visible row is the final index. An
     * empty list returns false, so scrolling requests no page before page 1 arrives.
     */
    private boolean isLastItemDisplaying(RecyclerView recyclerView) {
        if (recyclerView.getAdapter().getItemCount() != 0){
            int lastVisibleItemPotition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            if (lastVisibleItemPotition != RecyclerView.NO_POSITION && lastVisibleItemPotition == recyclerView.getAdapter().getItemCount()-1)
                return  true;
        }

        return  false;
    }

    private JsonArrayRequest getDataFromServer(int requestCount) {
        refreshLayout.setRefreshing(true);
        // Uri.encode escapes the username so characters such as a space or "&" cannot break the
        // query; for example, "a b" becomes "a%20b".
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://admin.reports.example/services/pengaduanbyuser.php?username="+Uri.encode(xusername)+"&page="+requestCount,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        parseData(response);
                        refreshLayout.setRefreshing(false);
                        isNotLoading = true;
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                refreshLayout.setRefreshing(false);
                isNotLoading = true;
                // Reverses getData's increment so the failed page is requested again on the next
                // scroll; the qualified name reaches the field, which the parameter hides.
                FragmentListPengaduan.this.requestCount--;
                // Every failure, including a timeout, shows this same message.
                Toast.makeText(getActivity(),"No More Items Available",Toast.LENGTH_SHORT).show();

            }
        });
        return jsonArrayRequest;
    }

    /**
     * Appends one Pengaduan per element and notifies the adapter once. An element missing a key is
     * still added, with only the fields read before that key filled.
     */
    private void parseData(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            Pengaduan pengaduan = new Pengaduan();

            JSONObject json = null;
            try {
                json = array.getJSONObject(i);
                pengaduan.setId(json.getString("id"));
                pengaduan.setJudul(json.getString("judul"));
                pengaduan.setTKP(json.getString("tempat_kejadian"));
                pengaduan.setTglKejadian(json.getString("tanggal_kejadian"));
                pengaduan.setPengaduan(json.getString("pengaduan"));
                pengaduan.setImageUrl(json.getString("foto"));
                pengaduan.setLatitude(json.getString("latitude"));
                pengaduan.setLongitude(json.getString("longitude"));
                pengaduan.setKategori(json.getString("kategori"));
                pengaduan.setPublisher(json.getString("username"));
                pengaduan.setNama(json.getString("nama"));
                pengaduan.setTanggal(json.getString("datecreated"));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            listPengaduan.add(pengaduan);
        }

        adapter.notifyDataSetChanged();


    }
    private void getData() {
        requestQueue.add(getDataFromServer(requestCount));
        requestCount++;

    }

    @Override
    public void onRefresh() {
        // The list is emptied before the page resets so page 1 replaces the old rows rather than
        // being added after them.
        listPengaduan.clear();
        adapter.notifyDataSetChanged();
        requestCount = 1;
        getData();
    }
}

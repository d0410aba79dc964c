/*
 * Shows the list of Layanan service cards and decides what a tap on each card opens. Every
 * ViewHolder, as it is built, sends a Volley request for the current polres. The JSON answer goes
 * through parseLayanan into availability flags and links that all rows share. The click handlers
 * read those shared fields to start an activity, a WebView or an info dialog. Until a response
 * arrives the flags are null, so taps show the "not available" dialog.
 */
package org.tordedor.poldasumut.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import org.tordedor.poldasumut.activity.LayananListActivity;
import org.tordedor.poldasumut.activity.SplashScreenSimOnline;
import org.tordedor.poldasumut.activity.VideoViewActivity;
import org.tordedor.poldasumut.activity.WebView;
import org.tordedor.poldasumut.model.Layanan;
import org.tordedor.poldasumut.utility.ActionDialog;

public class CardAdapterLayanan extends RecyclerView.Adapter<CardAdapterLayanan.ViewHolder>{

    List<Layanan> callList;
    private RequestQueue requestQueue;
    /**
     * Shared by every row and written only by parseLayanan. A service counts as available only
     * when its flag equals "1". linkSp2hp and linkBinmas are the addresses passed to the WebView.
     */
    private String sim,skck,sp2hp,spkt,binmas,linkSp2hp,linkBinmas,sabhara,ujian_sim;

    private int requestCount = 1;
    private Context context;

    /**
     * The adapter keeps the caller's list object itself. Rows reflect whatever that list holds
     * when they are bound.
     */
    public CardAdapterLayanan(List<Layanan> callList,Context ctx) {
        this.callList = callList;
        this.context = ctx;
    }

    @Override
    public CardAdapterLayanan.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_layanan_item,parent,false);
        return new CardAdapterLayanan.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        Layanan b = callList.get(position);

        String tutorial = b.getTutorial();
        final String link = b.getLink();

        // getTutorial must not return null here. Only the exact text "1" shows the tutorial link;
        // any other value hides it.
        if(tutorial.equals("1")){
            holder.viewTutorial.setVisibility(View.VISIBLE);
        }else{
            holder.viewTutorial.setVisibility(View.GONE);
        }

        // The listener is set even when the view is hidden. It passes this row's link to
        // VideoViewActivity under the key "link".
        holder.viewTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, VideoViewActivity.class);
                i.putExtra("link",link);
                context.startActivity(i);
            }
        });

        holder.textViewJudulSat.setText(b.getJudul());
        holder.textViewKeteranganSat.setText(b.getKeterangan());

        // Loading into the view replaces whatever image a recycled holder showed before.
        Glide.with(context)
                .load(b.getImg())
                .into(holder.imageViewSat);

        holder.layoutKlikAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try{
                    // The action depends on the row's position at bind time, not on the Layanan's
                    // content. Rows 0 to 5 must therefore come in this fixed order, and higher
                    // positions do nothing.
                    switch (position) {
                        case 0:
                            // with the SIM exam available the splash screen is shown first,
                            // otherwise only the registration list is opened
                            if(ujian_sim != null && ujian_sim.equals("1") && sim!=null && sim.equals("1")) {
                                Intent myIntent = new Intent(context, SplashScreenSimOnline.class);
                                myIntent.putExtra("kategori", "SIM Online");
                                view.getContext().startActivity(myIntent);
                            }else if(ujian_sim != null && ujian_sim.equals("0") && sim!= null && sim.equals("1")) {
                                Intent myIntent = new Intent(context, LayananListActivity.class);
                                myIntent.putExtra("kategori", "Pendaftaran SIM Online");
                                view.getContext().startActivity(myIntent);
                            }else{
                                ActionDialog.actionDialog(R.drawable.ic_info_black_24dp, context, "Informasi", "SIM Online belum tersedia di polres ini");
                            }
                            break;
                        case 1:
                            if(skck!=null && skck.equals("1")) {
                                Intent myIntent = new Intent(context, LayananListActivity.class);
                                myIntent.putExtra("kategori", "SKCK Online");
                                view.getContext().startActivity(myIntent);
                            }else{
                                ActionDialog.actionDialog(R.drawable.ic_info_black_24dp, context, "Informasi", "SKCK Online belum tersedia di polres ini");
                            }
                            break;
                        case 2:
                            if(spkt!=null && spkt.equals("1")) {
                                Intent myIntent = new Intent(context, LayananListActivity.class);
                                myIntent.putExtra("kategori", "SPKT Online");
                                view.getContext().startActivity(myIntent);
                            }else{
                                ActionDialog.actionDialog(R.drawable.ic_info_black_24dp, context, "Informasi", "SPKT Online belum tersedia di polres ini");
                            }
                            break;
                        case 3:
                            if(sp2hp!=null && sp2hp.equals("1")) {
                                // SP2HP opens in the in-app WebView, using the link the server
                                // sent.
                                Intent intent = new Intent(context, WebView.class);
                                intent.putExtra("title", "SP2HP Online");
                                intent.putExtra("url", linkSp2hp);
                                view.getContext().startActivity(intent);
                            }else{
                                ActionDialog.actionDialog(R.drawable.ic_info_black_24dp, context, "Informasi", "SP2HP Online belum tersedia di polres ini");
                            }
                            break;
                        case 4:
                            if(binmas!= null && binmas.equals("1")) {
                                Intent intent = new Intent(context, WebView.class);
                                intent.putExtra("title", "Portal Binmas");
                                intent.putExtra("url", linkBinmas);
                                view.getContext().startActivity(intent);
                            }else{
                                ActionDialog.actionDialog(R.drawable.ic_info_black_24dp, context, "Informasi", "Link Portal Binmas belum tersedia di polres ini");
                            }

                            break;
                        case 5:
                            if(sabhara!= null && sabhara.equals("1")) {
                                Intent intent = new Intent(context, WebView.class);
                                intent.putExtra("title", "Portal Patroli Sabhara");
                                // Sabhara uses a fixed address instead of a fetched link; only its
                                // flag comes from the server.
                                intent.putExtra("url", "http://www.zonetracker.net/");
                                view.getContext().startActivity(intent);
                            }else{
                                ActionDialog.actionDialog(R.drawable.ic_info_black_24dp, context, "Informasi", "Link Portal Patroli Sabhara belum tersedia di polres ini");
                            }

                            break;
                        default:
                            break;
                    }
                }catch (Exception e){
                    Toast.makeText(context,"Tunggu Beberapa Saat Lagi",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return callList.size();

    }

    /**
     * Building each holder also starts a new server request. The flags are therefore fetched once
     * per created holder, not once per adapter, and every response writes the same shared fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imageViewSat)
        ImageView imageViewSat;

        @BindView(R.id.textViewJudulSat)
        TextView textViewJudulSat;

        @BindView(R.id.textViewKeteranganSat)
        TextView textViewKeteranganSat;

        @BindView(R.id.layoutKlikAction)
        LinearLayout layoutKlikAction;

        @BindView(R.id.viewTutorial)
        TextView viewTutorial;

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding must happen before onBindViewHolder touches the fields. It fails if the
            // layout lacks any bound id.
            ButterKnife.bind(this,itemView);

            getUrlLayanan();

        }


    }


    /**
     * Copies nine string values from each object into the shared fields. With several objects, the
     * last one that parses wins. If a key is missing, getString throws: fields already assigned
     * from that object keep their new values, and the rest keep their old ones. An empty array
     * changes nothing.
     */
    private void parseLayanan(JSONArray array){

        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject json = array.getJSONObject(i);

                sim = json.getString("sim");
                skck = json.getString("skck");
                sp2hp = json.getString("sp2hp");
                spkt = json.getString("spkt");
                binmas= json.getString("binmas");
                linkSp2hp = json.getString("link_sp2hp");
                linkBinmas = json.getString("link_binmas");
                sabhara = json.getString("sabhara");
                ujian_sim = json.getString("ujian_sim");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // String.valueOf prints "null" for fields that no response has set yet.
        Log.d("layanan id sim",String.valueOf(sim));
        Log.d("layanan id skck",String.valueOf(skck));
        Log.d("layanan id sp2hp",String.valueOf(sp2hp));
        Log.d("layanan id spkt",String.valueOf(spkt));
        Log.d("layanan id binmas",String.valueOf(binmas));
        Log.d("layanan link sp2hp",String.valueOf(linkSp2hp));
        Log.d("layanan link binmas",String.valueOf(linkBinmas));
        Log.d("layanan link ujian sim",String.valueOf(ujian_sim));
    }


    private JsonArrayRequest getDataLayananServer(){
        // The polres id comes from the "myloginapp" preferences. If it was never stored, the text
        // "Not Available" goes into the query string as is.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("myloginapp", Context.MODE_PRIVATE);
        String id = sharedPreferences.getString("idpolres", "Not Available");
        Log.d("layanan id polres",id);

        JsonArrayRequest request = new JsonArrayRequest("https://admin.service.example/services/layananbypolres.php?idpolres="+id, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                parseLayanan(response);
                Log.d("layanan respon",response.toString());

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged. The flags keep what they held, so services stay
                // unavailable if no request has ever succeeded.
                Log.d("layanan eror",error.toString());
            }
        });

        return request;
    }

    private void getDataLayanan(){
        requestQueue.add(getDataLayananServer());
        requestCount++;
    }
    private void getUrlLayanan() {
        // The queue is created for the first holder and reused for every later request.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(this.context);
        getDataLayanan();
    }

}

/*
 * Shows the notifications that DBHelper.getAllNotif returns as a vertical card list and reloads
 * them on pull-to-refresh. Both onCreate and onRefresh call getData to fill listNotif and then
 * attach a new CardAdapterNotif built from it, so the cards match what the database held at that
 * moment.
 */
package org.tordedor.poldasumut.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.CardAdapterNotif;
import org.tordedor.poldasumut.db_sqlite.DBHelper;
import org.tordedor.poldasumut.model.Notif;

public class NotifyListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{

    private List<Notif> listNotif;

    private RecyclerView recyclerView;

    private RecyclerView.Adapter adapter;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Built when the activity object is constructed, with the activity as context, before onCreate
     * runs; it is only queried later, from getData.
     */
    private DBHelper dbHelper = new DBHelper(this);


    SwipeRefreshLayout refreshLayout;

    public static  NotifyListActivity getInstance(){
        return  new NotifyListActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif_list_scrolling);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarNotif);
        toolbar.setTitle("Informasi");
        setSupportActionBar(toolbar);

        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipeToRefreshMain);
        refreshLayout.setOnRefreshListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerViewNotif);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Must run before setAdapter because it fills listNotif, which the new adapter wraps.
        getData();

        recyclerView.setAdapter(new CardAdapterNotif(listNotif, this));
    }


    private void getData() {
        listNotif = dbHelper.getAllNotif();
        adapter = new CardAdapterNotif(listNotif, this);
    }

    @Override
    public void onRefresh() {
        // The database read runs directly on the main thread and returns before the adapter is
        // replaced below.
        getData();
        recyclerView.setAdapter(new CardAdapterNotif(listNotif, this));

        // Stops the refresh spinner; the list has already been swapped by this point, because the
        // reload above is not asynchronous.
        refreshLayout.setRefreshing(false);
    }
}

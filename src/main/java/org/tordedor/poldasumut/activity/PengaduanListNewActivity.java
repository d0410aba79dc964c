/*
 * Shows two complaint lists as swipeable tabs under a toolbar with Up navigation, plus a floating
 * button that opens the complaint form. onCreate inflates the layout, binds the views, sets up the
 * action bar and fills the pager through ViewPagerAdapter. Only after that are the tabs linked to
 * the pager, and they take their labels from the adapter's titles.
 */
package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.fragment.FragmentListAllPengaduan;
import org.tordedor.poldasumut.fragment.FragmentListPengaduan;

public class PengaduanListNewActivity extends AppCompatActivity {

    /**
     * ButterKnife fills these fields in bind(), so they are null until then, and they cannot be
     * private for it to set them.
     */
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pengaduan_list_new);
        // Must come after setContentView, because binding looks each id up in the layout that call
        // inflated.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setTitle("Pengaduan");
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);

        setupViewPager(viewpager);
        // Runs after the adapter is set, so the tabs are built from its pages and titles.
        tabs.setupWithViewPager(viewpager);
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Tabs follow the order of addFragment, so "Pengaduan Saya" is position 0 and "Semua
        // Pengaduan" is position 1.
        adapter.addFragment(new FragmentListPengaduan(), "Pengaduan Saya");
        adapter.addFragment(new FragmentListAllPengaduan(), "Semua Pengaduan");
        viewPager.setAdapter(adapter);
    }

    @OnClick(R.id.fab)
    void fabClick() {
        // The form opens on top of this screen, and this list stays in the back stack behind it.
        startActivity(new Intent(this, PengaduanActivity.class));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * fragments and titles are parallel lists that addFragment keeps the same length, so position
     * i of one belongs to position i of the other.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}

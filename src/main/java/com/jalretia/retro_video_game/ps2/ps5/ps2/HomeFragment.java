/*
 * Shows a list of game entries loaded from GameDatabase and reloads it on pull-to-refresh.
 * loadItems queries on the disk executor, then hands the result to HomeRandomAdapter on the main
 * thread, stopping the refresh spinner and showing a toast when a refresh started the load. The
 * static items list is shared by every HomeFragment, so a recreated fragment reuses the last
 * result instead of querying again.
 */
package com.jalretia.retro_video_game.ps2.ps5.ps2;

import app.gamelist.core.data.local.model.GameEntry;
import app.gamelist.launch.AppExecutors;
import app.gamelist.launch.GameDatabase;
import app.gamelist.launch.util.DownloadRules;
import app.gamelist.launch.DialogUtils;
import app.gamelist.core.launch.permission.PermissionHelper;

import util.log.Logger;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.astro2.gba_sonicadvance3metro18.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {

    public HomeRandomAdapter adapter;

    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Static, so it outlives any single fragment instance; each successful query replaces it with
     * a new list rather than changing it in place.
     */
    public static List<GameEntry> items = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public final void loadItems() {
        // The database query runs on the background executor. The refresh spinner, the toast and
        // the adapter update and notify run on the main thread.
        AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                Logger.log("HomeFragment execute t1 = %s", System.currentTimeMillis());
                try {
                    // The rule passed to queryGames depends on whether PermissionHelper reports
                    // the permission as granted, so the same database can return different lists
                    // before and after that grant.
                    items = GameDatabase.getInstance(getContext()).queryGames(PermissionHelper.isGranted(getContext())
                            ? DownloadRules.GRANTED_RULE : DownloadRules.DEFAULT_RULE);
                } catch (Exception | Error e) {
                    Logger.e("HomeFragment loadItems Error %s", e.getMessage());
                }

                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The spinner and toast are touched only when a user pull started this
                        // load; the first load from onCreateView is not refreshing and skips them.
                        if (swipeRefreshLayout.isRefreshing()) {
                            swipeRefreshLayout.setRefreshing(false);
                            DialogUtils.showToast(getContext(), R.string.arg_dup_0x7f0f0096);
                        }
                        adapter.replaceItems(items);
                        adapter.notifyDataSetChanged();
                        Logger.log("HomeFragment execute t2 = %s", System.currentTimeMillis());
                    }
                });

            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.arg_dup_0x7f0b0043, container, false);

        final RecyclerView recyclerView = root.findViewById(R.id.arg_dup_0x7f080175);
        adapter = new HomeRandomAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // A null or empty cached list triggers a query; this also happens when the last query
        // found nothing. Otherwise the cached list is shown at once without touching the database.
        if (items == null || items.size() < 1) {
            loadItems();
        } else {
            adapter.replaceItems(items);
            adapter.notifyDataSetChanged();
        }
        swipeRefreshLayout = root.findViewById(R.id.arg_dup_0x7f0801bd);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadItems();
            }
        });

        return root;
    }
}

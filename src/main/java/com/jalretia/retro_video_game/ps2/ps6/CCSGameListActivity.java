/*
 * Shows the games of the console named in the extra_console extra. The adapter reads a list that
 * starts empty. A disk thread queries the database with a rule picked by the storage permission,
 * keeps the matching console, and posts the result to the main thread, where the list is filled
 * and the adapter is told.
 */
package com.jalretia.retro_video_game.ps2.ps6;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.databinding.CcAbcActivityGameListBindingImpl;
import com.jalretia.retro_video_game.ps2.ps1.BaseNormalViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.gamelist.core.data.local.model.GameEntry;
import app.gamelist.core.launch.permission.PermissionHelper;
import app.gamelist.launch.AppExecutors;
import app.gamelist.launch.DialogUtils;
import app.gamelist.launch.GameDatabase;
import app.gamelist.launch.GameLauncher;
import app.gamelist.launch.util.DownloadRules;

/**
 * The games of one console ("extra_console"; "All" for every console).
 */
public class CCSGameListActivity extends AppCompatActivity {
    /**
     * Touched only on the main thread: the background query builds its own list and hands it over
     * in one post.
     */
    private final List<GameEntry> games = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CcAbcActivityGameListBindingImpl binding = DataBindingUtil.setContentView(this, R.layout.arg_dup_0x7f0b0032);
        String console = getIntent().getStringExtra("extra_console");
        DialogUtils.setupToolbar(this, binding.toolbar, true);
        setTitle(GameLauncher.getConsoleTitle(this, console));
        RecyclerView.Adapter<BaseNormalViewHolder> adapter = new RecyclerView.Adapter<BaseNormalViewHolder>() {
            @NonNull
            @Override
            public BaseNormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return BaseNormalViewHolder.create(parent);
            }

            @Override
            public void onBindViewHolder(@NonNull BaseNormalViewHolder holder, int position) {
                holder.bind(CCSGameListActivity.this, games.get(position));
            }

            @Override
            public int getItemCount() {
                return games.size();
            }
        };
        binding.recyclerView.setAdapter(adapter);
        AppExecutors.getInstance().getDiskIO().execute(() -> {
            List<GameEntry> found = new ArrayList<>();
            // The permission is checked once at load time, so granting it later does not refresh
            // this list until the activity is created again.
            for (GameEntry game : GameDatabase.getInstance(this).queryGames(PermissionHelper.isGranted(this)
                    ? DownloadRules.GRANTED_RULE : DownloadRules.DEFAULT_RULE)) {
                // Both checks ignore case, so the extra "gba" keeps a game whose console is "GBA";
                // a missing extra matches nothing and leaves the list empty.
                if ("All".equalsIgnoreCase(console) || game.getConsole().equalsIgnoreCase(console)) found.add(game);
            }
            AppExecutors.getInstance().mainThread().execute(() -> {
                games.addAll(found);
                // Runs after addAll so the adapter sees the new size; the load runs once per
                // onCreate, so rows are not added twice.
                adapter.notifyDataSetChanged();
            });
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}

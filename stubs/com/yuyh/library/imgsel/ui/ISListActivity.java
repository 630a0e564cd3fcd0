// Stand-in for the photo picker's screens: lists the image files of a folder (system property app.photos, else the app's external files dir, else its cache dir; a placeholder PNG is written there when it has none) and returns the chosen paths; in camera mode it returns the first image at once.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ISListActivity extends Activity {
    public static final String EXTRA_MULTI = "multi", EXTRA_MAX = "max", EXTRA_CAMERA = "camera";
    private static final String RESULT = "result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<String> paths = images();
        // Camera mode opens no camera, unlike the library. It returns the first listed image's
        // path, and when there is none the caller gets a cancelled result with no extra.
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            if (!paths.isEmpty()) setResult(RESULT_OK, new Intent().putExtra(RESULT, paths.get(0)));
            finish();
            return;
        }
        final boolean multi = getIntent().getBooleanExtra(EXTRA_MULTI, true);
        final int max = getIntent().getIntExtra(EXTRA_MAX, 9);
        List<String> names = new ArrayList<>();
        for (String path : paths) names.add(new File(path).getName());
        final ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_1, names));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (multi) {
            list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The limit is kept by undoing the tap: with max 9, checking a tenth row
                    // clears it again at once, without the message the library shows.
                    if (list.getCheckedItemCount() > max) list.setItemChecked(position, false);
                }
            });
            Button done = new Button(this);
            done.setText("确定");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> chosen = new ArrayList<>();
                    SparseBooleanArray checked = list.getCheckedItemPositions();
                    for (int i = 0; i < paths.size(); i++) if (checked.get(i)) chosen.add(paths.get(i));
                    finishWith(chosen);
                }
            });
            root.addView(done);
        } else {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    finishWith(new ArrayList<>(paths.subList(position, position + 1)));
                }
            });
        }
        setContentView(root);
    }

    private void finishWith(ArrayList<String> chosen) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(RESULT, chosen));
        finish();
    }

    private ArrayList<String> images() {
        String property = System.getProperty("app.photos");
        File dir = property != null ? new File(property) : getExternalFilesDir(null);
        if (dir == null) dir = getCacheDir();
        ArrayList<String> paths = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(png|jpe?g|webp|gif|bmp)")) paths.add(f.getAbsolutePath());
            }
        }
        if (paths.isEmpty()) {
            File placeholder = new File(dir, "placeholder.png");
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4A86C8);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(placeholder)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                paths.add(placeholder.getAbsolutePath());
            } catch (IOException ignored) {
                // No folder to write in: the picker offers nothing.
            }
        }
        return paths;
    }
}

/*
 * Browses the saved labels under the app's internal files directory. openPath resolves the
 * requested folder, records it in currentPath, clears fileEntries and calls populateList.
 * populateList fills that shared list and notifies the FileListAdapter that the ListView displays.
 * onCreate loads the start folder once, guarded by firstLoad, and onResume reloads currentPath on
 * every later resume so the list picks up changes made elsewhere. Taps and long presses on items
 * are handled by FileItemClickListener and FileItemLongClickListener, and the connection-status
 * menu item follows App.connectStatus.
 */
package com.symenex.gprinter.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.adapter.FileListAdapter;
import com.symenex.gprinter.util.ToolbarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SavedActivity extends BaseActivity {
    private ListView listView;
    FileListAdapter adapter;
    /**
     * Folder currently listed; set only by openPath and reused by onResume.
     */
    String currentPath;
    /**
     * Backing list shared with the adapter; each entry maps key_name to the displayed text and
     * key_path to the file name, or "." for the back entry.
     */
    List<Map<String, String>> fileEntries = new ArrayList<Map<String, String>>(20);

    /**
     * True only until onCreate has listed the start folder.
     */
    private boolean firstLoad = true;
    private MenuItem connectStatusItem;

    /**
     * Appends to fileEntries without clearing it, so callers must clear it first, as openPath
     * does.
     */
    public void populateList(File file) {
        File[] files = file.listFiles();

        String startDir = this.getFilesDir().getPath();
        boolean isRoot = file.getPath().equals(startDir);

        // An empty subfolder lists only the back entry; an empty root folder lists nothing,
        // because the loop below has no files to add.
        if (!isRoot && files.length == 0) {
            Map<String, String> directory = new HashMap<String, String>();
            directory.put("key_name", getString(R.string.str_back_to_prevrious));
            directory.put("key_path", ".");

            fileEntries.add(directory);
            adapter.notifyDataSetChanged();
            return;
        }

        // Every folder other than the files directory gets the back entry first, at the top of the
        // list.
        if (!isRoot) {
            //非起始文件夹,添加上一个文件夹按钮
            Map<String, String> directory = new HashMap<String, String>();
            directory.put("key_name", getString(R.string.str_back_to_prevrious));
            directory.put("key_path", ".");

            fileEntries.add(directory);
        }


        for (File f : files) {
            String fileName = f.getName();
            // skip short names, hidden files and png images
            if (fileName.length() < 4) {
                continue;
            }
            if (fileName.length() > 1 && fileName.startsWith(".")) {
                continue;
            }
            if (".png".equals(fileName.substring(fileName.length() - 4, fileName.length()))) {
                continue;
            }


            Map<String, String> dir = new HashMap<String, String>();

            // A .plist file is shown as a saved label with its six-character extension removed,
            // e.g. "shop.plist" is listed as "shop" with path "shop.plist".
            if (fileName.endsWith(".plist")) {

                dir.put("key_name", fileName.substring(0, fileName.length() - 6));
                dir.put("key_path", fileName);

                fileEntries.add(dir);
                adapter.notifyDataSetChanged();
                continue;
            }

            // Directories are listed by name; regular files that are neither .plist nor .png fall
            // through and are not listed.
            if (f.isDirectory()) {
                dir.put("key_name", fileName);
                dir.put("key_path", fileName);

                fileEntries.add(dir);
                adapter.notifyDataSetChanged();
                continue;
            }


        }


    }

    /**
     * A path whose last name is "." (the back entry) opens the folder above, e.g. "/a/b/." opens "/a".
     * currentPath is stored so onResume can reload the same folder.
     */
    public void openPath(String p) {
        File f = new File(p);
        String s = f.getName();
        if (".".equals(s)) {
            p = f.getParentFile().getParent();
        }

        currentPath = p;

        // Clearing before populateList stops repeated opens of the same folder, such as on each
        // onResume, from duplicating entries.
        fileEntries.clear();
        populateList(new File(p));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_save_label);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        ToolbarUtil.setup(this, toolbar);

        //声明ListView
        listView = findViewById(R.id.listview);
        // The adapter wraps this same fileEntries list, so additions made by populateList appear
        // through notifyDataSetChanged.
        adapter = new FileListAdapter(this, fileEntries);


        // The start folder is listed before the adapter is attached, so its entries are already in
        // fileEntries when setAdapter runs.
        if (firstLoad) {
            String startDir = this.getFilesDir().getPath();

            this.openPath(startDir);
        }

        // From here on onResume reloads currentPath; that also happens right after this first
        // onCreate, so the start folder is listed twice at launch.
        firstLoad = false;

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new FileItemClickListener(this));



        listView.setOnItemLongClickListener(new FileItemLongClickListener(this));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.connectStatusItem = menu.findItem(R.id.action_connect_status);
        this.connectStatusItem.setTitle(((App) this.getApplication()).connectStatus);

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (this.connectStatusItem != null) {
            this.connectStatusItem.setTitle(((App) this.getApplication()).connectStatus);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped only while firstLoad is still true; after onCreate it re-lists the folder the
        // user was last in.
        if (!firstLoad) {
            this.openPath(currentPath);
        }
        if (this.connectStatusItem != null) {
            this.connectStatusItem.setTitle(((App) this.getApplication()).connectStatus);
        }
    }
}

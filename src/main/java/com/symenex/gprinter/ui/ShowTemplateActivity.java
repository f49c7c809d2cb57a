/*
 * Browses a remote directory tree starting at "/" and downloads template files from it. Listings
 * are loaded by DirectoryListTask, and a name containing ".plist" is fetched by FileDownloadTask.
 * ".." goes back up using the listings saved on pathRecordStack without reloading them, and any
 * other name is entered as a subdirectory. The refresh spinner also serves as a busy flag: while
 * it spins, taps are refused. currentDir and pathRecordStack together describe the position in the
 * tree and are changed together.
 */
package com.symenex.gprinter.ui;

import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.symenex.gprinter.App;
import com.symenex.gprinter.R;
import com.symenex.gprinter.adapter.TemplateFileListAdapter;
import com.symenex.gprinter.ftp.FtpConnection;
import com.symenex.gprinter.util.ToolbarUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

public class ShowTemplateActivity extends BaseActivity implements SwipeRefreshLayout
        .OnRefreshListener, AdapterView.OnItemClickListener {
    private ListView fileListView;
    /**
     * FTP客户端连接句柄
     */
    FtpConnection ftpConnection;
    SwipeRefreshLayout refreshLayout;
    TemplateFileListAdapter<String> adapter;
    /**
     * 文件列表
     */
    List<Map<String, String>> fileEntries = new ArrayList<>(20);
    /**
     * Created during field initialisation on the UI thread, so messages are handled there by
     * FileHandlerCallback.
     */
    Handler handler = new Handler(new FileHandlerCallback(this));
    /**
     * 当前选中的目录
     */
    File currentDir = new File("/");

    /**
     * 用栈保存每次进入的路径树状记录
     */
    Stack<List<Map<String, String>>> pathRecordStack = new Stack<>();

    private MenuItem menuItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_template);
        registerBluetoothReceiver();

        ToolbarUtil.setup(this,(Toolbar)findViewById(R.id.toolbar));
        // Despite its name, this sets up the action bar, list view, adapter and refresh layout
        // before the first listing is requested.
        bindPrintService();
        try {
            loadFiles(currentDir);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts a new task with the path string; nothing in this body throws the declared
     * exception.
     */
    private void loadFiles(File path) throws UnsupportedEncodingException {
        DirectoryListTask fileListTask = new DirectoryListTask(this);
        fileListTask.execute(path.getPath());
    }


    private void bindPrintService() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fileListView = ((ListView) findViewById(R.id.ftpList));
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        // Posting runs RefreshRunnable on the UI thread after onCreate has returned.
        refreshLayout.post(new RefreshRunnable(this));
        adapter = new TemplateFileListAdapter<>(ShowTemplateActivity.this, fileEntries);
        fileListView.setAdapter(adapter);
        fileListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, at /a/b: tapping "x" sets /a/b/x and loads it; tapping ".." with three
        // stored listings moves to /a and shows the previous listing; tapping "t.plist" downloads
        // /a/b/t.plist and leaves currentDir unchanged.
        if (refreshLayout.isRefreshing()) {
            Toast.makeText(this, "正在加载……", Toast.LENGTH_SHORT).show();
        } else {

            refreshLayout.setRefreshing(true);
            String fileName = fileEntries.get(position).get("key_path");
            // contains rather than endsWith, so ".plist" anywhere in the name selects a download.
            if (fileName.contains(".plist")) {
                Log.e("ListFragment", ">> PULL");

                FileDownloadTask downloadFileTask = new FileDownloadTask(this, fileName);
                downloadFileTask.execute(new File(currentDir, fileName).getPath());

            } else {

                // Going up reuses the parent's listing from the stack without reloading it from
                // the server. At the root there is no parent listing, so the tap is ignored.
                if (fileName.equals("..")) {
                    if (currentDir.getParentFile() != null && pathRecordStack.size() > 1) {
                        currentDir = currentDir.getParentFile();
                        pathRecordStack.pop();
                        fileEntries = pathRecordStack.lastElement();
                        adapter.updateEntries(fileEntries);
                    }
                    // Cleared here because no task is started on the ".." path.
                    refreshLayout.setRefreshing(false);

                } else {
                    // The directory changes before the listing arrives, so currentDir already
                    // points at the new folder while it loads.
                    currentDir = new File(currentDir, fileName);
                    try {

                        loadFiles(currentDir);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.e("ListFragment", "current path :" + currentDir.getPath());
        }
    }

    @Override
    public void onRefresh() {

        try {
            loadFiles(currentDir);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        menuItem = menu.findItem(R.id.action_connect_status);
        menuItem.setTitle(((App)getApplication()).connectStatus);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (menuItem != null) {
            menuItem.setTitle(((App)getApplication()).connectStatus);
        }
    }
    @Override
    public void onResume() {
        Log.e(">>","onResume");
        super.onResume();
        if(menuItem != null){
            menuItem.setTitle(((App)getApplication()).connectStatus);
        }

    }
}

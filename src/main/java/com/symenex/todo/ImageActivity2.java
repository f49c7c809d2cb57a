package com.symenex.todo;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridera.library.adapter.MultiLevelAdapter;
import com.bridera.library.model.MultiLevel;
import com.symenex.gprinter.R;
import com.symenex.gprinter.model.Icon;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片管理界面，左侧为多级菜单，右侧用 RecyclerView 展示图标
 */

public class ImageActivity2 extends Activity implements View.OnClickListener {
    private final static String TAG = "ImageActivity";

    /**
     * 传递icon地址
     */
    public static final String KEY_ICON_URL = "icon_url";

    private RecyclerView recyclerView;
    private RecycleViewAdapter adapter;
    /**
     * RecycleViewAdapter holds this exact list. It is only cleared and appended to, never
     * reassigned, so notifyDataSetChanged picks up the new icons.
     */
    private List<Icon> lists = new ArrayList<>();
    private ListView menuListView;
    private ImageMenuAdapter menuAdapter;
    private List<StringModel> menuData;

    private AssetManager assetManager;

    private String[] images;
    /**
     * Asset folder currently shown in the grid. It starts at the first common category and is
     * overwritten by each menu click before the reload.
     */
    private String PARENT_PATH = "common"+ File.separator+"dry";

    // 各分类下图标所在的 asset 目录
    private static final String[] commons = {
            "common/dry",
            "common/bleach",
            "common/common",
            "common/temperature",
            "common/wash",
            "common/iron",
    };

    /**
     * Each path array is paired index by index with its string-array resource: entry j of
     * icon_trade gets trades[j]. The resource therefore must not hold more entries than the array,
     * or initData throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] trades = {
            "trade/web",
            "trade/packing",
            "trade/electric",
            "trade/chemistry",
            "trade/delivery",
            "trade/authentication",
            "trade/communication",
            "trade/bank",
    };

    private static final String[] warnings = {
            "warning/road",
            "warning/dangerous"
    };

    private static final String[] lifes = {
            "life/direction",
            "life/chinese_zodiac"
    };


    /**
     * 1、拿到assets
     * 2、拿到Icon的assets路径
     * 3、通过Glide展示图片
     * 4、点击后将路径返回给调用处
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data must be built before initView, because the grid adapter is created over the
        // already-filled lists and the menu adapter over menuData.
        setContentView(R.layout.activity_image);

        initData();
        initView();
    }

    /**
     * 初始化父子级数据
     */
    private void initData() {
        menuData = new ArrayList<>();

        // 一级
        String[] folders = getResources().getStringArray(R.array.icon_category);
        // Index 0 maps to common, 1 to trade, 2 to warning and 3 to life. Any further entries in
        // icon_category are skipped.
        for (int i = 0; i < folders.length; i++) {
            if(i == 0) {
                String[] children = getResources().getStringArray(R.array.icon_common);
                StringModel folder = new StringModel(i, folders[i]);
                // Top-level folders get the placeholder path "no"; only leaves carry real asset
                // folders.
                folder.setPath("no");
                List<StringModel> child = new ArrayList<>();
                for (int j = 0; j < children.length; j++) {
                    // Each child is created with its category's index i, so all leaves of one
                    // category share it.
                    StringModel childFile = new StringModel(i, children[j]);
                    childFile.setPath(commons[j]);
                    child.add(childFile);
                }
                folder.setChildren(child);
                // 添加folder
                menuData.add(folder);
            }else if(i == 1) {
                String[] children = getResources().getStringArray(R.array.icon_trade);
                StringModel folder = new StringModel(i, folders[i]);
                folder.setPath("no");
                List<StringModel> child = new ArrayList<>();
                for (int j = 0; j < children.length; j++) {
                    StringModel childFile = new StringModel(i, children[j]);
                    childFile.setPath(trades[j]);
                    child.add(childFile);
                }
                folder.setChildren(child);
                // 添加folder
                menuData.add(folder);
            }else if(i == 2) {
                String[] children = getResources().getStringArray(R.array.icon_warning);
                StringModel folder = new StringModel(i, folders[i]);
                List<StringModel> child = new ArrayList<>();
                for (int j = 0; j < children.length; j++) {
                    StringModel childFile = new StringModel(i, children[j]);
                    childFile.setPath(warnings[j]);
                    child.add(childFile);
                }
                folder.setChildren(child);
                folder.setPath("no");
                // 添加folder
                menuData.add(folder);
            }else if(i == 3) {
                String[] children = getResources().getStringArray(R.array.icon_life);
                StringModel folder = new StringModel(i, folders[i]);
                List<StringModel> child = new ArrayList<>();
                for (int j = 0; j < children.length; j++) {
                    StringModel childFile = new StringModel(i, children[j]);
                    childFile.setPath(lifes[j]);
                    child.add(childFile);
                }
                folder.setChildren(child);
                // 添加folder
                menuData.add(folder);
                // Setting the path after adding still takes effect, because menuData holds this
                // same object.
                folder.setPath("no");
            }
        }

        // Fills lists from the default PARENT_PATH so the grid has icons on first display.
        getBitmap();
    }

    /**
     * Lists the entries directly under PARENT_PATH and appends one Icon per entry to lists. It
     * never clears the list itself, so callers clear first. If listing throws, nothing is added
     * and only a log line is written.
     */
    private void getBitmap() {
        // 此时path值是asset下父级文件夹
        try {
            assetManager = getAssets();
            images = assetManager.list(PARENT_PATH);
            for (int i = 0; i < images.length; i++) {
                String NEXT_PATH = PARENT_PATH + File.separator + images[i];
                try {
                    // Opening each entry is only a probe. A failure is logged, but the icon is
                    // still added with its URL.
                    assetManager.open(NEXT_PATH).close();
                } catch (IOException e) {
                    Log.d(TAG, "无法打开文件 " + NEXT_PATH);
                    e.printStackTrace();
                }
                Icon icon = new Icon();
                icon.setPath("file:///android_asset/" + NEXT_PATH);
                lists.add(icon);
            }
        } catch (IOException e) {
            Log.d(TAG, "文件路径不正确 " + PARENT_PATH);
            e.printStackTrace();
        }
    }

    private void initView() {
        recyclerView = findViewById(R.id.rv_icons);
        menuListView = findViewById(R.id.list);
        // 创建适配器实例
        adapter = new RecycleViewAdapter(this, lists);
        adapter.setOnItemClickListener(new RecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //返回
                Intent intent = new Intent();
                String webUrl = lists.get(position).getPath();
                // Only asset URLs are put into the result. For any other path, RESULT_OK is still
                // returned, just without the extra.
                if (webUrl != null && webUrl.startsWith("file:///android_asset/")) {
                    intent.putExtra(KEY_ICON_URL, webUrl);
                    Log.d(TAG, "KEY_ICON_URL = " + webUrl);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // 设置布局管理器，四列布局
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        // 设置方向
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // 将布局管理器设置给 RecycleView
        recyclerView.setLayoutManager(layoutManager);
        // 将适配器设置给 RecycleView
        recyclerView.setAdapter(adapter);

        findViewById(R.id.btn_back).setOnClickListener(this);

        // A menu click swaps the asset folder. The item's path becomes PARENT_PATH, the shared
        // list is cleared and refilled, then the whole grid is told to rebind.
        menuAdapter = new ImageMenuAdapter(this, true, false, 2, new MultiLevelAdapter.OnMultiLevelAdapterListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterview, View view, int position, long id, MultiLevel item, MultiLevel parent) {
                StringModel str = (StringModel) item;
                Log.d("ImageActivity2", str.getContent() + "\t" + str.getPath());
                lists.clear();
                PARENT_PATH = str.getPath();
                getBitmap();
                adapter.notifyDataSetChanged();
            }
        });
        menuAdapter.setList(menuData);
        menuListView.setAdapter(menuAdapter);
        // The menu adapter is also registered as the ListView's item-click listener, so row clicks
        // go to it.
        menuListView.setOnItemClickListener(menuAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; any other id falls through with
        // no action.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}

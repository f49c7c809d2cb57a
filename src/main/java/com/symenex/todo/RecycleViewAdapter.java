/*
 * Grid adapter for icons. Each cell inflates rv_item, and Glide loads the Icon's path string into
 * its ImageView. The list is held by reference, so the owner edits it and then calls
 * notifyDataSetChanged to refresh. A click on any cell goes through MyHolder to the single
 * registered OnItemClickListener with the cell's adapter position.
 */
package com.symenex.todo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.symenex.gprinter.R;
import com.symenex.gprinter.model.Icon;

import java.io.InputStream;
import java.util.List;

/**
 * RecyclerView Adapter
 */
public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.MyHolder> {

    private List<Icon> lists;

    //布局加载器
    private final LayoutInflater layoutInflater;
    /**
     * Used by Glide.with when binding; the inflater was created from the same context.
     */
    private Context mContext;

    /**
     * 与RecyclerView内部Item的点击事件
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * 构造方法：初始化RecyclerView 与适配器
     *
     * @param context 上下文
     * @param lists   数据
     */
    public RecycleViewAdapter(Context context, List<Icon> lists) {
        // No copy is made: the caller's list is the data source. Any change to it must be followed
        // by a notify call before the next layout pass.
        this.lists = lists;
        //1.引入上下文-->初始化布局加载器
        this.layoutInflater = LayoutInflater.from(context);
        // 保存
        this.mContext = context;
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 2.加载布局文件
        View view = layoutInflater.inflate(R.layout.rv_item, viewGroup, false);
        //创建自定义相对应的ViewHolder
        return new MyHolder(view);
    }

    /**
     * 绑定ViewHolder数据
     */
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        //5.设置数据
        Glide.with(mContext).load(lists.get(position).getPath()).into(holder.imageView);
    }

    /**
     * 返回RecyclerView 的item个数
     */
    @Override
    public int getItemCount() {
        // Reads the shared list's size live, so it reflects clears and appends made by the owner
        // once the adapter is notified.
        return lists.size();
    }

    /**
     * 点击事件对外开放
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        //将点击事件对象传递过来
        this.mOnItemClickListener = mOnItemClickListener;
    }

    //3.绑定控件(布局View)
    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Found once per holder. The image loaded into it changes on every bind as cells are
         * recycled.
         */
        private ImageView imageView;

        /**
         * 3.绑定控件(布局View),在里面绑定监听器
         */
        MyHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_icon);
            // The whole item view is the click target, not only the image.
            view.setOnClickListener(this);
        }

        /**
         * Clicks are ignored until a listener is set. getAdapterPosition gives the item's index at
         * click time, which can differ from the position it was bound at. It returns
         * RecyclerView.NO_POSITION (-1) while an adapter update is still pending layout.
         */
        @Override
        //4.具体监听器实现
        public void onClick(View v) {
            //如果监听器对象不为null
            if (mOnItemClickListener != null) {
                //参1和参2分别对应着监听器方法onItemClick(View view, int position)的参数
                //getAdapterPosition():获取当前Item的索引
                mOnItemClickListener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }

    /**
     * 5.自定义设置点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * Item被点击时
         *
         * @param view     点击的那个视图
         * @param position 当前Item的索引。索引从0开始计算，0代表第一条数据
         */
        void onItemClick(View view, int position);
    }


    private Bitmap getBitmap(int resouseId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 获取资源图片
        InputStream is = mContext.getResources().openRawResource(resouseId);
        return BitmapFactory.decodeStream(is, null, options);
    }
}

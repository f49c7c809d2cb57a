/*
 * Tool bar for the label editor: a RecyclerView of nine icon buttons, laid out as a scrolling row
 * in portrait and a column in landscape. Taps are detected by an item touch listener and turned
 * into LabelBoardEvent posts on the shared RxBus, one event code per position. Position 4 flips
 * the static edit-mode flag. Position 6 shows a second icon while the focused label is locked;
 * that label arrives through a LabelFocusEvent subscription held from attach to detach. Both items
 * are rebound with notifyItemChanged so bindTool picks the new icon.
 */
package com.symenex.gprinter.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import com.symenex.gprinter.entity.Label;
import com.symenex.gprinter.entity.event.LabelBoardEvent;
import com.symenex.gprinter.entity.event.LabelFocusEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

import kotlin.Pair;

import xyz.mxlei.mvvmx.bus.RxBus;

public final class LabelEditToolsMenuView extends LinearLayout {
    @NonNull
    public static final Companion Companion = new Companion(null);
    /**
     * Shared by every instance, reset to false by each constructor, and read by the adapter to
     * pick the icon for item 4.
     */
    private static boolean editMode;
    @NonNull
    private final String tag;
    @NonNull
    private final RecyclerView toolsRecyclerView;
    /**
     * Label of the last focused LabelItemView, or null when focus went to any other view; it
     * decides the icon for item 6.
     */
    @Nullable
    private Label currentLabel;
    @Nullable
    private Disposable focusSubscription;
    
    public static boolean isEditMode() {
        return editMode;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        
        private Companion() {}
        
        public final boolean isEditMode() {
            return LabelEditToolsMenuView.editMode;
        }
        
        public final void setEditMode(boolean editMode) {
            LabelEditToolsMenuView.editMode = editMode;
        }
    }
    
    public LabelEditToolsMenuView(@NonNull Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }
    
    public LabelEditToolsMenuView(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        tag = "ZYW";
        toolsRecyclerView = new RecyclerView(context);
        // Building a new menu always starts outside edit mode, even if an earlier instance left
        // the shared flag set.
        editMode = false;
        // Landscape lays children side by side and scrolls the list vertically; portrait stacks
        // them and scrolls the list horizontally.
        setOrientation(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? HORIZONTAL : VERTICAL);
        addView(toolsRecyclerView);
        toolsRecyclerView.setLayoutManager(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? new LinearLayoutManager(context, RecyclerView.VERTICAL, false) : new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        toolsRecyclerView.setAdapter(new ToolsAdapter());
        
        // Clicks are recognised here from raw touch events rather than through per-item click
        // listeners.
        toolsRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            private float downX;
            private float downY;
            private long downTime;
            
            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = e.getX();
                        downY = e.getY();
                        // Wall-clock time of the press, compared on release to tell taps from long
                        // presses.
                        downTime = System.currentTimeMillis();
                    }
                    break;
                    case MotionEvent.ACTION_UP: {
                        // A short touch that barely moved counts as a click on the item under it.
                        if ((System.currentTimeMillis() - downTime) > 300) break;
                        float hypot = (float) Math.hypot(e.getY() - downY, e.getX() - downX);
                        if (hypot > 10) break;
                        int findViewPosition;
                        View findChildViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
                        if (findChildViewUnder == null) {
                            // When no child is under the finger the position is -1, which matches
                            // no case below, so nothing is posted.
                            findViewPosition = -1;
                        } else {
                            findViewPosition = rv.getChildAdapterPosition(findChildViewUnder);
                        }
                        RxBus bus;
                        LabelBoardEvent labelBoardEvent;
                        // Positions 0 to 8 map to event codes 1, 7, 8, 9, 10, 2, 11, 30 and 31, in
                        // the order of the adapter's tools list.
                        switch (findViewPosition) {
                            case 0: {
                                bus = RxBus.getDefault();
                                labelBoardEvent = new LabelBoardEvent(1, null, null);
                                bus.post(labelBoardEvent);
                            }
                            break;
    
                            case 1: {
                                bus = RxBus.getDefault();
                                labelBoardEvent = new LabelBoardEvent(7, null, null);
                                bus.post(labelBoardEvent);
                            }
                            break;
    
                            case 2: {
                                bus = RxBus.getDefault();
                                labelBoardEvent = new LabelBoardEvent(8, null, null);
                                bus.post(labelBoardEvent);
                            }
                            break;
    
                            case 3: {
                                bus = RxBus.getDefault();
                                labelBoardEvent = new LabelBoardEvent(9, null, null);
                                bus.post(labelBoardEvent);
                            }
                            break;
    
                            case 4: {
                                // The flag is flipped before the post, so the event carries the
                                // new state.
                                Companion.setEditMode(!Companion.isEditMode());
                                RxBus.getDefault().post(new LabelBoardEvent(10, Companion.isEditMode(), null));
                                RecyclerView.Adapter<?> adapter = LabelEditToolsMenuView.this.toolsRecyclerView.getAdapter();
                                if (adapter != null) {
                                    // Rebinding item 4 swaps its icon to match the new flag.
                                    adapter.notifyItemChanged(4);
                                }
                            }
                            break;
    
                            case 5: {
                                bus = RxBus.getDefault();
                                labelBoardEvent = new LabelBoardEvent(2, null, null);
                                bus.post(labelBoardEvent);
                            }
                            break;
    
                            case 6: {
                                RxBus.getDefault().post(new LabelBoardEvent(11, null, null));
                                RecyclerView.Adapter<?> adapter = LabelEditToolsMenuView.this.toolsRecyclerView.getAdapter();
                                if (adapter != null) {
                                    // Rebinds item 6 so its icon reflects currentLabel's locked
                                    // state as it stands now.
                                    adapter.notifyItemChanged(6);
                                }
                            }
                            break;
    
                            case 7: {
                                bus = RxBus.getDefault();
                                labelBoardEvent = new LabelBoardEvent(30, null, null);
                                bus.post(labelBoardEvent);
                            }
                            break;
    
                            case 8: {
                                bus = RxBus.getDefault();
                                labelBoardEvent = new LabelBoardEvent(31, null, null);
                                bus.post(labelBoardEvent);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                Intrinsics.checkNotNullParameter(rv, "rv");
                Intrinsics.checkNotNullParameter(e, "e");
                // Every event is fed through onTouchEvent from here. Returning false means the
                // RecyclerView keeps scrolling and its children still get touches; because the
                // listener never claims the stream, this is the only place tap detection sees
                // events.
                onTouchEvent(rv, e);
                return false;
            }
            
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            
            }
        });
        
    }
    
    public LabelEditToolsMenuView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Only bit 4 is honoured, zeroing defStyleAttr; the attribute set is passed through
        // unchanged.
        this(context, attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
    
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach stores a fresh subscription, which onDetachedFromWindow disposes.
        this.focusSubscription = RxBus.getDefault().toObservable(LabelFocusEvent.class).subscribe(new Consumer() {
            
            public final void onFocusEvent(LabelFocusEvent labelFocusEvent) {
                View label = labelFocusEvent.getLabel();
                // Focus on anything other than a LabelItemView clears currentLabel, which brings
                // back the unlocked icon.
                LabelEditToolsMenuView.this.currentLabel = label instanceof LabelItemView ? ((LabelItemView) label).getLabelValue() : null;
                RecyclerView.Adapter<?> adapter = LabelEditToolsMenuView.this.toolsRecyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(6);
                }
            }
            
            @Override
            public void accept(Object obj) {
                onFocusEvent((LabelFocusEvent) obj);
            }
        });
    }
    
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Disposable disposable = this.focusSubscription;
        if (disposable != null) {
            // Disposing stops focus updates from reaching a detached view; the field keeps the
            // disposed handle until the next attach replaces it.
            disposable.dispose();
        }
    }
    
    /**
     * Holder for one tool button, whose DrawableTextView is also the item's root view.
     */
    public final class ToolViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final DrawableTextView textView;
        
        public ToolViewHolder(@NonNull DrawableTextView drawableTextView) {
            super(drawableTextView);
            Intrinsics.checkNotNullParameter(drawableTextView, "textView");
            this.textView = drawableTextView;
        }
        
        @NonNull
        public final DrawableTextView getTextView() {
            return this.textView;
        }
        
    }
    
    public final class ToolsAdapter extends RecyclerView.Adapter {
        @NonNull
        private final ArrayList<Pair> tools;
        
        public ToolsAdapter() {
            // Adding or reordering entries shifts the positions that the touch switch and bindTool
            // handle specially (4 and 6).
            tools = CollectionsKt.arrayListOf(new Pair[]{new Pair(2131821033, 2131230938), new Pair(2131821044, 2131231059), new Pair(2131821043, 2131231060), new Pair(2131821041, 2131231011), new Pair(2131821042, 2131231022), new Pair(2131821032, 2131230934), new Pair(2131821035, 2131230960), new Pair(2131821038, 2131230917), new Pair(2131821039, 2131230918)});
        }
        
        @Override
        @NonNull
        public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Mask 6 passes a null attribute set and style 0, so the view keeps the 30 px default
            // size until setCompoundDrawablesSize below.
            DrawableTextView drawableTextView = new DrawableTextView(parent.getContext(), null, 0, 6, null);
            // Despite the name, this is 30 dp converted to pixels; it is used as both the icon
            // size and the minimum item width.
            float density = 30 * parent.getContext().getResources().getDisplayMetrics().density;
            if (parent.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Example: at density 3 the icon is 90 px and nine items need 810 px. On a 1080 px
                // wide screen each item gets 1080 / 9 = 120 px and the row fills the width; on a
                // 720 px screen each keeps 90 px and the row scrolls.
                float size = (float) parent.getContext().getResources().getDisplayMetrics().widthPixels / tools.size();
                float itemWidth = !(tools.size() * density < parent.getContext().getResources().getDisplayMetrics().widthPixels) ? density : size;
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                drawableTextView.setLayoutParams(layoutParams);
            } else {
                // Landscape items size to their content in the vertical list.
                LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                wrapParams.gravity = Gravity.CENTER;
                drawableTextView.setLayoutParams(wrapParams);
            }
            drawableTextView.setTextColor(android.graphics.Color.BLACK);
            // A text size of zero keeps text from taking space, leaving only the icon visible.
            drawableTextView.setTextSize(0);
            drawableTextView.setCompoundDrawablesSize((int) density);
            // The theme's selectable background gives pressed-state feedback; the TypedArray is
            // recycled right after the drawable is read.
            TypedArray obtainStyledAttributes = parent.getContext().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
            Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "obtainStyledAttributes(...)");
            Drawable drawable = obtainStyledAttributes.getDrawable(0);
            obtainStyledAttributes.recycle();
            drawableTextView.setBackgroundDrawable(drawable);
            drawableTextView.setSingleLine();
            drawableTextView.setGravity(Gravity.CENTER);
            drawableTextView.setClickable(true);
            // 20 px on every side, not scaled by density.
            drawableTextView.setPadding(20, 20, 20, 20);
            return new ToolViewHolder(drawableTextView);
        }
        
        /**
         * Picks the top icon for a position: item 4 by edit mode, item 6 by the focused label's
         * lock state, and every other item from tools.
         */
        public void bindTool(@NonNull ToolViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            if (position != 4) {
                DrawableTextView textView;
                int icon;
                if (position != 6) {
                    textView = holder.getTextView();
                    icon = ((Number) tools.get(position).getSecond()).intValue();
                } else {
                    Label label = currentLabel;
                    // A null label counts as unlocked.
                    if (!(label != null ? label.getLocked() : false)) {
                        // Mask 13 clears start, end and bottom, so only the top icon remains.
                        DrawableTextView.setCompoundDrawablesDefaults(holder.getTextView(), 0, 2131230960, 0, 0, 13, null);
                        return;
                    }
                    textView = holder.getTextView();
                    icon = 2131230961;
                }
                DrawableTextView.setCompoundDrawablesDefaults(textView, 0, icon, 0, 0, 13, null);
            } else if (Companion.isEditMode()) {
                DrawableTextView.setCompoundDrawablesDefaults(holder.getTextView(), 0, 2131230984, 0, 0, 13, null);
            } else {
                DrawableTextView.setCompoundDrawablesDefaults(holder.getTextView(), 0, 2131231022, 0, 0, 13, null);
            }
        }
        
        @Override
        public int getItemCount() {
            return tools.size();
        }
        
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            bindTool((ToolViewHolder) viewHolder, i);
        }
    }
}

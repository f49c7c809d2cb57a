package me.tatarka.bindingcollectionadapter2;

import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Map;
import java.util.WeakHashMap;

import me.tatarka.bindingcollectionadapter2.collections.AsyncDiffObservableList;

/**
 * Stand-in for me.tatarka.bindingcollectionadapter2.BindingViewPager2Adapters (the viewpager2 part
 * of bindingcollectionadapter, which no registry serves; core and recyclerview are served): the
 * binding adapter that shows a list in a ViewPager2 through the served BindingRecyclerViewAdapter,
 * one page per item.
 */
public class BindingViewPager2Adapters {
    private static final Map<ViewPager2, AsyncDiffObservableList<?>> DIFF_LISTS = new WeakHashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(ViewPager2 viewPager, ItemBinding<? super T> itemBinding, java.util.List<T> items,
                                      BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<? super T> itemIds,
                                      BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, AsyncDifferConfig<T> diffConfig) {
        if (itemBinding == null) {
            viewPager.setAdapter(null);
            return;
        }
        RecyclerView.Adapter<?> current = viewPager.getAdapter();
        if (adapter == null) {
            adapter = current instanceof BindingRecyclerViewAdapter ? (BindingRecyclerViewAdapter<T>) current : new BindingRecyclerViewAdapter<>();
        }
        adapter.setItemBinding(itemBinding);
        if (diffConfig != null && items != null) {
            AsyncDiffObservableList<T> list = (AsyncDiffObservableList<T>) DIFF_LISTS.get(viewPager);
            if (list == null) {
                list = new AsyncDiffObservableList<>(diffConfig);
                DIFF_LISTS.put(viewPager, list);
                adapter.setItems(list);
            }
            list.update(items);
        } else {
            adapter.setItems(items);
        }
        adapter.setItemIds(itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        if (current != adapter) {
            viewPager.setAdapter(adapter);
        }
    }
}

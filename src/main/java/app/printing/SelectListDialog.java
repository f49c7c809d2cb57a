/*
 * A bottom sheet that lists text items and lets the user pick in one of three modes held in mode:
 * 0 is a plain list, 1 is single choice tracked in selectedIndex, 2 is multiple choice tracked in
 * the selected set. Setters store their values and return the dialog for chaining; the views read
 * them when initView runs or when rows are rebound. A tap updates the selection and then asks
 * selectionFilter whether to stay open. In mode 2 a visible confirm view hands the whole set to
 * confirmListener.
 */
package app.printing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TextRecyclerBinding;

import com.symenex.gprinter.base.BaseBottomSheet;

import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import xyz.mxlei.mvvmx.R;
import xyz.mxlei.mvvmx.base.OnRecycleViewItemClickListener;

public final class SelectListDialog extends BaseBottomSheet<TextRecyclerBinding> {
	public static final Companion companion = new Companion();
	private List items;
	private Consumer confirmListener;
	private CharSequence message;

	/**
	 * Called with the dialog and the tapped position after the selection has changed; returning
	 * TRUE keeps the dialog open.
	 */
	private BiFunction selectionFilter;

	private ItemAdapter adapter;
	private int selectedIndex;

	/**
	 * Positions chosen in mode 2, stored as boxed integers in tap order; this same set object is
	 * what confirmListener receives.
	 */
	private Set selected = new LinkedHashSet();

	private int gravity;

	/**
	 * 0 by default; setSingleSelection switches it to 1.
	 */
	private int mode;


	public SelectListDialog() {
		super();
		// 16 is Gravity.CENTER_VERTICAL, applied to each row's container.
		gravity = 16;
	}

	/**
	 * The adapter exists only after initView, so changes made before the sheet is added are just
	 * stored and picked up on the first bind.
	 */
	private final void refreshAdapter() {
		if (this.isAdded()) {
			this.adapter.notifyDataSetChanged();
		}

	}

	@Override
	public int getLayoutId() {
		return 2131492944;
	}

	@Override
	public void initView() {
		this.adapter = new ItemAdapter();
		((TextRecyclerBinding)this.getBinding()).titleText.setOnClickListener((view) -> {
			try {
				Consumer listener = this.confirmListener;
				if (listener != null) {
					listener.accept(this.selected);
				}
			} catch (Throwable e) {
				// Consumer.accept declares Throwable, so the error is rethrown unchecked instead
				// of wrapped.
				throw rethrow(e);
			}

		});
		((TextRecyclerBinding)this.getBinding()).itemRecyclerView.addOnItemTouchListener(new OnRecycleViewItemClickListener() {
			@Override
			protected boolean onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
				try {
					switch(SelectListDialog.this.mode) {
						case 1:
							int previousIndex = SelectListDialog.this.selectedIndex;
							SelectListDialog.this.selectedIndex = position;
							// Both the old and the new rows are rebound so their icons swap:
							// tapping 5 while 2 is selected redraws rows 2 and 5.
							SelectListDialog.this.adapter.notifyItemChanged(previousIndex);
							SelectListDialog.this.adapter.notifyItemChanged(position);
							break;
						case 2:
							// Toggles the tapped position, so a second tap on a row removes it
							// again.
							if (SelectListDialog.this.selected.contains(position)) {
								SelectListDialog.this.selected.remove(position);
							} else {
								SelectListDialog.this.selected.add(position);
							}
							SelectListDialog.this.adapter.notifyItemChanged(position);
							break;
					}

					BiFunction filter = SelectListDialog.this.selectionFilter;
					Boolean handled = filter != null ? (Boolean) filter.apply(SelectListDialog.this, position) : null;
					// With no filter, or a filter that does not return TRUE, modes 0 and 1 close
					// after the tap; mode 2 stays open.
					if (!Boolean.TRUE.equals(handled) && SelectListDialog.this.mode != 2) {
						SelectListDialog.this.dismiss();
					}

					return true;
				} catch (Throwable e) {
					throw rethrow(e);
				}
			}
		});
		RecyclerView recyclerView = ((TextRecyclerBinding)this.getBinding()).itemRecyclerView;
		recyclerView.setAdapter(this.adapter);
		CharSequence message = this.message;
		if (message == null || message.length() == 0) {
			((TextRecyclerBinding)this.getBinding()).hintText.setVisibility(View.GONE);
		} else {
			((TextRecyclerBinding)this.getBinding()).hintText.setVisibility(View.VISIBLE);
			((TextRecyclerBinding)this.getBinding()).hintText.setText(this.message);
		}

		// The confirm view is shown only for multiple choice.
		if (this.mode == 2) {
			((TextRecyclerBinding)this.getBinding()).titleText.setVisibility(View.VISIBLE);
		} else {
			((TextRecyclerBinding)this.getBinding()).titleText.setVisibility(View.GONE);
		}

	}

	// Rethrows a checked exception without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public final SelectListDialog setItems(List items) {
		this.items = items;
		this.refreshAdapter();
		return this;
	}

	public final SelectListDialog setMessage(CharSequence message) {
		this.message = message;
		this.refreshAdapter();
		return this;
	}

	public final SelectListDialog setSelectionFilter(BiFunction filter) {
		this.selectionFilter = filter;
		return this;
	}

	public final SelectListDialog setSingleSelection(Integer selectedIndex) {
		this.mode = 1;
		// A null index falls back to the first row.
		this.selectedIndex = selectedIndex != null ? selectedIndex : 0;
		this.refreshAdapter();
		return this;
	}

	public final SelectListDialog setGravity(int gravity) {
		this.gravity = gravity;
		this.refreshAdapter();
		return this;
	}

	public static final class Companion {
		private Companion() {
		}
	}

	private final class ItemAdapter extends RecyclerView.Adapter {

		@Override
		public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View inflate = LayoutInflater.from(parent.getContext()).inflate(2131493003, parent, false);
			return new ItemViewHolder(inflate);
		}

		@Override
		public int getItemCount() {
			// Reports 0 rows until items is set.
			return SelectListDialog.this.items != null ? SelectListDialog.this.items.size() : 0;
		}

		public void bindItem(ItemViewHolder holder, int position) {
			// Items must be CharSequence values, or this cast fails when the row is bound.
			CharSequence text = (CharSequence) SelectListDialog.this.items.get(position);
			holder.getTextView().setText(text);
			switch (SelectListDialog.this.mode) {
				// Mode 0 hides the icon; modes 1 and 2 show a checked or unchecked image depending
				// on the selection.
				case 0:
					holder.getIconView().setVisibility(View.GONE);
					break;
				case 1:
					holder.getIconView().setVisibility(View.VISIBLE);
					if (SelectListDialog.this.selectedIndex == position) {
						holder.getIconView().setImageResource(2131231002);
					} else {
						holder.getIconView().setImageResource(2131231003);
					}
					break;
				case 2:
					holder.getIconView().setVisibility(View.VISIBLE);
					if (SelectListDialog.this.selected.contains(position)) {
						holder.getIconView().setImageResource(2131230927);
					} else {
						holder.getIconView().setImageResource(2131230928);
					}
					break;
			}
			holder.getContainer().setGravity(SelectListDialog.this.gravity);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItem((ItemViewHolder) holder, position);
		}
	}

	private final class ItemViewHolder extends RecyclerView.ViewHolder {
		private final TextView textView;
		private final ImageView iconView;

		private final LinearLayout container;

		public ItemViewHolder(View itemView) {
			super(itemView);
			View findViewById = itemView.findViewById(R.id.text);
			this.textView = (TextView)findViewById;
			findViewById = itemView.findViewById(R.id.icon);
			this.iconView = (ImageView)findViewById;
			findViewById = itemView.findViewById(R.id.layout_item);
			this.container = (LinearLayout)findViewById;
		}

		public final TextView getTextView() {
			return this.textView;
		}

		public final ImageView getIconView() {
			return this.iconView;
		}

		public final LinearLayout getContainer() {
			return container;
		}
	}
}

package com.symenex.gprinter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import java.util.Map;

/**
 * Shows the pressed template's picture full width in a dialog.
 */
class TemplateItemLongClickListener implements AdapterView.OnItemLongClickListener {
	private final SelectTemplateActivity activity;

	TemplateItemLongClickListener(SelectTemplateActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		Map item = (Map) parent.getItemAtPosition(position);
		ImageView image = new ImageView(activity);
		image.setAdjustViewBounds(true);
		image.setImageResource((Integer) item.get("img"));
		new AlertDialog.Builder(activity)
		.setView(image)
		.setPositiveButton(android.R.string.ok, null)
		.show();
		return true;
	}
}

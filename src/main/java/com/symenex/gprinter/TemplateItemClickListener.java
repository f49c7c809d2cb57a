package com.symenex.gprinter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the label editor in template mode (LabelEditIntent 3) for the tapped template.
 */
class TemplateItemClickListener implements AdapterView.OnItemClickListener {
	private final SelectTemplateActivity activity;

	TemplateItemClickListener(SelectTemplateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, LabelEditActivity.class);
		intent.putExtra("LabelEditIntent", 3);
		intent.putExtra("Intent template index", position);
		activity.startActivity(intent);
	}
}

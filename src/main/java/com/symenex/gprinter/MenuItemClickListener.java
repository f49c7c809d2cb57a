package com.symenex.gprinter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Main menu rows, in the order of buildMenuItems: settings, label, barcode, template, image,
 * document.
 */
class MenuItemClickListener implements AdapterView.OnItemClickListener {
	private final MainScreenActivity activity;

	MenuItemClickListener(MainScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			activity.startActivity(new Intent(activity, PrinterSetupActivity.class));
			break;
		case 1:
			Intent intent = new Intent(activity, LabelEditActivity.class);
			intent.putExtra("LabelEditIntent", 1);
			activity.startActivity(intent);
			break;
		case 2:
			activity.startActivity(new Intent(activity, SelectBarcodeActivity.class));
			break;
		case 3:
			activity.startActivity(new Intent(activity, SelectTemplateActivity.class));
			break;
		case 4:
			activity.showImageSourceDialog();
			break;
		case 5:
			activity.startActivity(new Intent(activity, DocumentActivity.class));
			break;
		default:
			break;
		}
	}
}

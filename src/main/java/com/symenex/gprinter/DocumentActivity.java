/*
 * Lists the saved images from four folders under external storage in an expandable list, with one
 * group per category, and lets an entry be deleted after confirmation. loadCategories fills two
 * parallel lists, the category titles and one image list per category, in a fixed order, and
 * initViews builds the adapter from them. Deletion maps a group position back to a folder through
 * getFolderByIndex(position + 1), so that order must match the order in loadCategories.
 */
package com.symenex.gprinter;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocumentActivity extends Activity {

	DocumentAdapter documentAdapter = null;
	List categoryNames = null;
	private List categoryImages = null;
	private TextView titleText = null;
	BitmapRecycler bitmapRecycler = null;

	/**
	 * Cancel has a null listener, so it only dismisses the dialog; the OK listener receives the
	 * file name and both positions so it can act on the chosen entry.
	 */
	final void showDeleteDialog(String fileName, int categoryPosition,int childPosition){
		new AlertDialog.Builder(this)
		.setTitle(R.string.delete_label)
		.setPositiveButton(R.string.ok, new DeleteConfirmListener(this,fileName,categoryPosition,childPosition))
		.setNegativeButton(R.string.cancel,null)
		.show();
	}

	/**
	 * Indexes are 1-based: 1 to 4 give the four folders, and any other index gives an empty
	 * string, so a path built from it is the storage root itself.
	 */
	public String getFolderByIndex(int index) {
		String fileFolder = new String();
		if (index == 1 ) {  
			fileFolder = "/Gprinter/SIMAPLE";
		} else if (index == 2) {
			fileFolder = "/Gprinter/BARCODE";
		} else if (index ==3 ) {
			fileFolder = "/Gprinter/TEMPLATE";
		} else if (index ==4 ) {
			fileFolder = "/Gprinter/IMAGE";

		}
		return fileFolder;
	}

	/**
	 * Matches against the localized string resources, so the title must be one of the four that
	 * loadCategories passes in; an unknown title gives an empty folder string.
	 */
	public String getFolderByTitle(String title) {
		String fileFolder = new String();

		if (title.equals(getString(R.string.label))) {  
			fileFolder = "/Gprinter/SIMAPLE"; 
		}else if (title.equals(getString(R.string.barcode))) {
			fileFolder = "/Gprinter/BARCODE"; 
		} else if (title.equals(getString(R.string.template))) {
			fileFolder = "/Gprinter/TEMPLATE";
		} else if (title.equals(getString(R.string.image))) {
			fileFolder = "/Gprinter/IMAGE";
		}
		return fileFolder;
	}


	/**
	 * 加载指定文件下的所有图片
	 */
	public List loadImages(File f) {
		List fileItems = null;
		ImageItem fileItem =null;
		// listFiles returns null when f is not a readable directory, and the method then returns
		// the empty list.
		File[] files = f.listFiles(); 
		fileItems = new ArrayList();
		if (files != null){
			for(File file : files){
				if(file.isDirectory()){
					loadImages(file);
				}else{
					Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
					String path = file.getAbsolutePath();
					// Keeps only the text after the last slash, so a path ending in /IMAGE/a.png
					// yields a.png; deleteFile later resolves that name inside the category
					// folder.
					String filename = path.substring(path.lastIndexOf("/") +1);
					System.out.println(filename);

					fileItem=new ImageItem(this);
					fileItem.bitmap = bitmap;
					fileItem.name = filename;
					fileItems.add(fileItem);
				}
			}
		}else{
			return fileItems;
		}
		return fileItems;
	}
	
	public void initViews(){
		titleText = findViewById(R.id.titel_left_text);
		titleText.setText(R.string.saved);
		titleText = findViewById(R.id.titel_right_text);
		titleText.setText("");
		loadCategories();

		ExpandableListView listView = findViewById(R.id.elvDocument);
		documentAdapter = new DocumentAdapter(this, categoryNames, categoryImages);
		listView.setAdapter(documentAdapter);
		listView.setOnChildClickListener(new ChildClickListener(this));
		listView.setOnItemLongClickListener(new ChildLongClickListener(this));
	}
	
	public void removeChild(int categoryPosition,int childPosition){
		// Removes the entry from the adapter's own list for that category and refreshes, so the
		// row disappears without rescanning the folders.
		List imageFiles = (List) documentAdapter.categoryImages.get(categoryPosition);
		imageFiles.remove(childPosition);
		documentAdapter.notifyDataSetChanged();
	}
	
	public boolean deleteFile(String fileName, int categoryPosition){
		// Group positions are 0-based, so position 0 becomes index 1 (SIMAPLE) and position 3
		// becomes index 4 (IMAGE).
		String folder = getFolderByIndex(categoryPosition+1);
		String sdCardPath = Environment.getExternalStorageDirectory().getPath();
		String filePath = sdCardPath + folder;
		File file = new File(filePath, fileName);
		// A file that is already gone counts as success; false comes only from a delete that
		// fails.
		if (file.exists()) {
			if (file.delete()) {
				Log.d("DoucumentActivity","file.delete succsess");
			} else {
				Log.e("DoucumentActivity","file.delete failed: " + file.getAbsolutePath());
				return false;
			}
		}
		return true;
	}

	

	public void loadCategories(){
		/*
		 *  0    /Gprinter/SIMAPLE
		 *  1    /Gprinter/BARCODE
		 *  2    /Gprinter/TEMPLATE
		 *  3    /Gprinter/IMAGE
		 */
		categoryNames = new ArrayList();
		categoryImages = new ArrayList();

		loadCategory(getString(R.string.label));
		loadCategory(getString(R.string.barcode));
		loadCategory(getString(R.string.template));
		loadCategory(getString(R.string.image));
	}

	/**
	 * Adds a list for every title even when its folder is missing, so categoryNames and
	 * categoryImages stay the same length and share indexes.
	 */
	public void loadCategory(String title){
		categoryNames.add(title);
		List images ;
		String folder = getFolderByTitle(title);
		String sdCardPath = Environment.getExternalStorageDirectory().getPath();
		String filePath = sdCardPath + folder;
		Log.d("DoucumentActivity","path"+filePath);
		File file = new File(filePath);
		images = new ArrayList();
		if (file.exists()) {
			Log.d("DoucumentActivity","Bmp exists"+title);
			images = loadImages(file); 
		}
		categoryImages.add(images);
	}
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup the window
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		// The custom title feature is requested before setContentView and its layout is set after
		// it, in the order the window framework requires.
		setContentView(R.layout.activity_document);
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,R.layout.custom_titel);
		initViews();
		bitmapRecycler = new BitmapRecycler(this); 
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		bitmapRecycler.release();
	}
}

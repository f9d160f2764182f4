/*
 * Edits one photo named by the intent's data URI. PhotoLoader loads the file, a scaled preview is
 * shown, and the user can rotate it, pick a filter and write the result back over the source path.
 * onCreate loads the photo and binds the views; populateFilters fills the picker and builds the
 * preview; bindListeners wires the editing buttons only when a bitmap was loaded. Two scaled
 * bitmaps are kept, previewBitmap on screen and previewCopy rotated alongside it. rotation is the
 * angle that saveEditedPhoto applies to the full image, and it is reset to 0 with each new
 * preview.
 */
package com.privetix.jallevo.modules.editer.photo;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.privetix.baselib.util.DensityUtil;
import com.privetix.baselib.util.ScreenUtil;
import com.privetix.baselib.ui.Titlebar;
import com.privetix.jallevo.R;
import com.privetix.jallevo.util.Toaster;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.media.ImageFilter;
import com.privetix.jallevo.modules.recorder.camera.component.FilterItem;
import com.privetix.jallevo.modules.recorder.camera.component.FilterPicker;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.ArrayList;

public class PhoEditerActivity extends BaseActivity {

	private com.privetix.storage.media.PhotoLoader photoLoader;
	private Titlebar titlebar;
	private ImageButton deleteButton;
	private ImageButton shareButton;
	private ImageButton saveButton;
	private ImageButton rotateClockwiseButton;
	private ImageButton rotateAntiClockwiseButton;
	private FilterPicker filterPicker;
	ImageView previewView;
	String sourcePath;
	private Uri sourceUri;
	Bitmap previewBitmap;
	Bitmap previewCopy;
	PhoEditerActivity activity;
	int rotation=0;
	
	 /**
	  * Rotates both preview bitmaps by the given degrees, recycling each old bitmap only after its
	  * rotated copy exists. The rotation field is not changed here.
	  */
	 final void rotateBitmaps(int rotate){
		Matrix mx=new Matrix();
		
		mx.setRotate(rotate);
		Bitmap rotated = Bitmap.createBitmap(previewCopy, 0, 0, previewCopy.getWidth(), previewCopy.getHeight(), mx, true);

		previewCopy.recycle();
		previewCopy = rotated;
		rotated = Bitmap.createBitmap(previewBitmap, 0, 0, previewBitmap.getWidth(), previewBitmap.getHeight(), mx, true);
		previewBitmap.recycle();
		previewBitmap = rotated;
		previewView.setImageBitmap(previewBitmap);
	}
	 

	/**
	 * The filter works on bitmap in place, so the saved pixels already carry the effect.
	 */
	private void applyFilterAndSave(Bitmap bitmap,int effect,String outputFile){
		new ImageFilter().processImage(bitmap, effect);
		saveBitmapToFile(bitmap, outputFile);
	}
	
	private void saveBitmapToFile(Bitmap bitmap,String outputFile){
        FileOutputStream fos = null;
        try {
            // A file that cannot be opened reaches the caller as the unchecked
            // InvalidParameterException.
            fos = new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
        	throw new InvalidParameterException();
        }
        
        try {
            // JPEG at quality 70. The finally block closes the stream even if compress throws, and
            // a failing close is ignored.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
        } finally {
            try {
                fos.close();
            } catch (IOException e) {
            }
        }
		// After the write the loader is released and the bitmap recycled, so the caller must not
		// use bitmap afterwards.
		photoLoader.release();
        bitmap.recycle();
	}
	
	private void bindViews(){
		titlebar = (Titlebar) findViewById(R.id.titlebar);
		deleteButton=(ImageButton)findViewById(R.id.btn_del);
		saveButton=(ImageButton)findViewById(R.id.btn_save);
		shareButton=(ImageButton)findViewById(R.id.btn_share);
		rotateClockwiseButton=(ImageButton)findViewById(R.id.btnClockwise);
		rotateAntiClockwiseButton=(ImageButton)findViewById(R.id.btnAntiClockwise);
		previewView=(ImageView)findViewById(R.id.preview);
		filterPicker=(FilterPicker)findViewById(R.id.filterPicker1);
	}
	
	private void populateFilters(){
		ArrayList<FilterItem> filterItems = new ArrayList<FilterItem>();
		filterItems.add(new FilterItem(0, R.string.effect_none, R.drawable.effect_none));
		filterItems.add(new FilterItem(7, R.string.effect_lomo, R.drawable.effect_lomo));
		filterItems.add(new FilterItem(1, R.string.effect_japan, R.drawable.effect_japan));
		filterItems.add(new FilterItem(2, R.string.effect_hdr, R.drawable.effect_hdr));
		filterItems.add(new FilterItem(3, R.string.effect_mov, R.drawable.effect_movie));
		filterItems.add(new FilterItem(4, R.string.effect_gray, R.drawable.effect_gray));
		filterItems.add(new FilterItem(6, R.string.effect_warm, R.drawable.effect_warm));
		filterItems.add(new FilterItem(5, R.string.effect_cold, R.drawable.effect_cold));
		filterPicker.setData(filterItems);
		
		// Without a loaded photo only a toast is shown and no preview bitmaps are created.
		if(!hasPhoto()){
			Toaster.show(activity,  R.string.photo_openfaile);
		}else{
			loadPreview();
		}
	}
	
	private boolean hasPhoto(){
		// A photo counts as present only when the loader reports no error and returns a non-null
		// bitmap.
		boolean ret=!photoLoader.isError();
		
		if(photoLoader.getBitmap()==null){
			ret=false;
		}
		return ret;
	}
	
	private void loadPreview(){
		filterPicker.setEffect(0);
		rotation=0;
		Bitmap bmp = photoLoader.getBitmap();
		int iw=bmp.getWidth();
		int ih=bmp.getHeight();
		// The longer side is scaled to the screen width less 80 dp. For example, on a 1080 px
		// screen at density 3, maxSize = 1080 - 240 = 840, and a 4000x3000 photo gets ratio 0.21,
		// giving an 840x630 preview.
		int padding = 80;
		int maxSize = ScreenUtil.getScreenWidth(activity) - DensityUtil.dpToPx(padding,
				activity);
		float sizeRatio = maxSize
				/ (float) Math.max(iw, ih);
		Matrix mx = new Matrix();
		mx.setScale(sizeRatio, sizeRatio);
		previewBitmap = Bitmap.createBitmap(bmp, 0, 0,
				bmp.getWidth(), bmp.getHeight(), mx, true);
		// Makes an independent twin of the preview that rotateBitmaps turns along with it.
		previewCopy=Bitmap.createBitmap(previewBitmap);
		previewView.setImageBitmap(previewBitmap);
		// The full-size bitmap is only needed to build the preview, so it is recycled and the
		// loader released right away.
		bmp.recycle();
		photoLoader.release();
	}
	
	private void bindListeners(){
		titlebar.setOnClickBackListener(new BackClickListener(this));
		deleteButton.setOnClickListener(new DeleteClickListener(this));
		
		// Back and delete are always wired. Rotating, filtering, saving and sharing need a photo.
		if(hasPhoto()){
			rotateAntiClockwiseButton.setOnClickListener(new RotateAntiClockwiseListener(this));
			filterPicker.setOnSelectedListener(new FilterSelectedListener(this));
			rotateClockwiseButton.setOnClickListener(new RotateClockwiseListener(this));
			saveButton.setOnClickListener(new SaveClickListener(this));
			shareButton.setOnClickListener(new ShareClickListener(this));
		}
	}
	
	final void saveEditedPhoto(){
		Bitmap bm = photoLoader.getBitmap();
		photoLoader.setBitmap(null);
		
        Matrix mx = new Matrix();
		mx.setRotate(rotation);
		// With rotation 0 the matrix is the identity, and the full image is saved unrotated.
		Bitmap rotated = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), mx, true);
		
		// The edited image overwrites the file it was loaded from.
		applyFilterAndSave(rotated, filterPicker.getEffect(), photoLoader.getPath());
		// The preview is rebuilt, which also resets the picked filter and rotation to 0.
		loadPreview();
		Toaster.show(activity,  R.string.msg_save_succ);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		activity=this;
		// The intent must carry a data URI, and its path is read as a local file path.
		sourceUri=getIntent().getData();
		sourcePath=sourceUri.getPath();
		photoLoader=com.privetix.storage.media.PhotoLoader.create(sourcePath);
		setContentView(R.layout.act_phoediter);
		
		bindViews();
		populateFilters();
		bindListeners();
	}
}

/*
 * Runs the material import screen in one of two modes chosen by the "type" extra: 0 loads the
 * video layout, and 1 loads the photo layout with larger per-mode limits. onCreate binds views and
 * listeners, then starts a scan under a lock layer. If ImportManager already reports a positive
 * total, the activity listens to it; otherwise it starts its own scan thread. The single loading
 * flag, read through registerActivity, keeps the folder and import tasks from starting while the
 * screen is locked. The helper listener, handler and thread classes all receive this activity and
 * work on its shared fields and lists.
 */
package com.privetix.jallevo.modules.material;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.privetix.jallevo.R;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.modules.material.component.SelectionListener;
import com.privetix.jallevo.modules.material.importer.ImportManager;

import java.util.ArrayList;

/**
 * Activity - 导入素材
 *
 * 包含两个模式：视频导入 和 照片导入
 *
 * 扫描和导入都在单独线程中进行
 */
public class ImportActivity extends BaseActivity {
	int lastId;

	int totalCount;
	// 0 视频导入
	// 1 照片导入
	int sourceType = 0;

	ScrollView scrollView;
	TableLayout tableLayout;
	TableRow headerRow;

	private Button importButton;

	// 全选按钮
	Button selectButton;
	// 取消按钮，初始显示为灰色
	Button cancelButton;
	// 第二个取消按钮
	private Button cancelButton2;

	String folderPath = null;

	Bundle extras;

	/**
	 * The defaults match video mode (type 0); onCreate overwrites this and maxCount together when
	 * type 1 is requested.
	 */
	int hiddenVisibility = 8;

	int visibleState = 0;

	ArrayList fileList;
	ArrayList pendingList = new ArrayList();
	ArrayList selectedList;
	/**
	 * Only the size of this list is read here: updateImportButton enables the import button
	 * exactly when it holds at least one item.
	 */
	ArrayList selectedItems = new ArrayList();

	/**
	 * Mirrors the lock layer's visibility; registerActivity returns it, so a task start is refused
	 * while the screen is locked.
	 */
	private boolean loading = false;

	int maxCount = 1;


	private MaterialTask materialTask;

	FolderTask folderTask;

	FolderTaskThread folderTaskThread;


	private FrameLayout lockLayer;

	FrameLayout textLayout;
	RelativeLayout panelNo, panelHas;

	boolean scanned = false;

	Handler scanHandler = new ScanHandler(this);
	Handler loadHandler = new LoadHandler(this);
	Handler folderHandler = new FolderHandler(this);
	Handler checkHandler = new CheckHandler(this);

	SelectionListener itemListener = new ItemSelectListener(this);

	/**
	 * 处理UI组件
	 */
	private void onStackChanged() {

		selectButton = (Button) findViewById(R.id.btn_select);

		importButton = (Button) findViewById(R.id.btn_imp);

		cancelButton = (Button) findViewById(R.id.btn_cancle);
		cancelButton2 = (Button) findViewById(R.id.btn_cancle2);

		tableLayout = (TableLayout) findViewById(R.id.tablelayout);
		lockLayer = (FrameLayout) findViewById(R.id.lock_layer);

		textLayout = (FrameLayout) findViewById(R.id.text_layout);

		scrollView = (ScrollView) findViewById(R.id.scrollview);

		panelHas = (RelativeLayout) findViewById(R.id.panel_has);
		panelNo = (RelativeLayout) findViewById(R.id.panel_no);

		// All three action buttons start disabled and grayed; updateImportButton is the only
		// method here that turns the import button back on.
		selectButton.setEnabled(false);
		importButton.setEnabled(false);
		cancelButton.setEnabled(false);

		selectButton.setTextColor(Color.GRAY);
		importButton.setTextColor(Color.GRAY);
		cancelButton.setTextColor(Color.GRAY);

	}

	/**
	 * 绑定事件监听器
	 */
	private void bindListeners() {
		scrollView.setOnTouchListener(new ScrollTouchListener(this));
		selectButton.setOnClickListener(new SelectClickListener(this));
		importButton.setOnClickListener(new ImportClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		cancelButton2.setOnClickListener(new Cancel2ClickListener(this));
	}

	/**
	 * 开始扫描
	 */
	private void startScan() {
		// The screen is locked before any scan work begins, so taps cannot start a folder or
		// import task during the scan.
		setLoading(true);
		textLayout.setVisibility(View.VISIBLE);

		// A positive total means ImportManager already holds work, so a callback is registered
		// with it instead of starting a second scan thread alongside it.
		if (ImportManager.getTotalCount() > 0) {
			ImportManager.getInstance().addListener(new ScanCallback(this));
		} else {
			startScanThread();
		}

	}

	final void startScanThread() {
		new ScanThread(this).start();
	}

	/**
	 * 更新 '导入' 按钮状态
	 */
	final void updateImportButton() {

		if (selectedItems.size() > 0) {
			importButton.setEnabled(true);
			importButton.setTextColor(Color.BLACK);
		} else {
			importButton.setEnabled(false);
			importButton.setTextColor(Color.GRAY);
		}
	}

	/**
	 * 开始导入
	 */
	final void startMaterialTask() {

		// registerActivity returns the loading flag, so despite the local's name this refuses a
		// second start while locked; a repeated tap during a running task is ignored.
		boolean displayedAlert = registerActivity();
		if (!displayedAlert) {
			setLoading(true);

			materialTask = new MaterialTask(this);
			materialTask.start();
		}
	}

	/**
	 * 开始加载文件夹
	 */
	final void startFolderTask() {

		// Same guard as startMaterialTask: while the lock layer is up, no folder thread is
		// created.
		boolean displayedAlert = registerActivity();
		if (!displayedAlert) {
			setLoading(true);

			folderTaskThread = new FolderTaskThread(this);
			folderTaskThread.start();

		}
	}

	/**
	 * 设置界面锁定
	 *
	 * @param newLoading 是否锁定
	 */
	public void setLoading(boolean newLoading) {

		loading = newLoading;

		// GONE rather than INVISIBLE, so the unlocked layer takes no layout space.
		if (loading) {
			lockLayer.setVisibility(View.VISIBLE);
		} else {
			lockLayer.setVisibility(View.GONE);
		}
	}

	/**
	 * 界面是否处于锁定状态
	 *
	 * @return 是否锁定
	 */
	public boolean registerActivity() {
		return loading;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent() != null) {
			extras = getIntent().getExtras();
			if (extras != null) {
				// Bundle.getInt returns 0 for a missing key, so an intent without "type" opens
				// video mode.
				sourceType = extras.getInt("type");
				folderPath = extras.getString("folder");
			}
		}

		if (sourceType == 0) {

			hiddenVisibility = 8;
			maxCount = 1;

			setContentView(R.layout.act_material_importer);
		} else if (sourceType == 1) {

			hiddenVisibility = 20;
			maxCount = 4;

			setContentView(R.layout.act_material_importer_photo);
		}

		// View lookup must come before bindListeners and startScan, because both use the fields it
		// fills.
		onStackChanged();
		bindListeners();

		startScan();


	}




}

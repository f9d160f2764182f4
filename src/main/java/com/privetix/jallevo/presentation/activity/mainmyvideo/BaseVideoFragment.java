/*
 * Builds the shared screen for the "my video" pages and keeps it across view recreation.
 * onCreateView inflates the layout once and returns the same view afterwards. onInjectView wires
 * the tab strip, back button, option popup and batch title bar a single time, guarded by the
 * injected flag. Batch selection is tracked by allSelected and two text views: onClick routes
 * clicks to onBatchCancel, onBatchSelectAll or onBatchCancelSelect, and onBatchDelete, which
 * overriding classes can extend. EditFunctionView is a bottom bar with delete and edit buttons
 * that moves between parent views one at a time.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.common.event.EventBus2;
import com.jallevo.androidapp.utils.utils.DensityUtils;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.jallevo.R;
import com.privetix.jallevo.infrastructure.helper.ActivityLauncher;
import com.privetix.jallevo.presentation.activity.EditStoryV3Activity;
import com.privetix.jallevo.presentation.component.OptionPopupWindow;
import com.privetix.jallevo.presentation.fragment.InjectingFragment;
import com.privetix.paidashicore.bean.Account;
import com.privetix.protocol.jallevo.event.FunctionEvent;
import com.flyco.tablayout.SegmentTabLayout;

import javax.inject.Inject;

/**
 * Abstract base that owns the shared header and batch-selection bar; it also handles their clicks
 * itself as the View.OnClickListener.
 */
public abstract class BaseVideoFragment extends InjectingFragment implements View.OnClickListener {
    protected View contentView;
    protected SegmentTabLayout tabLayout;
    /**
     * Passed to tabLayout.setTabData in onInjectView, so its order is the tab order.
     */
    protected String[] tabTitles = {"素材", "片头", "作品"};
    protected TextView importText;
    protected LinearLayout subTitleLayout;

    protected RecyclerView recyclerView;
    protected ImageView optionButton;
    protected EditFunctionView editFunctionView;
    protected TextView noDataView;
    FrameLayout noDataContainer;
    private RelativeLayout batchTitleBar;
    private TextView titleText;
    private ImageView batchDeleteButton;
    private TextView selectCountText;
    private TextView selectAllText;
    /**
     * True after the select-all label is clicked into its selected state; showBatchCount resets it
     * whenever called with false.
     */
    boolean allSelected;
    /**
     * Set after the first onInjectView so listeners and view lookups are not repeated on the
     * cached contentView.
     */
    private boolean injected = false;
    @Inject
    Account userInfo;
    @Inject
    DialogHost sessionStore;

    /**
     * Used both to inflate the layout when HostEnvironment is attached and to build
     * EditFunctionView.
     */
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle icicle) {
        // The view is kept across calls, so a recreated fragment view returns the same hierarchy
        // instead of inflating again.
        if (contentView == null) {
            // When attached to the host, the inflater is cloned onto packageContext so the
            // layout's resources resolve through that context; parent only supplies layout params
            // because attachToRoot is false.
            if (HostEnvironment.isAttached()) {
                contentView = LayoutInflater.from(packageContext)
                        .cloneInContext(packageContext)
                        .inflate(R.layout.fragment_my_material, parent, false);
            } else {
                contentView = (inflater.inflate(R.layout.fragment_my_material, parent, false));
            }
        }

        return contentView;
    }

    @Override
    public void onInjectView(View view) {

        if (!injected) {
            noDataView = (TextView) view.findViewById(R.id.tv_no_data);
            // Casts the parent of tv_no_data, so the layout must place that text view directly
            // inside a FrameLayout.
            noDataContainer = (FrameLayout) noDataView.getParent();
            // Built in code with the application context rather than looked up in the layout;
            // setPadding takes pixels, so 5 is 5px on every side.
            recyclerView = new RecyclerView(JallevoApplication.getInstance());
            recyclerView.setPadding(5, 5, 5, 5);
            tabLayout = (SegmentTabLayout) view.findViewById(R.id.sl_my_video);
            importText = (TextView) view.findViewById(R.id.tv_import);
            subTitleLayout = (LinearLayout) view.findViewById(R.id.ll_subTitle);

            // Back button.
            view.findViewById(R.id.iv_left_arrow).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    getActivity().finish();
                }
            });

            optionButton = (ImageView) view.findViewById(R.id.iv_option);

            optionButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A new popup is created on each click, and its two items get their listeners
                    // here.
                    final OptionPopupWindow popup = new OptionPopupWindow(v.getContext());

                    popup.tvImport.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            popup.dismiss();

                            // MainMyVideoActivity.onEvent handles type "6" by starting
                            // ImportMaterialActivity.
                            EventBus2.post(new FunctionEvent("6"));
                        }
                    });
                    popup.tvCreate.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            popup.dismiss();
                            ActivityLauncher.startActivity(BaseVideoFragment.this,
                                    EditStoryV3Activity.class);
                        }
                    });

                    // Shifts the dropdown left by 40dp converted to pixels, relative to the option
                    // button.
                    popup.showAsDropDown(v, -DensityUtils.dip2px(40.0f, v.getContext()), 0);
                }
            });

            // Created once per fragment, so the same bar instance is moved between item views.
            editFunctionView = new EditFunctionView(packageContext);

            tabLayout.setTabData(tabTitles);
            batchTitleBar = (RelativeLayout) view.findViewById(R.id.rl_batch_top_title);
            view.findViewById(R.id.tv_batch_cancel).setOnClickListener(this);
            selectAllText = (TextView) view.findViewById(R.id.tv_batch_select_all);
            selectCountText = (TextView) view.findViewById(R.id.tv_batch_select_count);
            batchDeleteButton = (ImageView) view.findViewById(R.id.iv_batch_delete);
            batchDeleteButton.setOnClickListener(this);
            selectAllText.setOnClickListener(this);
            // The superclass injection runs after this class's own views and listeners are set up,
            // and the flag is set last.
            super.onInjectView(view);
            injected = true;
        }
    }

    /**
     * Hiding the bar also calls showBatchCount(0, false), which clears the count text and resets
     * allSelected and the select-all label.
     */
    public void isShowBatchTitle(boolean isShow) {
        if (isShow) {
            batchDeleteButton.setVisibility(View.VISIBLE);
            batchTitleBar.setVisibility(View.VISIBLE);
        } else {
            batchDeleteButton.setVisibility(View.GONE);
            batchTitleBar.setVisibility(View.GONE);
            showBatchCount(0, false);
        }
    }

    public void showBatchCount(int count, boolean allSelected) {
        // Zero or a negative count clears the label; for example, a count of 3 gives "已选择3项".
        if (count <= 0) {
            selectCountText.setText("");
        } else {
            selectCountText.setText("已选择" + count + "项");
        }
        // The delete button tracks the count, so isShowBatchTitle(true) shows it only until the
        // next showBatchCount with 0.
        batchDeleteButton.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The parameter shadows the field: passing true leaves both the label and the field
        // unchanged, and only false resets them.
        if (!allSelected) {
            selectAllText.setText("全选");
            this.allSelected = false;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_batch_cancel) {
            onBatchCancel();
        } else if (v.getId() == R.id.tv_batch_select_all) {
            // The select-all label toggles: the first click selects all, and the next click undoes
            // it.
            if (!allSelected) {
                onBatchSelectAll();
            } else {
                onBatchCancelSelect();
            }
        } else if (v.getId() == R.id.iv_batch_delete) {
            onBatchDelete();
        }
    }

    /**
     * Hides the bar, which also clears the count and allSelected, then resets the select-all
     * label.
     */
    public void onBatchCancel() {
        isShowBatchTitle(false);
        selectAllText.setText("全选");
    }

    /**
     * Only flips the flag and label; no items are selected or counted here.
     */
    public void onBatchSelectAll() {
        allSelected = true;
        selectAllText.setText("取消全选");
    }

    /**
     * Resets the flag, hides delete and clears the count; the label goes back to "全选" through
     * showBatchCount.
     */
    public void onBatchCancelSelect() {
        allSelected = false;
        batchDeleteButton.setVisibility(View.GONE);
        showBatchCount(0, false);
    }

    /**
     * Empty by default; the delete button only triggers whatever an overriding class puts here.
     */
    public void onBatchDelete() {

    }

    /**
     * Bottom overlay bar with delete and edit/play buttons, shown inside one item view at a time.
     */
    class EditFunctionView {
        View rootView;
        public ImageView ivDelete;
        public ImageView ivEditOrPlay;
        AlphaAnimation fadeAnimation;
        /**
         * -1 means the bar is not tied to any item; removeParent restores it.
         */
        int position = -1;

        public EditFunctionView(Context context) {
            // Inflated with a null root, so its layout params are set explicitly: full width, 35dp
            // high, pinned to the bottom with FrameLayout gravity.
            this.rootView = LayoutInflater.from(context).inflate(R.layout.view_edit_function, null);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(35.0f, context));
            lp.gravity = Gravity.BOTTOM;
            rootView.setLayoutParams(lp);
            this.ivDelete = (ImageView) rootView.findViewById(R.id.iv_delete);
            this.ivEditOrPlay = (ImageView) rootView.findViewById(R.id.iv_edit);
            // A fade-in from transparent to opaque over 300ms, replayed on every addParent.
            fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeAnimation.setDuration(300);
        }

        public void addParent(ViewGroup parent) {
            // Detaching first keeps addView from failing on a view that already has a parent; it
            // also resets position to -1, so callers must set position after this call.
            removeParent();
            parent.addView(rootView);
            rootView.startAnimation(fadeAnimation);
        }

        public void removeParent() {
            // position is reset even when the bar was not attached.
            if (rootView.getParent() != null) {
                // Stops any running fade-in before the view leaves its old parent.
                rootView.clearAnimation();
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            position = -1;
        }
    }
}

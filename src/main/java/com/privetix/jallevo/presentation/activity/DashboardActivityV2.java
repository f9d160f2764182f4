package com.privetix.jallevo.presentation.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.databinding.ActivityDashboardV2Binding;
import com.privetix.jallevo.infrastructure.helper.AppExistHelper;
import com.privetix.jallevo.presentation.fragment.DashboardFragment;
import com.privetix.jallevo.presentation.fragment.ToolFragment;
import com.privetix.paidashicore.bean.Account;

/**
 * The home screen of the newer program, opened from the recorder bar (RecorderBarController):
 * the pages of its bottom menu, the home page (DashboardFragment) first, then the small tools
 * (ToolFragment). Written from its injector (DashboardActivityV2Injector), its binding and its
 * caller.
 */
public class DashboardActivityV2 extends InjectingActivity {

    Account account;

    HttpRequestClient httpClient;

    private ActivityDashboardV2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDashboardV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bottomMenu.rlyVideoCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(new DashboardFragment(), true);
            }
        });
        binding.bottomMenu.rlySmallTool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPage(new ToolFragment(), false);
            }
        });
        if (savedInstanceState == null) {
            showPage(new DashboardFragment(), true);
        } else { // the page comes back with the screen (after a rotation): its tab is marked again
            Fragment page = getFragmentManager().findFragmentById(binding.flContainer.getId());
            showPage(page, page instanceof DashboardFragment);
        }
    }

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    /**
     * Shows a page of the bottom menu in the container and marks its tab.
     */
    void showPage(Fragment page, boolean create) {
        getFragmentManager().beginTransaction().replace(binding.flContainer.getId(), page).commit();
        binding.bottomMenu.imgCreate.setSelected(create);
        binding.bottomMenu.tvCreate.setSelected(create);
        binding.bottomMenu.imgSmallTool.setSelected(!create);
        binding.bottomMenu.tvSmallTool.setSelected(!create);
    }

    @Override
    public void onBackPressed() {
        if (AppExistHelper.existApp(this)) {
            finish();
        }
    }
}

/*
 * Shows one of two blocks depending on Account.isLogined, checked again on each resume, and fills
 * a two-column grid with the first page of the user's works from WORKS_URL. onResume runs
 * showAccount before loadWorks. A signed-out user therefore sees an emptied grid, and the load
 * returns at once after ending any refresh animation. Each successful reply replaces the works and
 * sets the count text from its size; a failure keeps the old grid. The login, register, VIP and
 * settings taps only start other screens or, for a signed-in VIP tap, the account service's VIP
 * page.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.ui.ToastUtil;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.R;
import com.privetix.jallevo.databinding.FragmentMySpaceBinding;
import com.privetix.jallevo.databinding.ItemMyVideoBinding;
import com.privetix.jallevo.domain.entity.VideoEntity;
import com.privetix.jallevo.presentation.activity.SettingActivity;
import com.privetix.jallevo.presentation.activity.LoginActivity;
import com.privetix.jallevo.presentation.activity.RegisterActivity;
import com.privetix.paidashicore.bean.Account;
import com.privetix.base.locator.ServiceLocator;
import com.privetix.service.account.AccountService;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's space: signed in, the avatar, nickname, VIP mark and account, and the user's works
 * on the server (the userAsset list) with their count; signed out, the way to sign in or
 * register. The VIP row opens the VIP page, the gear the settings; pulling down loads again.
 */
public class MySpaceFragment extends InjectingFragment {

    /**
     * Fetched with bid, sort, page and pageSize parameters; the reply's "data" array becomes
     * VideoEntity items.
     */
    public static final String WORKS_URL = "http://m.videosite.example/mobile/apps/apps.php?module=jallevo&func=userAsset";
    /**
     * Only page 1 is requested with this size, so the count text shows how many works that one
     * reply held, not a running total.
     */
    static final int PAGE_SIZE = 30;

    @Inject
    AlertBuilder alertBuilder;

    @Inject
    @QualifierPackageContext.packageContext
    Context packageContext;

    @Inject
    HttpRequestClient httpClient;

    @Inject
    Account account;

    @Inject
    RequestParamsFactory requestParamsFactory;

    private FragmentMySpaceBinding binding;
    /**
     * Backs the adapter; it is cleared on sign-out and on each successful load.
     */
    private final List<VideoEntity> works = new ArrayList<>();
    private WorkAdapter adapter;

    @Override
    public void onInject(Object component) {
        this.component.inject(this);
        super.onInject(component);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMySpaceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onInjectView(View view) {
        super.onInjectView(view);
        adapter = new WorkAdapter();
        binding.rvWorks.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.rvWorks.setAdapter(adapter);
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        binding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RegisterActivity.class));
            }
        });
        binding.llOpenVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The account is read at tap time, so a user who signed out since the last resume
                // is sent to login instead.
                if (account.isLogined()) {
                    ((AccountService) ServiceLocator.getService(AccountService.class)).openVipPage(getActivity());
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SettingActivity.class));
            }
        });
        binding.srlSpace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads only the works; the account block is refreshed on
                // resume.
                loadWorks();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user may have signed in or out meanwhile.
        showAccount();
        // Sends a request on every resume, whether or not anything changed.
        loadWorks();
    }

    /**
     * Keeps the signed-in and signed-out blocks as opposites and, when signed in, fills name,
     * account, VIP mark and avatar.
     */
    void showAccount() {
        boolean logined = account.isLogined();
        binding.llLogined.setVisibility(logined ? View.VISIBLE : View.GONE);
        binding.llNoLogin.setVisibility(logined ? View.GONE : View.VISIBLE);
        binding.tvWorkNums.setVisibility(logined ? View.VISIBLE : View.GONE);
        if (logined) {
            binding.tvName.setText(account.getNickname());
            binding.tvProfile.setText(account.getAccount());
            binding.imgVip.setVisibility(account.isVip() ? View.VISIBLE : View.GONE);
            // Signed-in VIPs see the renew label, everyone else the open label.
            binding.tvOpenVip.setText(account.isVip() ? R.string.market_space_renew_vip : R.string.market_space_open_vip);
            // getImageUrl passes null through, so an account without a thumb gives the avatar a
            // null URL.
            binding.civAvatar.setUrl(MarketBaseFragment.getImageUrl(account.getThumb()));
        } else {
            // Signed out, the label resets and the previous user's works are dropped at once
            // rather than on the next load.
            binding.tvOpenVip.setText(R.string.market_space_open_vip);
            works.clear();
            adapter.notifyDataSetChanged();
        }
    }

    void loadWorks() {
        if (!account.isLogined()) {
            // Ends a pull started while signed out, since no request will finish it.
            binding.srlSpace.finishRefresh();
            return;
        }
        ParamHolder params = requestParamsFactory.create();
        // The account's bid selects whose works are listed, sorted by id.
        params.put("bid", account.getBid());
        params.put("sort", "id");
        params.put("page", 1);
        params.put("pageSize", PAGE_SIZE);
        httpClient.get(WORKS_URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // Skips a reply that arrives after the fragment has left its activity.
                if (!isAdded()) {
                    return;
                }
                binding.srlSpace.finishRefresh();
                // Replaces rather than appends, since the same page 1 is fetched each time.
                works.clear();
                JSONArray array = jsonObject.optJSONArray("data");
                // A reply without "data" leaves the list empty, and the count then reads 0.
                for (int i = 0; array != null && i < array.length(); i++) {
                    VideoEntity work = new VideoEntity();
                    work.parse(array.optJSONObject(i));
                    works.add(work);
                }
                // The count comes from this reply's size, formatted into the market_space_works
                // string.
                binding.tvWorkNums.setText(getString(R.string.market_space_works, works.size()));
                adapter.notifyDataSetChanged();
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                if (!isAdded()) {
                    return;
                }
                // A failure ends the refresh and keeps the previous works and count.
                binding.srlSpace.finishRefresh();
                ToastUtil.error(getActivity(), R.string.network_unavailiable);
            }
        });
    }

    class WorkAdapter extends RecyclerView.Adapter<WorkHolder> {

        @Override
        public WorkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WorkHolder(ItemMyVideoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(WorkHolder holder, int position) {
            // The click count goes through the market_space_clicks string, and the thumbnail uses
            // the work's big image through getImageUrl.
            VideoEntity work = works.get(position);
            holder.binding.videoTitleLabel.setText(work.getTitle());
            holder.binding.videoTimeLabel.setText(getString(R.string.market_space_clicks, work.getClick()));
            ImageLoader.getInstance().displayImage(MarketBaseFragment.getImageUrl(work.getBig()), holder.binding.thumb);
        }

        @Override
        public int getItemCount() {
            return works.size();
        }
    }

    static class WorkHolder extends RecyclerView.ViewHolder {
        final ItemMyVideoBinding binding;

        WorkHolder(ItemMyVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Shows recommended videos as a sliding tab strip over a ViewPager, where each tab owns a
 * CategoryPage holding a pull-to-refresh, two-column grid. A page fetches its list the first time
 * its tab or page is selected. Each successful response is cached under a key built from the
 * request URL. When a later request fails, the cached JSON is parsed and shown instead.
 * VideoAdapter binds parsed VideoEntity items into VideoViewHolder rows, loads thumbnails and
 * opens each item's URL on tap. Injection must finish before onInjectView creates the pager and
 * before afterInjectView builds the pages, because CategoryPage's constructor uses the injected
 * context and client.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.beans.dialog.callback.DialogCallback;
import com.privetix.framework.beans.dialog.callback.DialogHandle;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.framework.beans.net.HttpClient;
import com.privetix.framework.beans.net.JsonCallback;
import com.privetix.framework.beans.net.NetRequest;
import com.welretra.network.request.RequestParams;
import com.privetix.framework.beans.net.impl.RequestFactory;
import com.privetix.framework.ui.ToastUtils;
import com.privetix.framework.ui.UiUtils;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.utils.AppUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.common.util.StorageUtils;
import com.privetix.jallevo.R;
import com.privetix.jallevo.domain.ShareEntity;
import com.privetix.jallevo.domain.entity.TabEntity;
import com.privetix.jallevo.domain.entity.VideoEntity;
import com.privetix.jallevo.infrastructure.helper.PopupHelper;
import com.privetix.jallevo.infrastructure.helper.BrowserHelper;
import com.privetix.common.tools.download.Downloader;
import com.privetix.jallevo.presentation.adapter.BaseViewHolder;
import com.privetix.jallevo.presentation.adapter.ItemAdapter;
import com.privetix.jallevo.presentation.component.GridViewWithHeaderAndFooter;
import com.privetix.jallevo.presentation.fragment.InjectingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The root view is kept across onCreateView calls, so the tab strip, pager and pages are built
 * once per fragment instance and reused when the view is recreated.
 */
public class RecommendedVideoFragment extends InjectingFragment {
  @Inject HttpClient httpClient;
  /**
   * This injected package context inflates the page layouts and creates the grids. When
   * HostEnvironment is attached, the fragment's root layout is inflated through it as well.
   */
  @QualifierPackageContext.packageContext
  @Inject Context context;
  @Inject DialogHost dialogContext;
  @Inject RequestFactory requestFactory;
  @Inject CacheStore cacheStore;
  /**
   * Guards onInjectView so the programmatically created ViewPager is added to the container only
   * once, even though the same rootView can be attached again.
   */
  private boolean injectedView = false;
  private SlidingTabLayout tabLayout;
  private ViewPager viewPager;
  /**
   * tabTitles, tabEntities, categoryPages and pageViews are parallel by index, so position i in
   * the tab strip, the pager and these lists refers to the same page.
   */
  private String[] tabTitles;
  private ArrayList<CategoryPage> categoryPages = new ArrayList<CategoryPage>();
  private ArrayList<View> pageViews = new ArrayList<View>();
  private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
  private View rootView;
  private LayoutInflater inflater;
  /**
   * Holds whichever request was started last by any page, so a request started earlier on another
   * page is no longer referenced here.
   */
  NetRequest pendingRequest;

  /**
   * Appends to the lists without clearing them, so each call adds seven more entries.
   * afterInjectView calls it once per instance.
   */
  private void initTabs() {
    tabTitles = new String[] {
        "今日人气", "VIP最新", "本周人气", "CF手游", "我的世界", "王者荣耀", "其他手游"
    };
    for (int i = 0; i < tabTitles.length; ++i) {
      tabEntities.add(new TabEntity(tabTitles[i], 0, 0));
    }

    // Page position and category code differ: the second page uses VIP_SHOW (6). getUrl and the
    // GAME_MC banner check therefore key off each page's category, never its position.
    categoryPages.add(new CategoryPage(R.layout.view_recommended_video, DAYS_POPULAR));
    categoryPages.add(new CategoryPage(R.layout.view_recommended_video, VIP_SHOW));
    categoryPages.add(new CategoryPage(R.layout.view_recommended_video, YEARS_POPULAR));
    categoryPages.add(new CategoryPage(R.layout.view_recommended_video, GAME_CF));
    categoryPages.add(new CategoryPage(R.layout.view_recommended_video, GAME_MC));
    categoryPages.add(new CategoryPage(R.layout.view_recommended_video, GAME_RH));
    categoryPages.add(new CategoryPage(R.layout.view_recommended_video, GAME_OTHER));

    // pageViews mirrors categoryPages so the PagerAdapter can hand out ready-built views by
    // position.
    for (int i = 0; i < categoryPages.size(); ++i) {
      pageViews.add(categoryPages.get(i).getRootView());
    }
  }

  /**
   * Builds its whole view tree in the constructor: SwipeRefreshLayout > LinearLayout > [emptyView,
   * grid], where the grid has a banner header and a see-more footer. The loaded flag makes
   * showData fetch only until one request has succeeded.
   */
  public class CategoryPage {
    private int category;
    private GridViewWithHeaderAndFooter gridView;
    private SwipeRefreshLayout refreshLayout;
    private ViewGroup rootContainer;
    /**
     * Set true only in onSuccess, and reset to false on failure, so selecting the page again after
     * an error retries the request.
     */
    private boolean loaded;
    private View seeMoreFooter;
    private VideoAdapter adapter;
    private View emptyView;
    private View bannerView;

    public CategoryPage(int layoutId, int category) {
      this.category = category;

      // getActivity() must be non-null here, which holds because pages are created from
      // afterInjectView while the fragment is attached.
      refreshLayout = new SwipeRefreshLayout(getActivity());
      ViewGroup.LayoutParams fullParam =
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);
      refreshLayout.setLayoutParams(fullParam);

      gridView = new GridViewWithHeaderAndFooter(context);
      gridView.setLayoutParams(
          new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT));
      // The later setPadding(7, 7, 7, 7) call replaces this padding, so these values have no
      // lasting effect.
      gridView.setPadding(0, 20, 0, 0);
      gridView.setGravity(Gravity.CENTER_HORIZONTAL);
      gridView.setNumColumns(2);
      gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

      refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {
          // A pull-to-refresh always reloads, whatever the loaded flag says.
          loadData(category);
        }
      });
      refreshLayout.setColorSchemeResources(android.R.color.holo_orange_light,
          android.R.color.holo_green_light, android.R.color.holo_red_light);

      seeMoreFooter = LayoutInflater.from(context).inflate(R.layout.button_see_more, null);
      gridView.addFooterView(seeMoreFooter);

      adapter = new VideoAdapter(context);
      seeMoreFooter.findViewById(R.id.btnSeeMore).setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          openVideoApp();
        }
      });

      gridView.setPadding(7, 7, 7, 7);
      // INVISIBLE rather than GONE keeps the footer's space while it is hidden. It becomes visible
      // once data has been shown.
      seeMoreFooter.setVisibility(View.INVISIBLE);

      bannerView = LayoutInflater.from(context).inflate(R.layout.item_banner, null);

      gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
        @Override public void onScrollStateChanged(AbsListView absListView, int state) {

        }

        // Enables pull-to-refresh only when the grid is at its very top. Example: with list
        // padding 7, a first child at top 7 gives 7 - 7 = 0, so refresh is enabled. After
        // scrolling 30px the top is -23, the check fails and refresh is disabled. With no children
        // the flag stays true.
        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
          boolean enable = true;
          if (absListView != null && absListView.getChildCount() > 0) {
            // check if the first item of the list is visible
            boolean firstItemVisible = absListView.getFirstVisiblePosition() == 0;
            // check if the top of the first item is visible
            boolean topOfFirstItemVisible =
                absListView.getChildAt(0).getTop() - absListView.getListPaddingTop() == 0;
            // enabling or disabling the refresh layout
            enable = firstItemVisible && topOfFirstItemVisible;
          }
          refreshLayout.setEnabled(enable);
        }
      });

      bannerView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          httpClient.get(
              "https://m.videosite.example/mobile/apps/apps.php?module=paizaidownloads&func=getfloat&id=1407",
              new JsonCallback() {
                @Override protected void onSuccess(JSONObject result) {
                  if(result.optString("data").startsWith("https://")){
                    String url = result.optString("data");
                    Downloader downloader = new Downloader(getActivity());
                    downloader.downloadAndInstallApk(url, "/sdcard/paimaster/download/mcpt.apk", true, "MC联机平台", null);
                  }
                }

                @Override protected void onFail(Throwable error, String code, String message) {

                }
              });
        }
      });
      gridView.addHeaderView(bannerView);
      // Hidden until a GAME_MC page loads successfully.
      bannerView.setVisibility(View.GONE);

      gridView.setAdapter(adapter);
      LinearLayout linearLayout = new LinearLayout(getActivity());
      // Shown when a request fails and no usable cache exists. It is hidden again on the next
      // success or cache hit.
      emptyView = LayoutInflater.from(context).inflate(R.layout.item_recommend_nodata, null);
      emptyView.setLayoutParams(fullParam);
      emptyView.setVisibility(View.GONE);
      linearLayout.addView(emptyView);
      linearLayout.addView(gridView);
      refreshLayout.addView(linearLayout);
      rootContainer = refreshLayout;
    }

    private View getRootView() {
      return rootContainer;
    }

    public void showData() {
      if (!loaded) {
        loadData(category);
      }
    }

    /**
     * Requests page 1 with up to 100 items in a single call. No later pages are fetched. A
     * JSONException on success is routed into onFail, so malformed data also falls back to the
     * cache.
     */
    private void loadData(int category) {
      // The cast to AbsRequest selects the showLoading overload for a null argument.
      showLoading((AbsRequest) null);
      final RequestParams params = requestFactory.create();
      params.put("page", "1");
      params.put("pageSize", "100");
      // The cache key is the category URL plus "&" plus the encoded params. It is built once here,
      // so onSuccess writes and onFail reads the same string.
      final String url = getUrl(category) + "&" + params.toString();
      pendingRequest = httpClient.get(getUrl(category), params, new JsonCallback() {
        @Override protected void onSuccess(JSONObject result) {
          loaded = true;
          emptyView.setVisibility(View.GONE);
          hideLoading();
          refreshLayout.setRefreshing(false);
          try {
            List<VideoEntity> list = new ArrayList<VideoEntity>();
            JSONArray array = result.getJSONArray("data");
            // The raw array is cached before it is parsed, so it is stored even if parseItems then
            // throws.
            cacheStore.setCache(url, array.toString());

            list = parseItems(array);
            adapter.setDataList(list);
            seeMoreFooter.setVisibility(View.VISIBLE);
            // Only the GAME_MC page shows the download banner header.
            if(category == GAME_MC){
              bannerView.setVisibility(View.VISIBLE);
            }
          } catch (JSONException e) {
            e.printStackTrace();
            // Calling onFail directly shows the network toast, marks the page unloaded and tries
            // the cache, just as a transport failure would.
            onFail(null, null, getString(R.string.data_format_error));
          }
          pendingRequest = null;
        }

        // Marks the page unloaded and shows the empty view and a toast. It then tries the cached
        // array: a non-empty, parseable cache replaces the grid data and hides the empty view
        // again. A cache that fails to parse leaves the empty view visible.
        @Override protected void onFail(Throwable error, String code, String message) {
          refreshLayout.setRefreshing(false);
          hideLoading();
          loaded = false;
          pendingRequest = null;
          emptyView.setVisibility(View.VISIBLE);
          ToastUtils.error(context, context.getString(R.string.network_unavailiable));
          String ret = cacheStore.getCache(url);
          if (!StringUtils.isEmptyOrNull(ret)) {
            try {
              JSONArray array = new JSONArray(ret);
              List<VideoEntity> list = parseItems(array);
              adapter.setDataList(list);
              emptyView.setVisibility(View.GONE);
              // The footer change is posted to the UI thread instead of being applied inline like
              // the other view changes in this callback.
              UiUtils.runOnUiThread(new Runnable() {
                @Override public void run() {
                  seeMoreFooter.setVisibility(View.VISIBLE);
                }
              });
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        }
      });
    }

    /**
     * Launches the package if it is installed. Otherwise asks for confirmation, then downloads and
     * installs an APK into the storage download directory.
     */
    private void openVideoApp() {
      if (AppUtils.isPackageInstalled(getActivity(), "com.privetix.android")) {
        AppUtils.launchApp(getActivity(), "com.privetix.android");
      } else {
        String title = context.getString(R.string.privetix_app_name);
        PopupHelper.popupConfirm(dialogContext, R.string.download_privetix_app_tip, new DialogCallback(){
          @Override public boolean onYes(DialogHandle dialog) {
            // The fragment-level downloader is created lazily and shared by later confirmations.
            if(downloader==null){
              downloader = new Downloader(getActivity());
            }
            String dir = StorageUtils.getDownloadDir().getAbsolutePath();
            String target = dir + "/privetix.apk";
            downloader.downloadAndInstallApk("https://m.videosite.example/stats/acss/acss.php?targetUrl=https%3A%2F%2Fwww.videosite.example%2Fapi%2FclickStats.php%3Faction%3DmapDown&aid=123404", target, true, title, null);
            return super.onYes(dialog);
          }
        });
      }
    }

    /**********
     * @return : UrlString
     * @功能 : 根据不同页面标记返回不同的URL地址用于请求网络
     **********/
    public String getUrl(int category) {
      // Returns an empty string for any value other than the seven category constants.
      String url = "";
      switch (category) {
        case DAYS_POPULAR:
          url = "http://m.videosite.example/mobile/apps/top_action-appGame_key-all_sort-click_timeLimit-day_Pds-s.html";
          break;
        case YEARS_POPULAR:
          url = "http://m.videosite.example/mobile/apps/top_action-game_key-allshouyou_sort-click_timeLimit" +
                  "-7day_Pds-s.html";
          break;
        case GAME_CF:
          url = "http://m.videosite.example/mobile/apps/top_action-appGame_key-12541_sort-click_timeLimit" +
                  "-day_Pds-s.html";
          break;
        case GAME_MC:
          url = "http://m.videosite.example/mobile/apps/top_action-appGame_key-900_sort-click_timeLimit-day_Pds" +
                  "-s" +
                  ".html";
          break;
        case GAME_RH:
          url = "http://m.videosite.example/mobile/apps/top_action-appGame_key-11616_sort-click_timeLimit-day_Pds" +
                  "-s" +
                  ".html";
          break;
        case GAME_OTHER:
          url = "http://m.videosite.example/mobile/apps/top_action-appGame_key-other_sort-click_timeLimit-day_Pds" +
                  "-s" +
                  ".html";
          break;
        case VIP_SHOW:
          url = "http://m.videosite.example/mobile/apps/apps.php?module=jallevo&func=ShowVipCard";
          break;
      }
      return url;
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates only on the first call. Later calls return the same rootView, which onDestroyView
    // detached from its old parent.
    if (rootView == null) {
      if (HostEnvironment.isAttached()) {
        rootView = LayoutInflater.from(context)
            .cloneInContext(context)
            .inflate(R.layout.fragment_recommended_video, container, false);
      } else {
        rootView = inflater.inflate(R.layout.fragment_recommended_video, container, false);
      }
    }
    this.inflater = inflater;
    return rootView;
  }

  @Override
  public void onInject(Object target) {
    // Injects this fragment's fields before the superclass runs its own injection steps.
    injector.inject(this);
    super.onInject(target);
  }

  /**
   * Creates the ViewPager in code with MATCH_PARENT in both dimensions and adds it to the
   * container found in the inflated layout.
   */
  @Override public void onInjectView(View parentView) {
    if (!injectedView) {
      LinearLayout container = (LinearLayout) parentView.findViewById(R.id.ll_viewPager_contariner);
      tabLayout = (SlidingTabLayout) parentView.findViewById(R.id.tl_top);
      viewPager = new ViewPager(context);
      ViewPager.LayoutParams paramsViewPager = new ViewPager.LayoutParams();
      paramsViewPager.height = ViewGroup.LayoutParams.MATCH_PARENT;
      paramsViewPager.width = ViewGroup.LayoutParams.MATCH_PARENT;
      viewPager.setLayoutParams(paramsViewPager);
      container.addView(viewPager);

      injectedView = true;
      super.onInjectView(parentView);
    }
  }

  @Override public void onPause() {
    super.onPause();
  }

  /**
   * Ordering matters here: the pages are built first, then both listeners are wired, then the
   * adapter is set. Next the first page loads, and the tab layout is bound last, once the pager
   * has its adapter.
   */
  @Override public void afterInjectView(View parentView) {
    super.afterInjectView(parentView);

    initTabs();

    tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
      // Tab taps and page swipes both end in showData, which makes no request once the page has
      // loaded.
      @Override public void onTabSelect(int position) {
        viewPager.setCurrentItem(position);
        categoryPages.get(position).showData();
      }

      @Override public void onTabReselect(int position) {

      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        // Keeps the tab indicator in step with swipes, mirroring onTabSelect in the other
        // direction.
        tabLayout.setCurrentTab(position);
        categoryPages.get(position).showData();
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
    // Serves the prebuilt pageViews. Because the views are retained, a page removed in destroyItem
    // is re-added later with its grid and data intact.
    viewPager.setAdapter(new PagerAdapter() {
      @Override public int getCount() {
        return pageViews.size();
      }

      @Override public Object instantiateItem(ViewGroup viewGroup, int pos) {
        viewGroup.addView(pageViews.get(pos));
        return pageViews.get(pos);
      }

      @Override public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }

      @Override public CharSequence getPageTitle(int position) {
        return tabTitles[position];
      }

      // Pages are matched by identity because instantiateItem returns the view itself as the key
      // object.
      @Override public boolean isViewFromObject(View view, Object o) {
        return view == o;
      }
    });
    // The initial page is shown without a selection event, so its data is requested explicitly.
    categoryPages.get(0).showData();
    // SlidingTabLayout needs the pager's adapter in place when it is bound, which is why this
    // follows setAdapter.
    tabLayout.setViewPager(viewPager);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels only the most recently started request. Its callbacks would otherwise touch views of
    // a destroyed fragment.
    if (pendingRequest != null) {
      pendingRequest.cancel(true);
      pendingRequest = null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaches the retained rootView so that onCreateView can return it again under a new
    // container.
    ViewGroup parent = (ViewGroup) rootView.getParent();
    if (parent != null) {
      parent.removeView(rootView);
    }
  }

  /***
   * 设置栏目id
   ***/
  public static final int DAYS_POPULAR = 0;
  /**
   * Category codes used as switch keys in getUrl and in the GAME_MC banner check. They are not
   * page positions.
   */
  public static final int YEARS_POPULAR = 1;
  public static final int GAME_CF = 2;
  public static final int GAME_MC = 3;
  public static final int GAME_RH = 4;
  public static final int GAME_OTHER = 5;
  public static final int VIP_SHOW = 6;

  /****
   * 设置ImageView
   ****/
  DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().bitmapConfig(
      Bitmap.Config.RGB_565).cacheInMemory(true).build();
  /**
   * Created on first use in openVideoApp's confirm callback and reused afterwards.
   */
  Downloader downloader;

  /***
   * 创建VideoAdapter Adapter
   **/
  class VideoAdapter extends ItemAdapter<VideoViewHolder, VideoEntity> {

    /**
     * Takes the injected package context, so item layouts are inflated through it.
     */
    public VideoAdapter(Context context) {
      super(context);
    }

    @Override protected int getItemLayout(int viewIndex) {
      return R.layout.item_recommend_video;
    }

    @Override protected VideoViewHolder createViewHolder(View itemView, int viewIndex) {
      return new VideoViewHolder(itemView);
    }

    /**
     * Skips null items. Otherwise it clears the recycled thumbnail first, so the previous item's
     * image never shows while the new one loads.
     */
    @Override
    protected void bindItem(VideoViewHolder holder, final VideoEntity item, int position) {
      if (item == null) {
        return;
      }

      holder.thumb.setImageBitmap(null);

      ImageLoader.getInstance().loadImage(item.getBig(), imageOptions, new ImageLoadingListener() {
        @Override public void onLoadingStarted(String s, View view) {
          // Tags the view with the URI being loaded so the completion callback can tell whether
          // the holder still wants it.
          holder.thumb.setTag(s);
        }

        @Override public void onLoadingFailed(String s, View view, FailReason failReason) {

        }

        @Override public void onLoadingComplete(String s, View view, Bitmap bitmap) {
          // Drops stale bitmaps from recycled views. Example: a holder first binds item A, then is
          // reused for item B. Its tag now holds B's URI, so A's late bitmap fails the equals
          // check and is ignored.
          if (holder.thumb.getTag() != null && s.equals(holder.thumb.getTag())) {
            holder.thumb.setImageBitmap(bitmap);
          }
        }

        @Override public void onLoadingCancelled(String s, View view) {

        }
      });
      // The avatar is bound straight to its view, and the loader handles reuse of that view
      // itself.
      ImageLoader.getInstance().displayImage(item.getUserPic(), holder.userThumb, imageOptions);
      holder.titleLabel.setText(item.getNickname());
      holder.clickLabel.setText(item.getClick());
      holder.detailLabel.setText(item.getTitle());

      holder.thumb.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          ShareEntity shareEntity = new ShareEntity();
          shareEntity.parse(item);
          Bundle bundle = new Bundle();
          bundle.putParcelable("data", shareEntity);
          bundle.putString("url", item.getUrl());

          // Opens the item's URL through the helper, using this fragment as the host and 0 as the
          // third argument.
          BrowserHelper.openUrl(RecommendedVideoFragment.this, item.getUrl(), 0);
        }
      });

      holder.userThumb.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Tapping the avatar opens the same URL as the thumbnail.
          BrowserHelper.openUrl(RecommendedVideoFragment.this, item.getUrl(), 0);
        }
      });
    }
  }

  /***
   * 加载ViewHolder
   ***/
  class VideoViewHolder extends BaseViewHolder {
    TextView titleLabel;
    ImageView thumb;
    TextView clickLabel;
    TextView detailLabel;
    ImageView userThumb;

    public VideoViewHolder(View itemView) {
      super(itemView);
    }

    @Override protected void initView(View itemView) {
      // Each view is looked up once per holder, so binding does not repeat findViewById.
      titleLabel = (TextView) itemView.findViewById(R.id.workTitleLabel);
      thumb = (ImageView) itemView.findViewById(R.id.workThumb);
      clickLabel = (TextView) itemView.findViewById(R.id.clickLabel);
      detailLabel = (TextView) itemView.findViewById(R.id.workDetailLabel);
      userThumb = (ImageView) itemView.findViewById(R.id.userThumb);
    }
  }

  /***
   * JSONObject转Entity
   ***/
  private List<VideoEntity> parseItems(JSONArray items) throws JSONException {
    // Produces one VideoEntity per array element, in order. An empty array gives an empty list. A
    // non-object element throws and the whole parse is abandoned.
    List<VideoEntity> list = new ArrayList<VideoEntity>();
    for (int i = 0; i < items.length(); i++) {
      JSONObject item = items.getJSONObject(i);
      VideoEntity videoEntity = new VideoEntity();
      videoEntity.parse(item);
      list.add(videoEntity);
    }
    return list;
  }
}

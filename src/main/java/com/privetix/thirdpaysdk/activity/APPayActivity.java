/*
 * Shows a payment-method chooser built entirely in code, loads the order's details from the
 * server, and returns the outcome of one payment attempt to the calling activity through
 * setResult. onCreate fixes the order: getIntentData reads the order and theme from the launching
 * Intent, initUI builds the view tree, doUI wires the clicks and the WeChat broadcast receiver,
 * and getOrderDetail fetches the order. The HTTP callback posts three messages to mHandler, which
 * fills in the order rows, shows the allowed methods and sets the coin balance state on the main
 * thread. Payment outcomes arrive through the shared callback, onActivityResult or
 * WxNativePayReceiver. Each ends in setPayResultSuc, or in setPayResultFail, whose failures
 * collect in mFailIntent until back or cancel hands them to finishResult.
 */
package com.privetix.thirdpaysdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.privetix.thirdpaysdk.api.APPayMoudle;
import com.privetix.thirdpaysdk.api.PayResult;
import com.privetix.thirdpaysdk.api.WXNativeAPI;
import com.privetix.thirdpaysdk.base.APPayController;
import com.privetix.thirdpaysdk.open.APPayCallback;
import com.privetix.thirdpaysdk.open.APPayInfo;
import com.privetix.thirdpaysdk.open.APPayType;
import com.privetix.thirdpaysdk.open.DiscountInfo;
import com.privetix.thirdpaysdk.utils.APHttpNetUtil;
import com.privetix.thirdpaysdk.utils.DimenUtil;
import com.privetix.thirdpaysdk.utils.HttpCallBackListener;
import com.privetix.baselib.util.NetworkUtil;
import com.privetix.thirdpaysdk.utils.PayConstant;
import com.privetix.thirdpaysdk.utils.ResourceManage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择支付方式界面
 *
 */
public class APPayActivity extends Activity implements View.OnClickListener {
    /** 支付类型 */
    private static final int PAY_TYPE = 2;
    /** 订单信息 */
    private static final int ORDER_INFO = 3;
    /** 明星币余额状态 */
    private static final int PAY_MONEY = 4;
    /**
     * Vertical root inside the ScrollView that holds the title bar, its divider and the content
     * area below. Its background comes from mBackgroundColor, or #f5f5f5 when that colour is
     * missing or cannot be parsed.
     */
    private LinearLayout layoutRoot;
    /** 标题view */
    private RelativeLayout relativeLayoutTitle;
    /** 返回按钮 */
    private ImageView mIvCancel;
    /** 标题栏返回btn的原始view */
    private RelativeLayout mBackrelativeLayout;
    /** 下面的view */
    private LinearLayout mllLayouyButtom;
    /** 用户名 */
    private TextView accountValue;
    /** 名称 */
    private TextView productValue;
    /** 总钱数 */
    private TextView moneyValue;
    /** 明星币支付 */
    private ImageView privetixLogo;
    /**
     * Label of the coin payment row. The PAY_MONEY message turns it grey together with the icon
     * when the balance status is 1006, and turns it dark again when the status is 0.
     */
    private TextView privetixText;
    /** 粉丝专属活动名 */
    private TextView saleValue;
    /** 粉丝专属按钮 */
    private LinearLayout llDiscount;
    /** 判断明星币是否够 */
    private boolean isLessPrivetixBi = false;

    /**
     * Clickable row for coin payment. It stays visible only when the server's pay-type list
     * contains "60" and the caller did not hide it with -1.
     */
    private LinearLayout mllAipaipay;
    /** 总布局下面显示错误信息的view */
    private TextView mTvError;
    /** 订单号 */
    private String mOrderId;
    /** 订单sign */
    private String mSign;
    /** 时间戳 */
    private long mTime;
    /** 实体类 */
    private APPayInfo mApPayInfo;

    /** 支付宝 */
    private LinearLayout mllAlipay;
    /** 微信native */
    private LinearLayout mllWftpay;

    /**
     * When this is non-empty it replaces the default "商品" text in front of the product name.
     */
    private String goodsTitle;
    /**
     * Created in getIntentData with a null app id and then registered with mWxAppId. The same
     * instance is handed to the WXNativeAPI singleton.
     */
    private IWXAPI mWIwxapi;
    private String mWxAppId;

    /**
     * Holds only the most recently shown progress dialog, because each show call overwrites the
     * reference. dismissDialog acts on whatever this points to at the moment it runs.
     */
    private ProgressDialog mDialog;

    /** title-字体颜色 */
    private String mTitleTextColor = null;
    /** 标题栏-背景色 */
    private String mTitleBackgroundColor = null;
    /** 页面背景色 */
    private String mBackgroundColor = null;
    /** 支付方式-字体颜色 */
    private String mPayBackgroundColor = null;
    /** 详情-字体颜色 */
    private String mContentTextColor = null;
    /** 详情背景色 */
    private String mDetailBackgroundColor = null;
    /** 标题分割线颜色 */
    private String mTitleLineColor = null;
    /** 分割线颜色,或者，边框线颜色 */
    private String mLineColor = null;
    /** 总钱数字体颜色 */
    private String mMoneyTotalTextColor = null;
    /** 是否显示各支付方式 */
    private boolean isShowWechatPay = true, isShowAlipayPay = true, isShowPrivetixPay = true;

    private boolean isCancelClick = false;

    private boolean isAlipayClick = false, isWftClick = false, isPrivetixBiClick = false;

    private String OrderUrl = PayConstant.AP_GET_ORDER + "?fid=" + APPayController.fid + "&serviceId="
            + APPayController.serviceId;
    /**
     * Fixed when the activity is constructed, from the static APPayController.fid and serviceId,
     * so both must be set before the activity starts. getOrderDetail appends the order fields,
     * giving for example AP_GET_ORDER_INFO?fid=F&serviceId=S&orderId=O&sign=X&time=T.
     */
    private String OrderDetailUrl = PayConstant.AP_GET_ORDER_INFO + "?fid=" + APPayController.fid + "&serviceId="
            + APPayController.serviceId;

    /**
     * When true, a tap on the WeChat row pays with code 71 instead of 70. handPayTypeUI clears it
     * whenever the server list lacks "71".
     */
    private boolean isWFTPay = false;

    /**
     * Registered in doUI. onDestroy unregisters it and sets it to null, so the unregister happens
     * at most once.
     */
    private WxNativePayReceiver mReceiver;

    /**
     * The Handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there. The HTTP callback posts to it instead of touching views directly.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // getOrderDetail posts ORDER_INFO, then PAY_TYPE, then PAY_MONEY, and they are handled
            // in that order.
            switch (msg.what) {
                case PAY_TYPE:
                    handPayTypeUI(msg);
                    break;
                case ORDER_INFO:
                    handOrderUI(msg);
                    break;
                case PAY_MONEY:
                    // The value was boxed from optInt, which gives 0 when "payPrivetixPay" is
                    // missing. A missing field therefore lands in the normal-balance branch.
                    int moneyStatus = (Integer) msg.obj;
                    // Status 0 restores the normal icon and text and allows coin payment. Status
                    // 1006 greys the row and sets isLessPrivetixBi, so a later tap shows a toast
                    // instead of paying. Any other status keeps the previous state.
                    if (moneyStatus == 0) {
                        isLessPrivetixBi = false;
                        privetixLogo.setImageBitmap(ResourceManage.getDrawable(APPayActivity.this, "pay_privetix_icon.png"));
                        privetixText.setTextColor(Color.parseColor("#333333"));
                    } else if (moneyStatus == 1006) {
                        isLessPrivetixBi = true;
                        privetixLogo.setImageBitmap(ResourceManage.getDrawable(APPayActivity.this,
                                "pay_less_privetix_icon.png"));
                        privetixText.setTextColor(Color.parseColor("#E0E0E0"));
                    }
                    break;
            }

        }

    };

    /**
     * Callable from the HTTP callback thread because all view work goes through runOnUiThread.
     * With isShowErr set it swaps the content area for the error text. The toast is shown in both
     * cases.
     */
    private void UpdateUiThread(final String msg, final boolean isShowErr) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (isShowErr) {
                    mTvError.setVisibility(View.VISIBLE);
                    mllLayouyButtom.setVisibility(View.GONE);
                }
                Toast toast = Toast.makeText(APPayActivity.this, msg, Toast.LENGTH_SHORT);
                toast.show();
            }
        });

    }

    /**
     * Posted to the UI thread so the HTTP callback, the payment callback and the lifecycle methods
     * can all call it. The null and isShowing checks make repeated calls harmless.
     */
    private void dismissDialog() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Must run after initUI, since every view it attaches a listener to is created there and is
     * null before that.
     */
    private void doUI() {
        mBackrelativeLayout.setOnClickListener(this);
        mllAlipay.setOnClickListener(this);
        mllWftpay.setOnClickListener(this);
        mllAipaipay.setOnClickListener(this);
        llDiscount.setOnClickListener(this);
        mReceiver = new WxNativePayReceiver();
        IntentFilter filter = new IntentFilter();
        // This action string must match the one WxNativePayReceiver.onReceive checks. Otherwise
        // the broadcast is delivered but ignored.
        filter.addAction("action_basic_wx_native_pay_result");
        // From API 33 a runtime receiver needs an export flag; the result comes from this app.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
    }

    /**
     * Sets the result without finishing; callers finish afterwards. An errorCode extra in
     * mFailIntent means a failure was recorded, with -100 used only as the "absent" default. For
     * example, after a failure with code 5 the caller gets type -1 and errorCode 5, while with no
     * recorded failure it gets a fresh Intent with type -2.
     */
    private void finishResult() {
        Intent intent = mFailIntent;
        int errorCode = mFailIntent.getIntExtra("errorCode", -100);
        if (errorCode != -100) {
            setResult(RESULT_OK, intent);

        } else {
            intent = new Intent();
            intent.putExtra("type", -2);
            setResult(RESULT_OK, intent);
        }
    }

    /**
     * Shows the progress dialog, then starts the coin payment. The result comes back through
     * callback, which dismisses the dialog.
     */
    private void getAPBPayResult() {
        mDialog = ProgressDialog.show(this, null, "正在支付...");
        APPayMoudle.priveTixBiPay(this, mApPayInfo, callback);
    }

    /**
     * parseBundleData builds the order and theme from the launch extras. When it returns null
     * every field keeps its default, and each theme colour later falls back to its built-in value.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        mApPayInfo = APPayInfo.parseBundleData(intent.getExtras());
        if (mApPayInfo != null) {
            mOrderId = mApPayInfo.getOrderId();
            mSign = mApPayInfo.getSign();
            mTime = mApPayInfo.getTime();
            mTitleTextColor = mApPayInfo.getTitleTextColor();
            mTitleBackgroundColor = mApPayInfo.getTitleLayoutColor();
            mBackgroundColor = mApPayInfo.getBackgroundColor();
            mPayBackgroundColor = mApPayInfo.getPayBackgroundColor();
            mContentTextColor = mApPayInfo.getContentTextColor();
            mDetailBackgroundColor = mApPayInfo.getDetailBackgroundColor();
            mMoneyTotalTextColor = mApPayInfo.getMoneyTotalTextColor();
            mTitleLineColor = mApPayInfo.getTitleLineColor();
            mLineColor = mApPayInfo.getLineColor();
            // Only -1 hides a method; any other value, such as 0 or 1, keeps it shown. The server
            // list in handPayTypeUI must also allow the method.
            isShowPrivetixPay = mApPayInfo.getIsPrivetixPay() == -1 ? false : true;
            isShowAlipayPay = mApPayInfo.getIsAlipay() == -1 ? false : true;
            isShowWechatPay = mApPayInfo.getIsWxPay() == -1 ? false : true;
            goodsTitle = mApPayInfo.getGoodsTitle();
            mWxAppId = mApPayInfo.getWxAppId();
            // The API object is created without an app id and registered separately with mWxAppId
            // before it is shared with WXNativeAPI.
            mWIwxapi = WXAPIFactory.createWXAPI(this, null);
            mWIwxapi.registerApp(mWxAppId);
            WXNativeAPI.getInstance().init(mWIwxapi);

        }
    }

    /**
     * 支付detail信息
     */
    private void getOrderDetail() {
        // When offline, this shows a toast and swaps the hidden content area for the error text.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showNetworkUnable();
            mTvError.setVisibility(View.VISIBLE);
            mllLayouyButtom.setVisibility(View.GONE);
        }

        // Both onFinish and onError dismiss this dialog.
        mDialog = ProgressDialog.show(this, "提示", "正在加载...");
        APHttpNetUtil.get(OrderDetailUrl + "&orderId=" + mOrderId + "&sign=" + mSign + "&time=" + mTime,
                new HttpCallBackListener() {

                    @Override
                    public void onFinish(String response) {
                        // Dismissing before parsing means the dialog closes even when the response
                        // is not valid JSON and the catch below is taken.
                        dismissDialog();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.optInt("code");
                            // A code of 0 splits the response into its three parts and posts each
                            // as a message, so the view updates run on the main thread.
                            if (code == 0) {
                                String orderInfo = jsonObject.optString("orderInfo");
                                String payTypes = jsonObject.optString("payType");
                                int moneyStatus = jsonObject.optInt("payPrivetixPay");
                                mHandler.sendMessage(mHandler.obtainMessage(ORDER_INFO, orderInfo));
                                mHandler.sendMessage(mHandler.obtainMessage(PAY_TYPE, payTypes));
                                mHandler.sendMessage(mHandler.obtainMessage(PAY_MONEY, moneyStatus));
                            } else {
                                // A non-zero code falls back to a default message when "msg" is
                                // empty. It is recorded as a failure without finishing, so a later
                                // back press returns it, and the error view replaces the order
                                // rows.
                                String msg = jsonObject.optString("msg");
                                msg = TextUtils.isEmpty(msg) ? "获取订单信息失败" : msg;
                                setPayResultFail(code, msg, null, false);
                                UpdateUiThread(msg, true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        // A transport error only shows a toast. The order rows stay hidden as
                        // initUI left them, and the error text is not shown.
                        UpdateUiThread(errMsg, false);
                        dismissDialog();
                    }
                });
    }

    private void handAlipayResult(Message msg) {
        mllAlipay.setEnabled(true);
        PayResult payResult = new PayResult((String) msg.obj);
        Log.i("支付结果", payResult.toString());
        // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            setPayResultSuc(APPayType.Alipay);
        } else if (TextUtils.equals(resultStatus, "6001")) {
            // 用户取消
        } else {
            // 判断resultStatus 为非"9000"则代表可能支付失败
            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
            setPayResultFail(Integer.parseInt(resultStatus), "支付失败", APPayType.Alipay, true);

        }
    }

    /**
     * Shows the content area first, then reads payUser, payMoney and a nested JSON string in
     * "info". For {"payUser":"u1","payMoney":"9.90","info":"{\"product\":\"A\"}"} the rows read
     * u1, A and ￥9.90. The setText calls come after the nested parse, so a missing or malformed
     * "info" leaves all three values blank.
     */
    private void handOrderUI(Message msg) {

        mllLayouyButtom.setVisibility(View.VISIBLE);
        String orderInfo = (String) msg.obj;
        try {
            JSONObject json = new JSONObject(orderInfo);
            String account = json.optString("payUser");
            // optString gives "" for a missing amount, so the row then shows only "￥".
            String money = "￥" + json.optString("payMoney");
            String productJSon = json.optString("info");
            JSONObject productTitle = new JSONObject(productJSon);
            String productName = productTitle.optString("product");
            accountValue.setText(account);
            productValue.setText(productName);
            moneyValue.setText(money);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * The server sends a JSON array of method codes. Each row's visibility depends on whether its
     * code is present and on the caller's flag. With ["20","71"] and all flags on, the Alipay and
     * WeChat rows show and the coin row hides. If the array cannot be parsed, the catch leaves
     * every row at its current visibility, which right after initUI is visible.
     */
    private void handPayTypeUI(Message msg) {
        String payType = (String) msg.obj;

        try {
            // getString coerces non-string entries, so [20,71] produces the same list as
            // ["20","71"].
            JSONArray jsonArray = new JSONArray(payType);
            List<String> list = new ArrayList<String>();

            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
            if (list.size() > 0 && list.contains("20") && isShowAlipayPay) {
                mllAlipay.setVisibility(View.VISIBLE);
            } else {
                mllAlipay.setVisibility(View.GONE);
            }
            // Clearing the flag here keeps the WeChat tap on code 70 whenever the server did not
            // offer "71".
            if (list.size() <= 0 || !list.contains("71")) {// 不包含微信小微商户
                isWFTPay = false;
            }

            // Either "70" or "71" is enough to show the WeChat row. isWFTPay then decides which of
            // the two codes a tap sends.
            if (isShowWechatPay && list.size() > 0 && (list.contains("71") || list.contains("70"))) {// 微信公众号,
                // 微信小微商户

                mllWftpay.setVisibility(View.VISIBLE);
            } else {
                mllWftpay.setVisibility(View.GONE);
            }
            if (list.size() > 0 && list.contains("60") && isShowPrivetixPay) {
                mllAipaipay.setVisibility(View.VISIBLE);
            } else {
                mllAipaipay.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds ScrollView, then layoutRoot, then the title bar, a divider and a RelativeLayout
     * holding mllLayouyButtom and mTvError, both hidden at first. Every theme colour goes through
     * Color.parseColor inside a try. A null or malformed string throws, and the catch applies a
     * fixed default. It reads values set by getIntentData, including
     * mApPayInfo.getDiscountTitle(), so it must run after that method.
     */
    private final void initUI() {

        ScrollView scrollView = new ScrollView(APPayActivity.this);
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        // Makes layoutRoot fill the screen height even when its content is short, so the centred
        // error text sits in the middle of the space.
        scrollView.setFillViewport(true);

        // Height of the title bar, 48dp, converted to pixels for the current screen density.
        int notifyHeight = DimenUtil.dp2px(APPayActivity.this, 48);
        /* Creating the parent layout */
        layoutRoot = new LinearLayout(APPayActivity.this);
        layoutRoot.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        try {
            layoutRoot.setBackgroundColor(Color.parseColor(mBackgroundColor));
        } catch (Exception e) {
            layoutRoot.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
        layoutRoot.setOrientation(LinearLayout.VERTICAL);
        layoutRoot.setPadding(0, 0, 0, DimenUtil.dp2px(APPayActivity.this, 10));
        scrollView.addView(layoutRoot);
        /* 创建标题栏............. */

        relativeLayoutTitle = new RelativeLayout(APPayActivity.this);
        relativeLayoutTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, notifyHeight));
        try {
            relativeLayoutTitle.setBackgroundColor(Color.parseColor(mTitleBackgroundColor));
        } catch (Exception e) {
            relativeLayoutTitle.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // 左边返回按钮控件
        mBackrelativeLayout = new RelativeLayout(APPayActivity.this);
        mBackrelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        mBackrelativeLayout.setPadding(DimenUtil.dp2px(APPayActivity.this, 12), 0,
                DimenUtil.dp2px(APPayActivity.this, 12), 0);
        mBackrelativeLayout.setGravity(Gravity.CENTER);
        mIvCancel = new ImageView(APPayActivity.this);
        mIvCancel.setLayoutParams(new LinearLayout.LayoutParams(DimenUtil.dp2px(APPayActivity.this, 21),
                DimenUtil.dp2px(APPayActivity.this, 21)));
        mIvCancel.setImageBitmap(ResourceManage.getDrawable(APPayActivity.this, "ap_return_back.png"));
        mBackrelativeLayout.addView(mIvCancel);

        relativeLayoutTitle.addView(mBackrelativeLayout);

        // 标题
        TextView titleText = new TextView(APPayActivity.this);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(textLayoutParams);

        titleText.setEllipsize(TruncateAt.END);

        titleText.setGravity(Gravity.AXIS_PULL_AFTER);

        titleText.setSingleLine(true);
        titleText.setText("选择支付方式");
        try {
            titleText.setTextColor(Color.parseColor(mTitleTextColor));
        } catch (Exception e) {
            titleText.setTextColor(Color.parseColor("#000000"));
        }

        titleText.setTextSize(20f);
        relativeLayoutTitle.addView(titleText);
        layoutRoot.addView(relativeLayoutTitle);

        // titleText下面有一条灰色分割线
        View view = new View(APPayActivity.this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(
                APPayActivity.this, 1)));
        try {
            view.setBackgroundColor(Color.parseColor(mTitleLineColor));
        } catch (Exception e) {
            view.setBackgroundColor(Color.parseColor("#E0E0E0"));
        }

        layoutRoot.addView(view);

        // title下面。总布局，包括加载成功和加载失败的
        RelativeLayout relativeLayout = new RelativeLayout(APPayActivity.this);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // 加载成功后显示的布局

        mllLayouyButtom = new LinearLayout(APPayActivity.this);
        mllLayouyButtom.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        mllLayouyButtom.setOrientation(LinearLayout.VERTICAL);
        // Stays hidden until handOrderUI shows it, so an unloaded order never shows empty rows.
        mllLayouyButtom.setVisibility(View.GONE);

        relativeLayout.addView(mllLayouyButtom);
        // 加载失败view

        mTvError = new TextView(APPayActivity.this);
        LayoutParams tvErrorLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvErrorLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
        mTvError.setLayoutParams(tvErrorLayout);
        mTvError.setTextColor(Color.parseColor("#999999"));
        mTvError.setTextSize(18f);
        mTvError.setText("获取订单信息失败~");
        // Shown by UpdateUiThread with isShowErr, or by the offline branch of getOrderDetail, both
        // of which also hide mllLayouyButtom.
        mTvError.setVisibility(View.GONE);

        relativeLayout.addView(mTvError);

        layoutRoot.addView(relativeLayout);

        int bigMagin = DimenUtil.dp2px(APPayActivity.this, 9);
        int smallMagin = DimenUtil.dp2px(APPayActivity.this, 15);

        LinearLayout detailLayout = new LinearLayout(APPayActivity.this);
        LinearLayout.LayoutParams layoutParamsSdk = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsSdk.setMargins(0, smallMagin, bigMagin, bigMagin);

        LinearLayout detailLinearLayout = new LinearLayout(APPayActivity.this);
        LinearLayout.LayoutParams layoutParamsSdkDetail = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsSdkDetail.setMargins(0, smallMagin, 0, bigMagin);
        detailLinearLayout.setLayoutParams(layoutParamsSdkDetail);
        detailLinearLayout.setOrientation(LinearLayout.VERTICAL);
        // 1.详情的边框
        GradientDrawable gradientDrawableSdk = new GradientDrawable();

        gradientDrawableSdk.setShape(GradientDrawable.RECTANGLE);

        try {
            gradientDrawableSdk.setStroke(DimenUtil.dp2px(APPayActivity.this, 1), Color.parseColor(mLineColor));
        } catch (Exception e) {
            gradientDrawableSdk.setStroke(DimenUtil.dp2px(APPayActivity.this, 1), Color.parseColor("#E0E0E0"));
        }

        // A 1dp view with no background, so it only adds a line of empty space above the first
        // row.
        View topView = new View(APPayActivity.this);
        topView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DimenUtil.dp2px(
                APPayActivity.this, 1)));

        detailLinearLayout.addView(topView);

        // 用户名信息的布局....账户:
        int mTextMagin = DimenUtil.dp2px(APPayActivity.this, 10);
        int mTextMiddle = DimenUtil.dp2px(APPayActivity.this, 5);
        // Labels get a fixed 30dp height and wrap their width. The value params add weight 3, so
        // each value takes the rest of the row and its right-aligned text sits at the far edge.
        LinearLayout.LayoutParams mTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                DimenUtil.dp2px(APPayActivity.this, 30));
        mTextParams.setMargins(mTextMagin, mTextMagin, mTextMagin, mTextMagin);
        LinearLayout.LayoutParams mTextValueParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, DimenUtil.dp2px(APPayActivity.this, 30), 3);
        mTextValueParams.setMargins(mTextMagin, mTextMagin, mTextMagin, mTextMagin);

        // This single LayoutParams object is shared by every detail row. Changing it later changes
        // all of them at once.
        LinearLayout.LayoutParams textWH = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textWH.setMargins(DimenUtil.dp2px(APPayActivity.this, 3), 0, DimenUtil.dp2px(APPayActivity.this, 3), 0);
        LinearLayout leAccountinearLayout = new LinearLayout(APPayActivity.this);
        leAccountinearLayout.setLayoutParams(textWH);
        leAccountinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        try {
            leAccountinearLayout.setBackgroundColor(Color.parseColor(mDetailBackgroundColor));
        } catch (Exception e) {
            leAccountinearLayout.setBackgroundColor(Color.WHITE);
        }

        TextView accountText = new TextView(APPayActivity.this);
        accountText.setLayoutParams(mTextParams);
        accountText.setPadding(mTextMiddle, mTextMiddle, mTextMiddle, mTextMiddle);
        accountText.setText("账号:");
        try {
            accountText.setTextColor(Color.parseColor(mContentTextColor));
        } catch (Exception e) {
            accountText.setTextColor(Color.parseColor("#333333"));
        }
        accountText.setTextSize(16f);
        leAccountinearLayout.addView(accountText);

        accountValue = new TextView(APPayActivity.this);
        accountValue.setLayoutParams(mTextValueParams);
        accountValue.setPadding(0, 0, mTextMiddle, 0);
        accountValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        try {
            accountValue.setTextColor(Color.parseColor(mContentTextColor));
        } catch (Exception e) {
            accountValue.setTextColor(Color.parseColor("#333333"));
        }
        accountValue.setTextSize(16f);

        leAccountinearLayout.addView(accountValue);

        detailLinearLayout.addView(leAccountinearLayout);
        // 分割线.......

        View topViewOne = new View(APPayActivity.this);
        DimenUtil.dp2px(APPayActivity.this, 10);
        // Shared by the dividers between detail rows, so all of them stay 1dp high and full width.
        LinearLayout.LayoutParams topViewOneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DimenUtil.dp2px(APPayActivity.this, 1));

        topViewOne.setLayoutParams(topViewOneParams);
        try {
            topViewOne.setBackgroundColor(Color.parseColor(mLineColor));
        } catch (Exception e) {
            topViewOne.setBackgroundColor(Color.parseColor("#E0E0E0"));
        }

        detailLinearLayout.addView(topViewOne);

        // 商品，标题，
        LinearLayout leProductinearLayout = new LinearLayout(APPayActivity.this);
        leProductinearLayout.setLayoutParams(textWH);
        leProductinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        try {
            leProductinearLayout.setBackgroundColor(Color.parseColor(mDetailBackgroundColor));
        } catch (Exception e) {
            leProductinearLayout.setBackgroundColor(Color.WHITE);
        }
        TextView productText = new TextView(APPayActivity.this);
        productText.setLayoutParams(mTextParams);
        productText.setPadding(mTextMiddle, mTextMiddle, mTextMiddle, mTextMiddle);
        // An empty or null goodsTitle keeps the default label. Otherwise the title with a colon is
        // used, such as "礼物:" for "礼物".
        if (TextUtils.isEmpty(goodsTitle)) {
            productText.setText("商品:");
        } else {
            productText.setText(goodsTitle + ":");
        }
        try {
            productText.setTextColor(Color.parseColor(mContentTextColor));
        } catch (Exception e) {
            productText.setTextColor(Color.parseColor("#333333"));
        }
        productText.setTextSize(16f);
        leProductinearLayout.addView(productText);

        productValue = new TextView(APPayActivity.this);
        productValue.setLayoutParams(mTextValueParams);
        productValue.setPadding(0, 0, mTextMiddle, 0);
        productValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        try {
            productValue.setTextColor(Color.parseColor(mContentTextColor));
        } catch (Exception e) {
            productValue.setTextColor(Color.parseColor("#333333"));
        }
        productValue.setTextSize(16f);
        productValue.setSingleLine();

        leProductinearLayout.addView(productValue);

        detailLinearLayout.addView(leProductinearLayout);

        // 分割线..........
        View topViewOneSec = new View(APPayActivity.this);
        topViewOneSec.setLayoutParams(topViewOneParams);
        try {
            topViewOneSec.setBackgroundColor(Color.parseColor(mLineColor));
        } catch (Exception e) {
            topViewOneSec.setBackgroundColor(Color.parseColor("#E0E0E0"));
        }

        detailLinearLayout.addView(topViewOneSec);

        // 粉丝专属。。。。
        llDiscount = new LinearLayout(APPayActivity.this);
        // 只有存在优惠活动时才添加粉丝专属一栏
        if (mApPayInfo.getDiscountTitle() != null) {
            llDiscount.setLayoutParams(textWH);
            llDiscount.setOrientation(LinearLayout.HORIZONTAL);

            try {
                llDiscount.setBackgroundColor(Color.parseColor(mDetailBackgroundColor));
            } catch (Exception e) {
                llDiscount.setBackgroundColor(Color.WHITE);
            }

            TextView saleText = new TextView(APPayActivity.this);
            saleText.setLayoutParams(mTextParams);
            saleText.setPadding(mTextMiddle, mTextMiddle, mTextMiddle, mTextMiddle);
            if (TextUtils.isEmpty("")) {
                saleText.setText("粉丝专属:");
            } else {
                saleText.setText(goodsTitle + ":");
            }

            try {
                saleText.setTextColor(Color.parseColor(mContentTextColor));
            } catch (Exception e) {
                saleText.setTextColor(Color.parseColor("#333333"));
            }
            saleText.setTextSize(16f);

            llDiscount.addView(saleText);

            saleValue = new TextView(APPayActivity.this);

            saleValue.setLayoutParams(mTextValueParams);
            saleValue.setPadding(0, 0, mTextMiddle, 0);
            saleValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            saleValue.setTextSize(16f);

            saleValue.setSingleLine();
            saleValue.setText(mApPayInfo.getDiscountTitle());
            // The discount value uses a fixed colour, not one of the theme colours.
            saleValue.setTextColor(Color.parseColor("#fd2f4f"));

            llDiscount.addView(saleValue);

            detailLinearLayout.addView(llDiscount);

            View topViewTwo = new View(APPayActivity.this);
            topViewTwo.setLayoutParams(topViewOneParams);
            try {
                topViewTwo.setBackgroundColor(Color.parseColor(mLineColor));
            } catch (Exception e) {
                topViewTwo.setBackgroundColor(Color.parseColor("#E0E0E0"));
            }

            detailLinearLayout.addView(topViewTwo);

        }
        // 金额。。。。。
        LinearLayout leMoneyinearLayout = new LinearLayout(APPayActivity.this);
        leMoneyinearLayout.setLayoutParams(textWH);
        leMoneyinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        try {
            leMoneyinearLayout.setBackgroundColor(Color.parseColor(mDetailBackgroundColor));
        } catch (Exception e) {
            leMoneyinearLayout.setBackgroundColor(Color.WHITE);
        }

        TextView moneyText = new TextView(APPayActivity.this);
        moneyText.setLayoutParams(mTextParams);
        moneyText.setPadding(mTextMiddle, mTextMiddle, mTextMiddle, mTextMiddle);
        moneyText.setText("金额:");

        try {
            moneyText.setTextColor(Color.parseColor(mContentTextColor));
        } catch (Exception e) {
            moneyText.setTextColor(Color.parseColor("#333333"));
        }
        moneyText.setTextSize(16f);
        leMoneyinearLayout.addView(moneyText);

        moneyValue = new TextView(APPayActivity.this);
        moneyValue.setLayoutParams(mTextValueParams);
        moneyValue.setPadding(0, 0, mTextMiddle, 0);
        moneyValue.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        try {
            moneyValue.setTextColor(Color.parseColor(mMoneyTotalTextColor));
        } catch (Exception e) {
            // Falls back to red, unlike the other value texts, which fall back to #333333.
            moneyValue.setTextColor(Color.RED);
        }
        moneyValue.setTextSize(16f);
        leMoneyinearLayout.addView(moneyValue);

        detailLinearLayout.addView(leMoneyinearLayout);

        View topViewThe = new View(APPayActivity.this);

        topViewThe.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenUtil
                .dp2px(APPayActivity.this, 1)));
        try {
            topViewThe.setBackgroundColor(Color.parseColor(mLineColor));
        } catch (Exception e) {
            topViewThe.setBackgroundColor(Color.parseColor("#E0E0E0"));
        }
        detailLinearLayout.addView(topViewThe);

        detailLayout.addView(detailLinearLayout);
        // The detail block goes into mllLayouyButtom, so it shows and hides together with the
        // payment rows.
        mllLayouyButtom.addView(detailLayout);

        TextView payTypeText = new TextView(APPayActivity.this);
        LinearLayout.LayoutParams payTypeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        payTypeParams.setMargins(DimenUtil.dp2px(APPayActivity.this, 18), 0, mTextMagin, mTextMagin);
        payTypeText.setLayoutParams(payTypeParams);
        payTypeText.setText("支付方式");
        try {
            payTypeText.setTextColor(Color.parseColor(mPayBackgroundColor));
        } catch (Exception e) {
            payTypeText.setTextColor(Color.parseColor("#999999"));
        }

        payTypeText.setTextSize(16f);

        mllLayouyButtom.addView(payTypeText);

        // 三个支付按钮。支付宝，微信。明星币。

        // 支付按钮圆角边框 弧度
        int roundPayButtom = DimenUtil.dp2px(APPayActivity.this, 8);
        GradientDrawable gradientDrawable = new GradientDrawable();

        try {
            gradientDrawable.setColor(Color.parseColor(mDetailBackgroundColor));
        } catch (Exception e) {
            gradientDrawable.setColor(Color.WHITE);
        }
        gradientDrawable.setCornerRadius(roundPayButtom);

        try {

            gradientDrawable.setStroke(DimenUtil.dp2px(APPayActivity.this, 1), Color.parseColor(mLineColor));
        } catch (Exception e) {
            gradientDrawable.setStroke(DimenUtil.dp2px(APPayActivity.this, 1), Color.parseColor("#E0E0E0"));
        }

        int middleH = DimenUtil.dp2px(APPayActivity.this, 10);
        int middleBigH = DimenUtil.dp2px(APPayActivity.this, 20);
        // All three payment rows share this 50dp-high, full-width LayoutParams.
        LinearLayout.LayoutParams payLayoutWidth = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DimenUtil.dp2px(APPayActivity.this, 50));

        // With 0 width and weights 1, 4 and 1, the icon, label and arrow split the width left
        // after their margins. For example, 300px free space gives 50px, 200px and 50px.
        LinearLayout.LayoutParams payLayoutSmallIcon = new LinearLayout.LayoutParams(0,
                DimenUtil.dp2px(APPayActivity.this, 30), 1);

        payLayoutSmallIcon.setMargins(DimenUtil.dp2px(APPayActivity.this, 5), 0, 0, 0);

        LinearLayout.LayoutParams payLayoutSmallText = new LinearLayout.LayoutParams(0,
                DimenUtil.dp2px(APPayActivity.this, 40), 4);
        LinearLayout.LayoutParams payLayoutSamllImage = new LinearLayout.LayoutParams(0,
                DimenUtil.dp2px(APPayActivity.this, 20), 1);
        payLayoutSamllImage.setMargins(DimenUtil.dp2px(APPayActivity.this, 10), 0, 0, 0);

        /* 支付宝。。。。 */
        mllAlipay = new LinearLayout(APPayActivity.this);
        mllAlipay.setLayoutParams(payLayoutWidth);

        mllAlipay.setOrientation(LinearLayout.HORIZONTAL);
        mllAlipay.setGravity(Gravity.CENTER_VERTICAL);

        ImageView aliPayImage = new ImageView(APPayActivity.this);
        aliPayImage.setLayoutParams(payLayoutSmallIcon);
        aliPayImage
                .setImageBitmap(ResourceManage.getDrawable(APPayActivity.this, "pay_alipay_icon.png"));

        mllAlipay.addView(aliPayImage);

        TextView alipayText = new TextView(APPayActivity.this);
        alipayText.setLayoutParams(payLayoutSmallText);
        alipayText.setGravity(Gravity.CENTER_VERTICAL);
        try {
            alipayText.setTextColor(Color.parseColor(mContentTextColor));
        } catch (Exception e) {
            alipayText.setTextColor(Color.parseColor("#333333"));
        }
        alipayText.setText("支付宝支付");
        alipayText.setTextSize(18f);
        mllAlipay.addView(alipayText);

        ImageView alipayImage = new ImageView(APPayActivity.this);
        alipayImage.setLayoutParams(payLayoutSamllImage);
        alipayImage
                .setImageBitmap(ResourceManage.getDrawable(APPayActivity.this, "select_to_paytype.png"));
        mllAlipay.addView(alipayImage);
        mllLayouyButtom.addView(mllAlipay);

        // 支付宝按钮，与微信之间的隔闭的view
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DimenUtil.dp2px(APPayActivity.this, 8));
        View topViewOneBK = new View(APPayActivity.this);
        topViewOneBK.setLayoutParams(params);

        mllLayouyButtom.addView(topViewOneBK);

        /* 微信。。 */
        mllWftpay = new LinearLayout(APPayActivity.this);
        mllWftpay.setLayoutParams(payLayoutWidth);
        mllWftpay.setOrientation(LinearLayout.HORIZONTAL);
        mllWftpay.setGravity(Gravity.CENTER_VERTICAL);

        ImageView wxPayImage = new ImageView(APPayActivity.this);
        wxPayImage.setLayoutParams(payLayoutSmallIcon);
        wxPayImage.setImageBitmap(ResourceManage.getDrawable(APPayActivity.this, "pay_wechat_icon.png"));

        mllWftpay.addView(wxPayImage);

        TextView wxpayText = new TextView(APPayActivity.this);
        wxpayText.setLayoutParams(payLayoutSmallText);
        wxpayText.setText("微信支付");

        try {
            wxpayText.setTextColor(Color.parseColor(mContentTextColor));
        } catch (Exception e) {
            wxpayText.setTextColor(Color.parseColor("#333333"));
        }

        wxpayText.setTextSize(18f);
        wxpayText.setGravity(Gravity.CENTER_VERTICAL);
        mllWftpay.addView(wxpayText);

        ImageView wxImage = new ImageView(APPayActivity.this);
        wxImage.setLayoutParams(payLayoutSamllImage);
        wxImage
                .setImageBitmap(ResourceManage.getDrawable(APPayActivity.this, "select_to_paytype.png"));
        mllWftpay.addView(wxImage);
        mllLayouyButtom.addView(mllWftpay);

        View topViewOneBBK = new View(APPayActivity.this);
        topViewOneBBK.setLayoutParams(params);

        mllLayouyButtom.addView(topViewOneBBK);

        /* 明星币支付..... */
        mllAipaipay = new LinearLayout(APPayActivity.this);
        mllAipaipay.setLayoutParams(payLayoutWidth);
        mllAipaipay.setOrientation(LinearLayout.HORIZONTAL);
        mllAipaipay.setGravity(Gravity.CENTER_VERTICAL);

        privetixLogo = new ImageView(APPayActivity.this);
        privetixLogo.setLayoutParams(payLayoutSmallIcon);
        privetixLogo
                .setImageBitmap(ResourceManage.getDrawable(APPayActivity.this, "pay_privetix_icon.png"));
        mllAipaipay.addView(privetixLogo);

        privetixText = new TextView(APPayActivity.this);
        privetixText.setLayoutParams(payLayoutSmallText);
        privetixText.setText("明星币支付");
        try {
            privetixText.setTextColor(Color.parseColor(mContentTextColor));
        } catch (Exception e) {
            privetixText.setTextColor(Color.parseColor("#333333"));
        }
        privetixText.setTextSize(18f);
        privetixText.setGravity(Gravity.CENTER_VERTICAL);
        mllAipaipay.addView(privetixText);

        ImageView privetixImage = new ImageView(APPayActivity.this);
        privetixImage.setLayoutParams(payLayoutSamllImage);
        privetixImage.setImageBitmap(ResourceManage
                .getDrawable(APPayActivity.this, "select_to_paytype.png"));
        mllAipaipay.addView(privetixImage);
        mllLayouyButtom.addView(mllAipaipay);

        // The ScrollView, not layoutRoot, becomes the window content.
        setContentView(scrollView);

    }

    /**
     * Holds the latest recorded failure. setPayResultFail writes into it, and finishResult reads
     * it when the user leaves by back or cancel. Each new failure overwrites the extras of the
     * previous one.
     */
    private Intent mFailIntent = new Intent();

    /**
     * One callback instance is shared by all APPayMoudle calls. Success finishes at once. Failure
     * re-enables the three rows, shows the message and records it without finishing, so another
     * method can be tried. Cancel re-enables only the Alipay row.
     */
    private APPayCallback callback = new APPayCallback() {

        @Override
        public void paySuccess(APPayType type) {
            dismissDialog();
            setPayResultSuc(type);

        }

        @Override
        public void payFail(int errorCode, String errorDetail, APPayType payType) {
            mllAlipay.setEnabled(true);
            mllWftpay.setEnabled(true);
            mllAipaipay.setEnabled(true);
            dismissDialog();
            UpdateUiThread(errorDetail, false);
            setPayResultFail(errorCode, errorDetail, payType, false);
        }

        @Override
        public void payCancel() {
            dismissDialog();
            mllAlipay.setEnabled(true);
        }
    };

    /**
     * With isFinish true the failure is returned and the activity closes at once. Otherwise it
     * waits in mFailIntent for finishResult. For example, (2011, "未支付", WX_WFT, false) keeps the
     * screen open, and a later back press returns type -1 with errorCode 2011.
     */
    private void setPayResultFail(int errorCode, String errorDetail, APPayType payType, boolean isFinish) {
        mFailIntent.putExtra("type", -1);
        mFailIntent.putExtra("errorCode", errorCode);
        mFailIntent.putExtra("errorDetail", errorDetail);
        mFailIntent.putExtra("payType", payType);
        if (isFinish) {
            setResult(RESULT_OK, mFailIntent);
            finish();
        }

    }

    /**
     * Uses a new Intent, so a success result never carries extras from earlier failures in
     * mFailIntent.
     */
    private void setPayResultSuc(APPayType payType) {
        Intent intent = new Intent();
        intent.putExtra("type", 0);
        intent.putExtra("payType", payType);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setPayResultCancel() {
        Toast toast = Toast.makeText(APPayActivity.this, "取消支付", Toast.LENGTH_LONG);
        toast.show();
    }

    private void showNetworkUnable() {
        Toast toast = Toast.makeText(APPayActivity.this, "网络不可用，请检查网络设置", Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Reached when a payment activity returns. The WeChat row is re-enabled and the dialog closed
     * before the data check. requestCode is not checked. Null data records nothing. A "resultCode"
     * extra equal to "success" in any letter case finishes with WX_WFT success; anything else
     * records failure 2011 and keeps the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dismissDialog();
        mllWftpay.setEnabled(true);
        if (data == null) {
            return;
        }
        // resultCode 为 success 表示支付成功，否则按未支付处理
        String reasonCode = data.getStringExtra("resultCode");
        if (!TextUtils.isEmpty(reasonCode) && reasonCode.equalsIgnoreCase("success")) {
            setPayResultSuc(APPayType.WX_WFT);
        } else {
            setPayResultFail(2011, "未支付", APPayType.WX_WFT, false);

        }

    }

    /**
     * finishResult runs before super, because the result has to be set before the activity
     * finishes in order to reach the caller.
     */
    @Override
    public void onBackPressed() {
        finishResult();

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The back button in the title bar leaves the same way as the system back key: it sets the
        // result from finishResult, then finishes.
        if (v == mBackrelativeLayout) {
            // 取消支付，
            if (!isCancelClick) {
                isCancelClick = true;
            }
            finishResult();
            finish();
        } else if (v == mllAlipay) {
            if (!NetworkUtil.isNetworkAvailable(APPayActivity.this)) {
                showNetworkUnable();
                return;
            }
            mllAlipay.setEnabled(false);
            mDialog = ProgressDialog.show(this, null, "正在支付...");
            APPayMoudle.payToThird(APPayActivity.this, mApPayInfo, 20, callback);
        } else if (v == mllWftpay) {
            if (!NetworkUtil.isNetworkAvailable(APPayActivity.this)) {
                showNetworkUnable();
                return;
            }
            // Only the WeChat dialog can be closed with the back key. The row is disabled until
            // onActivityResult, onResume, the receiver's cancel branch or callback.payFail enables
            // it again.
            mDialog = ProgressDialog.show(this, null, "正在支付...");
            mDialog.setCancelable(true);
            mllWftpay.setEnabled(false);
            if (isWFTPay) {
                APPayMoudle.payToThird(this, mApPayInfo, 71, callback);
            } else {
                APPayMoudle.payToThird(this, mApPayInfo, 70, callback);
            }
        } else if (v == mllAipaipay) {
            if (!NetworkUtil.isNetworkAvailable(APPayActivity.this)) {
                showNetworkUnable();
                return;
            }

            // isLessPrivetixBi comes from the PAY_MONEY message. While it is true the tap shows a
            // toast and no payment starts.
            if (isLessPrivetixBi) {
                Toast.makeText(this, "明星币不足", Toast.LENGTH_LONG).show();
            } else {
                mllAipaipay.setEnabled(false);
                getAPBPayResult();
            }
        } else if (v == llDiscount) {
            // The host app's discount callback is optional. The chosen discount comes back through
            // the onSaleChange listener registered in onCreate.
            if (APPayController.getInstance().getDiscountCallBack() != null) {
                APPayController.getInstance().getDiscountCallBack().onSelectDiscount();
            }

        }
    }

    /**
     * APPayController calls this with the discount the user picked, and the activity copies its
     * title into saleValue.
     */
    public interface onSaleChange {
        public void onChange(DiscountInfo saleName);

    }

    /**
     * requestWindowFeature must come before initUI's setContentView, or Android rejects it.
     * getIntentData supplies what initUI reads, initUI creates what doUI wires, and getOrderDetail
     * runs last because its callbacks update those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getIntentData();
        initUI();
        doUI();
        getOrderDetail();
        APPayController.getInstance().setOnSaleChange(new onSaleChange() {

            @Override
            public void onChange(DiscountInfo saleName) {
                // A null selection leaves the current discount text unchanged.
                if (saleName != null) {
                    saleValue.setText(saleName.getDiscountTitle());
                }

            }
        });

    }

    /**
     * Removing queued messages stops the handler from touching views after destruction, for
     * example when the order detail reply arrives after the user has already left.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        dismissDialog();

        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }

    }

    /**
     * Clears the controller's listener while the activity is not in the foreground, so discount
     * changes made during that time are not applied here.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissDialog();
        APPayController.getInstance().setOnSaleChange(null);
    }

    /**
     * Re-enables the Alipay and WeChat rows, which were disabled on tap, when the user comes back
     * from a payment app. The coin row is not re-enabled here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        dismissDialog();
        mllAlipay.setEnabled(true);
        mllWftpay.setEnabled(true);
    }

    /**
     * Receives the native WeChat result broadcast. Code 0 finishes with success. Code -2
     * re-enables the row and records a cancel without finishing. Any other code records a failure
     * and finishes at once, so -1 returns type -1 with errorCode -1.
     */
    private class WxNativePayReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("action_basic_wx_native_pay_result".equals(intent.getAction())) {
                // A broadcast without the code extra gets the default 1, which falls into the
                // failure branch and closes the activity.
                int wxPayCode = intent.getIntExtra("wx_native_pay_result_code", 1);
                if (wxPayCode == 0) {
                    setPayResultSuc(APPayType.WX_Native);
                } else if (wxPayCode == -2) {
                    mllWftpay.setEnabled(true);
                    dismissDialog();
                    setPayResultFail(-2, "取消支付", APPayType.WX_Native, false);
                } else {
                    setPayResultFail(wxPayCode, "支付失败", APPayType.WX_Native, true);
                }

            }

        }

    }

}

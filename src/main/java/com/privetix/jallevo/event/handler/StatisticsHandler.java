/*
 * Routes statistics events to analytics channels. Click and logger events become
 * DataStatisticsEvent posts on EventBus2, with action "1" or "2" and the current time in
 * milliseconds as the id. Opening the app sets the MobclickAgent session length. The three success
 * events send an ad click to ApMobileSDK, with parameters built by buildAdParams from the event's
 * Bundle. The injected fields are filled through StatisticsHandlerMembersInjector before execute
 * runs.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;
import android.os.Bundle;

import com.privetix.aprsdk.ApMobileSDK;
import com.privetix.common.event.EventBus2;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.util.DeviceInfo;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.LoggerParam;
import com.privetix.protocol.jallevo.data.StatisticsData;
import com.privetix.protocol.jallevo.event.DataStatisticsEvent;
import com.privetix.system.manager.statistics.StatisticsManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class StatisticsHandler extends BaseCommand {

    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    @Inject
    StatisticsManager statisticsManager;

    @Inject
    HttpRequestClient client;

    @Inject
    RequestParamsFactory factory;

    @Inject
    Account account;

    /**
     * Fixed ad ids, each passed as the first argument to advclickEvent for its success event.
     */
    private static final String RECORD_SUCCESS_AD_ID = "10030000081";
    private static final String EXPORT_SUCCESS_AD_ID = "10030000082";
    private static final String PUBLISH_SUCCESS_AD_ID = "10030000083";

    /**
     * Returns null only for a null bundle, and the caller then skips the report. Missing keys
     * default to 0 and the empty string, a null bid becomes "", and duration is sent as text. For
     * example, duration 12, vid "abc" and no bid give {"videoid":"abc","bid":"","duration":"12"}.
     * A JSONException is swallowed, so the object may hold only the fields put before the failure.
     */
    private JSONObject buildAdParams(Bundle data) {
        if (null == data) {
            return null;
        }

        int duration = data.getInt("duration", 0);
        String vid = data.getString("vid", "");
        JSONObject ret = new JSONObject();
        try {
            ret.put("videoid", vid);
            if (account.getBid() == null) {
                ret.put("bid", "");
            } else {
                ret.put("bid", account.getBid());
            }

            ret.put("duration", duration+"");
        } catch (JSONException e) {
        }

        return ret;
    }

    @Override
    protected void execute() {
        StatisticsEvent e = (StatisticsEvent) event;

        if ("onStatisticsEvent".equals(e.getType())) {
            String action = "1";
            // The event data is cast to String and used as the click code, with an empty detail.
            StatisticsData statisticsData = new StatisticsData(action, (String) e.getData(), "");
            String aruid = String.valueOf(System.currentTimeMillis());
            EventBus2.post(new DataStatisticsEvent("", aruid, statisticsData));
            if (DeviceInfo.isJallevo(JallevoApplication.getInstance())) {
                // Clicks also go to ApMobileSDK, but only when DeviceInfo.isJallevo holds.
                ApMobileSDK.newInstance().clickEvent((String) e.getData());
            }
        } else if ("openStatisticsEvent".equals(e.getType())) {

            if (DeviceInfo.isJallevo(context)) {
                //设置保持用户session的时间，以毫秒为单位
                Date now = new Date();
                Calendar calendar = new GregorianCalendar();
                calendar.setTime(now);
                // Setting the hour to 24 on the lenient calendar rolls it to midnight at the start
                // of the next day, so the session lasts until then. At 22:30 the gap is 1.5 hours,
                // or 5,400,000 ms.
                calendar.set(Calendar.HOUR_OF_DAY,24);//时
                calendar.set(Calendar.MINUTE,0);//分
                calendar.set(Calendar.SECOND,0);
                calendar.set(Calendar.MILLISECOND,0);
                //用户活跃时间设为活动到当天24点的时间差
                long active=calendar.getTimeInMillis()-System.currentTimeMillis();
                MobclickAgent.setSessionContinueMillis(active);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            }

        } else if ("onLoggerEvent".equals(e.getType())) {
            // The data is cast to LoggerParam; its code and detail become the statistics fields.
            LoggerParam param = (LoggerParam) e.getData();
            String action = "2";
            StatisticsData statisticsData = new StatisticsData(action, param.code, param.detail);
            String aruid = String.valueOf(System.currentTimeMillis());
            EventBus2.post(new DataStatisticsEvent("", aruid, statisticsData));
        } else if ("export_success".equals(e.getType())) {

            JSONObject param = buildAdParams((Bundle) e.getData());
            if (param == null) {
                return;
            }

            ApMobileSDK.getInstance().advclickEvent(EXPORT_SUCCESS_AD_ID, param.toString());

        } else if ("publish_success".equals(e.getType())) {

            JSONObject param = buildAdParams((Bundle) e.getData());
            if (param == null) {
                return;
            }

            ApMobileSDK.getInstance().advclickEvent(PUBLISH_SUCCESS_AD_ID, param.toString());

        } else if ("record_success".equals(e.getType())) {
            JSONObject param = buildAdParams((Bundle) e.getData());
            if (param == null) {
                return;
            }

            ApMobileSDK.getInstance().advclickEvent(RECORD_SUCCESS_AD_ID, param.toString());
        }
    }

    @Override
    protected void inject() {
        taskComponent.inject(this);
    }

}

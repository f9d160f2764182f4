package com.privetix.jallevo.presentation.activity;
public class DashboardActivity extends android.app.Activity { public static boolean add3DayVip; }

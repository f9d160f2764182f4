package com.privetix.jallevo.presentation.activity;
public class DashboardActivityV2 extends android.app.Activity {}

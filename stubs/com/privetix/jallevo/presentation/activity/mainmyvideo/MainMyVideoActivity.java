package com.privetix.jallevo.presentation.activity.mainmyvideo;
public class MainMyVideoActivity extends android.app.Activity {}

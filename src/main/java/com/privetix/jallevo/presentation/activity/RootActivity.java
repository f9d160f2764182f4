package com.privetix.jallevo.presentation.activity;
public class RootActivity extends android.app.Activity {}

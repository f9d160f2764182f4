package com.privetix.jallevo.presentation.activity;
public class EditStoryV3Activity extends android.app.Activity {}

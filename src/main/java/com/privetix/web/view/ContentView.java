package com.privetix.web.view;

/**
 * 页面的内容显示模块
 */
public interface ContentView extends BaseView {

}

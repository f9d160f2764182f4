/*
 * Holds action bar settings: a title plus ordered left and right button lists, where each button
 * is a map from string keys to values. It is a plain bean; the setters store the given lists as
 * they are, with no copying or null checks.
 */
package com.privetix.web.bridge;

import java.util.List;
import java.util.Map;

/**
 * ActionBar配置的参数实体
 */
public class ActionBarParams {
    /* 标题 */
    private String title;
    /*左边按钮的一个或者多个，有序的， 从0开始*/
    private List<Map<String, Object>> leftBtn;
    /*右边按钮的一个或者多个，有序的， 从0开始*/
    private List<Map<String, Object>> rightBtn;

    public List<Map<String, Object>> getLeftBtn() {
        return leftBtn;
    }

    public void setLeftBtn(List<Map<String, Object>> leftBtn) {
        this.leftBtn = leftBtn;
    }

    public List<Map<String, Object>> getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(List<Map<String, Object>> rightBtn) {
        this.rightBtn = rightBtn;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

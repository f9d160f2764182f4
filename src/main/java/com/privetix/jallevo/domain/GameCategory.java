package com.privetix.jallevo.domain;

/**
 * A game category a video is published under: its id (data) and its name (lable).
 */
public class GameCategory {

    public int data;

    public String lable;

    public GameCategory(int data, String lable) {
        this.data = data;
        this.lable = lable;
    }
}

/*
 * Serializable article record with public title, description, image and link fields; the
 * three-argument constructor leaves des null, so readers must handle a missing description.
 */
package com.zenrelin.icon.entity;

import java.io.Serializable;

public class ArticleModel implements Serializable {

    public  String title;

    public  String des;

    public String img1;

    public  String url;

    public ArticleModel(String title, String img1, String url) {
        this.title = title;
        this.img1 = img1;
        this.url = url;
    }

    public ArticleModel(String title, String des, String img1, String url) {
        this.title = title;
        this.des = des;
        this.img1 = img1;
        this.url = url;
    }
}

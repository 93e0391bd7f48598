/*
 * Database row for LitePal holding a public image string and a title.
 */
package com.zenrelin.icon.entity;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {

    public  String image;

    public String title;

    public DataModel() {
    }
}

/*
 * LitePal database row of nine public string fields, among them sysId, title and score, so even
 * score is stored as text.
 */
package com.zenrelin.icon.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {

    public String yunyingshang;
    public String image;
    public String biaoqian;
    public String huamian;
    public String sysId;
    public String title;
    public String renqi;
    public String score;
    public String type;

    public YouxiModel() {
    }
}

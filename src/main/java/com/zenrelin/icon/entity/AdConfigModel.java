/*
 * Carries a status code, a message, two integer flags and a string-to-string map through plain
 * getters and setters, with constants for the code values; nothing here checks or interprets the
 * fields.
 */
package com.zenrelin.icon.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * A freshly built instance has code 0, equal to ERRORCODE, until setCode is called, so an
     * unset response reads as an error rather than as success.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;
    /**
     * code
     * 状态码 200表示成功 0:表示错误，错误信息看msg字段
     */
    private int code;

    /**
     * msg
     * 提示信息
     */
    private String msg;

    /**
     * 1可去掉广告和假期标识
     */
    private int closeAd;

    /**
     * 上架标识(vacation)
     * <p>
     * 1：去掉
     */
    private int vacation;

    /**
     * 通用字段
     */
    private Map<String,String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String,String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String,String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }
}

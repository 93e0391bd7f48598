/*
 * Keeps the server base address and the relative endpoint paths as string constants; baseUrl ends
 * with a slash and no path starts with one, so joining the two gives exactly one separator.
 */
package com.zenrelin.icon.entity;

public class ApiConfig {
    //baseUrl
    public static final String baseUrl = "https://203.0.113.10/m/";
    //Url
    public static final  String login = "api/dologin";//登录接口
    public static final  String register = "api/doRegister";//注册接口
    public static final  String modifyVip = "api/updateVip";//修改vip时间接口
    public static final  String modifyPw = "api/updatePsw";//修改密码接口
    public static final  String delAccount = "api/delAccount";//注销账号
    public static final  String queryConfigByKey= "api/queryConfigByKey";//查询广告配置接口
    public static final  String queryVipPriceByKey= "api/queryVipPriceByKey";//查询价格配置

}

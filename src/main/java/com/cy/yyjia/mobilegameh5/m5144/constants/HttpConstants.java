/*
 * Builds each endpoint address once, when the class is first loaded, by joining Globals.API_URL,
 * an api.php or index.php script with its ac query, and the Globals.API_Version and
 * Globals.API_From suffixes. Because these are static final fields computed at initialization,
 * they keep whatever Globals.API_URL held at that moment. Globals.API_URL therefore has to be
 * assigned before any code touches this class, or every address starts with an empty base. With a
 * base B, URL_LOGIN is B + "api.php?ac=login&apiVersion=1&apiType=app". Some entries also carry an
 * op value, such as ac=user&op=address. SIGN_KEY, unlike the addresses, is not final.
 */
package com.cy.yyjia.mobilegameh5.m5144.constants;

/**
 * 请求网络的URL
 *
 */
public class HttpConstants {
    //签名密钥
    public static String SIGN_KEY = "123";
    /**
     * Unlike every other address here, SITE_HELP_ABOUT_US is a complete literal, not built from
     * Globals.API_URL, so it stays the same whatever base is set.
     */
    public static final String SITE_HELP_ABOUT_US = "http://m.h5games.example/help/aboutus.htm";

    /**
     * 应用的版本信息
     */
    public static final String URL_VERSION = Globals.API_URL + "api.php?ac=version"+Globals.API_Version+Globals.API_From;
    /**
     * 注册前获取验证码
     */
    public static final String URL_GET_CODE = Globals.API_URL + "api.php?ac=captcha"+Globals.API_Version+Globals.API_From;
    /**
     * 注册
     */
    public static final String URL_REGISTER = Globals.API_URL + "api.php?ac=register"+Globals.API_Version+Globals.API_From;
    /**
     * 登录
     */
    public static final String URL_LOGIN = Globals.API_URL + "api.php?ac=login"+Globals.API_Version+Globals.API_From;
    /**
     * 重置密码
     */
    public static final String URL_RESET_PASSWORD = Globals.API_URL + "api.php?ac=forget"+Globals.API_Version+Globals.API_From;
    /**
     * 游戏分类
     */
    public static final String URL_GET_GAME_CATAGORY = Globals.API_URL + "api.php?ac=gamecatagory"+Globals.API_Version+Globals.API_From;
    /**
     * 游戏列表
     */
    public static final String URL_GET_GAME_LIST = Globals.API_URL + "api.php?ac=gamelist"+Globals.API_Version+Globals.API_From;

    /**
     * 开服信息
     */
    public static final String URL_GET_OPEN_GAME_LIST = Globals.API_URL + "api.php?ac=opengame"+Globals.API_Version+Globals.API_From;

    /**
     * 开服游戏的开服或预约的接口
     */
    public static final String URL_GET_ORDER_GAME = Globals.API_URL + "api.php?ac=gameorder"+Globals.API_Version+Globals.API_From;
    /**
     * 游戏详情
     */
    public static final String URL_GET_GAME_DETAIL = Globals.API_URL + "api.php?ac=game"+Globals.API_Version+Globals.API_From;
    /**
     * 新闻分类
     */
    public static final String URL_GET_NEWS_CATAGORY = Globals.API_URL + "api.php?ac=newscatagory"+Globals.API_Version+Globals.API_From;
    /**
     * 新闻
     */
    public static final String URL_GET_NEWS =Globals.API_URL + "api.php?ac=news"+Globals.API_Version+Globals.API_From;
    /**
     * 专题
     */
    public static final String URL_GET_SUBJECT = Globals.API_URL + "api.php?ac=subject"+Globals.API_Version+Globals.API_From;
    /**
     * 客服
     */
    public static final String URL_GET_SERVICE = Globals.API_URL + "api.php?ac=service"+Globals.API_Version+Globals.API_From;
    /**
     * 网站帮助
     */
    public static final String URL_GET_SITEHELP = Globals.API_URL + "api.php?ac=sitehelp"+Globals.API_Version+Globals.API_From;
    /**
     * 个人账户信息
     */
    public static final String URL_GET_ACCOUNT_INFO = Globals.API_URL + "api.php?ac=account"+Globals.API_Version+Globals.API_From;
    /**
     * 出售小号
     */
    public static final String URL_GET_SALE_SUBSIDIARY = Globals.API_URL + "api.php?ac=sellaccount"+Globals.API_Version+Globals.API_From;
    /**
     * 游戏礼包
     */
    public static final String URL_GET_GIFT_LIST = Globals.API_URL + "api.php?ac=gift"+Globals.API_Version+Globals.API_From;
    /**
     * banner
     */
    public static final String URL_GET_BANNER = Globals.API_URL + "api.php?ac=ads"+Globals.API_Version+Globals.API_From;
    /**
     * 我的
     */
    public static final String URL_GET_MY =  Globals.API_URL + "api.php?ac=my"+Globals.API_Version+Globals.API_From;
    /**
     * 用户信息
     */
    public static final String URL_GET_USERINFO =  Globals.API_URL + "api.php?ac=user"+Globals.API_Version+Globals.API_From;
    /**
     * 在线客服
     */
    public static final String URL_GET_CONTACT = Globals.API_URL + "api.php?ac=contact"+Globals.API_Version+Globals.API_From;
    /**
     * 搜索
     */
    public static final String URL_GET_SEARCH = Globals.API_URL + "api.php?ac=search"+Globals.API_Version+Globals.API_From;
    /**
     * 余额
     */
    public static final String URL_GET_WALLET = Globals.API_URL + "index.php?ac=wallet"+Globals.API_Version+Globals.API_From;

    /**
     * 消息
     */
    public static final String URL_GET_MESSAGE = Globals.API_URL + "index.php?ac=message"+Globals.API_Version+Globals.API_From;
    /**
     * 转游说明
     */
    public static final String URL_GET_TURNGAME = Globals.API_URL + "index.php?ac=help&op=zhuanyoushuoming"+Globals.API_Version+Globals.API_From;
    /**
     * 游戏币充值
     */
    public static final String URL_GET_PAYMENT = Globals.API_URL + "api.php?ac=payment"+Globals.API_Version+Globals.API_From;

    /**
     * 签到
     */
    public static final String URL_TASK_USER_CHECK = Globals.API_URL + "api.php?ac=sign"+Globals.API_Version+Globals.API_From;

    /**
     * 用户任务
     */
    public static final String URL_TASK_USER_TASK = Globals.API_URL + "api.php?ac=credit"+Globals.API_Version+Globals.API_From;

    /**
     * 用户任务商品接口
     */
    public static final String URL_TASK_MALL_GOODS = Globals.API_URL + "api.php?ac=mallgoods"+Globals.API_Version+Globals.API_From;

    /**
     * 商品兑换记录
     */
    public static final String URL_TASK_GOODS_RECORD = Globals.API_URL + "api.php?ac=mallorder"+Globals.API_Version+Globals.API_From;
    /**
     * 查询积分记录
     */
    public static final String URL_GET_CREDIT_LOG = Globals.API_URL + "api.php?ac=creditlog"+Globals.API_Version+Globals.API_From;
    /**
     * 游戏内抵用卷
     */
    public static final String URL_GET_YHQ_LIST = Globals.API_URL + "api.php?ac=yhq"+Globals.API_Version+Globals.API_From;

    /**
     * 我的抵用卷
     */
    public static final String URL_GET_MY_YHQ_LIST = Globals.API_URL + "api.php?ac=myyhq"+Globals.API_Version+Globals.API_From;
    /**
     * 开服列表
     */
    public static final String URL_GET_OPENSERVER_LIST = Globals.API_URL + "api.php?ac=servicelist"+Globals.API_Version+Globals.API_From;

    /**
     * 交易
     */
    public static final String URL_GET_GAMETRANSACTION_LIST = Globals.API_URL + "api.php?ac=selllist"+Globals.API_Version+Globals.API_From;

    /**
     * 礼包分类列表
     */
    public static final String URL_GET_GIFT_CATEGORY_LIST = Globals.API_URL + "api.php?ac=giftcatagory"+Globals.API_Version+Globals.API_From;

    /**
     * 我的交易
     */
    public static final String URL_GET_MY_TRANSACTION = Globals.API_URL + "api.php?ac=mytrade"+Globals.API_Version+Globals.API_From;

    /**
     * 我的地址
     */
    public static final String URL_GET_MY_ADDRESS = Globals.API_URL + "api.php?ac=address"+Globals.API_Version+Globals.API_From;
    /**
     * 邀请明细
     */
    public static final String URL_GET_INVITATION_DETAIL = Globals.API_URL + "api.php?ac=invite"+Globals.API_Version+Globals.API_From;

    /**
     * 新游开测
     */
    public static final String URL_GET_NEWGAME_LIST = Globals.API_URL + "api.php?ac=gamenew"+Globals.API_Version+Globals.API_From;


    /**
     * 任务列表
     * credit
     */
    public static final String URL_GET_TASK_WEB_LIST = Globals.API_URL + "index.php?ac=credit"+Globals.API_Version+Globals.API_From;

    /**
     * 转盘
     * lottery
     */
    public static final String URL_GET_LOTTERY_WEB_LIST = Globals.API_URL + "index.php?ac=lottery"+Globals.API_Version+Globals.API_From;

    /**
     * 主页
     * index
     */
    public static final String URL_GET_HOME_WEB = Globals.API_URL + "index.php?ac=index"+Globals.API_Version+Globals.API_From;

    /**
     * 地址
     * user&op=address
     */
    public static final String URL_GET_ADDRESS = Globals.API_URL + "index.php?ac=user&op=address"+Globals.API_Version+Globals.API_From;

    /**
     * 绑定支付宝
     * user&op=bindzfb
     */
    public static final String URL_GET_BINDZFB = Globals.API_URL + "index.php?ac=user&op=bindzfb"+Globals.API_Version+Globals.API_From;

    /**
     * 提现页面
     * tixian
     */
    public static final String URL_GET_TIXIAN_URL = Globals.API_URL + "index.php?ac=tixian"+Globals.API_Version+Globals.API_From;

    /**
     * 检查token是否存在
     */
    public static final String URL_CHECKLOGIN = Globals.API_URL + "api.php?ac=checklogin"+Globals.API_Version+Globals.API_From;
}

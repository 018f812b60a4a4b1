/*
 * Holds fixed string values and int arrays of R.string ids, plus a nested KeyParams class of key
 * names. Every field is static, so nothing needs an instance. Each array lists its ids in display
 * order, so an index maps to the resource at that position; for example, index 1 of SORTS is
 * R.string.h5_game. SAVE_FILES_PATH is built once, when the class loads, from the external storage
 * root plus a fixed folder, and UNZIP_FILES_PATH nests a web2/ folder inside it. Counts such as
 * PER_PAGE and RECOM_PER_PAGE are kept as strings, not numbers.
 */
package com.cy.yyjia.mobilegameh5.m5144.constants;

import android.os.Environment;

import com.cy.yyjia.mobilegameh5.m5144.R;

/**
 * 常量类
 */
public class Constants {
    //游戏分类
    public static final String GAMEAPP = "gameapp";
    /**
     * Category values are plain lowercase strings, and equals comparisons against them are
     * case-sensitive, so a value has to match exactly.
     */
    public static final String GAMEH5 = "gameh5";
    public static final String GAMEWEB = "gameweb";
    public static final String ANDROID = "android";
    public static final String APP = "app";

    /**
     * INFO has the same value as KeyParams.INFO, both "info", so either field yields an equal
     * string.
     */
    public static final String ALL = "all";
    public static final String INFO = "info";
    public static final String ACCOUNT = "account";
    //排序
    public static final String ORDER_NEW = "new";
    /**
     * ORDER_NEW, ORDER_HOT and ORDER_RECOMMEND form one group of sort values; the single words
     * from ADD to MY that follow are separate values in the same lowercase form.
     */
    public static final String ORDER_HOT = "hot";
    public static final String ORDER_RECOMMEND = "recommend";
    public static final String ADD = "add";
    public static final String SELL = "sell";
    public static final String SEND = "send";
    public static final String EDIT = "edit";
    public static final String DELETE = "delete";
    public static final String PLAY = "play";
    public static final String READY = "ready";
    public static final String LIST = "list";
    public static final String DETAIL = "detail";
    public static final String FAVORITE = "favorite";
    /**
     * EMAIL equals KeyParams.EMAIL ("email"); PHONE has no same-valued key in KeyParams.
     */
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String MY = "my";

    public static final String ORDER_VIEWNUM = "viewnum";
    /**
     * ORDER is the plain value "order", while KeyParams.ORDER_TYPE is the separate key
     * "orderType".
     */
    public static final String ORDER = "order";
    public static final String TODAY = "today";
    public static final String ALREADY = "already";
    /**
     * CODE equals KeyParams.CODE; the verification-code purposes CODE_REG, CODE_LOGIN and
     * CODE_LOSTPASSWD are kept further down as separate values.
     */
    public static final String CODE = "code";
    public static final String RESET = "reset";
    public static final String GIFT = "gift";
    /**
     * SETINFO is the only value in this run with an uppercase letter, "setInfo"; because matching
     * is case-sensitive, it has to be used in exactly this form.
     */
    public static final String SETINFO = "setInfo";
    /**
     * IDCARD is all lowercase, "idcard", whereas KeyParams.ID_CARD and KeyParams.REGISTER_IDCARD
     * are "idCard", so they are different strings.
     */
    public static final String IDCARD = "idcard";
    public static final String TIME = "time";

    /**
     * The OPERATION_ values are kept exactly as these lowercase words; KeyParams.OPERATION
     * ("operation") is a separate key name.
     */
    public static final String OPERATION_YUGAO = "yugao";
    public static final String OPERATION_YUNYING = "yunying";
    public static final String OPERATION_FENGCE = "fengce";
    public static final String OPERATION_NEICE = "neice";
    public static final String OPERATION_GONGCE = "gongce";

    //悬浮窗菜单
    public static final String FLOAT_CUSTOMER_SERVICE = "float_customer_service";
    /**
     * Like FLOAT_CUSTOMER_SERVICE above, each float-menu value is its constant name in lowercase;
     * for example, FLOAT_PAY_LOG gives "float_pay_log".
     */
    public static final String FLOAT_GAME_GIFT = "float_game_gift";
    public static final String FLOAT_PAY_LOG = "float_pay_log";
    public static final String FLOAT_PERSONAL_CENTER = "float_personal_center";


    //网站帮助
    public static final String SITE_HELP_ABUOUT_US = "aboutus";//关于我们
    /**
     * Like the about-us entry above, these help values are short keys.
     * HttpConstants.SITE_HELP_ABOUT_US has a similar name but holds a full address, a different
     * kind of value.
     */
    public static final String SITE_HELP_PRIVACYPOLICY = "privacyPolicy";//隐私政策
    public static final String SITE_HELP_COOPERATION = "cooperation";//媒体合作
    public static final String SITE_HELP_AGREEMENT = "agreement";//免责声明
    public static final String SITE_HELP_PURCHASE_SUBSIDIARY = "purchaseSubsidiary";//账号买卖
    public static final String SITE_HELP_LINKUS = "linkus";//联系我们
    public static final String SITE_HELP_FEEDBACK = "feedback";//意见建议


    //每页数量
    public static final String PER_PAGE = "20";
    //推荐每页数量
    public static final String RECOM_PER_PAGE = "8";

    //验证码的注册
    public static final String CODE_REG = "reg";

    //验证码的登录
    public static final String CODE_LOGIN = "login";

    //验证码的忘记密码
    public static final String CODE_LOSTPASSWD = "lostPasswd";

    //APP渠道包名
    public static final String APP_CHANNEL_PREFIX = "CHANNEL";

    //APP FROMTYPE
    public static final String APP_FROMTYPE_PREFIX = "tgplatform";

    //微信qq联登
    public static final String QQ = "QQ";
    /**
     * QQ above is uppercase "QQ" while KeyParams.QQ is lowercase "qq", so the two are not
     * interchangeable; PASSWORD equals KeyParams.PASSWORD.
     */
    public static final String WEIXIN = "weixin";
    public static final String PASSWORD = "password";
    public static final String BROADCAST = "broadcast";

    //游戏列表排序类型
    public static final int[] SORTS ={
            R.string.mobile_game,//手游
            R.string.h5_game//H5游戏

    };
    //游戏列表开服类型
    public static final int[] OPEN_SERVER ={
            R.string.open_server_soon,//即将开服
            R.string.open_server_already//已开服

    };
    //游戏详情标题
    public static final int[] GAME_DETAIL_TAG ={
            R.string.game_detail,//游戏简介
            R.string.news,//新闻资讯
            R.string.game_message,//游戏消息
            R.string.transaction//我要交易

    };
    //游戏礼包领取
    public static final int[] GAME_GIFT_TAG ={
            R.string.my_gift_tag1,//可领取的礼包
            R.string.my_gift_tag2,//已领取的礼包
            R.string.my_gift_tag3//最近领取记录

    };
    //我的优惠卷
    public static final int[] MYCOUPON_TAG ={
            R.string.my_coupon_tag1,//不可用
            R.string.my_coupon_tag2,//可使用
            R.string.my_coupon_tag3//已领取

    };
    //子账号用户中心
    public static final int[] SUBSIDIARY_FRAGMENT ={
            R.string.new_sell_transaction,//新手指南
            R.string.my_transaction//我的交易

    };
    //用户中心的名称
    public static final int[] USER_CENTER_NAME ={
            R.string.my_gifts,//我的礼包
            R.string.my_collection,//我的收藏
            R.string.my_played,//我玩过的
            R.string.my_wallet,//我的钱包
            R.string.alt_account_management,//小号管理
            R.string.setting,//设置
            R.string.account_security,//账号安全
            R.string.customer_center,//客服中心

    };
    //购买小号列表排序类型
    public static final int[] USER_SUBSIDIARY ={
            R.string.purchase_the_subsidiary,//买号
            R.string.sale_the_subsidiary//卖号
    };

    //自定义排序
    public static final int[] CUSTOM_SORT ={
            R.string.sort,//排序
            R.string.open_server,//开服
            R.string.new_game,//新游
            R.string.order//按预约
    };



    //游戏积分记录
    public static final int[] USER_CREDIT_RECORD ={
            R.string.credit_reward,//每日奖励
            R.string.credit_gift,//参与礼包
            R.string.credit_goods//兑换商品

    };


    //游戏测试专区排序类型
    public static final int[] OPEN_TEST ={
            R.string.open_test_soon,//即将测试
            R.string.open_test_already//已开测

    };
    //账号交易
    public static final int[] ACCOUNT_TRANSACTION ={
            R.string.purchase_account,//买号
            R.string.sales_account,//出售小号
            R.string.deal_status//交易状态跟踪

    };
    //下载保存目录
    public static final String SAVE_FILES_PATH = Environment.getExternalStorageDirectory() + "/com.xiaoxiao.downloadZip/";
    //解压目录，在下载保存目录下的文件夹
    public static final String UNZIP_FILES_PATH = SAVE_FILES_PATH + "web2/";

    /**
     * KeyParams is a static nested class, so its fields are reached as Constants.KeyParams.X.
     * Inside it, simple names such as PER_PAGE, CODE, PASSWORD, QQ, EMAIL and INFO resolve to its
     * own fields, not the outer ones of the same name.
     */
    public static class KeyParams {
        public static final String TEL_AREA = "telArea";
        public static final String GAME_INFO = "gameInfo";
        /**
         * API_TYPE is the key also written into Globals.API_From as "&apiType=app", whose value
         * "app" equals Constants.APP.
         */
        public static final String API_TYPE = "apiType";
        public static final String FROM_TYPE = "fromType";
        public static final String CATE = "cate";
        public static final String TYPE = "type";
        public static final String ID = "id";
        public static final String GAME_ID = "gameId";
        public static final String TO = "to";
        public static final String NAME = "name";
        public static final String PARAMS = "params";
        public static final String DESCRIPTION = "description";
        public static final String MAC = "mac";
        public static final String IP = "ip";
        public static final String SCREEN = "screen";
        public static final String ANDROIDID = "androidid";
        public static final String IMSI = "imsi";
        public static final String IMEI = "imei";
        public static final String MANUFACTURER = "manufacturer";
        public static final String MODEL = "model";
        public static final String DEVICE = "device";
        public static final String OS_VERSION = "osversion";
        public static final String SECURITY = "security";
        public static final String PAGE = "page";
        /**
         * PER_PAGE here is the key "perPage", while Constants.PER_PAGE is the count "20"; the two
         * share a simple name but hold different things.
         */
        public static final String PER_PAGE = "perPage";
        public static final String USERNAME = "userName";
        public static final String NICKNAME = "nickName";
        public static final String UID = "uid";
        public static final String PASSWORD = "password";
        public static final String REAL_NAME = "realName";
        public static final String OLD_PASSWORD = "oldPassword";
        public static final String NEW_PASSWORD = "newPassword";
        public static final String CODE = "code";
        public static final String CODE_TYPE = "codeType";
        public static final String AVATAR = "avatar";
        public static final String USER_SEX = "userSex";
        public static final String QQ = "qq";
        public static final String CREDIT_ID = "creditId";
        public static final String DATELINE = "dateline";
        public static final String PIC = "pic";
        public static final String ICON = "icon";
        public static final String CONTACT = "contact";
        /**
         * CHANNEL_ID is only the key name. Globals.CHANNEL_ID, a mutable field with the same name,
         * holds a value that starts as "0".
         */
        public static final String CHANNEL_ID = "channelId";
        public static final String PRODUCT_NAME = "productName";
        public static final String OS_TYPE = "osType";
        /**
         * VERSION_CODE is a fixed key, while Globals.VERSION_CODE is a mutable value that starts
         * empty. GAME_VERSION_CODE below maps to "gameVersion", which differs from its field name.
         */
        public static final String VERSION_CODE = "versionCode";
        public static final String GAME_VERSION_CODE = "gameVersion";
        public static final String DEVELOPER_ID = "developerId";
        public static final String OPERATION = "operation";
        public static final String ACCOUNT_ID = "accountId";
        public static final String EMAIL = "email";
        public static final String TAG_ID = "tagId";
        public static final String STATUS = "status";
        /**
         * The value of SHOW_DISCOUNT is spelled with a double s, "showDisscount"; string matching
         * uses this literal, not the field name.
         */
        public static final String SHOW_DISCOUNT = "showDisscount";
        /**
         * CATAGORY_ID keeps the catagory spelling also found in HttpConstants actions such as
         * gamecatagory and giftcatagory.
         */
        public static final String CATAGORY_ID = "catagoryId";
        public static final String ADDRESSEE = "addressee";
        public static final String TEST = "test";
        public static final String ROLE_ID = "roleId";
        /**
         * TELEPHONE_CODE repeats TEL_AREA (both "telArea"), and REGISTER_REALNAME repeats
         * REAL_NAME, while REGISTER_IDCARD and ID_CARD repeat each other; either field of a pair
         * yields the same string.
         */
        public static final String TELEPHONE_CODE = "telArea";
        /**
         * TELEPGHONE is "telephone" while TELLPHONE further down is "tellphone", so these are two
         * different keys.
         */
        public static final String TELEPGHONE = "telephone";
        public static final String GAME_NAME = "gameName";
        public static final String GAME_PIC = "gamePic";

        public static final String USER_INFO = "userInfo";

        public static final String ORDER_TYPE = "orderType";
        public static final String COOKIES = "cookies";

        /**
         * VIEWNUM is "viewNum" with a capital N, unlike the sort value Constants.ORDER_VIEWNUM,
         * which is "viewnum".
         */
        public static final String VIEWNUM = "viewNum";
        public static final String ADDRESS = "address";
        public static final String TELLPHONE = "tellphone";
        public static final String SELECT_STR = "selectStr";
        public static final String OPENID = "openId";
        public static final String UNIONID = "unionId";
        public static final String PAYTYPE = "payType";
        public static final String ORDER_ID = "orderId";
        public static final String ORDER_STR = "orderStr";
        public static final String ROLE_LEVEL = "roleLevel";
        public static final String REGTYPE = "regType";
        public static final String REGISTER_REALNAME = "realName";
        public static final String REGISTER_IDCARD = "idCard";
        public static final String ID_CARD = "idCard";
        public static final String SERVER = "server";
        public static final String SERVICE = "service";
        public static final String INFO = "info";
        public static final String ROLE_NAME = "roleName";
        public static final String START_TIME = "startTime";
        public static final String END_TIME = "endTime";
        public static final String SUBTITLE = "subTitle";
        public static final String SHORT_DESC = "shortDesc";
        public static final String MOBILE_INFO = "mobileInfo";
        public static final String PLAY_NUM = "playNum";
        public static final String SELL_MONEY = "sellMoney";
        public static final String TITLE = "title";
        public static final String PLATFORMSTATUS = "platformStatus";
        /**
         * OP is "op", the same parameter name some HttpConstants addresses already carry inline,
         * as in ac=user&op=address.
         */
        public static final String OP = "op";
        public static final String CHECK_OLD = "checkOld";
    }
}

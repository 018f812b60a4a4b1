/*
 * Unlike a database, nothing here persists: TestServer.clear looks up a list field by its exact
 * name through reflection and empties it until the server's next reset, so renaming one of these
 * lists breaks any test that clears it by name.
 */
package com.cy.yyjia.mobilegameh5.m5144.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the platform's database: the records that ApiServer keeps in memory, read by Gson from
 * stubs/server/data.json. Fields named like the app's beans travel to the app as they are; numbers are strings.
 */
public class Data {
    // version 接口的 data：updateUrl, baseInfo, accountConfig（isUpdate 按请求的 versionCode 和最新版本比较得出）
    JsonObject init;
    String latestVersionCode = "0";
    List<User> users = new ArrayList<>();
    List<Game> games = new ArrayList<>();
    List<Server> servers = new ArrayList<>();
    List<Gift> gifts = new ArrayList<>();
    List<News> news = new ArrayList<>();
    List<Listing> listings = new ArrayList<>();
    List<CreditLog> creditLogs = new ArrayList<>();
    List<GoodsOrder> goodsOrders = new ArrayList<>();
    List<String> hotKeys = new ArrayList<>();

    static class User {
        // 仅服务端：登录名、密码、登录方式（account / weixin / QQ）、第三方 openId、收藏的游戏 id
        String userName = "";
        String password = "";
        String type = "account";
        String openId = "";
        List<String> favorites = new ArrayList<>();
        // UserInfo
        String uid = "";
        String nickName = "";
        String email = "";
        String telphone = "";
        String avatar = "";
        String money = "0.00";
        String tradeMoney = "0.00";
        String allCredit = "0";
        String allExperience = "0";
        String messageCount = "0";
        String qq = "";
        String address = "";
        String realName = "";
        String idCard = "";
        String age = "";
    }

    static class Game {
        String id = "";
        String name = "";
        String icon = "";
        String type = "";
        String playNum = "0";
        String androidSize = "";
        String androidPackage = "";
        String versionName = "";
        String catagoryName = "";
        String shortDesc = "";
        String description = "";
        String download = "";
        String play = "";
        String gameDetailBackground = "";
        String video = "";
        String yhqNum = "0";
        String serviceTips = "";
        String showDisscount = "0.0";
        String showxcdiscount = "0.0";
        String tagsStrs = "";
        // 上架时间（秒），按最新排序用
        String dateline = "0";
    }

    static class Server {
        String gameId = "";
        String server = "";
        String startTime = "0";
    }

    static class Gift {
        String id = "";
        String gameId = "";
        String name = "";
        String content = "";
        // 总数、未领的码、已领：uid -> 码
        int total;
        List<String> codes = new ArrayList<>();
        Map<String, String> claimed = new LinkedHashMap<>();
    }

    static class News {
        String id = "";
        String gameId = "";
        String title = "";
        String catagoryName = "";
        String sapplyType = "";
        String url = "";
        String content = "";
        String dateline = "0";
    }

    static class Listing {
        String id = "";
        String uid = "";
        String gameId = "";
        String gameName = "";
        String gameIcon = "";
        String dateline = "0";
        List<String> pic = new ArrayList<>();
        String roleName = "";
        String service = "";
        String roleLevel = "";
        String title = "";
        String description = "";
        String sellMoney = "0";
        String totalMoney = "0";
        // sale 出售中，sold 已售出
        String status = "sale";
    }

    static class CreditLog {
        String uid = "";
        String title = "";
        String credit = "0";
        String dateline = "0";
    }

    static class GoodsOrder {
        String uid = "";
        String goodsName = "";
        String credit = "0";
        String dateline = "0";
    }
}

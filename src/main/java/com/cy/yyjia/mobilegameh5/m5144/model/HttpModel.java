/*
 * Sends form-encoded POST requests and delivers the parsed reply to callers. Each public method
 * fills a LinkedHashMap with its parameters and hands it to one of two post adapters, which wrap
 * the caller's CodeDataResult or CodeMsgResult in an Answer. The core post reads the stored
 * cookies, runs request on the shared pool, parses the reply as a JSON object and returns to the
 * main thread through HANDLER. There code 1 reaches onSuccess, any other code reaches onError with
 * that code, and any exception reaches onError with -1; a destroyed Activity gets neither.
 */
package com.cy.yyjia.mobilegameh5.m5144.model;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cy.yyjia.mobilegameh5.m5144.constants.Constants.KeyParams;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeMsgResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：表单 POST 到 HttpConstants 的地址，应答为 {"code":1,"msg":"","data":...}；
 * 请求在后台线程执行，回调在主线程；发请求的页面已关闭（视图已解绑）时不再回调
 */
public class HttpModel {

    /**
     * A cached pool starts a new thread whenever no idle one is free and reuses idle ones, so
     * requests run in parallel with no cap on their number and may complete in any order.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every callback below runs on the UI thread whatever thread
     * started the request.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Internal callback carrying both msg and the raw data element; the two post adapters reduce
     * it to what CodeDataResult or CodeMsgResult expects.
     */
    private interface Answer {
        void onSuccess(String msg, JsonElement data);

        void onError(int code, String msg, Exception e);
    }

    /**
     * 应用初始化
     */
    public static void initAPP(Context context, CodeDataResult result) {
        // LinkedHashMap keeps insertion order, and request writes the body in that order, so the
        // form fields go out in the order they are put.
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.CHANNEL_ID, Globals.CHANNEL_ID);
        params.put(KeyParams.FROM_TYPE, Globals.FROM_TYPE_ID);
        params.put(KeyParams.VERSION_CODE, Globals.VERSION_CODE);
        post(context, HttpConstants.URL_VERSION, params, result);
    }

    /**
     * 登录（账号或第三方）
     */
    public static void login(Context context, String userName, String password, String type, String openId, String unionId,
                             String nickName, String headPicUrl, CodeDataResult result) {
        // All seven keys are always sent; a null argument, such as an unused openId, becomes an
        // empty value rather than being left out.
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.USERNAME, userName);
        params.put(KeyParams.PASSWORD, password);
        params.put(KeyParams.TYPE, type);
        params.put(KeyParams.OPENID, openId);
        params.put(KeyParams.UNIONID, unionId);
        params.put(KeyParams.NICKNAME, nickName);
        params.put(KeyParams.AVATAR, headPicUrl);
        post(context, HttpConstants.URL_LOGIN, params, result);
    }

    public static void getUserInfo(Context context, String uid, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.UID, uid);
        post(context, HttpConstants.URL_GET_USERINFO, params, result);
    }

    public static void getGameDetail(Context context, String gameId, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.GAME_ID, gameId);
        post(context, HttpConstants.URL_GET_GAME_DETAIL, params, result);
    }

    /**
     * 游戏的开服列表
     */
    public static void getServiceList(Context context, String gameId, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.GAME_ID, gameId);
        post(context, HttpConstants.URL_GET_OPENSERVER_LIST, params, result);
    }

    /**
     * 游戏的资讯列表
     */
    public static void getNewsList(Context context, String gameId, String page, String perPage, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.GAME_ID, gameId);
        params.put(KeyParams.PAGE, page);
        params.put(KeyParams.PER_PAGE, perPage);
        post(context, HttpConstants.URL_GET_NEWS, params, result);
    }

    /**
     * 游戏列表
     */
    public static void getGamelist(Context context, String cate, String order, String operation, String catagoryId,
                                   String selectStr, String tagId, String showDisscount, String test, int page,
                                   String perPage, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.CATE, cate);
        params.put(KeyParams.ORDER_TYPE, order);
        params.put(KeyParams.OPERATION, operation);
        params.put(KeyParams.CATAGORY_ID, catagoryId);
        params.put(KeyParams.SELECT_STR, selectStr);
        params.put(KeyParams.TAG_ID, tagId);
        params.put(KeyParams.SHOW_DISCOUNT, showDisscount);
        params.put(KeyParams.TEST, test);
        // page arrives as an int here and is turned into text; the other list methods take it as a
        // string.
        params.put(KeyParams.PAGE, String.valueOf(page));
        params.put(KeyParams.PER_PAGE, perPage);
        post(context, HttpConstants.URL_GET_GAME_LIST, params, result);
    }

    /**
     * 礼包：op 为 list 时列出游戏的礼包，为 gift 时领取
     */
    public static void getGiftList(Context context, String op, String uid, String gameId, String giftId, String page,
                                   String perPage, String type, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.OP, op);
        params.put(KeyParams.UID, uid);
        params.put(KeyParams.GAME_ID, gameId);
        params.put(KeyParams.ID, giftId);
        params.put(KeyParams.PAGE, page);
        params.put(KeyParams.PER_PAGE, perPage);
        params.put(KeyParams.TYPE, type);
        post(context, HttpConstants.URL_GET_GIFT_LIST, params, result);
    }

    /**
     * 热门搜索关键词
     */
    public static void getHotKey(Context context, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        // The op value is fixed, so this request always asks for the hot keyword list.
        params.put(KeyParams.OP, "hotkey");
        post(context, HttpConstants.URL_GET_SEARCH, params, result);
    }

    /**
     * 我的：type 为 favorite 时 op 为 add 或 delete
     */
    public static void getMy(Context context, String uid, String type, String op, String gameId, String page,
                             String perPage, CodeMsgResult result) {
        // Goes through the CodeMsgResult adapter, so callers get only the reply's msg and any data
        // is dropped.
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.UID, uid);
        params.put(KeyParams.TYPE, type);
        params.put(KeyParams.OP, op);
        params.put(KeyParams.GAME_ID, gameId);
        params.put(KeyParams.PAGE, page);
        params.put(KeyParams.PER_PAGE, perPage);
        post(context, HttpConstants.URL_GET_MY, params, result);
    }

    /**
     * 商品兑换记录
     */
    public static void getgoodsOrder(Context context, String op, String uid, String id, String type, String status,
                                     String orderId, String page, String perPage, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.OP, op);
        params.put(KeyParams.UID, uid);
        params.put(KeyParams.ID, id);
        params.put(KeyParams.TYPE, type);
        params.put(KeyParams.STATUS, status);
        params.put(KeyParams.ORDER_ID, orderId);
        params.put(KeyParams.PAGE, page);
        params.put(KeyParams.PER_PAGE, perPage);
        post(context, HttpConstants.URL_TASK_GOODS_RECORD, params, result);
    }

    /**
     * 积分记录
     */
    public static void getCreditLogList(Context context, String uid, String page, String perPage, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.UID, uid);
        params.put(KeyParams.PAGE, page);
        params.put(KeyParams.PER_PAGE, perPage);
        post(context, HttpConstants.URL_GET_CREDIT_LOG, params, result);
    }

    /**
     * 小号交易：op 为 list 列表，detail 详情，sell 出售
     */
    public static void saleSubsidiary(Context context, String op, String gameId, String service, String roleName,
                                      String title, List<String> pics, String description, String sellMoney,
                                      String status, String platformStatus, String catagoryId, String orderStr,
                                      String orderType, String page, String perPage, String telephone, String code,
                                      String id, String gameName, String roleLevel, CodeDataResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.OP, op);
        params.put(KeyParams.GAME_ID, gameId);
        params.put(KeyParams.SERVICE, service);
        params.put(KeyParams.ROLE_NAME, roleName);
        params.put(KeyParams.TITLE, title);
        // With two pictures the body gets PIC[0] and PIC[1] keys, where PIC is the value of
        // KeyParams.PIC, placed right after the title; a null list adds no picture keys.
        if (pics != null) {
            for (int i = 0; i < pics.size(); i++) {
                params.put(KeyParams.PIC + "[" + i + "]", pics.get(i));
            }
        }
        params.put(KeyParams.DESCRIPTION, description);
        params.put(KeyParams.SELL_MONEY, sellMoney);
        params.put(KeyParams.STATUS, status);
        params.put(KeyParams.PLATFORMSTATUS, platformStatus);
        params.put(KeyParams.CATAGORY_ID, catagoryId);
        params.put(KeyParams.ORDER_STR, orderStr);
        params.put(KeyParams.ORDER_TYPE, orderType);
        params.put(KeyParams.PAGE, page);
        params.put(KeyParams.PER_PAGE, perPage);
        params.put(KeyParams.TELEPGHONE, telephone);
        params.put(KeyParams.CODE, code);
        params.put(KeyParams.ID, id);
        params.put(KeyParams.GAME_NAME, gameName);
        params.put(KeyParams.ROLE_LEVEL, roleLevel);
        post(context, HttpConstants.URL_GET_SALE_SUBSIDIARY, params, result);
    }

    /**
     * 发送手机验证码
     */
    public static void sendPhoneCode(Context context, String telArea, String phone, String codeType, CodeMsgResult result) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put(KeyParams.TEL_AREA, telArea);
        params.put(KeyParams.TELEPGHONE, phone);
        params.put(KeyParams.CODE_TYPE, codeType);
        // Also a CodeMsgResult request: success hands over msg, not data.
        post(context, HttpConstants.URL_GET_CODE, params, result);
    }

    private static void post(Context context, String url, Map<String, String> params, final CodeDataResult result) {
        post(context, url, params, new Answer() {
            @Override
            public void onSuccess(String msg, JsonElement data) {
                // Null or JSON null gives "", a primitive gives its text without quotes (data "ok"
                // gives ok, 5 gives 5), and an object or array gives its JSON text, such as
                // {"id":3}.
                if (data == null || data.isJsonNull()) {
                    result.onSuccess("");
                } else if (data.isJsonPrimitive()) {
                    result.onSuccess(data.getAsString());
                } else {
                    result.onSuccess(data.toString());
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                result.onError(code, msg, e);
            }
        });
    }

    private static void post(Context context, String url, Map<String, String> params, final CodeMsgResult result) {
        post(context, url, params, new Answer() {
            @Override
            public void onSuccess(String msg, JsonElement data) {
                // data is ignored here even if the reply has one.
                result.onSuccess(msg);
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                result.onError(code, msg, e);
            }
        });
    }

    private static void post(final Context context, final String url, final Map<String, String> params, final Answer answer) {
        // Read on the calling thread from the application context, so a null context fails before
        // any work is queued; each ";&" becomes "; ", so "a=1;&b=2" is sent as "a=1; b=2".
        final String cookies = SPModel.getCookies(context.getApplicationContext()).replace(";&", "; ");
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A network failure, a non-JSON body or a body that is not an object throws
                    // here and lands in the catch with code -1.
                    final JsonObject json = JsonParser.parseString(request(url, params, cookies)).getAsJsonObject();
                    // A missing code makes get return null and the call throw, also ending in the
                    // catch; a code that cannot be read as an int does the same.
                    final int code = json.get("code").getAsInt();
                    // msg falls back to "" when absent or null, so callbacks never receive a null
                    // msg from this path.
                    final String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            // Checked on the main thread at delivery, not when the request was
                            // sent, so a screen closed mid-request gets no callback.
                            if (isClosed(context)) {
                                return;
                            }
                            // Only code 1 counts as success; 0, 2 or any other server code goes to
                            // onError with that code, so a server sending -1 differs from a local
                            // failure only in e being null.
                            if (code == 1) {
                                answer.onSuccess(msg, json.get("data"));
                            } else {
                                answer.onError(code, msg, null);
                            }
                        }
                    });
                } catch (final Exception e) {
                    HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            if (isClosed(context)) {
                                return;
                            }
                            // Local failures use code -1 and carry the exception; its message may
                            // be null.
                            answer.onError(-1, e.getMessage(), e);
                        }
                    });
                }
            }
        });
    }

    private static boolean isClosed(Context context) {
        // Only an Activity can count as closed; an Application or Service context always gets its
        // callback, even after the screen that asked is gone.
        return context instanceof Activity && ((Activity) context).isDestroyed();
    }

    /**
     * Builds a UTF-8 form body, posts it, and returns the whole reply body as text, whatever the
     * HTTP status.
     */
    private static String request(String url, Map<String, String> params, String cookies) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // An '&' goes before every pair except the first.
            if (body.length() > 0) {
                body.append('&');
            }
            // Keys and values are URL-encoded and null values become empty, so {a="x y", b=null}
            // gives "a=x+y&b=".
            body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // 15000 ms each for connecting and for reading, so a stalled server ends as an
            // exception and code -1 after about 15 seconds per phase.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // No Cookie header when nothing is stored, since getCookies returns "" rather than
            // null.
            if (!cookies.isEmpty()) {
                connection.setRequestProperty("Cookie", cookies);
            }
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Statuses of 400 and above read the error stream, so a JSON error body from the
            // server still reaches the code check and the caller's onError with the server's code.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            // Decoded as UTF-8 only after all bytes are collected, so multi-byte characters split
            // across buffer reads stay intact.
            return bytes.toString("UTF-8");
        } finally {
            // Runs whether the request succeeds or throws, releasing the connection.
            connection.disconnect();
        }
    }
}

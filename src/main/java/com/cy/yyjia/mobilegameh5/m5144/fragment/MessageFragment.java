/*
 * Shows a game's message page in a WebView: the game id given at construction is appended to a
 * base address, cookies are synced for that address, and the page is loaded.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.m5144.constants.HttpConstants;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 游戏详情：游戏消息页（网页）
 */
public class MessageFragment extends BaseFragment {

    private View rootView;
    private String gameId;

    public MessageFragment(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // rootView is kept because init reads the WebView from it, so createView must run before
        // init.
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        return rootView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        WebView webView = rootView.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // For gameId "12" the address becomes URL_GET_MESSAGE followed by "&gameId=12".
        String url = HttpConstants.URL_GET_MESSAGE + "&gameId=" + gameId;
        // Synced before loadUrl so the cookies are in place for the first page request.
        Utils.synCookies(mContext, url, SPModel.getCookies(mContext));
        webView.loadUrl(url);
    }
}

/*
 * Shows a game's server-opening list in a full-width popup that closes on its close button or on a
 * touch outside. The constructor inflates the layout, finds the views and at once requests the
 * list for the given game id, so the request starts before the popup is even shown. On success
 * each server becomes one text row of its name, two spaces and the formatted opening time, fed to
 * a plain ArrayAdapter. An empty list or an error hides the list view and shows the no-server text
 * instead.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.bean.ServerInfo;
import com.cy.yyjia.mobilegameh5.m5144.http.result.CodeDataResult;
import com.cy.yyjia.mobilegameh5.m5144.model.HttpModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏的开服列表，每行 "区服  开服时间"
 */
public class GameServerPopup extends PopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private ListView lvServer;
    private TextView tvNoServer;
    private TextView tvClose;

    public GameServerPopup(Activity context, String gameId) {
        // The final true makes the popup focusable, so it receives key events such as back while
        // shown.
        super(View.inflate(context, R.layout.popup_game_server, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mActivity = context;
        // 点击外部关闭
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        lvServer = view.findViewById(R.id.lv_server);
        tvNoServer = view.findViewById(R.id.tv_no_server);
        tvClose = view.findViewById(R.id.tv_close);
        tvClose.setOnClickListener(this);
        requestData(gameId);
    }

    private void requestData(String gameId) {
        HttpModel.getServiceList(mActivity, gameId, new CodeDataResult() {
            @Override
            public void onSuccess(String data) {
                List<ServerInfo> list = JsonUtils.jsonToList(data, ServerInfo.class);
                List<String> rows = new ArrayList<>();
                // A null list is treated like an empty one and ends in the no-server view.
                if (list != null) {
                    // Each startTime is multiplied by 1000 before formatting, e.g. 60 seconds
                    // becomes 60000 ms; a null or non-numeric startTime makes Long.parseLong throw
                    // NumberFormatException inside this callback.
                    for (ServerInfo info : list) {
                        // startTime 为秒
                        rows.add(info.getServer() + "  " + DateUtils.formatTimeMonth(Long.parseLong(info.getStartTime()) * 1000));
                    }
                }
                if (rows.isEmpty()) {
                    tvNoServer.setVisibility(View.VISIBLE);
                    lvServer.setVisibility(View.GONE);
                } else {
                    tvNoServer.setVisibility(View.GONE);
                    lvServer.setVisibility(View.VISIBLE);
                    lvServer.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_game_server, rows));
                }
            }

            @Override
            public void onError(int code, String msg, Exception e) {
                // The request's error message replaces the no-server text, and the list is hidden.
                tvNoServer.setText(msg);
                tvNoServer.setVisibility(View.VISIBLE);
                lvServer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Dismisses only while showing, so calling it twice or before show does nothing.
     */
    public void dismissPopup() {
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_close) {
            dismissPopup();
        }
    }
}

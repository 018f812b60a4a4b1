/*
 * Shows a game's description rendered from HTML. Either call order works because both init and
 * setGameInfo call showDescription, which renders only once both the text view and the game info
 * are present. A later setGameInfo replaces the shown text.
 */
package com.cy.yyjia.mobilegameh5.m5144.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BaseFragment;
import com.cy.yyjia.mobilegameh5.m5144.bean.GameInfo;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;

/**
 * 游戏详情：游戏简介。setGameInfo 可在视图建立之前或之后调用
 */
public class GameDetailFragment extends BaseFragment {

    private View rootView;
    private TextView tvDescription;
    /**
     * Held so that info set before the view exists is shown once init runs.
     */
    private GameInfo gameInfo;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_game_detail, container, false);
        return rootView;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        tvDescription = rootView.findViewById(R.id.tv_description);
        showDescription();
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
        showDescription();
    }

    private void showDescription() {
        // 视图和数据都有了才显示
        if (tvDescription != null && gameInfo != null) {
            tvDescription.setText(Html.fromHtml(Utils.checkEmpty(gameInfo.getDescription())));
        }
    }
}

/*
 * Binds one listing of a game role for sale: game name and icon, listing date, first role picture,
 * role name, server, asking price and total spent. Tapping the purchase button or the row opens
 * TransactionDetailActivity for the listing id if the user is logged in, and opens LoginActivity
 * otherwise. Login status is read from SPModel at tap time, not at bind time.
 */
package com.cy.yyjia.mobilegameh5.m5144.adapter.Holder;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.activity.LoginActivity;
import com.cy.yyjia.mobilegameh5.m5144.activity.TransactionDetailActivity;
import com.cy.yyjia.mobilegameh5.m5144.base.adapter.IViewHolderImpl;
import com.cy.yyjia.mobilegameh5.m5144.bean.SellSubsidiaryInfo;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.utils.DateUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.JumpUtils;
import com.cy.yyjia.mobilegameh5.m5144.utils.Utils;
import com.cy.yyjia.mobilegameh5.m5144.widget.glideconfig.GlideTool;

public class GameTransactionHolder extends IViewHolderImpl<SellSubsidiaryInfo> {
    private TextView rtGameName;
    private TextView rtShelvesTime;
    private ImageView rlRoleImage;
    private TextView rtRoleName;
    private TextView rtDistrictService;
    private TextView rtRolePrice;
    private TextView rtRoleConsumed;
    private Button btnPurchase;
    private ImageView ivGameIcon;

    @Override
    public void initView() {
        rtGameName = (TextView) findById(R.id.rt_game_name);
        rtShelvesTime = (TextView) findById(R.id.rt_shelves_time);
        rlRoleImage = (ImageView) findById(R.id.rl_role_image);
        rtRoleName = (TextView) findById(R.id.rt_role_name);
        rtDistrictService = (TextView) findById(R.id.rt_district_service);
        rtRolePrice = (TextView) findById(R.id.rt_role_price);
        rtRoleConsumed = (TextView) findById(R.id.rt_role_consumed);
        btnPurchase = (Button) findById(R.id.btn_purchase);
        ivGameIcon = (ImageView) findById(R.id.iv_game_icon);
    }

    /**
     * Row taps go through the same login check as the purchase button, so a logged-out user never
     * reaches the detail screen from this row.
     */
    @Override
    public void onClick(final SellSubsidiaryInfo data) {
        if (SPModel.getLoginStatus(getContext())) {
            TransactionDetailActivity.activityStart(getContext(), data.getId());
        } else {
            JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
        }
    }

    @Override
    public void onBind(final SellSubsidiaryInfo data, int position) {
        rtGameName.setText(data.getGameName());
        // The dateline passes through Utils.checkEmpty and Utils.checkValue and is parsed with
        // Long.valueOf. It is then multiplied by 1000 before month formatting, so it is treated as
        // seconds; for example, 1600000000 becomes 1600000000000 ms. A non-numeric result throws
        // here.
        rtShelvesTime.setText(DateUtils.formatTimeMonth(Long.valueOf(Utils.checkValue(Utils.checkEmpty(data.getDateline()))) * 1000L));
        GlideTool.getInstance().loadImage(getContext(), data.getGameIcon(), ivGameIcon);
        // The first picture is used when the list is non-null and non-empty. Otherwise the game
        // icon fills the role image as well, with the same extra argument of 16.
        if (data.getPic() != null && data.getPic().size() >= 1) {
            GlideTool.getInstance().loadImage(getContext(), data.getPic().get(0), rlRoleImage, 16);
        } else {
            GlideTool.getInstance().loadImage(getContext(), data.getGameIcon(), rlRoleImage, 16);
        }
        rtRoleName.setText(data.getRoleName());
        rtDistrictService.setText(data.getService());

        // Both amounts are shown exactly as received, with only the yuan sign added in front.
        rtRolePrice.setText("¥" + data.getSellMoney());
        rtRoleConsumed.setText("¥" + data.getTotalMoney());

        // The lambda captures this bind's listing, so after recycling the button always targets
        // the row currently shown.
        btnPurchase.setOnClickListener(v -> {
            if (SPModel.getLoginStatus(getContext())) {
                TransactionDetailActivity.activityStart(getContext(),data.getId());
            } else {
                JumpUtils.Jump2OtherActivity((Activity) getContext(), LoginActivity.class);
            }
        });
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_recyceview_game_transaction;
    }
}

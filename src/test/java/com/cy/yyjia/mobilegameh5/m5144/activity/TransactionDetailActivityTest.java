package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailActivityTest {

    /** The listing's details; the dispute notice's confirm opens customer service. */
    @Test
    public void showsTheListingAndTheDisputeNoticeLeadsToCustomerService() throws Exception {
        TransactionDetailActivity activity = open("2");
        TestServer.waitFor(() -> text(activity, R.id.tv_game_name).equals("三国霸业"));
        assertEquals("VIP5 国战主力|角色名：赵子龙|区服：国战1区|五星武将8名，主城15级。|售价：¥300",
                text(activity, R.id.tv_sell_title) + "|" + text(activity, R.id.tv_role_name) + "|" + text(activity, R.id.tv_service)
                        + "|" + text(activity, R.id.tv_description) + "|" + text(activity, R.id.tv_price));
        activity.findViewById(R.id.tv_dispute).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(true, dialog.isShowing());
        dialog.findViewById(R.id.dialog_common_confirm).performClick();
        started(activity, CustomerActivity.class);
        assertEquals(false, dialog.isShowing());
    }

    /** A listing the server doesn't have: its message. */
    @Test
    public void unknownListingShowsTheServersMessage() throws Exception {
        open("99");
        TestServer.waitFor(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static TransactionDetailActivity open(String id) throws Exception {
        TestServer.start();
        return Robolectric.buildActivity(TransactionDetailActivity.class, new Intent().putExtra("roleId", id)).setup().get();
    }
}

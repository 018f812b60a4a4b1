/*
 * Tests of SellSubsidiaryActivity, the form for selling a game role, and its two dialog fragments
 * looked up by tag. "buyer_tip" holds the seller tip; "buy_phone_tip" holds the payout, the phone
 * code and the agreement. The sell field holds the activity under test, so that submit() and
 * dialog() can reach it. submit() fills the six fields with fixed values and the given price, and
 * returns the phone dialog's view, or null when none opened. The first test goes through
 * MainActivity's trading tab and the init answer so that the tip and fee come from the server; the
 * second sets the fee and minimum directly.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.started;
import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.TestServer;
import com.cy.yyjia.mobilegameh5.m5144.Ui;
import com.cy.yyjia.mobilegameh5.m5144.constants.Globals;
import com.cy.yyjia.mobilegameh5.m5144.dialog.BuyPhoneTipDialog;
import com.cy.yyjia.mobilegameh5.m5144.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SellSubsidiaryActivityTest {
    private SellSubsidiaryActivity sell;

    /** Seller tip, the form, what the seller receives, the phone code, the agreement, the listing in the trading list. */
    @Test
    public void sellsWithPhoneCodeAndTheListingAppears() throws Exception {
        ApiServer server = TestServer.start();
        // Clearing the flag makes MainActivity run init, which supplies SELLER_TIP and the fee
        // used below.
        Globals.IS_INIT = false;
        Ui.login("test01", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.waitFor(() -> Globals.IS_INIT);
        main.findViewById(R.id.btn_news).performClick();
        Ui.idle();
        main.findViewById(R.id.go_sale_subsidiary).performClick();
        // The activity is built from the intent MainActivity actually started, so it gets the same
        // extras.
        sell = Robolectric.buildActivity(SellSubsidiaryActivity.class, started(main, SellSubsidiaryActivity.class)).setup().get();
        View tip = dialog("buyer_tip");
        assertEquals(Globals.SELLER_TIP, text(tip, R.id.tip_content));
        tip.findViewById(R.id.confirm_sell).performClick();
        assertEquals(null, dialog("buyer_tip"));

        View dialog = submit("100");
        // With the server's 5 fee, a price of 100 pays out 95.00; the phone is masked as
        // 138****5678.
        assertEquals("出售成功后您将获得95.00元|138****5678", text(dialog, R.id.compute_money_tip) + "|" + text(dialog, R.id.sale_input_phone));
        View code = dialog.findViewById(R.id.get_verify_code);
        code.performClick();
        // The server records the code it sends to each phone, and lastCode reads it back.
        TestServer.waitFor(() -> server.lastCode("13812345678") != null);
        assertEquals(false, code.isEnabled());
        // Advancing the main looper clock by 60 seconds runs the countdown to its end, which
        // restores the button's text and enables it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(sell.getString(R.string.get_verify_code) + true, text(dialog, R.id.get_verify_code) + code.isEnabled());
        ((TextView) dialog.findViewById(R.id.verify_code)).setText(server.lastCode("13812345678"));
        dialog.findViewById(R.id.confirm_sell).performClick();
        // Confirming before the agreement is ticked is refused with a toast.
        assertEquals(sell.getString(R.string.agree_agreement), Ui.toast());
        dialog.findViewById(R.id.confirm_protocol).performClick();
        dialog.findViewById(R.id.confirm_sell).performClick();
        TestServer.waitFor(sell::isFinishing);
        assertEquals(sell.getString(R.string.sell_success), Ui.toast());

        Ui.pull(main.findViewById(R.id.swipeRefreshLayout));
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // After the refresh, the new listing shows first among four rows.
        TestServer.waitFor(() -> list.getChildCount() == 4);
        assertEquals("星辰传说¥100", text(list.getChildAt(0), R.id.rt_game_name) + text(list.getChildAt(0), R.id.rt_role_price));
    }

    /** Incomplete form; a price below the minimum; the fee's cents; the notice link; the phone mask. */
    @Test
    public void incompleteFormMinimumFeeNoticeLinkAndMask() {
        Globals.PROFIT_FEE = "7.5";
        Globals.MONEY_MIN = "6";
        sell = Robolectric.buildActivity(SellSubsidiaryActivity.class).setup().get();
        sell.findViewById(R.id.btn_submit).performClick();
        assertEquals(sell.getString(R.string.sell_info_incomplete), Ui.toast());
        assertEquals(null, dialog("buy_phone_tip"));
        // 5.99 is below the minimum of 6, so no dialog opens and a toast names the minimum.
        assertEquals(null, submit("5.99"));
        assertEquals("出售价格不能低于6元", Ui.toast());

        View dialog = submit("19.99");
        // 19.99 less 7.5% is 18.49075, shown with two decimals as 18.49.
        assertEquals("出售成功后您将获得18.49元", text(dialog, R.id.compute_money_tip));
        TextView tips = dialog.findViewById(R.id.tv_tips);
        Spanned notice = (Spanned) tips.getText();
        // The span that covers the last character is the notice link, and its text runs to the
        // end.
        ClickableSpan link = notice.getSpans(notice.length() - 1, notice.length(), ClickableSpan.class)[0];
        assertEquals("《交易须知》", notice.subSequence(notice.getSpanStart(link), notice.length()).toString());
        link.onClick(tips);
        // started() is used for its check that the link opened PurchaseDisplayActivity.
        started(sell, PurchaseDisplayActivity.class);
        // hidePhone masks by length: 11 digits keep 3 at each end around five stars, 7 digits
        // become 123*567, and 6 digits stay unchanged.
        assertEquals("138*****678|123*567|123456", BuyPhoneTipDialog.hidePhone("13812345678") + "|"
                + BuyPhoneTipDialog.hidePhone("1234567") + "|" + BuyPhoneTipDialog.hidePhone("123456"));
    }

    private View submit(String price) {
        int[] fields = {R.id.et_game_name, R.id.et_service, R.id.et_role_name, R.id.et_title, R.id.et_description, R.id.et_price};
        String[] values = {"星辰传说", "双线3服", "剑客", "60级剑客", "装备齐全", price};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) sell.findViewById(fields[i])).setText(values[i]);
        }
        sell.findViewById(R.id.btn_submit).performClick();
        return dialog("buy_phone_tip");
    }

    private View dialog(String tag) {
        // Idling first commits pending fragment transactions, so a dialog just opened or closed is
        // seen correctly.
        Ui.idle();
        androidx.fragment.app.Fragment dialog = sell.getSupportFragmentManager().findFragmentByTag(tag);
        // Returns null when no fragment with that tag is added, which the tests use to check that
        // a dialog closed or never opened.
        return dialog == null ? null : dialog.getView();
    }
}

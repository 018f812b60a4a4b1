package com.cy.yyjia.mobilegameh5.m5144.activity;

import static com.cy.yyjia.mobilegameh5.m5144.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoActivityTest {
    private AccountInfoActivity activity;

    /** The stored account; the avatar offers camera, album and cancel. */
    @Test
    public void showsStoredAccountAndAvatarOffersCameraAlbumCancel() {
        Context app = RuntimeEnvironment.getApplication();
        SPModel.setUserId(app, "1");
        SPModel.setUserName(app, "test01");
        SPModel.setNickName(app, "玩家小明");
        SPModel.setTelephone(app, "13812345678");
        SPModel.setRealName(app, "张明");
        activity = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        assertEquals("UID：1|账号：test01|昵称：玩家小明|手机号：13812345678|真实姓名：张明", text(activity, R.id.tv_uid) + "|"
                + text(activity, R.id.tv_user_name) + "|" + text(activity, R.id.tv_nick_name) + "|"
                + text(activity, R.id.tv_phone) + "|" + text(activity, R.id.tv_real_name));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, choose(R.id.tv_take_photos).getAction());
        Intent album = choose(R.id.tv_album);
        assertEquals(Intent.ACTION_PICK + " image/*", album.getAction() + " " + album.getType());
        assertEquals(null, choose(R.id.tv_cancel));
    }

    /** Taps the avatar, then that choice: the dialog closes; what was started for a result. */
    private Intent choose(int id) {
        activity.findViewById(R.id.iv_avatar).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        assertEquals(false, dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }
}

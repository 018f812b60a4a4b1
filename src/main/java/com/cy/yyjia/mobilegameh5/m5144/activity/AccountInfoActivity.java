/*
 * Shows the signed-in user's stored profile, read from SPModel, and lets a tap on the avatar start
 * either the camera or the image picker. onCreate first runs the base page setup, then fills the
 * avatar and each text row from stored values. It then wires the avatar click to an
 * AvatarChooseDialog whose callbacks launch the matching intent for a result, tagged with one of
 * the two request codes.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;
import com.cy.yyjia.mobilegameh5.m5144.dialog.AvatarChooseDialog;
import com.cy.yyjia.mobilegameh5.m5144.model.SPModel;
import com.cy.yyjia.mobilegameh5.m5144.widget.glideconfig.GlideTool;

/**
 * 账号信息：显示已保存的头像、UID、账号、昵称、手机号、真实姓名；点头像选择拍照或相册
 */
public class AccountInfoActivity extends BasePageActivity {

    /**
     * Request codes that tell the two avatar sources apart when a result comes back, so they must
     * stay distinct.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_CHOOSE_ALBUM = 2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_info;
    }

    @Override
    protected int getPageTitle() {
        return R.string.account_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView ivAvatar = findViewById(R.id.iv_avatar);
        // The avatar URL comes from stored preferences, so it shows what was saved last rather
        // than a fresh server value.
        GlideTool.getInstance().loadImage(mActivity, SPModel.getAvatarUrl(mActivity), ivAvatar);
        ((TextView) findViewById(R.id.tv_uid)).setText(getString(R.string.account_uid, SPModel.getUserId(mActivity)));
        ((TextView) findViewById(R.id.tv_user_name)).setText(getString(R.string.account_name, SPModel.getUserName(mActivity)));
        ((TextView) findViewById(R.id.tv_nick_name)).setText(getString(R.string.account_nickname, SPModel.getNickName(mActivity)));
        ((TextView) findViewById(R.id.tv_phone)).setText(getString(R.string.account_phone, SPModel.getTelephone(mActivity)));
        ((TextView) findViewById(R.id.tv_real_name)).setText(getString(R.string.account_real_name, SPModel.getRealName(mActivity)));

        // Each tap builds a new dialog, and cancel does nothing, so dismissing it leaves the
        // avatar as it was.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AvatarChooseDialog(mActivity, new AvatarChooseDialog.AvatarChoose() {
                    @Override
                    public void takePhotos() {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
                    }

                    @Override
                    public void chooseAlbum() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        // Restricting the pick to images in shared external storage keeps
                        // non-image items out of the chooser.
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, REQUEST_CHOOSE_ALBUM);
                    }

                    @Override
                    public void cancel() {
                    }
                }).show();
            }
        });
    }
}

/*
 * Offers three avatar actions: take a photo, pick from the album, or cancel. Each tap is passed to
 * the AvatarChoose callback given to the constructor, and then the dialog closes. Touching outside
 * does not cancel it, so the user has to tap one of the three views.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yyjia.mobilegameh5.m5144.R;

public class AvatarChooseDialog extends Dialog implements View.OnClickListener {
    private Activity mActivity;
    private TextView tvTakePhotos, tvChoose, tvCancel;
    private AvatarChoose avatarChoose;

    public AvatarChooseDialog(@NonNull Activity context, AvatarChoose avatarChoose) {
        super(context, R.style.custom_dialog);
        this.mActivity = context;
        this.avatarChoose=avatarChoose;
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mActivity, R.layout.dialog_choose_avatar, null);
        // With outside touches disabled, the cancel view is the visible way to close the dialog.
        setCanceledOnTouchOutside(false);
        setContentView(view);

        tvTakePhotos=view.findViewById(R.id.tv_take_photos);
        tvChoose=view.findViewById(R.id.tv_album);
        tvCancel=view.findViewById(R.id.tv_cancel);

        tvTakePhotos.setOnClickListener(this);
        tvChoose.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch calls the callback first and then dismisses, so avatarChoose must not be
        // null.
        int id = view.getId();
        if (id==R.id.tv_take_photos){
            avatarChoose.takePhotos();
            dismiss();
        }

        if(id==R.id.tv_album){
            avatarChoose.chooseAlbum();
            dismiss();
        }else if(id==R.id.tv_cancel){
            avatarChoose.cancel();
            dismiss();
        }

    }

    /**
     * The caller implements this; the dialog dismisses itself right after the chosen method
     * returns.
     */
    public interface AvatarChoose{
        void takePhotos();

        void chooseAlbum();

        void cancel();
    }
}

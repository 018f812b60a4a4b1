/*
 * A dialog fragment with no layout of its own and an empty click handler.
 */
package com.cy.yyjia.mobilegameh5.m5144.dialog;

import android.view.View;

import androidx.fragment.app.DialogFragment;

public class CommonDialog extends DialogFragment implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }

}

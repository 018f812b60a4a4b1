/*
 * Displays the activity_purchase_display layout with no further logic; it reads no intent extras
 * and binds no views.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cy.yyjia.mobilegameh5.m5144.R;

public class PurchaseDisplayActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_display);
    }
}

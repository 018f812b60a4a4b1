/*
 * Opens the play URL from the intent in a HybridAD page of type 1 with a zero-height title bar,
 * and finishes the activity when that page reports close. The reloaded flag allows exactly one
 * retry of the same URL after the first error, and later errors are ignored. Page-show and
 * load-finished events do nothing.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.ads.hybrid.HybridAD;
import com.qq.e.ads.hybrid.HybridADListener;
import com.qq.e.ads.hybrid.HybridADSetting;
import com.qq.e.comm.util.AdError;

public class PlayAdActivity extends AppCompatActivity implements HybridADListener {
	private String url;
	private HybridADSetting setting;
	private HybridAD hybridAD;
	private boolean reloaded;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			url = getIntent().getStringExtra("play_url");
		}

		setting = new HybridADSetting().type(1);
		if (setting != null) {
			setting.titleBarHeight(0);
			hybridAD = new HybridAD(PlayAdActivity.this, setting, this);
			hybridAD.loadUrl(url);
		}
	}

	@Override
	public void onClose() {
		finish();
	}

	@Override
	public void onPageShow() {

	}

	@Override
	public void onError(AdError adError) {
		// 出错时只重新加载一次，不反复重试
		if (!reloaded) {
			reloaded = true;
			hybridAD.loadUrl(url);
		}
	}

	@Override
	public void onLoadFinished() {

	}
}

/*
 * Builds a tabbed pager of credit-record pages, one for each entry in
 * Constants.USER_CREDIT_RECORD, each page an IntegralDetailFragment created with that entry's
 * string. The same array drives the page count, the tab titles and the fragment arguments, so
 * adding an entry adds a tab.
 */
package com.cy.yyjia.mobilegameh5.m5144.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cy.yyjia.mobilegameh5.m5144.R;
import com.cy.yyjia.mobilegameh5.m5144.base.BasePageActivity;
import com.cy.yyjia.mobilegameh5.m5144.constants.Constants;
import com.cy.yyjia.mobilegameh5.m5144.fragment.IntegralDetailFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 积分记录：每个 Constants.USER_CREDIT_RECORD 一页
 */
public class CreditRecordActivity extends BasePageActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_credit_record;
    }

    @Override
    protected int getPageTitle() {
        return R.string.credit_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.view_pager);
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps the neighbour pages the pager preloads at
        // STARTED, so only the visible tab reaches onResume.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The resolved string is passed on instead of the resource id, so each fragment
                // gets the same text that labels its tab; for example, position 0 gets the text of
                // the first array entry.
                return IntegralDetailFragment.newInstance(getString(Constants.USER_CREDIT_RECORD[position]));
            }

            @Override
            public int getCount() {
                return Constants.USER_CREDIT_RECORD.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(Constants.USER_CREDIT_RECORD[position]);
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}

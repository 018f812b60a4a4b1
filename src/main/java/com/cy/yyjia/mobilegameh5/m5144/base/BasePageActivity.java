/*
 * Titled page. After BaseActivity sets the layout, onCreate colours the status bar white, sets the
 * title from the subclass's string resource and makes the left icon close the page.
 */
package com.cy.yyjia.mobilegameh5.m5144.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cy.yyjia.mobilegameh5.m5144.R;

/**
 * 带标题栏的页面：标题为 getPageTitle()，左上角返回；tvContent 显示页面内容
 */
public abstract class BasePageActivity extends BaseActivity {

    protected TextView tvTitle;
    protected TextView tvContent;

    protected abstract int getPageTitle();

    /**
     * Subclasses that override this need tv_title and iv_left in their layout, because onCreate
     * uses both without null checks. tv_content may be absent and then stays null.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_page;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor(R.color.white);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvTitle.setText(getPageTitle());
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls finish directly, not keyBack, so a keyBack override does not apply to this
                // button.
                finish();
            }
        });
    }
}

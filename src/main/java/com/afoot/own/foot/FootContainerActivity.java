package com.afoot.own.foot;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Shows one fragment full-screen. The fragment's class name comes in the extra "fragment" and
 * its arguments in the extra "bundle" (see BaseFootCompatActivity.openFragment).
 */
public class FootContainerActivity extends RxAppCompatActivity {

    private static final String FRAGMENT = "fragment";
    private static final String BUNDLE = "bundle";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The fragment manager brings the fragment back by itself.
            return;
        }
        String fragmentName = getIntent().getStringExtra(FRAGMENT);
        if (fragmentName == null || fragmentName.isEmpty()) {
            throw new IllegalArgumentException("FootContainerActivity needs the extra \"" + FRAGMENT + "\"");
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), fragmentName);
        Bundle args = getIntent().getBundleExtra(BUNDLE);
        if (args != null) {
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .commit();
    }
}

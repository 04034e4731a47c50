package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

/**
 * Base of the app's screens: keeps the activity stack and builds the custom action bar (back
 * arrow, title, an optional action on the right). The title setters are one helper under the
 * names the screens call it by.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().remove(this);
        super.onDestroy();
    }

    /**
     * Replaces the action bar's content with the given view.
     */
    public void setCustomActionBar(View view) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(view);
        }
    }

    /**
     * The custom action bar with a back arrow and the title; returns it for further setup.
     */
    private View inflateActionBar(String title) {
        View view = getLayoutInflater().inflate(R.layout.actionbar_custom, null);
        ((TextView) view.findViewById(R.id.actionbar_custom_title)).setText(title);
        view.findViewById(R.id.actionbar_custom_back).setOnClickListener(new NavBackListener(this));
        setCustomActionBar(view);
        return view;
    }

    public void setActionBarTitle(String title) {
        inflateActionBar(title);
    }

    public void initTitle(String title) {
        setActionBarTitle(title);
    }

    public void setTitleText(String title) {
        setActionBarTitle(title);
    }

    public void setTitleBar(String title) {
        setActionBarTitle(title);
    }

    public void setupActionBar(String title) {
        setActionBarTitle(title);
    }

    public void setupTitle(String title) {
        setActionBarTitle(title);
    }

    public void updateTitle(String title) {
        setActionBarTitle(title);
    }

    public void initWebTitle(String title) {
        setActionBarTitle(title);
    }

    public void initTitleBar(String title) {
        setActionBarTitle(title);
    }

    /**
     * The title with a text action on the right, which calls callback.
     */
    public void initTitleWithAction(String title, String action, ActionCallback callback) {
        View view = inflateActionBar(title);
        TextView right = (TextView) view.findViewById(R.id.actionbar_custom_right_text);
        right.setText(action);
        right.setVisibility(TextUtils.isEmpty(action) ? View.GONE : View.VISIBLE);
        right.setOnClickListener(new RightActionClickListener(this, callback));
    }

    public void setTitleBarWithAction(String title, String action, ActionCallback callback) {
        initTitleWithAction(title, action, callback);
    }

    public void initTitleBar(String title, String action, ActionCallback callback) {
        initTitleWithAction(title, action, callback);
    }

    /**
     * The title with a text on the left (besides the back arrow) and an icon on the right; the
     * listener hears both.
     */
    public void setTitleBar(int title, String left, int rightIcon, BaseActivityListener listener) {
        View view = inflateActionBar(getString(title));
        TextView leftText = (TextView) view.findViewById(R.id.actionbar_custom_left_text);
        leftText.setText(left);
        leftText.setVisibility(TextUtils.isEmpty(left) ? View.GONE : View.VISIBLE);
        leftText.setOnClickListener(new LeftBarClickListener(this, listener));
        ImageView right = (ImageView) view.findViewById(R.id.actionbar_custom_right_icon);
        right.setImageResource(rightIcon);
        right.setVisibility(View.VISIBLE);
        right.setOnClickListener(new RightBarClickListener(this, listener));
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface BaseActivityListener {
        void onLeftClick();

        void onRightClick();
    }

    // ---- usercentre ----

    public void setupTitleBar(int title, String action, ActionCallback callback) {
        initTitleWithAction(getString(title), action, callback);
    }

    // ---- pay ----

    public void initTitle(int title) {
        setActionBarTitle(getString(title));
    }

    public void initTitleWithAction(int title, int action, ActionCallback callback) {
        initTitleWithAction(getString(title), getString(action), callback);
    }

    // ---- links ----

    public void setTitleText(int title) {
        setActionBarTitle(getString(title));
    }

    // ---- profile, messages ----

    public void setTitleBarRes(int title) {
        setActionBarTitle(getString(title));
    }

    // ---- bookhelp ----

    public void setupHeader(String title, String action, ActionCallback callback) {
        initTitleWithAction(title, action, callback);
    }

    // ---- rankings, recommended lists, game centre ----

    public void setCustomTitle(int title) {
        setActionBarTitle(getString(title));
    }
}

/*
 * An EditText that separates text set by code from text typed by the user. setTextByCode raises
 * suppressWatcher before changing the text. The flag and userInputListener are package-private, so
 * the watcher added in each constructor, which is given this view, can read them.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SearchEditText extends EditText {
    /**
     * 由代码设置文本时置为 true，使文本监听器不把这次变化当作用户输入
     */
    boolean suppressWatcher;
    OnUserInputListener userInputListener;

    public SearchEditText (Context context, AttributeSet attrs) {
        super(context, attrs);
        initTextWatcher();
    }

    public SearchEditText (Context context) {
        super(context);
        initTextWatcher();
    }

    /**
     * A null string is ignored. The flag is raised before setText because setText notifies text
     * watchers synchronously. The cursor is then moved to the end of the new text.
     */
    public void setTextByCode(String t) {
        if (null != t) {
            suppressWatcher = true;
            setText(t);
            setSelection(t.length());
        }
    }

    private void initTextWatcher () {
        // Each constructor calls this exactly once, so each instance has one watcher.
        addTextChangedListener(new SearchTextWatcher(this));
    }

    public void setOnUserInputListener(OnUserInputListener userInputListener) {
        this.userInputListener = userInputListener;
    }

    /**
     * 用户（而非代码）修改文本时回调
     */
    public interface OnUserInputListener {
        void onUserInput();
    }
}

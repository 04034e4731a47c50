package com.peltario.epubreader.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.peltario.epubreader.R;

/** The selection's menu: copy the text, mark it (a highlight kept as a bookmark), share it. */
final class SelectMenuClickListener implements View.OnClickListener {
    private final Context context;
    private final InnerView textView;

    SelectMenuClickListener(Context context, InnerView textView) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        int start = this.textView.getSelectionStart();
        int end = this.textView.getSelectionEnd();
        if (start >= 0 && end > start) {
            String text = this.textView.getText().subSequence(start, end).toString();
            if (v.getId() == R.id.select_menu_copy) {
                ((ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, text));
            } else if (v.getId() == R.id.select_menu_mark) {
                this.textView.highlightRange(start, end, true);
            } else if (v.getId() == R.id.select_menu_share) {
                Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
                this.context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        this.textView.clearSelection();
    }
}

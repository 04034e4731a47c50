package uk.me.lewisdeane.ldialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

/**
 * Stand-in for L-Dialogs' custom dialog builder, under the obfuscated names the app calls. It
 * builds a framework AlertDialog (so the positive button is android.R.id.button1): d is the
 * title, e the message; an empty title or message is left out.
 */
public class f {
    public String d;
    public String e;

    private final Context context;
    private boolean cancelable = true;
    private View view;
    private CharSequence[] items;
    private DialogInterface.OnClickListener itemListener;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public f(Context context) {
        this.context = context;
    }

    /** Title from a string resource. */
    public f a(int titleId) {
        this.d = context.getString(titleId);
        return this;
    }

    /** Whether the dialog can be cancelled (back key, touch outside). */
    public f a(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Custom content view. */
    public f a(View view) {
        this.view = view;
        return this;
    }

    /** A list of items; the listener gets the index of the one picked. */
    public f a(String[] items, DialogInterface.OnClickListener listener) {
        this.items = items;
        this.itemListener = listener;
        return this;
    }

    /** Positive button. */
    public f a(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public f a(int textId, DialogInterface.OnClickListener listener) {
        return a(context.getString(textId), listener);
    }

    /** Negative button. */
    public f b(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    public f b(int textId, DialogInterface.OnClickListener listener) {
        return b(context.getString(textId), listener);
    }

    /** Builds the dialog. */
    public AlertDialog a() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (!TextUtils.isEmpty(d)) {
            builder.setTitle(d);
        }
        if (!TextUtils.isEmpty(e)) {
            builder.setMessage(e);
        }
        if (items != null) {
            builder.setItems(items, itemListener);
        }
        if (view != null) {
            builder.setView(view);
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }

    /** Builds and shows the dialog. */
    public AlertDialog b() {
        AlertDialog dialog = a();
        dialog.show();
        return dialog;
    }
}

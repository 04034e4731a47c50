package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;

/**
 * The reader's table of contents, shown over the page: the chapters' titles, the one read now
 * selected; a tap opens that chapter.
 */
public class ReaderTocDialog extends DialogFragment implements AdapterView.OnItemClickListener {
    private String[] titles = new String[0];
    private int current;
    private PageBinder.PageIndexCallback indexCallback;

    public static ReaderTocDialog newInstance(ChapterLink[] links, int current) {
        ReaderTocDialog dialog = new ReaderTocDialog();
        dialog.titles = new String[links.length];
        for (int i = 0; i < links.length; i++) {
            dialog.titles[i] = links[i] == null ? "" : links[i].getTitle();
        }
        dialog.current = current;
        return dialog;
    }

    /** The toc of another reader, which opens the chapter tapped through indexCallback. */
    public static ReaderTocDialog newInstance(ChapterLink[] links, int current, PageBinder.PageIndexCallback indexCallback) {
        ReaderTocDialog dialog = newInstance(links, current);
        dialog.indexCallback = indexCallback;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = (ListView) inflater.inflate(R.layout.reader_toc_dialog, container, false);
        list.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.reader_toc_item, this.titles));
        list.setItemChecked(this.current, true);
        list.setSelection(this.current);
        list.setOnItemClickListener(this);
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if (this.indexCallback != null) {
            this.indexCallback.onPageJump(position);
        } else {
            ((ReaderActivity) getActivity()).goToPage(position, true);
        }
    }
}

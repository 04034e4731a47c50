package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.event.ArrayEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the .txt files on the device's storage (the app's own folder left out), biggest first; the
 * ones ticked go onto the shelf, which then opens them in the TXT reader.
 */
public class ScanTxtFileActivity extends BaseActivity {
    final FileListAdapter adapter = new FileListAdapter();
    List<FileItem> txtFiles = new ArrayList<FileItem>();
    private TextView countView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_txt_file);
        setTitleBarRes(R.string.scan_txt_title);
        this.countView = (TextView) findViewById(R.id.scan_txt_count);
        ((ListView) findViewById(R.id.scan_txt_list)).setAdapter(this.adapter);
        findViewById(R.id.scan_txt_import).setOnClickListener(new ImportClickListener());
        new Thread(new ScanTask()).start();
    }

    void showCount(int count) {
        this.countView.setText(getString(R.string.scan_txt_count, count));
    }

    private void scan(File dir, List<FileItem> found) {
        File[] files = dir.listFiles();
        if (files == null || dir.getAbsolutePath().equals(AppConstants.rootDir)) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, found);
            } else if (file.getName().toLowerCase().endsWith(".txt")) {
                found.add(new FileItem(file));
            }
        }
    }

    /** Walks the storage off the main thread, then shows what it found. */
    final class ScanTask implements Runnable {
        @Override
        public void run() {
            List<FileItem> found = new ArrayList<FileItem>();
            scan(Environment.getExternalStorageDirectory(), found);
            Collections.sort(found, new FileItemComparator(ScanTxtFileActivity.this));
            txtFiles = found;
            runOnUiThread(new FileListUpdateTask(ScanTxtFileActivity.this));
        }
    }

    /** The ticked files go onto the shelf. */
    final class ImportClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            List<String> paths = new ArrayList<String>();
            for (FileItem item : txtFiles) {
                if (item.isChecked()) {
                    TxtFileObject.add(new BookFile(item.file));
                    paths.add(item.file.getAbsolutePath());
                }
            }
            if (paths.isEmpty()) {
                ActivityStack.showToastRes(ScanTxtFileActivity.this, R.string.scan_txt_none);
                return;
            }
            EventBus.getInstance().post(new ArrayEvent(paths.toArray(new String[paths.size()])));
            ActivityStack.showToast(ScanTxtFileActivity.this, getString(R.string.scan_txt_imported, paths.size()));
            finish();
        }
    }

    /** A .txt file found, ticked to be imported or not. */
    static final class FileItem {
        final File file;
        private boolean checked;

        FileItem(File file) {
            this.file = file;
        }

        /** Files are listed by size. */
        long getSortKey() {
            return this.file.length();
        }

        boolean isChecked() {
            return this.checked;
        }

        void toggleChecked() {
            this.checked = !this.checked;
        }
    }

    /** One row: the tick, the file's name, its size and folder. */
    static final class ScanItemHolder {
        final ImageView checkView;
        final TextView nameView;
        final TextView infoView;

        ScanItemHolder(View row) {
            this.checkView = (ImageView) row.findViewById(R.id.scan_txt_item_check);
            this.nameView = (TextView) row.findViewById(R.id.scan_txt_item_name);
            this.infoView = (TextView) row.findViewById(R.id.scan_txt_item_info);
        }

        void showChecked(ImageView icon, boolean checked) {
            icon.setImageResource(checked ? R.drawable.scan_txt_checked : R.drawable.scan_txt_unchecked);
        }
    }

    final class FileListAdapter extends BaseAdapter {
        private List<FileItem> files = new ArrayList<FileItem>();

        void setFiles(List<FileItem> files) {
            this.files = files;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.files.size();
        }

        @Override
        public FileItem getItem(int position) {
            return this.files.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_scan_txt_file, parent, false);
                convertView.setTag(new ScanItemHolder(convertView));
            }
            ScanItemHolder holder = (ScanItemHolder) convertView.getTag();
            FileItem item = getItem(position);
            holder.nameView.setText(item.file.getName());
            holder.infoView.setText(Formatter.formatFileSize(ScanTxtFileActivity.this, item.file.length()) + "  " + item.file.getParent());
            holder.showChecked(holder.checkView, item.isChecked());
            convertView.setOnClickListener(new ScanItemClickListener(holder, item, holder.checkView));
            return convertView;
        }
    }
}

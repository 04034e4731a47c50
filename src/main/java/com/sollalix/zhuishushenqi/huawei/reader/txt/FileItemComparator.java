/*
 * Orders FileItems by getSortKey from largest to smallest, because the arguments are compared in
 * reverse: keys 5 and 9 sort as 9, then 5. The constructor ignores its argument.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import java.util.Comparator;

final class FileItemComparator implements Comparator {
    FileItemComparator(ScanTxtFileActivity scanTxtFileActivity) {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return Long.compare(((ScanTxtFileActivity.FileItem) obj2).getSortKey(), ((ScanTxtFileActivity.FileItem) obj).getSortKey());
    }
}

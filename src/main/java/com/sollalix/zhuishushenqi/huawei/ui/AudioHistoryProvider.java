/*
 * getAudioHistoryRecord always returns null, so callers must handle having no record.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.db.AudioHistoryRecord;

public class AudioHistoryProvider
{
  public AudioHistoryRecord getAudioHistoryRecord()
  {
    return null;
  }
}

/*
 * Deletes one audio history entry: first from storage by book id, then from the adapter's list by
 * position, and then it refreshes the list.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.db.AudioReaderHistoryRecord;

final class HistoryDeleteClickListener
  implements View.OnClickListener
{
  private AudioHistoryAdapter adapter;
  private AudioReaderHistoryRecord record;
  /**
   * This is the position at bind time. It stays correct because AudioHistoryAdapter makes a new
   * listener on every getView.
   */
  private int position;

  HistoryDeleteClickListener(AudioHistoryAdapter paramAudioHistoryAdapter, AudioReaderHistoryRecord paramAudioReaderHistoryRecord, int paramInt)
  {
    this.adapter = paramAudioHistoryAdapter;
    this.record = paramAudioReaderHistoryRecord;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View paramView)
  {
    AudioReaderHistoryRecord.deleteOneHistory(this.record.getBookId());
    // Removal by index shifts later entries down. notifyDataSetChanged rebinds them with new
    // listeners holding their new positions.
    this.adapter.records.remove(this.position);
    this.adapter.notifyDataSetChanged();
  }
}

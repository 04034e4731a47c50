/*
 * Lists fonts for the font type stored in the default preferences and lets the user download them,
 * showing download progress in the rows. The activity is the adapter's IndexedCallback: onItemDone
 * starts a download for a row, and onMessage refreshes every font state from a message. It
 * registers with the event bus in onCreate and unregisters in onDestroy; between these, progress
 * events write straight into the visible row's progress bar, while success and failure events are
 * handed to runnables on the UI thread. The top button opens the stored page in WebCommonActivity.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.squareup.otto.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.FontAdapter;
import com.sollalix.zhuishushenqi.huawei.request.font.FontDownloader;
import com.sollalix.zhuishushenqi.huawei.callback.IndexedCallback;
import com.sollalix.zhuishushenqi.huawei.event.CodeEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.PositionEvent;
import com.sollalix.zhuishushenqi.huawei.event.RangeEvent;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.FontDataModel;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.WebCommonActivity;
import com.sollalix.zhuishushenqi.huawei.util.font.FontManager;

import java.util.ArrayList;

@NBSInstrumented
public class FontSetingActivity extends BaseActivity implements View.OnClickListener, IndexedCallback
{
  private String downloadUrl = "http://a.app.qq.com/o/simple.jsp?pkgname=com.founder.fontcreator";
  /**
   * Replaced in onCreate by the list from FontManager; the adapter and onMessage then work on that
   * same list object.
   */
  ArrayList<FontDataModel> fonts = new ArrayList<FontDataModel>();
  FontAdapter fontAdapter;
  private ListView fontList;
  private View downloadButton;
  private SharedPreferences prefs;
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ll_layout_font_activity);
    // Paired with the unregister in onDestroy, so the subscriber methods below are called only
    // between the two.
    EventBus.getInstance().register(this);
    FontManager.ensureFontDir();
    setActionBarTitle("字体选择");
    this.prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // A missing key falls back to "system_font_default".
    String fontType = this.prefs.getString("font_type", "system_font_default");
    this.fonts = FontManager.getFontList(fontType);
    this.fontList = ((ListView)findViewById(R.id.lv_font));
    this.downloadButton = findViewById(R.id.img_click);
    this.downloadButton.setOnClickListener(this);
    // The activity goes in as the adapter's IndexedCallback, so row actions come back to
    // onItemDone and onMessage.
    this.fontAdapter = new FontAdapter(this, this.fonts, this);
    this.fontList.setAdapter(this.fontAdapter);
  }

  public void onClick(View v)
  {
    NBSEventTraceEngine.onClickEventEnter(v,this);
    switch (v.getId())
    {
      case R.id.img_click:
        Intent intent = new Intent(this, WebCommonActivity.class);
        intent.putExtra("url", this.downloadUrl);
        startActivity(intent);
        break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  @Override
  public final void onMessage(String message)
  {
    // States change inside the shared list, so notifying the adapter is enough to redraw the rows.
    FontManager.updateFontStates(this.fonts, message);
    this.fontAdapter.notifyDataSetChanged();
  }

  @Override
  public final void onItemDone(Object model, int position)
  {
    FontDataModel fontDataModel = (FontDataModel)model;
    HttpRequestMethod requestMethod = HttpRequestMethod.DOWN_LOAD;
    // The row position travels with the download, so the events it raises can find their row
    // again.
    FontDownloader.downloadFont("", fontDataModel, position);
  }

  @Subscribe
  public void OnProgressEvent(RangeEvent rangeEvent)
  {
    if (rangeEvent != null)
    {
      // The range event's start carries the progress and its end carries the row position.
      int progress = rangeEvent.getStart();
      int position = rangeEvent.getEnd();
      try
      {
        // getChildAt counts only rows on screen, from the first visible one. An off-screen row
        // gives null, and the exception is swallowed below.
        View vItem = this.fontList.getChildAt(position - this.fontList.getFirstVisiblePosition());
        // Rows whose tag is not a FontViewHolder are left untouched.
        if (vItem.getTag() instanceof FontAdapter.FontViewHolder)
        {
          FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder)vItem.getTag();
          holder.progressBar.setProgress(progress);
        }
      }
      catch (Exception e)
      {
      }
    }
  }

  @Subscribe
  public void OnSuccessEvent(CodeEvent positionEvent)
  {
    // The handling runs on the UI thread whichever thread posts the event.
    runOnUiThread(new FontDownloadedRunnable(this, positionEvent));
  }

  @Subscribe
  public void onFailureEvent(PositionEvent positionEvent)
  {
    // Failure events are likewise handed to a runnable on the UI thread.
    runOnUiThread(new FontDownloadingRunnable(this, positionEvent));
  }

  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getInstance().unregister(this);
  }
}

/*
 * Offers VIP plans that remove ads and buys them. onCreate sets up a RecyclerView with
 * PlanAdapter, registers with the EventBus and calls loadData. loadData shows the loading state
 * and runs PlanLoadTask off the main thread; on an ok reply the task shows the content and passes
 * the plans to the adapter, and otherwise it shows the error state. Each row shows a plan's name
 * and its price in 追书币, and its button gets a RemoveAdPlanClickListener holding the row position.
 * PurchaseTask sends a purchase and reports the result with toasts; a BALANCE_NOT_ENOUGH reply
 * starts a charge request. A share-to-remove-ads section appears only when the
 * "switch_share_remove_ad" config switch is on.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.DateEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.PurchaseVipResult;
import com.sollalix.zhuishushenqi.huawei.model.VipPlan;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseLoadingActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.ChargePayHelper;
import com.sollalix.zhuishushenqi.huawei.util.WrapContentLinearLayoutManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoveAdActivity
  extends BaseLoadingActivity
{
  private RecyclerView recyclerView;
  RemoveAdActivity.PlanAdapter adapter;
  
  public void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    inflateContent(R.layout.activity_remove_ad);
    setTitleBar("免广告");
    this.recyclerView = ((RecyclerView)findViewById(R.id.recycler_view));
    this.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
    this.adapter = new RemoveAdActivity.PlanAdapter();
    this.recyclerView.setAdapter(this.adapter);
    EventBus.getInstance().register(this);
    // Loading starts only after the adapter is attached, so PlanLoadTask always has an adapter to
    // fill.
    loadData();
    if (AnalyticsTracker.isConfigEnabled(this, "switch_share_remove_ad"))
    {
      findViewById(R.id.txt_share_remove).setVisibility(View.VISIBLE);
      findViewById(R.id.rl_share_remove).setVisibility(View.VISIBLE);
      findViewById(R.id.btn_share_remove_ad).setOnClickListener(new RemoveAdShareClickListener(this));
    }
  }
  
  /**
   * The loading state stays up until PlanLoadTask's onPostExecute swaps it for content or error.
   */
  protected final void loadData()
  {
    showLoading();
    new RemoveAdActivity.PlanLoadTask().start(new Void[0]);
  }
  
  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getInstance().unregister(this);
  }
  
  /**
   * The activity field is the enclosing RemoveAdActivity, not the Activity passed to the
   * constructor, which goes only to ProgressTask.
   */
  final class PurchaseTask
    extends ProgressTask
  {
    private RemoveAdActivity activity;
    
    public PurchaseTask(Activity paramActivity, String paramString)
    {
      super(paramActivity, paramString);
      this.activity = RemoveAdActivity.this;
    }
    
    /**
     * Needs at least two strings and passes the first two to the API. An IOException is printed
     * and returns null, which onResult treats as a failed purchase.
     */
    private PurchaseVipResult purchaseVip(String... paramVarArgs)
    {
      try
      {
        PurchaseVipResult localPurchaseVipResult = ApiClient.getInstance().purchaseVip(paramVarArgs[0], paramVarArgs[1]);
        return localPurchaseVipResult;
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      return null;
    }
    
    @Override
    public final Object loadInBackground(Object[] paramArrayOfObject)
    {
      return purchaseVip((String[])paramArrayOfObject);
    }
    
    @Override
    public final void onResult(Object paramObject)
    {
      // There are three outcomes: an ok result, a BALANCE_NOT_ENOUGH code, or anything else, which
      // includes a null result from a network error.
      PurchaseVipResult localPurchaseVipResult = (PurchaseVipResult)paramObject;
      if ((localPurchaseVipResult != null) && (localPurchaseVipResult.isOk()))
      {
        ActivityStack.showToast(this.activity, "购买成功");
        com.arcsoft.hpay100.b.c.b(this.activity, "remove_ad_duration", localPurchaseVipResult.getDueInMs());
        // The DateEvent is posted only when the returned duration is positive, so a zero or
        // negative value broadcasts no expiry.
        if (localPurchaseVipResult.getDueInMs() > 0L) {
          EventBus.getInstance().post(new DateEvent(localPurchaseVipResult.getVipExpire()));
        }
      }
      else if ((localPurchaseVipResult != null) && ("BALANCE_NOT_ENOUGH".equals(localPurchaseVipResult.getCode())))
      {
        ActivityStack.showToast(this.activity, "余额不足，请充值");
        new ChargePayHelper(this.activity).requestChargeTypes();
      }
      else
      {
        ActivityStack.showToast(this.activity, "未购买成功，请稍后重试");
      }
    }
  }
  
  final class PlanAdapter
    extends RecyclerView.Adapter
  {
    /**
     * setPlans fills this list in place, so the list object itself is kept for the adapter's whole
     * life.
     */
    List<VipPlan.Plan> plans = new ArrayList();
    RemoveAdActivity activity = RemoveAdActivity.this;
    
    public PlanAdapter() {}
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt)
    {
      // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
      // passed only for layout parameters.
      return new RemoveAdActivity.PlanViewHolder(LayoutInflater.from(RemoveAdActivity.this).inflate(R.layout.list_item_remove_ad, paramViewGroup, false));
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder paramViewHolder, int paramInt)
    {
      RemoveAdActivity.PlanViewHolder localPlanViewHolder = (RemoveAdActivity.PlanViewHolder)paramViewHolder;
      localPlanViewHolder.contentText.setText(((VipPlan.Plan)this.plans.get(paramInt)).getName());
      localPlanViewHolder.purchaseButton.setText(((VipPlan.Plan)this.plans.get(paramInt)).getCurrency() + "追书币");
      // A new listener is made on every bind, so a recycled holder always carries its current
      // position.
      localPlanViewHolder.purchaseButton.setOnClickListener(new RemoveAdPlanClickListener(this, paramInt));
      // With 3 plans, positions 0 and 1 show the divider and position 2 hides it. Both branches
      // set visibility because holders are reused.
      if (paramInt < this.plans.size() - 1) {
        localPlanViewHolder.divider.setVisibility(View.VISIBLE);
      } else {
        localPlanViewHolder.divider.setVisibility(View.GONE);
      }
    }
    
    @Override
    public final int getItemCount()
    {
      if (this.plans == null) {
        return 0;
      }
      return this.plans.size();
    }
    
    /**
     * The incoming list is copied into plans instead of being kept; passing null makes addAll
     * throw.
     */
    public final void setPlans(List<VipPlan.Plan> paramList)
    {
      this.plans.clear();
      this.plans.addAll(paramList);
      notifyDataSetChanged();
    }
  }
  
  final class PlanLoadTask
    extends BaseAsyncTask
  {
    private RemoveAdActivity activity;
    
    private PlanLoadTask()
    {
      this.activity = RemoveAdActivity.this;
    }
    
    /**
     * An IOException is printed and returns null, which onPostExecute turns into showError.
     */
    private VipPlan fetchVipPlans()
    {
      try
      {
        VipPlan localVipPlan = ApiClient.getInstance().getVipPlans();
        return localVipPlan;
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
      }
      return null;
    }
    
    public final Object doInBackground(Object[] paramArrayOfObject)
    {
      return fetchVipPlans();
    }
    
    public final void onPostExecute(Object paramObject)
    {
      VipPlan localVipPlan = (VipPlan)paramObject;
      if ((localVipPlan != null) && (localVipPlan.isOk()))
      {
        // The content view is shown before the plans are bound, so the rows appear as soon as the
        // adapter is notified.
        this.activity.showContent();
        this.activity.adapter.setPlans(Arrays.asList(localVipPlan.getPlans()));
      }
      else
      {
        this.activity.showError();
      }
    }
  }
  
  final class PlanViewHolder
    extends RecyclerView.ViewHolder
  {
    TextView contentText;
    Button purchaseButton;
    View divider;
    
    /**
     * The row's child views are looked up once here and reused on every bind.
     */
    public PlanViewHolder(View paramView)
    {
      super(paramView);
      this.contentText = ((TextView)paramView.findViewById(R.id.vip_content));
      this.purchaseButton = ((Button)paramView.findViewById(R.id.vip_purchase));
      this.divider = paramView.findViewById(R.id.divider);
    }
  }
}

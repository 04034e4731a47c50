/*
 * Lets a signed-in user redeem a conversion code. Either of two entry rows opens a bottom-sheet
 * dialog with a code field, and its enter button runs ConvertTask with the account token, user id,
 * code and the platform string Android. On success, ConvertTask dismisses the dialog and starts
 * BalanceTask, which fetches the pay balance and hands the combined, coin and voucher amounts to
 * com.arcsoft.hpay100.b.c.b under three keys. On failure, the dialog stays open with the error
 * shown. The dialog and its views live in fields that every showConvertDialog call replaces.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.ConvertTicketDate;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;

@NBSInstrumented
public class UserConvertActivity extends BaseActivity
  implements View.OnClickListener
{
  private TextView closeView;
  /**
   * Created once with the activity and added by showConvertDialog to each newly inflated input
   * field.
   */
  private TextWatcher codeWatcher = new ConvertInputWatcher(this);
  private EditText codeInput;
  private TextView errorView;
  ImageView enterButton;
  /**
   * Set only in showConvertDialog; both the close button and a successful conversion dismiss
   * whichever dialog was built most recently.
   */
  private android.support.design.widget.BottomSheetDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    BusProvider.getInstance().register(this);
    setContentView(R.layout.activity_user_convert);
    setActionBarTitle("");
    // Both rows lead to the same dialog; onClick does not tell them apart.
    findViewById(R.id.rl_convert_coin).setOnClickListener(this);
    findViewById(R.id.rl_convert_task).setOnClickListener(this);
  }

  private void showConvertDialog()
  {
    // The layout is inflated fresh on every call, so the view fields always point at the latest
    // dialog.
    View localView = View.inflate(this, R.layout.convert_dialog, null);
    this.closeView = ((TextView)localView.findViewById(R.id.tv_convert_close));
    this.errorView = ((TextView)localView.findViewById(R.id.tv_convert_error));
    this.codeInput = ((EditText)localView.findViewById(R.id.et_convert_code));
    this.enterButton = ((ImageView)localView.findViewById(R.id.iv_convert_enter));
    this.codeInput.addTextChangedListener(this.codeWatcher);
    this.closeView.setOnClickListener(this);
    this.enterButton.setOnClickListener(this);
    this.dialog = new android.support.design.widget.BottomSheetDialog(this);
    this.dialog.setContentView(localView);
    this.dialog.show();
  }

  @Override
  public void onClick(View paramView)
  {
    // Every path through the switch calls onClickEventExit exactly once, pairing it with this
    // enter call.
    NBSEventTraceEngine.onClickEventEnter(paramView, this);
    switch (paramView.getId())
    {
    case R.id.rl_convert_task:
      showConvertDialog();
      NBSEventTraceEngine.onClickEventExit();
      return;
    case R.id.rl_convert_coin:
      showConvertDialog();
      NBSEventTraceEngine.onClickEventExit();
      return;
    case R.id.iv_convert_enter:
    {
      // String.valueOf never returns null, so only a missing account stops the request; an empty
      // code is sent as an empty string.
      String str = String.valueOf(this.codeInput.getText());
      Account localAccount = UserSession.getAccount();
      if ((localAccount != null) && (str != null))
      {
        ConvertTask localConvertTask = new ConvertTask(this, "");
        // runTask reads the four values by these indices: token, user id, code, platform.
        String[] arrayOfString = new String[4];
        arrayOfString[0] = localAccount.getToken();
        arrayOfString[1] = localAccount.getUser().getId();
        arrayOfString[2] = str;
        arrayOfString[3] = "Android";
        localConvertTask.execute(arrayOfString);
        NBSEventTraceEngine.onClickEventExit();
        return;
      }
      // With no signed-in account, nothing is sent and the dialog stays open.
      break;
    }
    case R.id.tv_convert_close:
      this.dialog.dismiss();
      break;
    default:
      break;
    }
    NBSEventTraceEngine.onClickEventExit();
  }

  /**
   * Fetches the pay balance for the token in element 0. On success it passes the amounts on; if
   * the code is TOKEN_INVALID it calls UserSession.handleTokenInvalid; if there is no response it
   * shows a toast.
   */
  final class BalanceTask extends ProgressTask
  {
    private UserConvertActivity activity;

    public BalanceTask(Activity paramActivity, String paramString)
    {
      super(paramActivity, paramString);
      // Always bound to the enclosing activity; the Activity argument only reaches ProgressTask.
      this.activity = UserConvertActivity.this;
    }

    private PayBalance fetchBalance(String[] paramArrayOfString)
    {
      PayBalance localPayBalance;
      try
      {
        ApiClient.init();
        localPayBalance = ApiClient.getService().getBalance(paramArrayOfString[0], false);
      }
      catch (IOException localIOException)
      {
        localIOException.printStackTrace();
        // A network failure becomes null, which onResult reports with a toast.
        localPayBalance = null;
      }
      return localPayBalance;
    }

    @Override
    public final Object runTask(Object[] paramArrayOfObject)
    {
      return fetchBalance((String[])paramArrayOfObject);
    }

    @Override
    public final void onResult(Object paramObject)
    {
      PayBalance paramPayBalance = (PayBalance)paramObject;
      if (paramPayBalance != null)
      {
        if (paramPayBalance.isOk())
        {
          // The first key receives the sum, so a balance of 100 with a voucher balance of 20 gives
          // 120; the two parts follow separately.
          com.arcsoft.hpay100.b.c.b(this.activity, "user_account_balance", paramPayBalance.getBalance() + paramPayBalance.getVoucherBalance());
          com.arcsoft.hpay100.b.c.b(this.activity, "user_corn_balance", paramPayBalance.getBalance());
          com.arcsoft.hpay100.b.c.b(this.activity, "user_voucher_balance", paramPayBalance.getVoucherBalance());
        }
        else if ("TOKEN_INVALID".equals(paramPayBalance.getCode()))
        {
          // Only the TOKEN_INVALID code gets this handling; any other failure code is ignored.
          UserSession.handleTokenInvalid(this.activity);
        }
        return;
      }
      ActivityStack.showToast(this.activity, "");
    }
  }

  /**
   * Sends the redeem request with the four strings built in onClick and shows the outcome in the
   * dialog's error view.
   */
  final class ConvertTask extends ProgressTask
  {
    private UserConvertActivity activity;

    public ConvertTask(Activity paramActivity, String paramString)
    {
      super(paramActivity, paramString);
      this.activity = UserConvertActivity.this;
    }

    @Override
    public final Object runTask(Object[] paramArrayOfObject)
    {
      String[] arrayOfString = (String[])paramArrayOfObject;
      ApiClient.init();
      // Elements 0 to 3 hold the token, user id, code and platform, in the order onClick filled
      // them.
      return ApiClient.getService().convertTicket(arrayOfString[0], arrayOfString[1], arrayOfString[2], arrayOfString[3]);
    }

    @Override
    public final void onResult(Object paramObject)
    {
      ConvertTicketDate paramConvertTicketDate = (ConvertTicketDate)paramObject;
      if (paramConvertTicketDate != null)
      {
        if (paramConvertTicketDate.isOk())
        {
          ActivityStack.showToast(this.activity, "");
          this.activity.errorView.setVisibility(View.VISIBLE);
          this.activity.errorView.setText("");
          // The refresh uses the session's current token, not the one captured at click time, so
          // getAccount must still return an account at this point.
          this.activity.new BalanceTask(this.activity, "\u6B63\u5728\u66F4\u65B0\u8D44\u4EA7\u4FE1\u606F...").execute(new String[] { UserSession.getAccount().getToken() });
          // The dialog closes only on success; on failure it stays open so the code can be edited.
          this.activity.dialog.dismiss();
          return;
        }
        // The server's err text is shown twice, as a toast and inside the dialog.
        ActivityStack.showToast(this.activity, paramConvertTicketDate.getErr());
        this.activity.errorView.setVisibility(View.VISIBLE);
        this.activity.errorView.setText(paramConvertTicketDate.getErr());
        return;
      }
      // A null response from convertTicket ends here, with an empty message in both places.
      ActivityStack.showToast(this.activity, "");
      this.activity.errorView.setVisibility(View.VISIBLE);
      this.activity.errorView.setText("");
    }
  }
}

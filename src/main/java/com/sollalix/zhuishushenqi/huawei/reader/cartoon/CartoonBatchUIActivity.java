package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.download2.PurchaseApi;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.CartoonBuyEvent;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayPriceResponse;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.List;

/**
 * Buys the paid chapters a comic download needs: the server's price of the chapters (orders from
 * 1), then the purchase with the account's coins. The bought chapters, each with its key, go to
 * the download screen (CartoonBuyEvent); a refusal (a balance too low) is shown in a dialog and
 * nothing is bought.
 */
public class CartoonBatchUIActivity extends BaseActivity implements View.OnClickListener {
    final Handler handler = new CartoonBatchHandler(this);
    BatchPayPriceResponse priceResponse;
    BatchPayResponse payResponse;
    private String bookId;
    private String tocId;
    private String orders;
    private TextView priceView;

    public static Intent createIntent(Context context, String bookId, String tocId, String title, List<String> orders, int freeCount) {
        return new Intent(context, CartoonBatchUIActivity.class).putExtra("bookId", bookId).putExtra("tocId", tocId)
                .putExtra("title", title).putExtra("orders", orders.toString().replace(" ", ""))
                .putExtra("count", orders.size()).putExtra("freeCount", freeCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartoon_batch);
        Intent intent = getIntent();
        this.bookId = intent.getStringExtra("bookId");
        this.tocId = intent.getStringExtra("tocId");
        this.orders = intent.getStringExtra("orders");
        String title = intent.getStringExtra("title");
        initTitle(TextUtils.isEmpty(title) ? getString(R.string.cartoon_batch_title) : title);
        int freeCount = intent.getIntExtra("freeCount", 0);
        ((TextView) findViewById(R.id.cartoon_batch_info)).setText(getString(R.string.cartoon_batch_info, intent.getIntExtra("count", 0))
                + (freeCount > 0 ? getString(R.string.cartoon_batch_free, freeCount) : ""));
        this.priceView = (TextView) findViewById(R.id.cartoon_batch_price);
        findViewById(R.id.cartoon_batch_buy).setOnClickListener(this);
        PurchaseApi.getInstance().fetchOrderPrice(this.bookId, this.orders, UserSession.getToken(), new ChapterPriceCallback(this));
    }

    static void showBatchPrice(CartoonBatchUIActivity activity, BatchPayPriceResponse price) {
        if (price.isOk()) {
            activity.priceView.setText(activity.getString(R.string.cartoon_batch_price, price.getChapterNum(), price.getCurrency()));
        }
    }

    static void showPayResult(CartoonBatchUIActivity activity, BatchPayResponse response) {
        if (response != null && response.isOk()) {
            BusProvider.getInstance().post(new CartoonBuyEvent(response.getChapters()));
            activity.finish();
        } else {
            new AlertDialog.Builder(activity).setMessage(response != null && "BALANCE_NOT_ENOUGH".equals(response.getCode())
                    ? R.string.cartoon_batch_balance : R.string.cartoon_batch_failed)
                    .setPositiveButton(R.string.cartoon_ok, new DismissListener(activity)).show();
        }
    }

    @Override
    public void onClick(View view) {
        PurchaseApi.getInstance().batchBuyByOrders(this.tocId, this.bookId, this.orders, UserSession.getToken(), new BatchPayCallback2(this));
    }
}

/*
 * Builds payment and plan requests against the API base URL and hands each one to the shared
 * HttpClient, along with a reply type and a callback for that request. The methods that create an
 * order (signInPay, xunfeiPay, monthlyPay, pay) POST a parameter map and take an Activity so their
 * callbacks can show a toast on failure. The two plan lookups instead GET a URL that carries the
 * token in its query string. The only state is the lazily created instance, and a successful reply
 * reaches the caller through the TaskListener's onResult.
 */
package com.sollalix.zhuishushenqi.huawei.charge;

import android.app.Activity;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpClient;
import com.sollalix.zhuishushenqi.huawei.httputils.HttpRequestMethod;
import com.sollalix.zhuishushenqi.huawei.model.HWChargePlan;
import com.sollalix.zhuishushenqi.huawei.model.HWMonthOrder;
import com.sollalix.zhuishushenqi.huawei.model.HWMonthlyChargePlan;
import com.sollalix.zhuishushenqi.huawei.model.HWPayOrder;

import java.util.HashMap;

public final class ChargeManager
{
	private static ChargeManager instance;

	/**
	 * Lazily creates the shared instance on the first call and returns that same instance on later
	 * calls.
	 */
	public static ChargeManager getInstance()
	{
		if (instance == null)
			instance = new ChargeManager();
		return instance;
	}

	/**
	 * The reply is parsed into HWPayOrder; SignInPayCallback passes it to listener, or shows a
	 * failure toast on activity if the request fails.
	 */
	public final void signInPay(Activity activity, String day, String actId, String token, TaskListener listener)
	{
		String url = ApiService.getBaseUrl() + "/charge/signIn/huaweipay";

		HashMap<String, String> params = new HashMap();
		params.put("token", token);
		params.put("day", day);
		params.put("activityId", actId);

		HttpClient.getInstance().request(HttpRequestMethod.POST, url, params, HWPayOrder.class, new SignInPayCallback(this, activity, listener));
	}
	
	public final void xunfeiPay(Activity activity, String token, String packId, String price, String resId, TaskListener listener)
	{
		String url = ApiService.getBaseUrl() + "/charge/xunfei/huaweipay";
		HashMap params = new HashMap();
		params.put("token", token);
		params.put("resId", resId);
		params.put("packId", packId);
		params.put("price", price);
		// tradeType is always the fixed value "APP", while price is sent exactly as the caller
		// gave it, with no parsing here.
		params.put("tradeType", "APP");
		HttpClient.getInstance().request(HttpRequestMethod.POST, url, params, HWPayOrder.class, new XunfeiPayCallback(this, activity, listener));
	}

	public final void getProductPlans(String token, TaskListener listener)
	{
		// String.format does not URL-encode, so the token must already be query-safe; for example,
		// token "abc" gives .../charge/product/huaweipay?token=abc&rule=1.
		String url = ApiService.getBaseUrl() + String.format("/charge/product/huaweipay?token=%s&rule=1", new Object[] { token });
		HttpRequestMethod method = HttpRequestMethod.GET;
		// A GET sends no parameter map, so null is passed and the reply is parsed as HWChargePlan.
		HttpClient.getInstance().request(method, url, null, HWChargePlan.class, new ChargePlanCallback(this, listener));
	}

	public final void getMonthlyPlans(String token, TaskListener listener)
	{
		String url = ApiService.getBaseUrl() + String.format("/charge/v2/monthly/product/huaweiMonthly?token=%s&rule=1", new Object[] { token });
		HttpRequestMethod method = HttpRequestMethod.GET;
		// MonthlyPlanCallback ignores errors, so on a failed request the listener is never called.
		HttpClient.getInstance().request(method, url, null, HWMonthlyChargePlan.class, new MonthlyPlanCallback(this, listener));
	}

	public final void monthlyPay(Activity activity, int productId, String token, TaskListener listener)
	{
		String url = ApiService.getBaseUrl() + "/charge/monthly/huaweipay";
		HashMap params = new HashMap();
		params.put("token", token);
		// The parameter map holds strings, so the int id is converted first; for example, 42
		// becomes "42".
		params.put("productId", String.valueOf(productId));
		HttpRequestMethod method = HttpRequestMethod.POST;
		HttpClient.getInstance().request(method, url, params, HWMonthOrder.class, new MonthlyOrderCallback(this, activity, listener));
	}

	/**
	 * Differs from monthlyPay only in endpoint, reply type (HWPayOrder) and callback class.
	 */
	public final void pay(Activity activity, int productId, String token, TaskListener listener)
	{
		String url = ApiService.getBaseUrl() + "/charge/huaweipay";
		HashMap params = new HashMap();
		params.put("token", token);
		params.put("productId", String.valueOf(productId));
		HttpRequestMethod method = HttpRequestMethod.POST;
		HttpClient.getInstance().request(method, url, params, HWPayOrder.class, new PayOrderCallback(this, activity, listener));
	}
}

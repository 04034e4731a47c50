package com.huawei.hms.support.api.pay;

import android.content.Intent;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

/**
 * Stand-in for Huawei Mobile Services' payment. There is no cashier to pay at, so every payment
 * ends unpaid, as one the user left (status PAY_CANCELLED); no screen opens.
 */
public final class HuaweiPay {
    public static final String PAY_API = "HuaweiPay.API";
    /** The user left the payment without paying. */
    public static final int PAY_CANCELLED = 30000;
    public static final HuaweiPayApi HuaweiPayApi = new HuaweiPayApi();

    private HuaweiPay() {
    }

    public static final class HuaweiPayApi {
        private HuaweiPayApi() {
        }

        public PendingResult<PayResult> pay(HuaweiApiClient client, PayReq request) {
            return new PendingResult<>(new PayResult(new Status(PAY_CANCELLED)));
        }

        /** The stand-in opens no pay screen, so no returned intent carries a payment. */
        public PayResultInfo getPayResultInfoFromIntent(Intent intent) {
            return new PayResultInfo(PAY_CANCELLED);
        }
    }

    /** What to pay: the merchant's order id, the product and the amount (yuan, "6.00"). */
    public static final class PayReq {
        public String requestId;
        public String productName;
        public String amount;
    }

    public static final class PayResult {
        private final Status status;

        PayResult(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }

    /** A payment's outcome as the pay screen returns it: 0 is paid. */
    public static final class PayResultInfo {
        private final int returnCode;

        PayResultInfo(int returnCode) {
            this.returnCode = returnCode;
        }

        public int getReturnCode() {
            return returnCode;
        }
    }
}

/*
 * Feeds a payment counter a canned product list and checks the method list it builds: four methods
 * in a fixed order, one row each, with the credit row flagged for the cash account and the Alipay
 * row not, plus the tip that goes with the flag.
 */
package com.velralio.payment.paymethod.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.dp.android.elong.R;
import com.velralio.framework.netmid.ElongRequest;
import com.velralio.framework.netmid.request.RequestOption;
import com.velralio.framework.netmid.response.StringResponse;
import com.velralio.payment.AbsPaymentCounterActivity;
import com.velralio.payment.PaymentApi;
import com.velralio.payment.PaymentConfig;

@RunWith(RobolectricTestRunner.class)
public class PayMethodAdapterTest {

    /** A business's counter, as the bus plugin makes one. */
    public static class Counter extends AbsPaymentCounterActivity {
        @Override
        protected void setBizType() {
            bizType = 5;
        }
    }

    /**
     * Two payment types with five products in all; products carry either categoryId or productId
     * with productSubCode, and supportCA is true on two of them (1000 and 4222).
     */
    private static final String PAY_PRODUCTS = "{\"orderAmount\":300,\"payAmount\":300,\"paymentTags\":[{\"paymentTypes\":["
            + "{\"paymentProducts\":[{\"productCode\":\"0000\",\"categoryId\":1,\"productNameCN\":\"招商银行\",\"supportCA\":false},"
            + "{\"productCode\":\"1000\",\"categoryId\":3,\"productNameCN\":\"工商银行\",\"supportCA\":true}]},"
            + "{\"paymentProducts\":[{\"productCode\":\"4201\",\"productSubCode\":\"4307\",\"productId\":11,\"supportCA\":false},"
            + "{\"productCode\":\"1001\",\"categoryId\":2,\"productNameCN\":\"中国银行\",\"supportCA\":false},"
            + "{\"productCode\":\"4222\",\"productSubCode\":\"4311\",\"productId\":12,\"supportCA\":true}]}]}]}";

    @Test
    public void theCounterListsEachOfferedMethodOnceWithItsCashAccountFlag() {
        // WeChat is switched on for this test, and WEIXIN is expected as the fourth row.
        PaymentConfig.setWxUseable(true);
        // Without notifyUrl and tradeToken the counter asks no server; the products come as the
        // server's answer would.
        Intent intent = new Intent().putExtra("orderId", "A1").putExtra("totalPrice", 300d);
        // The intent carries only orderId and a totalPrice of 300, the same amount as orderAmount
        // in the canned reply.
        Counter counter = Robolectric.buildActivity(Counter.class, intent).setup().get();
        RequestOption option = new RequestOption();
        // The request carries the products API, so onTaskPost handles the answer as a products
        // reply.
        option.setHusky(PaymentApi.myelong_getPayProdsByOrderId);
        StringResponse answer = new StringResponse();
        answer.setContent(PAY_PRODUCTS);
        counter.onTaskPost(new ElongRequest(option, counter), answer);

        PayMethodAdapter methods = (PayMethodAdapter) ((ListView) counter
                .findViewById(R.id.payment_counter_method_container)).getAdapter();
        // Five products make four rows, so at least two of the products share one method.
        assertEquals(4, methods.getCount());
        PayMethodType[] order = { PayMethodType.CREDIT, PayMethodType.ALIPAY, PayMethodType.DEBIT, PayMethodType.WEIXIN };
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], ((PayMethodBean) methods.getItem(i)).getMethodType());
        }
        // One credit product takes the cash account, so credit cards do.
        assertTrue(((PayMethodBean) methods.getItem(0)).isSupportPayWithCA());
        assertFalse(((PayMethodBean) methods.getItem(1)).isSupportPayWithCA());
        // The tip names Alipay and debit cards as the methods the cash account cannot be combined
        // with.
        assertEquals("现金账户不能与支付宝、储蓄卡同时使用", counter.getCASupportTips());
    }
}

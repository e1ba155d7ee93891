/*
 * Runs an Alipay SDK payment for the URL in the PaymentUrl extra and reports the outcome to the
 * caller as an activity result. onCreate finishes at once with RESULT_CANCELED when the URL is
 * empty. Otherwise it starts a background thread that calls PayTask.pay and posts the raw result
 * string to a main-thread Handler. The Handler parses the string, shows a dialog with its message,
 * and the dialog's positive listener sets RESULT_OK or RESULT_CANCELED from the status code before
 * going back.
 */
package com.velralio.payment.paymethod.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dp.android.elong.R;
import com.velralio.payment.PaymentConfig;
import com.velralio.payment.base.BaseActivity;
import com.velralio.payment.utils.PaymentUtil;

public class AlipayActivity extends BaseActivity
{
	private static final int	ALI_SDK_PAY_RESULT	= 1;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra("PaymentUrl");
		if (PaymentUtil.isEmptyString(url))
		{
			PaymentUtil.showInfo(AlipayActivity.this, getString(R.string.payment_cant_get_paymentpage));
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
		else
			pay(url);
	}

	private void pay(final String url)
	{
		// PayTask.pay waits for the SDK to finish, so it runs off the main thread. The result
		// returns through handler because the dialog must be shown on the UI thread.
		Thread thread = new Thread()
		{
			@Override
			public void run()
			{
				try
				{
					PayTask alipay = new PayTask(AlipayActivity.this);
					String result = alipay.pay(url);

					Message msg = new Message();
					msg.what = ALI_SDK_PAY_RESULT;
					msg.obj = result;
					handler.sendMessage(msg);
				}
				catch (Exception e)
				{
					if (PaymentConfig.DEBUG)
						e.printStackTrace();

				}
			}
		};

		thread.start();
	}

	@SuppressLint("HandlerLeak")
	private final Handler	handler	= new Handler()
									{
										@Override
										public void handleMessage(Message msg)
										{
											switch (msg.what)
											{
												case ALI_SDK_PAY_RESULT:
												{
													// Skips the dialog when the activity is already
													// finishing, so no dialog is attached to a window
													// that is going away.
													if (!isFinishing())
													{
														AlipayResult result = new AlipayResult((String) msg.obj);
														String showMsg = result.retriveErrorMessage(AlipayActivity.this);
														AlixOnPositiveListener alixOnPositiveListener = new AlixOnPositiveListener(
																result.getResultStatus());
														PaymentUtil.showDialog(AlipayActivity.this,
																getString(R.string.payment_tip), showMsg,
																R.drawable.payment_infoicon, alixOnPositiveListener);
													}
												}
												break;
												default:
													break;
											}
										}
									};

	public class AlixOnPositiveListener implements DialogInterface.OnClickListener
	{
		private final static String	ALIPAY_SUCCESS_CODE	= "9000";

		private final String		payResultCode;

		public AlixOnPositiveListener(String payResultCode)
		{
			this.payResultCode = payResultCode;
		}

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// Only a status equal to ALIPAY_SUCCESS_CODE gives RESULT_OK. Any other status,
			// including null, gives RESULT_CANCELED, because equals is called on the constant.
			if (ALIPAY_SUCCESS_CODE.equals(payResultCode))
				setResult(Activity.RESULT_OK);
			else
				setResult(Activity.RESULT_CANCELED);
			back();
		}
	}

	@Override
	protected void initContentView()
	{
		setContentView(R.layout.payment_remotepay_alipay);
	}

	@Override
	protected void initViewByLocalData()
	{
		((TextView) findViewById(R.id.payment_head_title)).setText(R.string.payment_alipay_pay);
	}
}

/*
 * Renders invoice titles as rows of a FrameLayout subclass that inflates its own layout and holds
 * its child views, so reuse casts convertView back to that class instead of reading a tag. Each
 * bind first resets the delete icon, radio image and default label to their normal state, then
 * applies delete mode and the default flag. It also highlights the title equal to titleStr. Taps
 * on delete, edit and the radio button go through one listener class that carries the row position
 * and dispatches on the clicked view's id to the registered IMyElongInvoiceTitlesClickListener.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dp.android.elong.crash.LogWriter;
import com.velralio.myelong.utils.StringUtils;
import com.velralio.usercenter.R;
import com.velralio.usercenter.activity.MyElongInvoiceTitleListActivity;
import com.velralio.usercenter.entity.MyElongInvoiceTitleEntity;

import java.util.ArrayList;
import java.util.List;

public class MyElongInvoiceTitlesAdapter extends BaseAdapter {
	private MyElongInvoiceTitleListActivity mContext;
	private static final String TAG = "InvoiceTitlesAdapter";
	private List<MyElongInvoiceTitleEntity> mInvoiceTitleData;
	private IMyElongInvoiceTitlesClickListener listener;
	private boolean isDeleteModel;
	/**
	 * Title to highlight; getTextColor compares it by exact string equality.
	 */
	private String titleStr;

	public void setListener(IMyElongInvoiceTitlesClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Does not refresh the list; the delete icons change on the next bind.
	 */
	public void setDeleteModel(boolean isDeleteModel) {
		this.isDeleteModel = isDeleteModel;
	}

	public MyElongInvoiceTitlesAdapter(MyElongInvoiceTitleListActivity context,
			List<MyElongInvoiceTitleEntity> mInvoiceTitlesList, String titleStr) {
		mContext = context;
		mInvoiceTitleData = mInvoiceTitlesList;
		this.titleStr = titleStr;
	}

	public void setData(ArrayList<String> invoiceTitleData) {
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return null == mInvoiceTitleData ? 0 : mInvoiceTitleData.size();
	}

	@Override
	public Object getItem(int position) {
		return null == mInvoiceTitleData ? null : mInvoiceTitleData
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyElongInvoiceTitleItemView itemViews;
		if (convertView == null) {

			itemViews = new MyElongInvoiceTitleItemView(mContext);

		} else {
			itemViews = (MyElongInvoiceTitleItemView) convertView;

		}
		// A fresh listener per child view is created on every bind so each holds the current
		// position.
		addListener(itemViews, position);
		String invoiceTitle = mInvoiceTitleData.get(position).getValue();

		// Reset before applying the mode because the row may be reused from a row bound in the
		// other mode.
		itemViews.invoice_title_delete.setVisibility(View.GONE);
		if (isDeleteModel) {
			itemViews.invoice_title_delete.setVisibility(View.VISIBLE);
		}

		itemViews.invoice_title_info_name_content.setText(invoiceTitle);
		if (StringUtils.isEmpty(invoiceTitle)) {
			itemViews.invoice_title_info_name_content.setText("");
		}
		itemViews.invoice_title_info_name_content
				.setTextColor(getTextColor(invoiceTitle));

		// The radio image and label are set to the non-default state first and only switched for
		// the default title, so reused rows never keep a stale selection.
		itemViews.invoice_title_radioButton
				.setImageResource(R.drawable.invoice_info_normal);
		itemViews.invoice_title_def
				.setText(R.string.invocie_title_default_title_set);
		if (mInvoiceTitleData.get(position).isDefTitle()) {
			itemViews.invoice_title_radioButton
					.setImageResource(R.drawable.invoice_info_selected);
			itemViews.invoice_title_def
					.setText(R.string.invocie_title_default_title);
		}

		return itemViews;
	}

	/**
	 * Returns the highlight colour only when titleStr is non-empty and equals the title exactly;
	 * otherwise returns the normal colour.
	 */
	private int getTextColor(String invoiceTitle) {
		int textColor = 0xFF555555;
		if (!StringUtils.isEmpty(titleStr)) {

			if (titleStr.equals(invoiceTitle)) {
				textColor = 0xFFFF5555;
			}
		}
		return textColor;
	}

	private void addListener(MyElongInvoiceTitleItemView itemView, int position) {
		itemView.invoice_title_delete
				.setOnClickListener(new MyElongInvoiceTitleItemListener(
						position));
		itemView.invoice_title_edit
				.setOnClickListener(new MyElongInvoiceTitleItemListener(
						position));
		itemView.invoice_title_radioButton
				.setOnClickListener(new MyElongInvoiceTitleItemListener(
						position));
	}

	/**
	 * Row view that inflates item_invoice_title into itself and looks up its children once in
	 * initView.
	 */
	class MyElongInvoiceTitleItemView extends FrameLayout {
		public TextView invoice_title_info_name_content;
		public ImageView invoice_title_delete;
		public ImageView invoice_title_edit;
		public ImageView invoice_title_radioButton;
		public TextView invoice_title_def;

		public MyElongInvoiceTitleItemView(Context context) {
			super(context);
			LayoutInflater.from(context).inflate(R.layout.item_invoice_title,
					this);
			initView();
		}

		private void initView() {
			invoice_title_info_name_content = (TextView) findViewById(R.id.invoice_title_info_name_content);
			invoice_title_delete = (ImageView) findViewById(R.id.invoice_title_info_delete);
			invoice_title_edit = (ImageView) findViewById(R.id.invoice_title_edit);
			invoice_title_radioButton = (ImageView) findViewById(R.id.invoice_title_radioButton);
			invoice_title_def = (TextView) findViewById(R.id.invoice_title_def);

		}
	}

	public interface IMyElongInvoiceTitlesClickListener {

		public void click_defInvoiceTitle(String id, int position);

		public void click_deleteInvoiceTitle(String id, int position);

		public void click_editInvoiceTitle(String id, int position);
	}

	/**
	 * Holds the position captured at bind time. The registered listener is called directly, so
	 * setListener must have been called before rows can be tapped.
	 */
	class MyElongInvoiceTitleItemListener implements View.OnClickListener {

		private int mPosition;

		public MyElongInvoiceTitleItemListener(int position) {
			mPosition = position;

		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.invoice_title_info_delete:// 删除

				// The delete callback receives a fixed prompt string as its first argument; the
				// default and edit callbacks receive an empty string.
				listener.click_deleteInvoiceTitle("\u786e\u8ba4\u5220\u9664\uff1f",
						mPosition);

				break;
			case R.id.invoice_title_radioButton:// 设为默认
				listener.click_defInvoiceTitle("", mPosition);
				break;
			case R.id.invoice_title_edit:
				// Exceptions thrown by the edit callback are logged and swallowed here; the delete
				// and default callbacks are called without this guard.
				try {
					listener.click_editInvoiceTitle("", mPosition);
				} catch (Exception e) {
					LogWriter.logException(TAG, "", e);
				}

				break;
			default:
				break;
			}
		}

	}
}

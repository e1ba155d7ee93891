/*
 * Builds the rows of the payment method chooser from a SparseArray of PayMethodBean. Saved bank
 * cards get a card-detail layout, and every other method gets a shared layout with an icon, a name
 * and a promotion line. getView picks the layout by method type and reuses a recycled view only
 * when its tagged holder is of the same kind; it then binds the data and attaches a click
 * listener. Clicks are reported to AbsPaymentCounterActivity. A PopupWindow given through
 * setWindow is passed along for bank cards and dismissed after a common method is chosen.
 */
package com.velralio.payment.paymethod.pay;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dp.android.elong.R;
import com.velralio.payment.AbsPaymentCounterActivity;
import com.velralio.payment.entity.Bankcard;
import com.velralio.payment.paymethod.creditcard.CreditCardPayUtil;
import com.velralio.payment.utils.PaymentUtil;

/**
 * @Description: 支付方式的适配器。
 */
public class PayMethodAdapter extends BaseAdapter {

    private AbsPaymentCounterActivity activity;

    /**
     * Looked up by key using the row position, while getCount uses size(), so every position from
     * 0 to size()-1 needs a key; a missing key makes getView return null.
     */
    private SparseArray<PayMethodBean> orderlyPayMenthods;

    /**
     * Popup showing this list, set through setWindow; it may be null, and it is cleared after a
     * common-method click dismisses it.
     */
    private PopupWindow window;

    public PayMethodAdapter(AbsPaymentCounterActivity activity, SparseArray<PayMethodBean> orderlyPayMenthods) {
        this.activity = activity;
        this.orderlyPayMenthods = orderlyPayMenthods;
    }

    @Override
    public int getCount() {
        return orderlyPayMenthods.size();
    }

    @Override
    public Object getItem(int position) {
        return orderlyPayMenthods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 支付方式的实体bean对象。
        final PayMethodBean methodBean = orderlyPayMenthods.get(position);
        if (methodBean == null) {
            return null;
        }
        if (methodBean.getMethodType() == PayMethodType.BANKCARD) {
            ViewHolder bankCardHolder = null;
            // A recycled view is reused only if its holder was built for the bank layout, because
            // the two layouts have different children; otherwise a new bank layout is inflated
            // even when convertView is not null.
            if (convertView != null && convertView.getTag() != null
                    && ((ViewHolder) convertView.getTag()).holderType == ViewHolderType.BANK) {
                bankCardHolder = (ViewHolder) convertView.getTag();
            } else {
                bankCardHolder = new ViewHolder();
                convertView = View.inflate(activity, R.layout.payment_counter_cardhistory_bankinfo_item, null);
                bankCardHolder.holderType = ViewHolderType.BANK;
                bankCardHolder.bankcard_icon = (ImageView) convertView.findViewById(R.id.iv_history_bankcard_icon);
                bankCardHolder.bankcard_name = (TextView) convertView.findViewById(R.id.tv_history_bankcard_name);
                bankCardHolder.bankcard_type = (TextView) convertView.findViewById(R.id.tv_history_bankcard_type);
                bankCardHolder.bankcard_number = (TextView) convertView.findViewById(R.id.tv_history_bankcard_number);
                bankCardHolder.bankcard_holdername = (TextView) convertView.findViewById(R.id.tv_history_bankcard_holdername);
                convertView.setTag(bankCardHolder);
            }
            bindBankCardMethodData(convertView, bankCardHolder, methodBean);
        } else {
            ViewHolder commonHolder = null;
            // The same check for COMMON holders, so a bank row's view is never bound as a common
            // row.
            if (convertView != null && convertView.getTag() != null
                    && ((ViewHolder) convertView.getTag()).holderType == ViewHolderType.COMMON) {
                commonHolder = (ViewHolder) convertView.getTag();
            } else {
                commonHolder = new ViewHolder();
                commonHolder.holderType = ViewHolderType.COMMON;
                convertView = View.inflate(activity, R.layout.payment_counter_method_item, null);
                commonHolder.pay_method_icon = (ImageView) convertView.findViewById(R.id.pay_method_icon);
                commonHolder.pay_method_name = (TextView) convertView.findViewById(R.id.pay_method_name);
                commonHolder.pay_method_promotion = (TextView) convertView.findViewById(R.id.pay_method_promotion);
                convertView.setTag(commonHolder);
            }
            bindCommonMethodData(convertView, commonHolder, methodBean);
        }
        return convertView;
    }

    /**
     * 这么写是因为历史卡的银行卡和常规的支付方式布局格式不一致，不方便写到一个布局内。
     * <p/>
     * 绑定银行卡支付方式的数据。
     */
    private void bindBankCardMethodData(View convertView, ViewHolder bankCardHolder, final PayMethodBean methodBean) {
        // 绑定数据，表现形式请参考布局xml。
        Bankcard card = methodBean.getHistoryCard();
        int resourceId = CreditCardPayUtil.getBankIconById(card.getCardCategoryId() + "");
        // When no icon is found (-1), the background is cleared, so a recycled view shows no other
        // card's icon.
        if (resourceId != -1) {
            bankCardHolder.bankcard_icon.setBackgroundResource(resourceId);
        } else {
            bankCardHolder.bankcard_icon.setBackgroundResource(0);
        }
        // The bank name is resolved by the activity from the category id and the card type.
        bankCardHolder.bankcard_name.setText(activity.getBankName(card.getCardCategoryId(), card.getBankcardType()));
        // Type 2 shows as debit (储蓄卡); any other value shows as credit (信用卡).
        bankCardHolder.bankcard_type.setText(card.getBankcardType() == 2 ? "储蓄卡" : "信用卡");
        String bankCardNumStr = card.getBankcardNo();
        // A stored number is decrypted and then grouped in fours, for example "1234 5678 90"; an
        // empty value is shown as it is.
        if (!PaymentUtil.isEmptyString(bankCardNumStr)) {
            bankCardNumStr = BankCardUtil.showMarkStr(PaymentUtil.decodingAndDecrypt(bankCardNumStr));
        }
        bankCardHolder.bankcard_number.setText(bankCardNumStr);
        bankCardHolder.bankcard_holdername.setText(card.getBankcardHolder());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is handed to the activity instead of being dismissed here, unlike
                // common methods; it is null if setWindow was never called.
                activity.onBankCardItemClick(methodBean, window);
            }
        });

    }

    /**
     * 绑定通用的支付方式的值，其中包含支持图标、类型名，以及优惠提示。
     */
    private void bindCommonMethodData(View convertView, ViewHolder commonHolder, final PayMethodBean methodBean) {
        // WXSHAREPAY and QQPAY share the same icon. A type with no case sets nothing, so the row
        // keeps whatever icon and texts the recycled holder last held.
        switch (methodBean.getMethodType()) {
            case WEIXIN:
                setCommonMethodData(commonHolder, R.drawable.payment_pay_weixin, "微信支付", methodBean.getPromotionText());
                break;
            case ALIPAY:
                setCommonMethodData(commonHolder,
                        R.drawable.payment_pay_ali_client,
                        "支付宝支付",
                        methodBean.getPromotionText());
                break;
            case CREDIT:
                setCommonMethodData(commonHolder, R.drawable.payment_pay_credit_card, "信用卡支付", methodBean.getPromotionText());
                break;
            case DEBIT:
                setCommonMethodData(commonHolder, R.drawable.payment_pay_quick, "储蓄卡支付", methodBean.getPromotionText());
                break;
            case WXSHAREPAY:
                setCommonMethodData(commonHolder, R.drawable.payment_share_pay, "微信朋友代付", methodBean.getPromotionText());
                break;
            case QQPAY:
                setCommonMethodData(commonHolder, R.drawable.payment_share_pay, "QQ钱包支付", methodBean.getPromotionText());
                break;
            default:
                break;
        }
        // 设置支付的点击事件。
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.onPayMethodItemClick(methodBean);
                // The reference is cleared after dismissal, so later clicks do not dismiss
                // anything until setWindow is called again.
                if (window != null && window.isShowing()) {
                    window.dismiss();
                    window = null;

                }

            }
        });

    }

    /**
     * 设置支付方式值
     *
     * @param holder
     * @param iconRecouce
     * @param nameStr
     * @param promotionStr
     */
    private void setCommonMethodData(ViewHolder holder, int iconRecouce, String nameStr, String promotionStr) {
        // The icon is set as the view's background, not as its image source.
        holder.pay_method_icon.setBackgroundResource(iconRecouce);
        holder.pay_method_name.setText(nameStr);
        holder.pay_method_promotion.setText(promotionStr);
    }

    /**
     * 增加一个popWindow用于被关闭
     *
     * @param window
     */
    public void setWindow(PopupWindow window) {
        // Must be called before rows are clicked if a common-method click is to close the popup.
        this.window = window;
    }

    /**
     * Records which layout a holder was built for, so getView can tell whether a recycled view
     * fits.
     */
    private enum ViewHolderType {
        COMMON, BANK;
    }

    /**
     * 两种类型的ViewHolder，用于区分布局结构不相同的两个布局。
     * <p/>
     * 由于两种布局的差异，需要分别声明两种viewholder。
     *
     */
    private class ViewHolder {
        /**
         * Each holder fills only the fields of its own layout; the other group stays null.
         */
        ViewHolderType holderType;

        /** 标准支付选择的item的viewholder */
        ImageView pay_method_icon;
        TextView pay_method_name;
        TextView pay_method_promotion;

        /** 历史银行卡的viewholder */
        ImageView bankcard_icon;
        TextView bankcard_name;
        TextView bankcard_type;
        TextView bankcard_number;
        TextView bankcard_holdername;
    }

}

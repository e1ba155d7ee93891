/*
 * Lists cash withdrawal records, each row showing amount, receiver, bank, account and submit time,
 * a horizontal progress flow of the withdrawal stages, and a log of process steps that can be
 * expanded or collapsed. Records enter through setData, which either replaces or appends. Expand
 * state lives on each WithdrawInfo as isClicked and isOpen, not on the view, so it follows the
 * record when rows are recycled. addCashProcessData reads those flags to pick the arrow icon and
 * how many log lines to draw, and the arrow's click listener toggles them and redraws the log in
 * place.
 */
package com.velralio.usercenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;
import com.velralio.usercenter.entity.response.GetCashOutAndVisualizationResp.DetailNode;
import com.velralio.usercenter.entity.response.GetCashOutAndVisualizationResp.WithdrawInfo;
import com.velralio.usercenter.ui.MyElongHorizontalProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的艺龙 - 提现记录适配器
 */
public class MyElongCashExtractAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Created in the constructor and never replaced, so it is never null; setData only clears it
     * or adds to it.
     */
    private List<WithdrawInfo> data;

    public MyElongCashExtractAdapter(Context context) {
        mContext = context;
        data = new ArrayList<WithdrawInfo>();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final CashExtractHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.myelong_cash_extract_list_item, null);
            holder = new CashExtractHolder();
            holder.processNodeView = (MyElongHorizontalProgressView) convertView.findViewById(R.id.cash_extract_process_flow);
            holder.extractMoney = (TextView) convertView.findViewById(R.id.cash_extract_money);
            holder.receiverName = (TextView) convertView.findViewById(R.id.cash_extract_receiver_name);
            holder.receiveBank = (TextView) convertView.findViewById(R.id.cash_extract_receive_bank);
            holder.receiveAccount = (TextView) convertView.findViewById(R.id.cash_extract_receive_account);
            holder.submitTime = (TextView) convertView.findViewById(R.id.cash_extract_submit_time);
            holder.processLayout = (LinearLayout) convertView.findViewById(R.id.cash_extract_process_layout);
            holder.noResults = (TextView) convertView.findViewById(R.id.cash_extract_process_no_results);
            holder.pushPullBtn = (ImageView) convertView.findViewById(R.id.push_pull_btn);
            convertView.setTag(holder);
        } else {

            holder = (CashExtractHolder) convertView.getTag();
        }

        final WithdrawInfo extractInfo = data.get(position);
        processNodeFlow(holder, extractInfo);

        // The amount is shown with a yuan suffix appended, as received with no formatting.
        holder.extractMoney.setText(extractInfo.amount + "元");
        holder.receiverName.setText(extractInfo.bankAccountName);
        holder.receiveBank.setText(extractInfo.bankName);
        holder.receiveAccount.setText(extractInfo.bankAccountNo);
        holder.submitTime.setText(extractInfo.operateTime);

        // The log and its toggle are shown only when the record has a non-empty detail list;
        // otherwise the no-results text takes its place.
        if (extractInfo.cashOutDescribe != null
                && extractInfo.cashOutDescribe.detailList != null
                && extractInfo.cashOutDescribe.detailList.size() > 0) {

            final List<DetailNode> detailNodes = extractInfo.cashOutDescribe.detailList;

            if (getCount() == 1) { //只有一条记录，不显示展开收起按钮
                holder.pushPullBtn.setVisibility(View.GONE);
            } else {
                if (detailNodes.size() == 1) { //只有一条过程，不显示展开收起按钮
                    holder.pushPullBtn.setVisibility(View.GONE);
                } else {
                    holder.pushPullBtn.setVisibility(View.VISIBLE);
                }
            }

            // The log is drawn first, then the listener is set; the listener captures this bind's
            // holder and nodes, and each bind replaces it.
            addCashProcessData(position, holder, detailNodes);

            addPushPullClickListener(position, holder, detailNodes);

            holder.noResults.setVisibility(View.GONE);
            holder.processLayout.setVisibility(View.VISIBLE);
        } else {
            holder.noResults.setVisibility(View.VISIBLE);
            holder.processLayout.setVisibility(View.GONE);
            holder.pushPullBtn.setVisibility(View.GONE);
        }

        // Asks the list to measure again, since a row's height changes with the number of log
        // lines drawn.
        parent.requestLayout();
        return convertView;
    }

    private void addPushPullClickListener(final int position, final CashExtractHolder holder,
                                          final List<DetailNode> detailNodes) {
        holder.pushPullBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marking the record as clicked switches it from the default rule to the isOpen
                // toggle in addCashProcessData.
                data.get(position).isClicked = true;
                data.get(position).isOpen = !data.get(position).isOpen;
                // 打开或关闭后刷新数据
                addCashProcessData(position, holder, detailNodes);
            }
        });
    }

    private void addCashProcessData(int position, CashExtractHolder holder, List<DetailNode> detailNodes) {
        // 未点击状态下，第一条展开，其他收起
        // 点击过后可正常切换展开收起
        if (!data.get(position).isClicked) {
            // Before any tap, the first record is shown expanded with an up arrow and every later
            // record collapsed with a down arrow.
            holder.pushPullBtn.setImageResource(position == 0 ? R.drawable.jiantou_up_icon
                     : R.drawable.jiantou_down_icon);
        } else {
            holder.pushPullBtn.setImageResource(data.get(position).isOpen ? R.drawable.jiantou_up_icon
                    : R.drawable.jiantou_down_icon);
        }

        // Old log lines are removed first, so neither re-binding nor toggling stacks duplicates.
        holder.processLayout.removeAllViews();
        for (int i = 0; i < detailNodes.size(); i++) {
            // The first step is always drawn, in blue, even when collapsed.
            if (i == 0) {
                holder.processLayout.addView(
                        newProcessLogLayout(detailNodes.get(i).time,
                                detailNodes.get(i).detail,
                                R.color.common_text_blue));
            } else {
                // Worked case: a record at position 2 with 3 steps, not yet tapped, draws only
                // step 0; once tapped with isOpen true it draws all 3, the first blue and the
                // other two gray.
                if ((!data.get(position).isClicked && position > 0)
                        || (data.get(position).isClicked && !data.get(position).isOpen)) {
                    break;
                }
                holder.processLayout.addView(
                        newProcessLogLayout(detailNodes.get(i).time, detailNodes.get(i).detail,
                                R.color.common_text_gray));
            }
        }
    }

    /**
     * The row's old nodes are cleared first, so a recycled row keeps none. Drawing is skipped when
     * the flow is missing or empty, or when currentNode is at or past its end. A negative
     * currentNode is not rejected, and every node is then drawn gray.
     */
    private void processNodeFlow(CashExtractHolder holder, WithdrawInfo extractInfo) {
        holder.processNodeView.clearAllNode();
        if (extractInfo.cashOutFlow == null || extractInfo.cashOutFlow.flow == null ||
                extractInfo.cashOutFlow.flow.size() <= 0 ||
                extractInfo.cashOutFlow.currentNode >= extractInfo.cashOutFlow.flow.size()) {
            return;
        }

        // Worked case: with 4 stages and currentNode 1, stage 0 is blue on both sides, stage 1
        // blue on the left and gray on the right, and stages 2 and 3 gray.
        int currentNode = extractInfo.cashOutFlow.currentNode;

        for (int i = 0; i < extractInfo.cashOutFlow.flow.size(); i++) {
            int nodeImageId = 0;
            int leftLineColorId = 0;
            int rightLineColorId = 0;
            if (i < currentNode) {
                nodeImageId = R.drawable.common_horizontal_flow_blue_icon;
                leftLineColorId = R.color.common_flow_blue;
                rightLineColorId = R.color.common_flow_blue;
            } else if (i == currentNode) {
                nodeImageId = R.drawable.common_horizontal_flow_blue_icon;
                leftLineColorId = R.color.common_flow_blue;
                rightLineColorId = R.color.common_flow_gray;
            } else {
                nodeImageId = R.drawable.common_horizontal_flow_gray_icon;
                leftLineColorId = R.color.common_flow_gray;
                rightLineColorId = R.color.common_flow_gray;
            }
            holder.processNodeView.addNode(nodeImageId, extractInfo.cashOutFlow.flow.get(i).name
                    ,leftLineColorId, rightLineColorId);
        }
    }

    /**
     * Inflates a new log line on each call; color is a color resource id, resolved here through
     * getResources().getColor.
     */
    public View newProcessLogLayout(String time, String desc, int color) {
        RelativeLayout view = (RelativeLayout) View.inflate(mContext,
                R.layout.myelong_cash_extract_process_layout, null);

        TextView timeView = (TextView) view.findViewById(R.id.operate_time);
        timeView.setText(time);
        timeView.setTextColor(mContext.getResources().getColor(color));

        TextView descView = (TextView) view.findViewById(R.id.operate_desc);
        descView.setText(desc);
        descView.setTextColor(mContext.getResources().getColor(color));

        return view;
    }

    /**
     * isLoadMore false replaces the records and true appends the next page; infos must not be
     * null, since addAll would throw.
     */
    public void setData(List<WithdrawInfo> infos, boolean isLoadMore) {
        if (!isLoadMore) {
            data.clear();
        }
        data.addAll(infos);
        this.notifyDataSetChanged();
    }

    /**
     * Kept in the row's tag; the click listener captures it so a toggle redraws the same row.
     */
    class CashExtractHolder {
        MyElongHorizontalProgressView processNodeView;
        TextView extractMoney;
        TextView receiverName;
        TextView receiveBank;
        TextView receiveAccount;
        TextView submitTime;
        LinearLayout processLayout;
        TextView noResults;
        ImageView pushPullBtn;
    }
}

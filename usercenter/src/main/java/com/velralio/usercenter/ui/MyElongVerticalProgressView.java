/*
 * Builds a vertical timeline of nodes, each with a main text, a time, a secondary text, a circle
 * marker and line segments above and below. addNode creates a node with the small-circle and line
 * drawables and appends it to the layout and to the nodes list. It then reassigns every node's
 * type by position. The type hides the top segment of the first node and the bottom segment of the
 * last one. For the first or only node it also switches to the large circle and a highlight text
 * colour. clearAllNode empties the layout and the list together.
 */
package com.velralio.usercenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velralio.usercenter.R;

import java.util.ArrayList;

public class MyElongVerticalProgressView extends LinearLayout {

    /**
     * Holds the nodes in the order added; positions in this list drive autoSetAllNodesType.
     */
    private ArrayList<MyElongVerticalNode> nodes;
    private Context context;

    public MyElongVerticalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        nodes = new ArrayList<MyElongVerticalNode>();
    }

    /**
     * 动态添加自定义节点
     * 
     * @param content
     *            节点主要文案
     * @param time
     *            节点时间
     * @param desc
     *            节点次要文案
     */
    public void addNode(String content, String time, String desc) {
        MyElongVerticalNode n = new MyElongVerticalNode(context, content, time, desc);
        nodes.add(n);
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // No weight is set, so nodes stack at their own height instead of sharing the parent's
        // height.
        n.setLayoutParams(params);
        addView(n);
        // Recomputed after each add so the former bottom node becomes a normal node once another
        // follows.
        autoSetAllNodesType(nodes);
    }

    /**
     * 根据节点位置设置节点type
     * 
     * @param nodes
     *            节点集合
     */
    private void autoSetAllNodesType(ArrayList<MyElongVerticalNode> nodes) {
        // Example: three nodes get TOP_NODE, NORMAL_NODE and BOTTOM_NODE; a single node gets
        // ONLYONE_NODE; an empty list leaves nothing to do.
        int nodeCount = nodes.size();
        for (int i = 0; i < nodeCount; i++) {
            MyElongVerticalNode node = nodes.get(i);
            if (nodeCount == 1) {
                node.setNodeType(MyElongNodeTypeEnum.ONLYONE_NODE);
            } else {
                if (i == 0) {
                    node.setNodeType(MyElongNodeTypeEnum.TOP_NODE);
                } else if (i == nodeCount - 1) {
                    node.setNodeType(MyElongNodeTypeEnum.BOTTOM_NODE);
                } else {
                    node.setNodeType(MyElongNodeTypeEnum.NORMAL_NODE);
                }
            }

        }
    }

    /**
     * 清除所有节点
     */
    public void clearAllNode() {
        removeAllViews();
        nodes.clear();
    }

    /**
     * 节点模型
     */
    class MyElongVerticalNode extends RelativeLayout {
        private ImageView nodeImage;
        private TextView nodeContent, nodeTime, nodeDesc;
        private View topLine, bottomLine;
        /**
         * Set from the constructor argument, which addNode passes as the outer view's context.
         */
        private Context context;

        public MyElongVerticalNode(Context context) {
            super(context);
            this.context = context;
            initView();
        }

        public MyElongVerticalNode(Context context, String content, String time, String desc) {
            super(context);
            this.context = context;
            initView();
            setContent(content);
            setTime(time);
            setDesc(desc);
        }

        public void initView() {
            LayoutInflater.from(context).inflate(
                    R.layout.myelong_custom_vertical_node_view, this);
            nodeImage = (ImageView) findViewById(R.id.node_img);
            nodeContent = (TextView) findViewById(R.id.node_content);
            nodeTime = (TextView) findViewById(R.id.node_time);
            nodeDesc = (TextView) findViewById(R.id.node_desc);
            topLine = (View) findViewById(R.id.topline);
            bottomLine = (View) findViewById(R.id.bottomline);
            // Small-circle, non-highlighted look for every node; setNodeType replaces it only for
            // the top or lone node.
            nodeImage.setImageResource(R.drawable.flow_small_blue_circle);
            topLine.setBackgroundResource(R.drawable.flow_small_blue_line);
            bottomLine.setBackgroundResource(R.drawable.flow_small_blue_line);
        }

        /**
         * 设置节点位置，从而变换节点样式
         * 
         * @param nodeType
         *            节点位置
         */
        public void setNodeType(MyElongNodeTypeEnum nodeType) {
            // NORMAL_NODE and BOTTOM_NODE leave the circle and text colours as initView set them.
            // This holds because only the node at index 0 is ever typed TOP_NODE or ONLYONE_NODE,
            // and that node stays at index 0 until clearAllNode.
            switch (nodeType) {
            case TOP_NODE:// 如果是最顶端
                topLine.setVisibility(View.INVISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                nodeImage.setImageResource(R.drawable.flow_big_blue_circle);
                nodeContent.setTextColor(context.getResources().getColor(
                        R.color.myelong_flow_now_blue_color));
                nodeTime.setTextColor(context.getResources().getColor(
                        R.color.myelong_flow_now_blue_color));
                nodeDesc.setTextColor(context.getResources().getColor(
                        R.color.myelong_flow_now_blue_color));
                break;
            case NORMAL_NODE:// 如果是中间的节点
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                break;
            case BOTTOM_NODE:// 如果是最底端
                topLine.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.INVISIBLE);
                break;
            case ONLYONE_NODE:
                topLine.setVisibility(View.INVISIBLE);
                bottomLine.setVisibility(View.INVISIBLE);
                nodeImage.setImageResource(R.drawable.flow_big_blue_circle);
                nodeContent.setTextColor(context.getResources().getColor(
                        R.color.myelong_flow_now_blue_color));
                nodeTime.setTextColor(context.getResources().getColor(
                        R.color.myelong_flow_now_blue_color));
                nodeDesc.setTextColor(context.getResources().getColor(
                        R.color.myelong_flow_now_blue_color));
                break;
            }
        }

        public void setContent(String content) {
            nodeContent.setText(content);
        }

        public void setTime(String time) {
            nodeTime.setText(time);
        }

        public void setDesc(String desc) {
            nodeDesc.setText(desc);
        }
    }

    /**
     * 节点位置枚举
     * 
     */
    public enum MyElongNodeTypeEnum {
        /**
         * TOP_NODE is the first node added, BOTTOM_NODE the last, and ONLYONE_NODE the sole node.
         */
        TOP_NODE, NORMAL_NODE, BOTTOM_NODE, ONLYONE_NODE
    }
}

/*
 * Draws a horizontal row of step nodes, each an icon over a caption with line segments on its left
 * and right. addNode builds a NodeView and gives it equal weight so all nodes share the row width.
 * It appends the node both to the layout and to the nodes list, then recomputes every node's type.
 * The type only decides which segments are visible: the first node hides its left segment, the
 * last hides its right, and a lone node hides both. clearAllNode empties the layout and the list
 * together so they stay in step.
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

public class MyElongHorizontalProgressView extends LinearLayout {
    /**
     * Mirrors the child views in insertion order; autoSetAllNodesType reads positions from this
     * list, so it has to match the children added through addNode.
     */
    private ArrayList<NodeView> nodes;
    private Context context ;

    /**
     * Position of a node in the row, used only to pick which side segments show.
     */
    public enum NodeTypeEnum {
        LEFT_NODE, NORMAL_NODE, RIGHT_NODE, ONLYONE_NODE
    }

    public MyElongHorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        nodes = new ArrayList<NodeView>();
    }

    /**
     * 添加一个节点
     * 
     * @param resid 节点图片
     * @param des 节点文案
     * @param leftLineColor 左边连线颜色
     * @param rightLineColor 右边连线颜色
     */
    public void addNode(int resid, String des, int leftLineColor, int rightLineColor) {
        NodeView n = new NodeView(context, resid, des, leftLineColor, rightLineColor);
        nodes.add(n);
        // MATCH_PARENT width with weight 1 in a horizontal LinearLayout gives every node the same
        // share of the width; for example, four nodes each take a quarter.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        n.setLayoutParams(params);
        addView(n);
        // Re-run on every add because the previous last node must give up its RIGHT_NODE type once
        // another node follows; for example, adding a third node turns the second from RIGHT_NODE
        // into NORMAL_NODE.
        autoSetAllNodesType(nodes);
    }

    public void clearAllNode() {
        removeAllViews();
        nodes.clear();
    }

    /**
     * 根据添加的node自动设置node type
     */
    private void autoSetAllNodesType(ArrayList<NodeView> node) {
        // Assigns types by index: with three nodes, index 0 becomes LEFT_NODE, 1 NORMAL_NODE and 2
        // RIGHT_NODE; a single node becomes ONLYONE_NODE; an empty list does nothing.
        int nodeCount = node.size();
        for (int i = 0; i < nodeCount; i++) {
            NodeView node2 = node.get(i);
            if (nodeCount == 1) {// 只有一个节点时
                node2.setNodeType(NodeTypeEnum.ONLYONE_NODE);
            } else {
                if (i == 0) {
                    node2.setNodeType(NodeTypeEnum.LEFT_NODE);
                } else if (i == nodeCount - 1) {
                    node2.setNodeType(NodeTypeEnum.RIGHT_NODE);
                } else {
                    node2.setNodeType(NodeTypeEnum.NORMAL_NODE);
                }
            }
        }
    }

    /**
     * Inner, non-static class, so setNodeLineColor can resolve colour resources through the outer
     * view's context.
     */
    class NodeView extends RelativeLayout {
        private ImageView node_img;
        private TextView node_tv;
        private View leftline;
        private View rightline;
        private Context context;

        /**
         * Builds a node with inflated children but no image, text or line colours set.
         */
        public NodeView(Context context) {
            super(context);
            this.context = context;
            initView();
        }

        public NodeView(Context context, int resid, String des, int leftLineColor,
                int rightLineColor) {
            super(context);
            this.context = context;
            initView();
            setNodeImageView(resid);
            setNodeTextView(des);
            setNodeLineColor(leftLineColor, rightLineColor);
        }

        private void initView() {
            LayoutInflater.from(context).inflate(
                    R.layout.myelong_custom_horizontal_node_view, this);
            node_img = (ImageView) findViewById(R.id.horizontal_node_img);
            node_tv = (TextView) findViewById(R.id.node_tv);
            leftline = (View) findViewById(R.id.leftline);
            rightline = (View) findViewById(R.id.rightline);
        }

        /**
         * 设置节点两边连线颜色
         * 
         * @param leftLineColor 左边连线颜色
         * @param rightLineColor 右边连线颜色
         */
        public void setNodeLineColor(int leftLineColor, int rightLineColor) {
            // The arguments are colour resource ids, not ARGB values; each is resolved through the
            // resources before it is applied.
            leftline.setBackgroundColor(MyElongHorizontalProgressView.this.context.getResources().getColor(leftLineColor));
            rightline.setBackgroundColor(MyElongHorizontalProgressView.this.context.getResources().getColor(rightLineColor));
        }

        /**
         * 设置节点的image
         * 
         * @param resid
         */
        public void setNodeImageView(int resid) {
            node_img.setImageResource(resid);
        }

        /**
         * 设置节点文案
         * 
         * @param des
         */
        public void setNodeTextView(String des) {
            node_tv.setText(des);
        }

        /**
         * 设置节点type
         * 
         * @param nodeType
         */
        public void setNodeType(NodeTypeEnum nodeType) {
            // INVISIBLE rather than GONE, so a hidden segment keeps its space in the node's
            // layout.
            switch (nodeType) {
            case LEFT_NODE:
                leftline.setVisibility(View.INVISIBLE);
                rightline.setVisibility(View.VISIBLE);
                break;
            case NORMAL_NODE:
            leftline.setVisibility(View.VISIBLE);
            rightline.setVisibility(View.VISIBLE);
            break;
        case RIGHT_NODE:
            leftline.setVisibility(View.VISIBLE);
            rightline.setVisibility(View.INVISIBLE);
            break;
        case ONLYONE_NODE:
                leftline.setVisibility(View.INVISIBLE);
                rightline.setVisibility(View.INVISIBLE);
                break;

            default:
                break;
            }
        }
    }
}

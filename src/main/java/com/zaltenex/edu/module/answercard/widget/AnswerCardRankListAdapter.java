/*
 * Binds AnswerRankItem rows into a RecyclerView, inflating one row layout per holder and filling
 * in rank, nickname, and either counts or a submission time. The base adapter passes each
 * position's item to doBindViewHolder, which hands it to the holder's setData.
 */
package com.zaltenex.edu.module.answercard.widget;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.module.answercard.model.AnswerRankItem;
import com.zaltenex.ghost.utils.DateUtils;
import com.zaltenex.ghost.widget.base.BaseAdapter;

public class AnswerCardRankListAdapter extends BaseAdapter<AnswerRankItem> {

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder doCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.lc_rank_item_view, parent, false);
        return new AnswerCardRankViewHolder(contentView);
    }

    @Override
    public void doBindViewHolder(RecyclerView.ViewHolder holder, int position, AnswerRankItem item) {
        ((AnswerCardRankViewHolder) holder).setData(item);
    }

    private class AnswerCardRankViewHolder extends RecyclerView.ViewHolder {
        private TextView rankTv;
        private TextView nameTv;
        private TextView totalCountTv;
        private TextView rightCountTv;
        public AnswerCardRankViewHolder(View itemView) {
            super(itemView);
            initView();

        }

        private void initView() {
            rankTv = itemView.findViewById(R.id.rankTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            totalCountTv = itemView.findViewById(R.id.totalCountTv);
            rightCountTv = itemView.findViewById(R.id.rightCountTv);
        }

        public void setData(AnswerRankItem answerRankItem) {
            rankTv.setText(answerRankItem.index+"");
            nameTv.setText(answerRankItem.nickName);
            // The total is the sum of right and wrong counts; for example, 7 right and 3 wrong
            // shows 10.
            totalCountTv.setText(String.valueOf(answerRankItem.rightCount+answerRankItem.wrongCount));
            rightCountTv.setText(answerRankItem.rightCount+"");
            // Text color and total-count visibility are reset on every bind, because holders are
            // recycled and a previous row may have changed them.
            rankTv.setTextColor(Color.WHITE);
            totalCountTv.setVisibility(View.VISIBLE);
            // When a positive creation time is present, the right-count column is reused to show
            // that time formatted by DateUtils, and the total column is hidden.
            if (answerRankItem.createTime > 0) {
                rightCountTv.setText(DateUtils.getStringDate1(answerRankItem.createTime));
                totalCountTv.setVisibility(View.GONE);
            }
            // Ranks 1, 2 and 3 each get their own background and keep white text. Every other
            // rank, including 0 or negative values, gets one shared text color and background.
            switch (answerRankItem.index){
                case 1:
                    rankTv.setBackgroundColor(0xFFEB7B78);
                    break;
                case 2:
                    rankTv.setBackgroundColor(0xFFF6C283);
                    break;
                case 3:
                    rankTv.setBackgroundColor(0xFF67DAF5);
                    break;
                default:
                    rankTv.setTextColor(0xFFADB0B6);
                    rankTv.setBackgroundColor(0xFFF0F0F0);
                    break;
            }
        }
    }
}

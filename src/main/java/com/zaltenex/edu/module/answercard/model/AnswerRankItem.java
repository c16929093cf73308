package com.zaltenex.edu.module.answercard.model;

/**
 * One entry of a rank list as the interactive service sends it (JSON, read with Gson).
 */
public class AnswerRankItem {
    public int index;
    public String nickName;
    public int rightCount;
    public int wrongCount;
    public long createTime;
}

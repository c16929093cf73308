/*
 * A list of rank entries plus one separate userRank entry.
 */
package com.zaltenex.edu.module.answercard.model;

import java.util.List;

public class AnswerRanks {
    public List<AnswerRankItem> questionCardRankLists;
    public AnswerRankItem userRank;
}

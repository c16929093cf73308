/*
 * Pairs the user's total points with a list of rule entries, each naming a subject and giving what
 * it earned today next to its maxPoints. Only desc can be changed after creation, through its
 * setter.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * The user's total points and the points rules, each with what the user earned by it today.
 */
public class IntegralRulesBean {
    /**
     * Total points are kept as a String, unlike the int points of each rule. Parse before
     * arithmetic; Integer.parseInt throws NumberFormatException on non-numeric text.
     */
    private String points;
    private List<RuleList> ruleList;

    public String getPoints() {
        return points;
    }

    public List<RuleList> getRuleList() {
        return ruleList;
    }

    public static class RuleList {
        private String subjectId;
        private String subjectName;
        private String desc;
        private int points;
        private int maxPoints;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getDesc() {
            return desc;
        }

        /**
         * This is the class's only setter, so desc alone can be rewritten after the object is
         * built, for example to change the text shown for a rule.
         */
        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getPoints() {
            return points;
        }

        public int getMaxPoints() {
            return maxPoints;
        }
    }
}

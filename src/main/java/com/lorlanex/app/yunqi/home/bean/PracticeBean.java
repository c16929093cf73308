/*
 * Serves as the response for starting or resuming a practice and also defines two question types
 * that other beans reuse. The outer object reports whether an unfinished practice exists, the
 * question it stopped at, the questions, and earlier answer records. PracticeList is a question as
 * served and is mostly read-only, except its favourite flag and pop-up set id. PracticeRecord
 * repeats the question's fields and adds the user's answer and judgements, all settable, so it can
 * be built or edited on the client. Fields without setters keep Java defaults unless written
 * directly.
 */
package com.lorlanex.app.yunqi.home.bean;

import java.util.List;

/**
 * Practice and exam questions (PracticeList) and the user's answer to one (PracticeRecord).
 */
public class PracticeBean {
    /** 0 not started, 1 has an unfinished practice */
    private int status;
    /**
     * This matters when status is 1, where it names the question to resume at. To locate that
     * question, compare it with each PracticeList id in questionDtoList.
     */
    private String questionId;
    private List<PracticeList> questionDtoList;
    /**
     * Match a record to its question through PracticeRecord.getQuestionId() instead of assuming
     * the two lists line up by index.
     */
    private List<PracticeRecord> userPracticeRecordDtoList;

    public int getStatus() {
        return status;
    }

    /** The question the user stopped at. */
    public String getQuestionId() {
        return questionId;
    }

    public List<PracticeList> getQuestionDtoList() {
        return questionDtoList;
    }

    public List<PracticeRecord> getUserPracticeRecordDtoList() {
        return userPracticeRecordDtoList;
    }

    /**
     * One question with its right answer; answer items are option letters or fill-in texts.
     */
    public static class PracticeList {
        private String id;
        private String resultId;
        /**
         * type is a String code, unlike the int flags around it, so compare it with equals, not
         * ==.
         */
        private String type;
        private String stem;
        private List<String> metas;
        private List<String> answer;
        private String analysis;
        /**
         * The score is text; parse it before summing scores across questions.
         */
        private String score;
        private int difficulty;
        private int fillCount;
        /**
         * One of only two mutable fields in PracticeList, so a shown question can reflect a
         * changed favourite state without the object being rebuilt.
         */
        private int favStatus;
        private String userErrorQuestionId;
        /** The pop-up question set this question was shown in (video practice). */
        private String bulletSettingId;

        public String getId() {
            return id;
        }

        public String getBulletSettingId() {
            return bulletSettingId;
        }

        /**
         * Settable because the pop-up set depends on where the question was shown, which the
         * caller knows, rather than on the question itself.
         */
        public void setBulletSettingId(String bulletSettingId) {
            this.bulletSettingId = bulletSettingId;
        }

        public String getResultId() {
            return resultId;
        }

        public String getType() {
            return type;
        }

        public String getStem() {
            return stem;
        }

        public List<String> getMetas() {
            return metas;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public String getScore() {
            return score;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public int getFillCount() {
            return fillCount;
        }

        public int getFavStatus() {
            return favStatus;
        }

        public void setFavStatus(int favStatus) {
            this.favStatus = favStatus;
        }

        /**
         * The id of the user's wrong-question entry when the question comes from the wrong
         * questions.
         */
        public String getUserErrorQuestionId() {
            return userErrorQuestionId;
        }
    }

    /**
     * The user's answer to a question; answerStatus 1 right, 2 partly right, 0 wrong.
     */
    public static class PracticeRecord {
        /**
         * id names this answer record, while questionId links it to the question's PracticeList
         * id; mixing the two up pairs records with the wrong questions.
         */
        private String id;
        /** the answer's judgement as the server stored it */
        private int status;
        private String questionId;
        private String type;
        private String stem;
        private List<String> metas;
        private List<String> answer;
        private String analysis;
        private String score;
        private int difficulty;
        private int fillCount;
        /**
         * The user's chosen items, to be read against answer, which lists the right ones.
         */
        private List<String> userAnswer;
        /**
         * Three judgement fields coexist: status as the server stored it, answerStatus as an int
         * using 1, 2 and 0 per the class comment, and userAnswerStatus as a String. Check which
         * one a caller reads before changing any of them.
         */
        private int answerStatus;
        private String userAnswerStatus;
        private int analysisTypes;

        public String getId() {
            return id;
        }

        /**
         * Every field of this class has a setter, so a record can be made on the client by copying
         * id, type, stem, metas, answer, analysis, score, difficulty and fillCount from a
         * PracticeList, then filling userAnswer and the statuses.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }

        public List<String> getMetas() {
            return metas;
        }

        public void setMetas(List<String> metas) {
            this.metas = metas;
        }

        public List<String> getAnswer() {
            return answer;
        }

        public void setAnswer(List<String> answer) {
            this.answer = answer;
        }

        public String getAnalysis() {
            return analysis;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public int getFillCount() {
            return fillCount;
        }

        public void setFillCount(int fillCount) {
            this.fillCount = fillCount;
        }

        public List<String> getUserAnswer() {
            return userAnswer;
        }

        public void setUserAnswer(List<String> userAnswer) {
            this.userAnswer = userAnswer;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getAnswerStatus() {
            return answerStatus;
        }

        public void setAnswerStatus(int answerStatus) {
            this.answerStatus = answerStatus;
        }

        public String getUserAnswerStatus() {
            return userAnswerStatus;
        }

        public void setUserAnswerStatus(String userAnswerStatus) {
            this.userAnswerStatus = userAnswerStatus;
        }

        public int getAnalysisTypes() {
            return analysisTypes;
        }

        public void setAnalysisTypes(int analysisTypes) {
            this.analysisTypes = analysisTypes;
        }
    }
}

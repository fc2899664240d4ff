package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One quiz question with its expected answer (compared exactly).
 */
public class QuestionDataEntity implements Serializable {

    String question;
    /**
     * Compared exactly, so case and spaces in the answer count.
     */
    String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}

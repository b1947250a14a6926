/*
 * Read-only record of a user id, a crop name, three question/answer pairs and a creation time, all
 * text; with no setter or constructor, only reflective parsing such as Gson can fill it.
 */
package com.zallerel.pbinsurance.Model;

public class CropTypeList {
    /**
     * CreatedDateTime is unparsed text, so no date format is enforced here.
     */
    private String UniqueUserId, QuestionOne, CropName, QuestionTwo, QuestionThree, AnswerOne, AnswerTwo, AnswerThree, CreatedDateTime;

    public String getUniqueUserId() {
        return UniqueUserId;
    }

    public String getQuestionOne() {
        return QuestionOne;
    }

    public String getCropName() {
        return CropName;
    }

    public String getQuestionTwo() {
        return QuestionTwo;
    }

    public String getQuestionThree() {
        return QuestionThree;
    }

    public String getAnswerOne() {
        return AnswerOne;
    }

    public String getAnswerTwo() {
        return AnswerTwo;
    }

    public String getAnswerThree() {
        return AnswerThree;
    }

    public String getCreatedDateTime() {
        return CreatedDateTime;
    }
}

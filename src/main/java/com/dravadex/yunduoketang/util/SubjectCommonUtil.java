/*
 * Grades answers to question-bank topics and copies user answer records into their network
 * classes. getUserAnswerScore first looks up the topic's score in the paper through the
 * DaoSession. For choice, true/false and essay types it then uses getUserAnswerCorrectFlag; for
 * fill-in-the-blank it uses getRightCount, which splits both answers on "&&" and accepts
 * "|"-separated alternatives per blank. The converters copy a bean by serialising it to JSON and
 * parsing that into the target class, then set sync flags.
 */
package com.dravadex.yunduoketang.util;

import com.dravadex.yunduoketang.basemodule.util.CheckUtil;
import com.dravadex.yunduoketang.basemodule.util.JsonUtil;
import com.dravadex.yunduoketang.database.bean.TikuPaperTopic;
import com.dravadex.yunduoketang.database.bean.TikuTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatch;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchNet;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopic;
import com.dravadex.yunduoketang.database.bean.TikuUserBatchTopicNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExercise;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswer;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseAnswerNet;
import com.dravadex.yunduoketang.database.bean.TikuUserExerciseNet;
import com.dravadex.yunduoketang.database.dao.DaoSession;
import com.dravadex.yunduoketang.database.dao.TikuPaperTopicDao;
import com.dravadex.yunduoketang.view.typeEnum.TopicType;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类功能描述:答题核心工具类
 */

public class SubjectCommonUtil {
    /**
     * 用户答案是否正确
     *
     * @param topic      题目
     * @param userAnswer 用户答案
     * @return 是否正确
     */
    public static boolean getUserAnswerCorrectFlag(TikuTopic topic, String userAnswer) {
        // Choice and true/false answers must equal the stored answer string exactly, including
        // order and case. An essay answer counts as correct whenever it is non-empty, and a
        // fill-in answer does if at least one blank matches. Any other type gives false.
        boolean correctFlag = false;

        TopicType topicType = TopicType.getTypeByName(topic.getTopic_type());
        if (topicType == TopicType.TOPIC_TYPE_RADIO //单选，多选，不定项，判断
                || topicType == TopicType.TOPIC_TYPE_MULTIPLE
                || topicType == TopicType.TOPIC_TYPE_UNDEFINED
                || topicType == TopicType.TOPIC_TYPE_TRUE_FALSE
                ) {
            correctFlag = topic.getAnswer().equals(userAnswer);
        } else if (topicType == TopicType.TOPIC_TYPE_ANSWER) {//问答
            correctFlag = CheckUtil.isNotEmpty(userAnswer);
        } else if (topicType == TopicType.TOPIC_TYPE_FILLING) {//填空
            int rightCount = getRightCount(topic, userAnswer);

            correctFlag = rightCount > 0;
        }

        return correctFlag;
    }

    /**
     * 用户答案分数
     *
     * @param paperId    试卷id，练习id
     * @param topic      题目
     * @param userAnswer 用户答案
     * @return 分数
     */
    public static double getUserAnswerScore(DaoSession daoSession, int paperId, TikuTopic topic, String userAnswer) {
        TopicType topicType = TopicType.getTypeByName(topic.getTopic_type());

        double answerScore = 0;
        String answer = userAnswer;
        // Only the first matching paper-topic row is read. With no row or no score the full score
        // stays 0, so every answer scores 0.
        List<TikuPaperTopic> tikuPaperTopics = daoSession.getTikuPaperTopicDao().queryBuilder()
                .where(TikuPaperTopicDao.Properties.Topic_id.eq(topic.getRemote_id()),
                        TikuPaperTopicDao.Properties.Paper_id.eq(paperId))
                .limit(1)
                .list();
        if (CheckUtil.isNotEmpty(tikuPaperTopics) && CheckUtil.isNotEmpty(tikuPaperTopics.get(0).getTopic_score())) {
            answerScore = tikuPaperTopics.get(0).getTopic_score();
        }

        if (topicType == TopicType.TOPIC_TYPE_RADIO //单选，多选，不定项，判断
                || topicType == TopicType.TOPIC_TYPE_MULTIPLE
                || topicType == TopicType.TOPIC_TYPE_UNDEFINED
                || topicType == TopicType.TOPIC_TYPE_TRUE_FALSE
                || topicType == TopicType.TOPIC_TYPE_ANSWER//问答
                ) {
            boolean correctFlag = getUserAnswerCorrectFlag(topic, answer);
            // Non-fill types are all-or-nothing: either the full score or 0.
            answerScore = correctFlag ? answerScore : 0;
        } else if (topicType == TopicType.TOPIC_TYPE_FILLING) {//填空
            int rightCount = getRightCount(topic, answer);

            String[] split = topic.getAnswer().split("&&");
            if (CheckUtil.isNotEmpty(split)) {
                // The full score is divided by the blank count, multiplied by blanks right, and
                // rounded half-up to one decimal. For example, score 5 with 3 blanks and 2 right
                // gives 3.333…, stored as 3.3.
                answerScore = new BigDecimal(answerScore / split.length * rightCount).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
            } else {
                answerScore = 1;
            }
        } else {
            // Types outside both branches score 0 even when the paper gives a score.
            answerScore = 0;
        }

        return answerScore;
    }

    /**
     * 获取填空题答对空数
     *
     * @param topic      题目
     * @param userAnswer 用户答案
     * @return 所填空正确数
     */
    public static int getRightCount(TikuTopic topic, String userAnswer) {
        //填空切割后的正确答案
        String[] answerSplitByBlank = topic.getAnswer().split("&&");
        //填空切割后的用户答案，最后一格先存放尚未切割的剩余部分
        String[] userAnswerSplitByBlank = new String[answerSplitByBlank.length];
        // The last slot starts with the whole user answer. The loop moves the text before each
        // "&&" into slots 0, 1, … until only the last slot remains. Surplus segments therefore
        // stay joined in the last slot, and missing ones leave earlier slots null, which never
        // match.
        userAnswerSplitByBlank[userAnswerSplitByBlank.length - 1] = userAnswer;
        int count = 0;
        while (count < userAnswerSplitByBlank.length - 1 && userAnswerSplitByBlank[userAnswerSplitByBlank.length - 1].indexOf("&&") != -1) {
            if (answerSplitByBlank.length == 1) {
                userAnswerSplitByBlank[count] = userAnswerSplitByBlank[userAnswerSplitByBlank.length - 1];
                count++;
            } else {
                int startIndex = userAnswerSplitByBlank[userAnswerSplitByBlank.length - 1].indexOf("&&");
                userAnswerSplitByBlank[count] = userAnswerSplitByBlank[userAnswerSplitByBlank.length - 1].substring(0, startIndex);
                userAnswerSplitByBlank[userAnswerSplitByBlank.length - 1] = userAnswerSplitByBlank[userAnswerSplitByBlank.length - 1].substring(startIndex + 2);
                count++;
            }
        }

        int rightCount = 0;
        if (userAnswerSplitByBlank.length > 0 && answerSplitByBlank.length > 0) {
            // Trace: answer "A&&B|b&&C" with user "A&&b&&X" gives slots "A", "b", "X". "A"
            // matches, "b" matches an alternative of "B|b", and "X" does not, so 2 is returned.
            // Alternatives count only when "|" is not the first character, and comparison is
            // case-sensitive.
            for (int i = 0; i < answerSplitByBlank.length && i < userAnswerSplitByBlank.length; i++) {
                String answerString = answerSplitByBlank[i];
                if (answerString.indexOf("|") > 0) {
                    String[] temp = answerString.split("\\|");
                    for (String anTem : temp
                            ) {
                        if (anTem.equals(userAnswerSplitByBlank[i])) {
                            rightCount++;
                        }
                    }
                } else {
                    if (answerString.equals(userAnswerSplitByBlank[i])) {
                        rightCount++;
                    }
                }
            }
        }
        return rightCount;
    }

    /**
     * tikuUserExercise 转 tikuUserExerciseNet
     */
    public static TikuUserExerciseNet tikuUserExercise2TikuUserExerciseNet(TikuUserExercise tikuUserExercise) {
        if (CheckUtil.isEmpty(tikuUserExercise)) {
            return null;
        }

        // Fields are copied by JSON name, so only fields present in both classes with compatible
        // types carry over. The copy gets syncFlag 1 and isNet 0, and input that CheckUtil reports
        // empty returns null.
        String json = JsonUtil.bean2Json(tikuUserExercise);
        TikuUserExerciseNet net = JsonUtil.json2Bean(json, TikuUserExerciseNet.class);
        net.setSyncFlag(1);
        net.setIsNet(0);
        return net;
    }

    /**
     * tikuUserExerciseNet 转 tikuUserExercise
     */
    public static TikuUserExercise tikuUserExerciseNet2TikuUserExercise(TikuUserExerciseNet tikuUserExerciseNet){
        if (CheckUtil.isEmpty(tikuUserExerciseNet)) {
            return null;
        }
        String json = JsonUtil.bean2Json(tikuUserExerciseNet);
        // This direction sets only syncFlag to 1.
        TikuUserExercise tikuUserExercise = JsonUtil.json2Bean(json, TikuUserExercise.class);
        tikuUserExercise.setSyncFlag(1);
        return tikuUserExercise;
    }


    /**
     * tikuUserBatch 转 tikuUserBatchNet
     */
    public static TikuUserBatchNet tikuUserBatch2TikuUserBatchNet(TikuUserBatch tikuUserBatch){
        if (CheckUtil.isEmpty(tikuUserBatch)) {
            return null;
        }
        String json = JsonUtil.bean2Json(tikuUserBatch);
        // Same JSON copy and flag values as the exercise conversion.
        TikuUserBatchNet net = JsonUtil.json2Bean(json, TikuUserBatchNet.class);
        net.setSyncFlag(1);
        net.setIsNet(0);
        return net;

    }

    /**
     * tikuUserBatchTopic 转 tikuUserBatchTopicNet
     */
    public static TikuUserBatchTopicNet tikuUserBatchTopic2TikuUserBatchTopicNet(TikuUserBatchTopic tikuUserBatchTopic){
        if (CheckUtil.isEmpty(tikuUserBatchTopic)) {
            return null;
        }
        String json = JsonUtil.bean2Json(tikuUserBatchTopic);
        // Same JSON copy and flag values as the exercise conversion.
        TikuUserBatchTopicNet net = JsonUtil.json2Bean(json, TikuUserBatchTopicNet.class);
        net.setSyncFlag(1);
        net.setIsNet(0);
        return net;
    }

    /**
     * tikuUserExerciseAnswer 转 tikuUserExerciseAnswerNet
     */
    public static TikuUserExerciseAnswerNet tikuUserExerciseAnswer2TikuUserExerciseAnswerNet (TikuUserExerciseAnswer tikuUserExerciseAnswer){
        if (CheckUtil.isEmpty(tikuUserExerciseAnswer)) {
            return null;
        }
        String json = JsonUtil.bean2Json(tikuUserExerciseAnswer);
        // Same JSON copy and flag values as the exercise conversion.
        TikuUserExerciseAnswerNet net = JsonUtil.json2Bean(json, TikuUserExerciseAnswerNet.class);
        net.setSyncFlag(1);
        net.setIsNet(0);
        return net;
    }
}

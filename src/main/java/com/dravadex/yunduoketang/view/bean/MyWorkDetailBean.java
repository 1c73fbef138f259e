/*
 * Read-only holder for one homework detail reply. The outer class keeps ids, status values, two
 * path strings and a finished flag, and points to nested classes for the homework, the school's
 * service providers, earlier submissions with their tags, and the exam side (paper, student state
 * and review). No member has a setter, so code outside can only read what was filled in. Object
 * and list fields stay null, and primitive fields stay 0 or false, when nothing sets them, so
 * callers must check before use.
 */
package com.dravadex.yunduoketang.view.bean;

import java.util.List;

/**
 * Reply of wapHomewrok/queryMyHomeworkDetail: a homework with the user's earlier submissions
 * (historyData), or for an exam homework its paper, the student's state and the teacher's review
 * (htr).
 */
public class MyWorkDetailBean {

    /**
     * A 64-bit id, unlike courseId in HomeworkBean, which is an int.
     */
    private long hscId;
    private int homeStatus;
    private boolean finishClass;
    private String goAnswerPath;
    private String goAnlysis;
    private HomeworkBean homework;
    private CmsBean cms;
    /**
     * Holds the earlier submissions, each with its own review. The list can be null or empty, and
     * this class does not sort it, so any order comes from whatever filled it.
     */
    private List<HistoryDataBean> historyData;
    private StudentCompleteBean studentComplete;
    private PaperBean paper;
    /**
     * With studentComplete and paper, this field belongs to the exam case, so for ordinary
     * homework these three may be null.
     */
    private HTRBean htr;

    public long getHscId() {
        return hscId;
    }

    public int getHomeStatus() {
        return homeStatus;
    }

    public boolean isFinishClass() {
        return finishClass;
    }

    public String getGoAnswerPath() {
        return goAnswerPath;
    }

    public String getGoAnlysis() {
        return goAnlysis;
    }

    public HomeworkBean getHomework() {
        return homework;
    }

    public CmsBean getCms() {
        return cms;
    }

    public List<HistoryDataBean> getHistoryData() {
        return historyData;
    }

    public StudentCompleteBean getStudentComplete() {
        return studentComplete;
    }

    public PaperBean getPaper() {
        return paper;
    }

    public HTRBean getHtr() {
        return htr;
    }

    public static class HomeworkBean {

        private String homeworkName;
        private String desciption;
        private String courseName;
        private String lessonName;
        private int courseId;

        public String getHomeworkName() {
            return homeworkName;
        }

        public String getDesciption() {
            return desciption;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getLessonName() {
            return lessonName;
        }

        public int getCourseId() {
            return courseId;
        }
    }

    /**
     * The school's video and live services, which decide where homework videos are uploaded.
     */
    public static class CmsBean {

        private String liveServiceProvider;
        private String videoServiceProvider;

        public String getLiveServiceProvider() {
            return liveServiceProvider;
        }

        public String getVideoServiceProvider() {
            return videoServiceProvider;
        }
    }

    /**
     * One earlier submission with the teacher's review of it.
     */
    public static class HistoryDataBean {

        private long id;
        private long homeworkId;
        private int sequence;
        private int status;
        private String stuContent;
        private String completeTime;
        /**
         * The score is kept as text, not as a number, while HTRBean.paperSAQScore is a double. A
         * caller that compares or adds scores has to parse this string and handle null or
         * non-numeric text itself.
         */
        private String score;
        /**
         * This id is text, though id and homeworkId are longs, so matching it against a numeric id
         * needs a conversion.
         */
        private String htrId;
        private String tContent;
        private String teaName;
        private String readTime;
        /**
         * May be null, so check it before looping over the tags.
         */
        private List<ReadTagsBean> readTags;

        public long getId() {
            return id;
        }

        public long getHomeworkId() {
            return homeworkId;
        }

        public int getSequence() {
            return sequence;
        }

        public int getStatus() {
            return status;
        }

        public String getStuContent() {
            return stuContent;
        }

        public String getCompleteTime() {
            return completeTime;
        }

        public String getScore() {
            return score;
        }

        public String getHtrId() {
            return htrId;
        }

        public String getTContent() {
            return tContent;
        }

        public String getTeaName() {
            return teaName;
        }

        public String getReadTime() {
            return readTime;
        }

        public List<ReadTagsBean> getReadTags() {
            return readTags;
        }

        public static class ReadTagsBean {

            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }
    }

    /**
     * The student's state in an exam homework: status 0 means not answered yet.
     */
    public static class StudentCompleteBean {

        private int status;
        /**
         * Stays 0 when nothing sets it, so a real 0 cannot be told apart from a missing id.
         */
        private long exerciseId;

        public int getStatus() {
            return status;
        }

        public long getExerciseId() {
            return exerciseId;
        }
    }

    public static class PaperBean {

        private String paperName;

        public String getPaperName() {
            return paperName;
        }
    }

    /**
     * The teacher's review of an exam homework.
     */
    public static class HTRBean {

        /**
         * A double, so a value such as 7.5 keeps its fraction; it stays 0.0 when unset.
         */
        private double paperSAQScore;
        private String content;

        public double getPaperSAQScore() {
            return paperSAQScore;
        }

        public String getContent() {
            return content;
        }
    }
}

/*
 * Carries one test id, held in a public long field that the constructor sets.
 */
package com.dravadex.yunduoketang.view.event;

public class ExamResultEvent {
    public long testId;

    public ExamResultEvent(long testId) {
        this.testId = testId;
    }
}

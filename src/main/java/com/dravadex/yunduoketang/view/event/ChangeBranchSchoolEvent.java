/*
 * Holds one School object in a public, mutable field that the constructor sets once.
 */
package com.dravadex.yunduoketang.view.event;

import com.dravadex.yunduoketang.database.bean.School;

public class ChangeBranchSchoolEvent {
    public School school;

    public ChangeBranchSchoolEvent(School school) {
        this.school = school;
    }
}

/*
 * Holds the fields of a parsed detail payload: a jump target, a data string, a meet flag, three
 * category codes, two item ids and a jump permission, with only getters and setters and no checks
 * between them.
 */
package com.dravadex.yunduoketang.database.bean;

public class JpushDetailBean {

    /**
     * appJump : homepage
     * data :
     * meetFlag : 1
     */

    private String appJump;
    private String data;
    private int meetFlag;
    private String categoryThreeCode;
    /**
     * Both item ids stay 0 until set, since no constructor assigns any field; the strings likewise
     * start null.
     */
    private int itemOneId;
    private int itemTwoId;
    //大的分类!
    private String categoryOneCode;
    private String categoryTwoCode;
    /**
     * Read through getCanJump rather than an is-prefixed getter, and false until setCanJump is
     * called.
     */
    private boolean canJump;

    public String getAppJump() {
        return appJump;
    }

    public void setAppJump(String appJump) {
        this.appJump = appJump;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getMeetFlag() {
        return meetFlag;
    }

    public void setMeetFlag(int meetFlag) {
        this.meetFlag = meetFlag;
    }

    public String getCategoryThreeCode() {
        return categoryThreeCode;
    }

    public void setCategoryThreeCode(String categoryThreeCode) {
        this.categoryThreeCode = categoryThreeCode;
    }

    public int getItemOneId() {
        return itemOneId;
    }

    public void setItemOneId(int itemOneId) {
        this.itemOneId = itemOneId;
    }

    public int getItemTwoId() {
        return itemTwoId;
    }

    public void setItemTwoId(int itemTwoId) {
        this.itemTwoId = itemTwoId;
    }

    public String getCategoryOneCode() {
        return categoryOneCode;
    }

    public void setCategoryOneCode(String categoryOneCode) {
        this.categoryOneCode = categoryOneCode;
    }

    public String getCategoryTwoCode() {
        return categoryTwoCode;
    }

    public void setCategoryTwoCode(String categoryTwoCode) {
        this.categoryTwoCode = categoryTwoCode;
    }

    public boolean getCanJump() {
        return canJump;
    }

    public void setCanJump(boolean canJump) {
        this.canJump = canJump;
    }
}

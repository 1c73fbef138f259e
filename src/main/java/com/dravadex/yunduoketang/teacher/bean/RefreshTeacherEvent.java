/*
 * Empty marker class with no fields or methods, so only its type carries meaning.
 */
package com.dravadex.yunduoketang.teacher.bean;

public class RefreshTeacherEvent {
}

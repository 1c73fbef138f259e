/*
 * Declares a stateless marker class with no fields or methods.
 */
package com.dravadex.yunduoketang.view.activity.mine.newexamination.event

class BackKeyEvent

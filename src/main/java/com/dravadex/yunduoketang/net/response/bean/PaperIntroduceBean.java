/*
 * Empty Serializable type with no fields of its own, so instances carry no data.
 */
package com.dravadex.yunduoketang.net.response.bean;

import java.io.Serializable;

public class PaperIntroduceBean implements Serializable{
}

/*
 * Empty class whose only role is to carry the data-binding @BindingBuildInfo annotation.
 */
package com.dravadex.yunduoketang;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo  {

}

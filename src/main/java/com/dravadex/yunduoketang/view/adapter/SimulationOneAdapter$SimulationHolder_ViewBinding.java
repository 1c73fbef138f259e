/*
 * A ButterKnife binding that fills SimulationOneAdapter.SimulationHolder's seven view fields from
 * the row view and clears them again in unbind. Each lookup is a required one, so a layout without
 * one of these ids fails at construction with a message naming the field. unbind can run only
 * once: a second call throws because target is already null.
 */
package com.dravadex.yunduoketang.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravadex.yunduoketang.R;

public class SimulationOneAdapter$SimulationHolder_ViewBinding implements Unbinder {
  private SimulationOneAdapter.SimulationHolder target;

  @UiThread
  public SimulationOneAdapter$SimulationHolder_ViewBinding(SimulationOneAdapter.SimulationHolder target, View source) {
    this.target = target;

    // The string names the holder field in the error raised when the id is missing. The AsType
    // variants also check the view's class.
    target.title = Utils.findRequiredViewAsType(source, R.id.simulation_item_name, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.simulation_item_time, "field 'time'", TextView.class);
    target.cost = Utils.findRequiredViewAsType(source, R.id.simulation_item_cost, "field 'cost'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.simulation_item_total, "field 'total'", TextView.class);
    target.result = Utils.findRequiredViewAsType(source, R.id.simulation_item_result, "field 'result'", TextView.class);
    target.simulation_item_root = Utils.findRequiredView(source, R.id.simulation_item_root, "field 'simulation_item_root'");
    target.continueButon = Utils.findRequiredViewAsType(source, R.id.simulation_item_continue, "field 'continueButon'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationOneAdapter.SimulationHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.title = null;
    target.time = null;
    target.cost = null;
    target.total = null;
    target.result = null;
    target.simulation_item_root = null;
    target.continueButon = null;
  }
}

// Stand-in for android-pickers' SinglePicker (not served by Maven Central): only the members this app calls.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.listeners.OnSingleWheelListener;
import cn.addapp.pickers.widget.WheelView;

/**
 * One wheel of items, each shown by its toString(). Confirm reports the selected row and item to
 * the OnItemPickListener; every row the wheel comes to rest on goes to the OnSingleWheelListener.
 */
public class SinglePicker<T> extends WheelPicker {

    private final List<T> items;
    private int selectedIndex;
    private int itemWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    private OnItemPickListener<T> onItemPickListener;
    private OnSingleWheelListener onSingleWheelListener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** Width of the wheel in pixels, or WRAP_CONTENT / MATCH_PARENT. */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        onItemPickListener = listener;
    }

    public void setOnSingleWheelListener(OnSingleWheelListener listener) {
        onSingleWheelListener = listener;
    }

    @NonNull
    @Override
    protected View makeCenterView() {
        List<String> labels = new ArrayList<>();
        for (T item : items) {
            labels.add(String.valueOf(item));
        }
        WheelView wheelView = createWheelView();
        wheelView.setItemWidth(itemWidth);
        wheelView.setItems(labels, selectedIndex);
        selectedIndex = wheelView.getSelectedIndex();
        wheelView.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                selectedIndex = index;
                if (onSingleWheelListener != null) {
                    onSingleWheelListener.onWheeled(index, labels.get(index));
                }
            }
        });
        return wheelView;
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && !items.isEmpty()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}

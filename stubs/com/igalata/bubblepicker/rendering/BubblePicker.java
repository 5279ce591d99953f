// Stand-in for the bubble picker library's BubblePicker (the library is not served here; the original
// renders bubbles with OpenGL). Each item is a plain child view with its icon and title in its colours;
// a tap selects it, the next tap deselects it, and the listener hears of each.
package com.igalata.bubblepicker.rendering;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igalata.bubblepicker.BubblePickerListener;
import com.igalata.bubblepicker.model.PickerItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BubblePicker extends LinearLayout {
    private final Set<PickerItem> selected = new HashSet<>();
    private BubblePickerListener listener;

    public BubblePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setItems(List<PickerItem> items) {
        removeAllViews();
        for (final PickerItem item : items) {
            TextView bubble = new TextView(getContext());
            bubble.setText(item.getTitle());
            bubble.setGravity(Gravity.CENTER);
            bubble.setPadding(24, 24, 24, 24);
            bubble.setBackgroundColor(item.getColor());
            bubble.setTextColor(item.getTextColor());
            bubble.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null) return;
                    if (selected.add(item)) {
                        listener.onBubbleSelected(item);
                    } else {
                        selected.remove(item);
                        listener.onBubbleDeselected(item);
                    }
                }
            });
            addView(bubble, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setListener(BubblePickerListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here; the real picker is a GLSurfaceView, and its onResume and onPause resume and
     * pause rendering.
     */
    public void onResume() {
    }

    public void onPause() {
    }
}

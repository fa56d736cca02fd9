/*
 * Radio group whose buttons can sit at any nesting depth. After inflation it walks the child tree
 * once, collects every RadioButton and listens to each one. When a button becomes checked, all the
 * others are unchecked and the group listener receives the checked button's id.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选组：里面的RadioButton可以放在嵌套的行里，同一时间只选中一个
 */
public class VHRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

	public interface OnCheckedChangeListener {
		void onCheckedChanged(VHRadioGroup group, int checkedId);
	}

	private final List<RadioButton> buttons = new ArrayList<>();
	private OnCheckedChangeListener listener;

	public VHRadioGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Only buttons present at inflation time are collected; buttons added later are not made
		// exclusive.
		collect(this);
	}

	private void collect(ViewGroup group) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (child instanceof RadioButton) {
				buttons.add((RadioButton) child);
				((RadioButton) child).setOnCheckedChangeListener(this);
			} else if (child instanceof ViewGroup) {
				// Nested groups are searched depth-first, so buttons in any row count.
				collect((ViewGroup) child);
			}
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		// The unchecks done below fire this method again with false; returning early stops both
		// recursion and extra listener calls.
		if (!isChecked) {
			return;
		}
		for (RadioButton other : buttons) {
			if (other != button) {
				other.setChecked(false);
			}
		}
		if (listener != null) {
			// The id passed is the view id of the checked button, which is -1 (View.NO_ID) if the
			// layout gave it none.
			listener.onCheckedChanged(this, button.getId());
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	public void clearCheck() {
		// Each uncheck reaches onCheckedChanged with false, so the group listener is not told
		// about the clearing.
		for (RadioButton button : buttons) {
			button.setChecked(false);
		}
	}
}
